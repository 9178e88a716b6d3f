package com.garsalor.osla.tvhdpro;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

/**
 * The start: `mvn -q test -Dtest=Start` launches the launcher against the web service stand-in and
 * prints the texts that the screen shows. The plain test run leaves it out.
 */
public class Start extends ServiceTest {

    @Test
    public void start() {
        for (View view : views(launch().getWindow().getDecorView())) {
            if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
        }
    }
}
