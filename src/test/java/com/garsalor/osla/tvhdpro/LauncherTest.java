/*
 * Robolectric tests of the launcher. One checks that each of the three sections shows its own
 * list. The other checks that an answer arriving after the launcher was destroyed is dropped
 * without a crash. For that check, the test holds the shared service's lock while it triggers a
 * request and destroys the launcher, then waits for the delayed callback on the main looper and
 * runs it.
 */
package com.garsalor.osla.tvhdpro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.garsalor.osla.tvhdpro.Activity.MainActivity;
import com.garsalor.osla.tvhdpro.Fragment.IptvFragment;
import com.garsalor.osla.tvhdpro.Fragment.SeriesFragment;
import com.garsalor.osla.tvhdpro.Fragment.VodFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class LauncherTest extends ServiceTest {

    @Test
    public void showsTheThreeSectionsWithTheirOwnLists() {
        MainActivity activity = launch();
        assertTrue(section(activity) instanceof IptvFragment);

        activity.findViewById(R.id.vod).performClick();
        // The VOD and series sections each list three entries in gridView, while the live section
        // lists five categories in gridView1.
        await(() -> section(activity) instanceof VodFragment && listed(activity) == 3);
        activity.findViewById(R.id.series).performClick();
        await(() -> section(activity) instanceof SeriesFragment && listed(activity) == 3);
        activity.findViewById(R.id.live).performClick();
        await(() -> section(activity) instanceof IptvFragment
                && activity.<GridView>findViewById(R.id.gridView1).getCount() == 5);
    }

    /** Each section's request, and a category's, answered after the launcher was left. */
    @Test
    public void anAnswerAfterTheLauncherIsLeftIsDropped() throws InterruptedException {
        // Covers four cases: each section button, and a tap on a live category, which also sends a
        // request.
        for (int section : new int[] {R.id.live, R.id.vod, R.id.series, R.id.gridView1}) {
            ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
            GridView grid = launcher.get().findViewById(R.id.gridView1);
            // Waits for the live categories first, so that the tap has a filled grid.
            await(() -> grid.getAdapter() != null);
            synchronized (service) { // holding the service holds its answer back until the launcher is gone
                if (section == R.id.gridView1) {
                    tap(grid, 1);
                } else {
                    launcher.get().findViewById(section).performClick();
                    // A fragment commit runs later, so this forces the new section to attach and
                    // send its request before the launcher is destroyed.
                    launcher.get().getSupportFragmentManager().executePendingTransactions();
                }
                launcher.pause().stop().destroy();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The test passes if running the held-back callback against the destroyed launcher
            // throws nothing.
            runTheLateAnswer();
        }
    }

    /** Waits for the answer still on its way and runs its callback. */
    private static void runTheLateAnswer() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Sleeps 10 ms at a time while the looper has nothing queued, and fails after 10 s. As
        // soon as the answer is posted, idle() runs it.
        for (long end = System.currentTimeMillis() + 10000; looper.isIdle(); Thread.sleep(10)) {
            assertTrue("no answer came", System.currentTimeMillis() < end);
        }
        looper.idle();
    }

    private static Fragment section(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Gives -1 while the section shown has no gridView, as with the live section, which uses
     * gridView1.
     */
    private static int listed(MainActivity activity) {
        GridView grid = activity.findViewById(R.id.gridView);
        return grid == null ? -1 : grid.getCount();
    }
}
