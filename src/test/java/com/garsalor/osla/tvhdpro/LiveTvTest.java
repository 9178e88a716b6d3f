/*
 * Robolectric tests of the launcher's live TV section against the shared test service. They check
 * the category grid, the intent a category tap sends to the player, the password dialog for the
 * adult category and the toast when the service is unreachable. The intent is sent through a real
 * Parcel, so that Chaine's Parcelable code is exercised.
 */
package com.garsalor.osla.tvhdpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.widget.GridView;
import android.widget.TextView;

import com.garsalor.osla.tvhdpro.Activity.ChannelActivity;
import com.garsalor.osla.tvhdpro.Activity.MainActivity;
import com.garsalor.osla.tvhdpro.Model.Chaine;
import com.garsalor.osla.tvhdpro.Utils.Constants;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LiveTvTest extends ServiceTest {

    @Test
    public void showsTheServicesCategories() {
        GridView grid = launch().findViewById(R.id.gridView1);
        // The categories are also kept in the shared Constants list in service order. Adult is at
        // position 3 and Favorites, the last, at position 4.
        assertEquals(5, Constants.CONSTCATEGORIES.size());
        assertEquals("Adult", Constants.CONSTCATEGORIES.get(3).getNomCategorie());
        assertEquals("Sports", ((TextView) grid.getChildAt(1)).getText().toString());
        assertEquals("Favorites", ((TextView) grid.getChildAt(4)).getText().toString());
    }

    @Test
    public void aTapOpensThePlayerWithTheCategorysChannels() {
        tap(launch().findViewById(R.id.gridView1), 1);
        // Round-tripping the intent through a parcel forces the extras through Chaine's write and
        // read code instead of handing over the same objects.
        Parcel parcel = Parcel.obtain();
        nextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        // Without Chaine's class loader, reading back the channel list from the parcel would fail.
        intent.setExtrasClassLoader(Chaine.class.getClassLoader());
        assertEquals(ChannelActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://stream.example/live/201.m3u8", intent.getStringExtra("url"));
        // The position extra is the tapped grid position, here 1 for Sports.
        assertEquals(1, intent.getIntExtra("position", -1));
        ArrayList<Chaine> chaines = intent.getParcelableArrayListExtra("allChaines");
        assertEquals(3, chaines.size());
        assertEquals("Football Live", chaines.get(2).getNomChaine());
        assertEquals("http://stream.example/live/203.m3u8", chaines.get(2).getUrlChaine());
        assertEquals(203, chaines.get(2).getIdChaine());
    }

    @Test
    public void adultAsksForThePassword() {
        GridView grid = launch().findViewById(R.id.gridView1);
        tap(grid, 3);
        // Cancelling closes the dialog and opens nothing; a wrong password toasts and also opens
        // nothing.
        assertFalse(answerPassword("1212", DialogInterface.BUTTON_NEGATIVE).isShowing());
        tap(grid, 3);
        answerPassword("1234", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Wrong Password!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tap(grid, 3);
        // Only the correct password opens the player, on the adult category's first stream at
        // position 3.
        answerPassword("1212", DialogInterface.BUTTON_POSITIVE);
        Intent intent = nextStartedActivity();
        assertEquals("http://stream.example/live/701.m3u8", intent.getStringExtra("url"));
        assertEquals(3, intent.getIntExtra("position", -1));
    }

    @Test
    public void anUnreachableServiceToasts() {
        // The service is stopped before the launcher exists, so its first request fails and has to
        // show the retry toast.
        service.stop();
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> "Please Verify your internet connxion and retry".equals(ShadowToast.getTextOfLatestToast()));
    }
}
