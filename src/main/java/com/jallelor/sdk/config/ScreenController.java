/*
 * Sets window flags and screen brightness on the supplied Window, choosing each value by the
 * parity of two static counters that every call advances; the counters are shared across
 * instances, so results depend on call order.
 */
package com.jallelor.sdk.config;

import android.view.Window;
import android.view.WindowManager;

public final class ScreenController {
    // Shared rolling counters; their parity selects the values applied below.
    private static int State = 1;
    private static int PlayerId;
    private Window window;

    public ScreenController(Window window) {
        this.window = window;
    }

    public final void keepScreenOn() {
        int i = PlayerId + 73;
        // Example with PlayerId 0: i is 73, which is odd, so flags 128 are added; State becomes 73
        // and PlayerId becomes 80.
        State = i % 128;
        int flags;
        if (i % 2 == 0) {
            flags = 13303;
        } else {
            flags = 128;
        }
        this.window.addFlags(flags);
        int i2 = State + 7;
        PlayerId = i2 % 128;
    }

    public final void setScreenBrightness() {
        int i = State + 95;
        // Continuing that trace, i is 168, which is even, so brightness becomes 1.0 and PlayerId
        // becomes 40.
        PlayerId = i % 128;
        WindowManager.LayoutParams attributes = this.window.getAttributes();
        float f;
        if (i % 2 != 0) {
            f = 0.0F;
        } else {
            f = 1.0F;
        }
        attributes.screenBrightness = f;
        // Writing the attributes back applies the changed brightness to the window.
        this.window.setAttributes(attributes);
    }
}
