/*
 * Drives the launcher's movie and series sections against the local service. openLanguage opens a
 * section, taps a language and checks that the started activity has the expected class and id
 * extra. It then builds that activity from the recorded intent. The tests then wait until the
 * grid's drawn items show the expected names. One test instead expects a toast asking to verify
 * the connection.
 */
package com.garsalor.osla.tvhdpro;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.garsalor.osla.tvhdpro.Activity.CategorieSerieActivity;
import com.garsalor.osla.tvhdpro.Activity.CategorieVodActivity;
import com.garsalor.osla.tvhdpro.Activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VodSeriesTest extends ServiceTest {

    /** Opens the section with the button, taps the language at the position and opens what it starts. */
    private static Activity openLanguage(int section, int position, Class<? extends Activity> expected, int id) {
        // launch returns only once the categories grid has an adapter, so the section button is
        // clicked on a screen that has loaded.
        MainActivity launcher = launch();
        launcher.findViewById(section).performClick();
        // The language grid fills only after the service answers; waiting for exactly three items
        // keeps tap from hitting a missing or partly filled grid.
        await(() -> launcher.findViewById(R.id.gridView) != null && launcher.<GridView>findViewById(R.id.gridView).getCount() == 3);
        tap(launcher.findViewById(R.id.gridView), position);
        Intent intent = nextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // A default of -1 makes a missing id extra fail this assert instead of matching by chance.
        assertEquals(id, intent.getIntExtra("id", -1));
        // Robolectric only records the started intent, so the test builds and sets up the target
        // activity from that intent itself.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Only children that are already laid out are read, so names lists only the items on
            // screen, and each child must be a TextView or the cast fails.
            names.add(((TextView) grid.getChildAt(i)).getText().toString());
        }
        return names;
    }

    private static void awaitNames(GridView grid, String... names) {
        // await idles the main looper and polls for up to 10 seconds, so the names must match in
        // this exact order before the timeout or the test fails.
        await(() -> names(grid).equals(Arrays.asList(names)));
    }

    @Test
    public void aLanguageListsItsVodCategoriesAndACategoryItsItems() {
        Activity activity = openLanguage(R.id.vod, 0, CategorieVodActivity.class, 1);
        GridView grid = activity.findViewById(R.id.gridView);
        awaitNames(grid, "Action", "Comedy");
        tap(grid, 0);
        // The test keeps reading the same grid, so tapping a category is expected to refill that
        // grid with the category's items in place.
        awaitNames(grid, "Desert Storm", "Last Convoy");
    }

    @Test
    public void aLanguageListsItsSeriesAndASeriesItsEpisodes() {
        Activity activity = openLanguage(R.id.series, 0, CategorieSerieActivity.class, 3);
        GridView grid = activity.findViewById(R.id.gridView);
        awaitNames(grid, "Harbour Lights", "City Lines");
        tap(grid, 1);
        awaitNames(grid, "City Lines 1");
    }

    @Test
    public void anEmptyAnswerToasts() {
        openLanguage(R.id.vod, 2, CategorieVodActivity.class, 5);
        // The third language, with id 5, gets no categories listed; only the toast text shows the
        // outcome, so the test polls the latest toast.
        await(() -> "Please Verify your internet connexion".equals(ShadowToast.getTextOfLatestToast()));
    }
}
