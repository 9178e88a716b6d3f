package com.garsalor.osla.tvhdpro;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.garsalor.osla.tvhdpro.Activity.MainActivity;
import com.garsalor.osla.tvhdpro.Fragment.IptvFragment;
import com.garsalor.osla.tvhdpro.Fragment.SeriesFragment;
import com.garsalor.osla.tvhdpro.Fragment.VodFragment;

import org.junit.Test;

public class LauncherTest extends ServiceTest {

    @Test
    public void showsTheThreeSectionsWithTheirOwnLists() {
        MainActivity activity = launch();
        assertTrue(section(activity) instanceof IptvFragment);

        activity.findViewById(R.id.vod).performClick();
        await(() -> section(activity) instanceof VodFragment && listed(activity) == 3);
        activity.findViewById(R.id.series).performClick();
        await(() -> section(activity) instanceof SeriesFragment && listed(activity) == 3);
        activity.findViewById(R.id.live).performClick();
        await(() -> section(activity) instanceof IptvFragment
                && activity.<GridView>findViewById(R.id.gridView1).getCount() == 5);
    }

    private static Fragment section(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static int listed(MainActivity activity) {
        GridView grid = activity.findViewById(R.id.gridView);
        return grid == null ? -1 : grid.getCount();
    }
}
