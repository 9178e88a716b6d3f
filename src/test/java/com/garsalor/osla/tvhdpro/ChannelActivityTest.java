/*
 * Robolectric tests that drive the channel player as a user would. Each test opens it from the
 * launcher's live grid, then checks the playing stream, the drawer's numbered list, key zapping,
 * category stepping, search, favourites and claims against the shared test service. The helpers
 * read the player's private fields by reflection and wait on asynchronous answers with await().
 * The drawer is opened without animation, and settle() has to run before any check that the drawer
 * has closed.
 */
package com.garsalor.osla.tvhdpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garsalor.osla.tvhdpro.Activity.ChannelActivity;
import com.garsalor.osla.tvhdpro.Model.Chaine;
import com.garsalor.osla.tvhdpro.Utils.Utils;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.videolan.libvlc.MediaPlayer;

public class ChannelActivityTest extends ServiceTest {

    /** Opens the live category at the position from the launcher, as a user does. */
    private static ChannelActivity open(int position) {
        // Returns only the activity. Tests that need lifecycle control use start() instead.
        return start(position).get();
    }

    private static ActivityController<ChannelActivity> start(int position) {
        // Taps the category in the launcher's live grid, then builds the player from the intent
        // that the tap started; setup() takes it through create, start and resume.
        tap(launch().findViewById(R.id.gridView1), position);
        return Robolectric.buildActivity(ChannelActivity.class, nextStartedActivity()).setup();
    }

    /** The address of the stream that the player plays. */
    private static String playing(ChannelActivity activity) {
        // Reads the private player field. The assertion makes every playing() call also check that
        // playback has actually started.
        MediaPlayer player = ReflectionHelpers.getField(activity, "mMediaPlayer");
        assertEquals(MediaPlayer.Event.Playing, player.getPlayerState());
        Object media = ReflectionHelpers.getField(player, "media");
        return ReflectionHelpers.getField(media, "uri").toString();
    }

    /**
     * Reads the adapter's items through the list rather than the row views, so it also sees
     * channels whose rows are not laid out.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((Chaine) list.getItemAtPosition(i)).getNomChaine());
        }
        return names;
    }

    /**
     * Polls until the list matches exactly; given no names, it waits for an empty list.
     */
    private static void awaitChannels(ListView list, String... names) {
        await(() -> names(list).equals(Arrays.asList(names)));
    }

    private static void key(ChannelActivity activity, int keyCode) {
        // Calls the handler directly instead of dispatching through the view tree, so focus does
        // not decide which view gets the key.
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private static DrawerLayout openDrawer(ChannelActivity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opens without animation, so the drawer is open as soon as this returns.
        drawer.openDrawer(GravityCompat.START, false);
        return drawer;
    }

    /** Lets the drawer's animation run to its end: it moves only as the window draws. */
    private static void settle(ChannelActivity activity) {
        View window = activity.getWindow().getDecorView();
        // The bitmap only gives the draw calls a canvas of the window's size. The drawing is what
        // moves the animation forward.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Three rounds of 400 ms, 1200 ms of clock in all, with a draw after each, then a final
        // idle to run whatever the drawer posted when it finished.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            window.draw(new Canvas(bitmap));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsTheGivenChannelAndNumbersTheDrawersList() {
        // Position 0 of the live grid is News, whose first channel starts playing.
        ChannelActivity activity = open(0);
        assertEquals("http://stream.example/live/101.m3u8", playing(activity));
        ListView list = activity.findViewById(R.id.list_slidermenu);
        assertEquals(Arrays.asList("1. World News", "2. Business Daily", "3. Weather Now"), names(list));
        // Checks the rendered row as well as the adapter item, so the numbering reaches the
        // screen.
        assertEquals("3. Weather Now", ((TextView) list.getChildAt(2)).getText().toString());
        assertEquals("News", ((TextView) activity.findViewById(R.id.Name_Categorie)).getText().toString());
    }

    @Test
    public void aTapInTheDrawerPlaysTheChannelAndTheSameChannelClosesIt() {
        ChannelActivity activity = open(0);
        DrawerLayout drawer = openDrawer(activity);
        ListView list = activity.findViewById(R.id.list_slidermenu);
        // The arguments are the row view, its position and its id. Tapping row 1 switches playback
        // to the second channel and toasts its name.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("http://stream.example/live/102.m3u8", playing(activity));
        assertEquals("2. Business Daily", ShadowToast.getTextOfLatestToast());

        // Tapping the playing channel again must close the drawer without a new toast or a change
        // of stream.
        int toasts = ShadowToast.shownToastCount();
        list.performItemClick(list.getChildAt(1), 1, 1);
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("http://stream.example/live/102.m3u8", playing(activity));
    }

    @Test
    public void aSwitchReleasesTheOldPlayerAndAResumePlaysTheChannelAgain() {
        ActivityController<ChannelActivity> controller = start(0);
        ChannelActivity activity = controller.get();
        MediaPlayer first = ReflectionHelpers.getField(activity, "mMediaPlayer");
        openDrawer(activity);
        ListView list = activity.findViewById(R.id.list_slidermenu);
        list.performItemClick(list.getChildAt(1), 1, 1);
        // The first player has to be released as soon as the switch happens, not when the activity
        // pauses.
        assertTrue(ReflectionHelpers.<Boolean>getField(first, "released"));
        // After pause and resume, the channel chosen last, not the one from the intent, plays
        // again.
        controller.pause().resume();
        assertEquals("http://stream.example/live/102.m3u8", playing(activity));
    }

    @Test
    public void dpadUpAndDownZap() {
        ChannelActivity activity = open(0);
        // DPAD_UP steps to the next channel. Two more presses from the second of three channels
        // leave it on the third, so the top of the list does not wrap to the first.
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("http://stream.example/live/102.m3u8", playing(activity));
        assertEquals("2. Business Daily", ShadowToast.getTextOfLatestToast());
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("http://stream.example/live/103.m3u8", playing(activity));
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("http://stream.example/live/102.m3u8", playing(activity));
        assertEquals("2. Business Daily", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoriesStepAndWrapWithTheButtonsAndTheKeys() {
        ChannelActivity activity = open(0);
        openDrawer(activity);
        ListView list = activity.findViewById(R.id.list_slidermenu);
        TextView name = activity.findViewById(R.id.Name_Categorie);

        // Stepping back from News, position 0, wraps to Favorites, the last category, which starts
        // out empty.
        activity.findViewById(R.id.previous_Categorie).performClick();
        assertEquals("Favorites", name.getText().toString());
        awaitChannels(list);
        activity.findViewById(R.id.Next_Categorie).performClick();
        assertEquals("News", name.getText().toString());
        awaitChannels(list, "1. World News", "2. Business Daily", "3. Weather Now");
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Sports", name.getText().toString());
        awaitChannels(list, "1. Sport One", "2. Sport Two", "3. Football Live");
        // Three steps left from Sports go News, then Favorites by wrapping, then Adult, which asks
        // for the password.
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("Adult", name.getText().toString());
        answerPassword("1212", DialogInterface.BUTTON_POSITIVE);
        awaitChannels(list, "1. Night One", "2. Night Two");
        // With the service stopped, the Kids list has to end up empty.
        service.stop();
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("Kids", name.getText().toString());
        awaitChannels(list);
    }

    @Test
    public void searchKeepsTheMatchingChannelsAndThePlayingOneChecked() {
        ChannelActivity activity = open(0);
        openDrawer(activity);
        ListView list = activity.findViewById(R.id.list_slidermenu);
        EditText search = activity.findViewById(R.id.search);
        // The filter matches the numbered names, so "3" keeps only the third channel; row 0 of the
        // filtered list then plays it.
        search.append("3");
        assertEquals(Arrays.asList("3. Weather Now"), names(list));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("http://stream.example/live/103.m3u8", playing(activity));
        assertEquals("3. Weather Now", ShadowToast.getTextOfLatestToast());
        search.getText().delete(0, 1);
        // Clearing the search brings back all three, and the playing channel stays checked at its
        // full-list row, 2.
        assertEquals(3, list.getCount());
        assertEquals(2, list.getCheckedItemPosition());

        // Matching ignores case. "w" keeps World News and Weather Now, and "wE" keeps only Weather
        // Now, whose row becomes 0.
        search.append("w");
        assertEquals(Arrays.asList("1. World News", "3. Weather Now"), names(list));
        search.append("E");
        assertEquals(Arrays.asList("3. Weather Now"), names(list));
        assertEquals(0, list.getCheckedItemPosition());
        activity.findViewById(R.id.bbclaim).performClick();
        assertEquals("claim successfully 3. Weather Now", ShadowToast.getTextOfLatestToast());
        // Going back to "w" moves the checked row to 1. A second claim has to toast again and
        // reach the service a second time.
        search.getText().delete(1, 2);
        assertEquals(Arrays.asList("1. World News", "3. Weather Now"), names(list));
        assertEquals(1, list.getCheckedItemPosition());
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.bbclaim).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("claim successfully 3. Weather Now", ShadowToast.getTextOfLatestToast());
        String user = Utils.getIdentifiant(activity);
        await(() -> service.claims(user).equals(Arrays.asList("3. Weather Now", "3. Weather Now")));
        // With the search empty again, the check returns to row 2 of the full list.
        search.getText().delete(0, 1);
        assertEquals(2, list.getCheckedItemPosition());

        // Both the filter button and the red key must move focus from the list to the search
        // field.
        list.requestFocus();
        activity.findViewById(R.id.bbfilter).performClick();
        assertTrue(search.hasFocus());
        list.requestFocus();
        key(activity, KeyEvent.KEYCODE_PROG_RED);
        assertTrue(search.hasFocus());
    }

    @Test
    public void favouritesToggleAtTheServiceAndTheirCategoryReloads() {
        ChannelActivity activity = open(0);
        openDrawer(activity);
        ListView list = activity.findViewById(R.id.list_slidermenu);
        // The favourite button acts on the checked, playing channel, while the green key acts on
        // the selected row, here row 1.
        activity.findViewById(R.id.bbfav).performClick();
        await(() -> ShadowToast.showedToast("1. World News Added to Favorite "));
        list.setSelection(1);
        key(activity, KeyEvent.KEYCODE_PROG_GREEN);
        await(() -> ShadowToast.showedToast("2. Business Daily Added to Favorite "));

        // The Favorites category has to list both channels. Deleting the first one reloads it down
        // to a single renumbered entry.
        activity.findViewById(R.id.previous_Categorie).performClick();
        awaitChannels(list, "1. World News", "2. Business Daily");
        activity.findViewById(R.id.bbfav).performClick();
        await(() -> ShadowToast.showedToast("1. World News Deleted to Favorite "));
        awaitChannels(list, "1. Business Daily");
    }

    @Test
    public void anErrorAnswerToTheGreenKeyToasts() throws IOException {
        ChannelActivity activity = open(0);
        openDrawer(activity);
        // Port 0 picks a free loopback port. The handler answers 500 with no body, since length -1
        // means no response body.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // Points the HTTP proxy port at this server, so the green key's favourite request gets the
        // 500. The expected toast is "error" followed by the status message.
        System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
        key(activity, KeyEvent.KEYCODE_PROG_GREEN);
        await(() -> ShadowToast.showedToast("errorInternal Server Error"));
        failing.stop(0);
    }

    @Test
    public void claimsReachTheService() {
        ChannelActivity activity = open(0);
        openDrawer(activity);
        String user = Utils.getIdentifiant(activity);
        // With nothing else chosen, the claim button claims the playing first channel, and the
        // yellow key then claims the selected row 2.
        activity.findViewById(R.id.bbclaim).performClick();
        assertEquals("claim successfully 1. World News", ShadowToast.getTextOfLatestToast());
        ListView list = activity.findViewById(R.id.list_slidermenu);
        list.setSelection(2);
        key(activity, KeyEvent.KEYCODE_PROG_YELLOW);
        assertEquals("claim successfully 3. Weather Now", ShadowToast.getTextOfLatestToast());
        await(() -> service.claims(user).equals(Arrays.asList("1. World News", "3. Weather Now")));
    }

    @Test
    public void backClosesTheDrawerThenLeaves() {
        ChannelActivity activity = open(0);
        DrawerLayout drawer = openDrawer(activity);
        // The first BACK only closes the drawer; the second finishes the activity.
        key(activity, KeyEvent.KEYCODE_BACK);
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        key(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }
}
