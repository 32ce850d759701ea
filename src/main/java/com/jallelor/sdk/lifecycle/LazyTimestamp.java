/*
 * Captures a timestamp from UtcClock at most once per instance and keeps it alongside an
 * initialized flag. ensureInitialized, getTimestamp and isInitialized all go through the static
 * dispatch, which chooses a branch by its key arguments. Every branch also rewrites the static
 * stepSeed and stepState shared by all instances. getTimestamp returns 0 until ensureInitialized
 * has run, so that call has to come first when a real value is needed.
 */
package com.jallelor.sdk.lifecycle;

import com.jallelor.sdk.dispatch.UtcClock;

public final class LazyTimestamp {
    private static int stepSeed = 1;
    private static int stepState;
    private boolean initialized;
    private long timestampMillis;

    // Picks the operation from the three key arguments.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        int i3 = ~i1;
        int i4 = ~i2;
        // ensureInitialized passes keys whose first two sum to 0 and lands in initializeOnce.
        // getTimestamp's keys sum to 1 and read timestampMillis, and isInitialized's sum to 2 and
        // read initialized.
        int i5 = i * 46 + i1 * 46 + (~(i3 | i4) | i) * -90 + (~(i1 | i) | ~(i3 | i2)) * -45
                + (~(i | i4) | (~(~i | i2) | i3)) * 45;
        Object result;
        if (i5 != 1) {
            if (i5 != 2) {
                result = initializeOnce(args);
            } else {
                LazyTimestamp stamp = (LazyTimestamp) args[0];
                int i6 = 2 % 2;
                int i7 = stepState;
                int i8 = i7 & 0x4b;
                int i9 = -(-(i7 ^ 0x4b | i8));
                int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
                int i11 = i10 % 128;
                stepSeed = i11;
                int i12 = i10 % 2;
                boolean initialized = stamp.initialized;
                int i13 = i11 ^ 0x73;
                int i14 = (i11 & 0x73 | i13) << 1;
                int i15 = -i13;
                int i16 = (i14 & i15) + (i14 | i15);
                stepState = i16 % 128;
                int i17 = i16 % 2;
                result = initialized;
            }
        } else {
            LazyTimestamp stamp = (LazyTimestamp) args[0];
            int i6 = 2 % 2;
            int i7 = stepSeed;
            int i8 = ((i7 ^ 7 | i7 & 7) << 1) - ~-(~i7 & 7 | i7 & ~7) - 1;
            int i9 = i8 % 128;
            stepState = i9;
            int i10 = i8 % 2;
            long timestamp = stamp.timestampMillis;
            int i11 = (i9 & 0x61) + (i9 | 0x61);
            stepSeed = i11 % 128;
            int i12 = i11 % 2;
            result = timestamp;
        }
        return result;
    }

    private static Object initializeOnce(Object[] args) {
        LazyTimestamp stamp = (LazyTimestamp) args[0];
        int i = 2 % 2;
        int i1 = stepState;
        int i2 = ((i1 | 0x2f) << 1) - (i1 ^ 0x2f);
        stepSeed = i2 % 128;
        int i3 = i2 % 2;
        // Once the instance is initialized, later calls return here, so the first stored timestamp
        // is never replaced.
        if (stamp.initialized) {
            i1 += 99;
            stepSeed = i1 % 128;
            int i4 = i1 % 2;
            return null;
        }
        UtcClock utcClock = UtcClock.INSTANCE;
        // The value comes from UtcClock.dispatch, called with an empty argument array, and it must
        // be a Long for this cast. The current time, truncated to int, is passed as the third key.
        stamp.timestampMillis = ((Long) UtcClock.dispatch(new Object[0], 1789059819, -1789059819, (int) System.currentTimeMillis()))
                .longValue();
        // initialized is set only after timestampMillis has been stored. Within one thread,
        // isInitialized therefore never reports true while getTimestamp would still return the
        // default 0.
        stamp.initialized = true;
        int i4 = stepSeed;
        int i5 = (i4 ^ 0x5d) + ((i4 & 0x5d) << 1);
        stepState = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 56 / 0;
        }
        return null;
    }

    public final void ensureInitialized() {
        dispatch(new Object[]{this}, -666872661, 666872661, System.identityHashCode(this));
    }

    public final long getTimestamp() {
        return ((Long) dispatch(new Object[]{this}, 1943843306, -1943843305, System.identityHashCode(this))).longValue();
    }

    public final boolean isInitialized() {
        return (Boolean) dispatch(new Object[]{this}, 1800117165, -1800117163, System.identityHashCode(this));
    }
}
