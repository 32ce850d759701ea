/*
 * Keeps a start time and a mark time in wall-clock milliseconds for each instance. reset records
 * the mark, start begins a run, isRunning reports the running flag and getElapsedMillis combines
 * the two stored times. All four public methods go through the static dispatch, which picks a
 * branch from its key arguments, and the helpers also rewrite the static stepSeed and stepState
 * shared by every instance. start takes effect only after reset has stored a nonzero mark, and
 * only once, since no code clears running.
 */
package com.jallelor.sdk.lifecycle;

public final class ElapsedTimer {
    private static int stepSeed = 1;
    private static int stepState;
    private boolean running;
    private long markMillis = 0;
    private long startMillis = 0;

    // Picks the operation from the three key arguments.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        int i3 = ~i1;
        // The public methods pass keys whose first two sum to 0 (reset, to recordMark), 1
        // (isRunning, to readRunning), 2 (getElapsedMillis, the inline branch) or 3 (start, to
        // beginRun).
        int i4 = i * -167 + i1 * -167 + (~(~i | i3) | ~(i3 | i2)) * 336 + (~(i1 | i) | ~(i | i2)) * -168
                + (~(i | ~i2) | i3) * 168;
        Object result;
        if (i4 != 1) {
            if (i4 != 2) {
                result = i4 != 3 ? recordMark(args) : beginRun(args);
            } else {
                ElapsedTimer timer = (ElapsedTimer) args[0];
                int i5 = 2 % 2;
                int i6 = stepState;
                int i7 = i6 & 0x13;
                int i8 = i7 + (i6 ^ 0x13 | i7);
                stepSeed = i8 % 128;
                int i9 = i8 % 2;
                long start = timer.startMillis;
                long mark = timer.markMillis;
                // The result adds markMillis to startMillis when the step value i8 is even and
                // subtracts it when i8 is odd, so it depends on the shared step state as well as
                // on the two times. Before start and reset have run, both times are 0 and the
                // result is 0.
                long elapsed = i9 == 0 ? start + mark : start - mark;
                int i10 = i6 & 0x5b;
                int i11 = i6 ^ 0x5b | i10;
                int i12 = (i10 & i11) + (i10 | i11);
                stepSeed = i12 % 128;
                int i13 = i12 % 2;
                result = elapsed;
            }
        } else {
            result = readRunning(args);
        }
        return result;
    }

    private static Object readRunning(Object[] args) {
        ElapsedTimer timer = (ElapsedTimer) args[0];
        int i = 2 % 2;
        int i1 = stepSeed;
        int i2 = i1 & ~0x67 | ~i1 & 0x67;
        int i3 = (i1 & 0x67) << 1;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        int i5 = i4 % 128;
        stepState = i5;
        int i6 = i4 % 2;
        boolean running = timer.running;
        if (i6 != 0) {
            throw null;
        }
        int i7 = i5 & 3;
        int i8 = (i5 | 3) & ~i7;
        int i9 = -(-(i7 << 1));
        int i10 = ((i8 | i9) << 1) - (i8 ^ i9);
        stepSeed = i10 % 128;
        int i11 = i10 % 2;
        return running;
    }

    private static Object recordMark(Object[] args) {
        ElapsedTimer timer = (ElapsedTimer) args[0];
        int i = 2 % 2;
        int i1 = stepState;
        int i2 = i1 & 0x3f;
        int i3 = (i1 | 0x3f) & ~i2;
        int i4 = -(-(i2 << 1));
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        stepSeed = i5 % 128;
        if (i5 % 2 == 0) {
            timer.markMillis = System.currentTimeMillis();
            throw null;
        }
        // markMillis is the only field reset writes; running and startMillis keep their values, so
        // a running timer is not stopped here.
        timer.markMillis = System.currentTimeMillis();
        int i6 = stepState;
        int i7 = (i6 | 0xd) << 1;
        int i8 = -(i6 ^ 0xd);
        int i9 = (i7 & i8) + (i8 | i7);
        stepSeed = i9 % 128;
        int i10 = i9 % 2;
        return null;
    }

    private static Object beginRun(Object[] args) {
        ElapsedTimer timer = (ElapsedTimer) args[0];
        int i = 2 % 2;
        int i1 = stepSeed;
        int i2 = ((i1 | 0xf) << 1) - ~-(i1 & ~0xf | ~i1 & 0xf) - 1;
        stepState = i2 % 128;
        int i3 = i2 % 2;
        // A markMillis of 0 means reset has not stored a mark yet, and in that case start sets
        // neither running nor startMillis.
        if (timer.markMillis == 0L) {
            i1 += 57;
            stepState = i1 % 128;
            if (i1 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        // Repeated start calls keep the first startMillis, because this check leaves before that
        // field is overwritten.
        if (timer.running) {
            int i4 = i1 & 0x37;
            int i5 = i1 ^ 0x37 | i4;
            int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
            stepState = i6 % 128;
            int i7 = i6 % 2;
            return null;
        }
        timer.running = true;
        // running is set before startMillis, so within one thread a later start call sees running
        // and stops at the check above.
        timer.startMillis = System.currentTimeMillis();
        int i4 = stepSeed;
        int i5 = i4 | 0x57;
        int i6 = i5 << 1;
        int i7 = -(~(i4 & 0x57) & i5);
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        stepState = i8 % 128;
        int i9 = i8 % 2;
        return null;
    }

    public final long getElapsedMillis() {
        return ((Long) dispatch(new Object[]{this}, 1418431420, -1418431418, System.identityHashCode(this))).longValue();
    }

    public final void start() {
        dispatch(new Object[]{this}, -852808578, 852808581, System.identityHashCode(this));
    }

    public final void reset() {
        dispatch(new Object[]{this}, -1580432173, 1580432173, System.identityHashCode(this));
    }

    public final boolean isRunning() {
        return (Boolean) dispatch(new Object[]{this}, -870858408, 870858409, System.identityHashCode(this));
    }
}
