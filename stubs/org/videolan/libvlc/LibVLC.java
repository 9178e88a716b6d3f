/*
 * Stand-in for the native LibVLC player, which does not run on the JVM: it only lets the app's
 * code run.
 */
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;

public class LibVLC {

    public LibVLC(Context context, ArrayList<String> options) {
    }

    public void release() {
    }
}
