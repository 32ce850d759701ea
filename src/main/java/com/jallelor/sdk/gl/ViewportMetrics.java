/*
 * Returns the system display's width in pixels for sum 4 and its height for any other sum, as a
 * boxed Integer; args and seed are not read.
 */
package com.jallelor.sdk.gl;

import android.content.res.Resources;

/** The size of the screen the preview is drawn on. */
public final class ViewportMetrics {

    private ViewportMetrics() {
    }

    /** Selector sum 4: the screen width in pixels; anything else: its height. */
    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        if (key + offset == 4) {
            return Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
