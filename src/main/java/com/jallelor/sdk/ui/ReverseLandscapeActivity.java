/*
 * Activity variant whose getOrientation returns REVERSE_LANDSCAPE through a static dispatch that
 * ignores its numeric arguments and steps two static counters.
 */
package com.jallelor.sdk.ui;

import com.jallelor.sdk.cameray.Orientation;

public final class ReverseLandscapeActivity extends SessionActivity {
    private static int statePrivate = 1;
    private static int switchState = 0;
    private Orientation orientation3 = Orientation.REVERSE_LANDSCAPE;

    public static Object dispatch(Object[] args, int base, int offset, int hash) {
        ReverseLandscapeActivity activity = (ReverseLandscapeActivity) args[0];
        int zero = 2 % 2;
        // counter updates around the field read
        int state = switchState;
        // (s & 0x78) + (s | 0x78) equals s plus 120, so next is switchState plus 119; from 0,
        // statePrivate becomes 119.
        int next = (state & 0x78) + (state | 0x78) - 1;
        int nextState = next % 128;
        statePrivate = nextState;
        int parity = next % 2;
        Orientation orientation = activity.orientation3;
        // This reduces to nextState plus 33, so from 119 switchState becomes 152 modulo 128, which
        // is 24.
        int after = -2 - ~(((nextState | 0x22) << 1) - (nextState ^ 0x22));
        switchState = after % 128;
        int afterParity = after % 2;
        return orientation;
    }

    @Override
    public final Orientation getOrientation() {
        return ((Orientation) dispatch(new Object[]{
                this
        }, -38038235, 38038235, System.identityHashCode(this)));
    }
}
