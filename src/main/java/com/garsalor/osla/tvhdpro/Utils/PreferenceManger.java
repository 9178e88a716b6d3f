/*
 * Wraps one SharedPreferences file, named by Constants.PREFS_NAME, behind a single shared
 * instance, with typed get and put pairs for strings, longs, ints and booleans. getInstance must
 * be called with a Context before any other method, because every read and write uses the static
 * context it stores.
 */
package com.garsalor.osla.tvhdpro.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManger {
    private static PreferenceManger mInstance;
    private static Context ctx;
    SharedPreferences sharedpreferences;

    /**
     * Replaces the stored context on every call, even when the instance already exists, so later
     * reads and writes use whichever context was passed most recently.
     */
    public static PreferenceManger getInstance(Context _ctx) {

        ctx= _ctx;
        if(mInstance==null){
            mInstance=new PreferenceManger();
        }
        return mInstance;
    }

    public String getStringPreference(String value){
        // Fetches the preferences object again on each call instead of caching it; a missing key
        // returns "", so an absent value looks the same as a stored empty string.
        sharedpreferences = ctx.getSharedPreferences(Constants.PREFS_NAME,Context.MODE_PRIVATE);

        return  sharedpreferences.getString(value, "");
    }

    public void putStringPreference(String key, String value){
        sharedpreferences = ctx.getSharedPreferences(Constants.PREFS_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(key,value);
        // commit() writes to storage synchronously on the calling thread before returning.
        editor.commit();
    }

    public long getLongPreference(String value){
        sharedpreferences = ctx.getSharedPreferences(Constants.PREFS_NAME,Context.MODE_PRIVATE);

        // Returns 0 for a missing key, so a stored 0 cannot be told apart from an unset key; the
        // int and boolean getters behave the same way with 0 and false.
        return sharedpreferences.getLong(value, 0);
    }

    public void putLongPreference(String key, long value){
        sharedpreferences = ctx.getSharedPreferences(Constants.PREFS_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putLong(key,value);
        editor.commit();
    }

    public int getIntPreference(String value){
        sharedpreferences = ctx.getSharedPreferences(Constants.PREFS_NAME,Context.MODE_PRIVATE);

        return sharedpreferences.getInt(value, 0);
    }

    public void putIntPreference(String key, int value){
        sharedpreferences = ctx.getSharedPreferences(Constants.PREFS_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(key,value);
        editor.commit();
    }

    public boolean getBooleanPreference(String value){
        sharedpreferences = ctx.getSharedPreferences(Constants.PREFS_NAME,Context.MODE_PRIVATE);

        return sharedpreferences.getBoolean(value, false);
    }

    public void putBooleanPreference(String key, boolean value){
        sharedpreferences = ctx.getSharedPreferences(Constants.PREFS_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(key,value);
        editor.commit();
    }


}
