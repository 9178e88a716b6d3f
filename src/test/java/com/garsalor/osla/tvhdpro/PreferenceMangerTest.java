/*
 * Checks under Robolectric that string, long, int and boolean values stored through
 * PreferenceManger can be read back from a second instance obtained with a different Context, and
 * that reading a key never stored returns an empty string.
 */
package com.garsalor.osla.tvhdpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.garsalor.osla.tvhdpro.Utils.PreferenceManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceMangerTest {

    @Test
    public void keepsWhatIsPutAndReadsItBackThroughAnotherContext() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManger preferences = PreferenceManger.getInstance(context);
        preferences.putStringPreference("mac", "00:11:22:33:44:55");
        preferences.putLongPreference("since", 1700000000000L);
        preferences.putIntPreference("position", 3);
        preferences.putBooleanPreference("adult", true);

        // Wrapping the same application in a ContextWrapper checks that the stored values do not
        // depend on the Context object passed to getInstance.
        PreferenceManger again = PreferenceManger.getInstance(new ContextWrapper(context));
        assertEquals("00:11:22:33:44:55", again.getStringPreference("mac"));
        assertEquals(1700000000000L, again.getLongPreference("since"));
        assertEquals(3, again.getIntPreference("position"));
        assertTrue(again.getBooleanPreference("adult"));
        // The key "missing" is never put, so this checks what getStringPreference gives for an
        // absent key.
        assertEquals("", again.getStringPreference("missing"));
    }
}
