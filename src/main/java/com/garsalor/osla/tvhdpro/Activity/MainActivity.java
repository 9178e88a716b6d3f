/*
 * Swaps one of three section fragments into R.id.container according to the id of the view passed
 * to show(). On first creation onCreate shows the live section by passing it the live button.
 */
package com.garsalor.osla.tvhdpro.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.garsalor.osla.tvhdpro.Fragment.IptvFragment;
import com.garsalor.osla.tvhdpro.Fragment.SeriesFragment;
import com.garsalor.osla.tvhdpro.Fragment.VodFragment;
import com.garsalor.osla.tvhdpro.R;

/**
 * The launcher: Live TV, VOD and Series, one section at a time, Live TV first.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the section that was showing, and calling
        // show() again would reset it to live TV.
        if (savedInstanceState == null) {
            show(findViewById(R.id.live));
        }
    }

    /**
     * Any view whose id is neither vod nor series falls through to the live TV section.
     */
    public void show(View button) {
        Fragment section;
        if (button.getId() == R.id.vod) {
            section = VodFragment.newInstance();
        } else if (button.getId() == R.id.series) {
            section = SeriesFragment.newInstance();
        } else {
            section = IptvFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, section).commit();
    }
}
