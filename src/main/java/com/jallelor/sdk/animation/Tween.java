/*
 * Holds a start value, end value and duration, and turns wall-clock time since start() into a
 * progress fraction passed to the subclass's interpolate. Both public methods route through
 * dispatch: start records the current time, and getValue returns either the start value or the
 * interpolated value. Until start is called, reads never invoke interpolate.
 */
package com.jallelor.sdk.animation;

public abstract class Tween<T> {
    final T endValue;
    private final long duration;
    /**
     * -1 marks a tween that was never started; valueAt then skips interpolation entirely.
     */
    private long startTime = -1L;
    final T startValue;
    private static int marker = 0;
    private static int phase = 1;

    Tween(long duration, T startValue, T endValue) {
        this.duration = duration;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    protected abstract T interpolate(float progress);

    public final void start() {
        dispatch(new Object[]{this}, 973636776, -973636775, System.identityHashCode(this));
    }

    public final T getValue() {
        return (T) dispatch(new Object[]{this}, 1722655413, -1722655413, System.identityHashCode(this));
    }

    private static Object valueAt(Object[] args) {
        Tween tween = (Tween) args[0];
        int state = marker;
        int next = ((state | 0x40) << 1) - (state ^ 0x40) - 1;
        int current = next % 128;
        phase = current;
        if (tween.startTime == -1L) {
            int step = ((current | 0x2d) << 1) - (~current & 0x2d | current & ~0x2d);
            marker = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // The stored startValue object is returned itself, not a copy.
            return tween.startValue;
        }
        // Progress is elapsed milliseconds capped at duration, then divided in float: with
        // duration 1000, 250 ms elapsed gives 0.25 and 1500 ms gives 1.0. A zero duration caps
        // elapsed at 0 and gives 0f / 0, which is NaN.
        Object interpolate = tween.interpolate((float) Math.min(System.currentTimeMillis() - tween.startTime, tween.duration) / tween.duration);
        int after = marker;
        int step = (after & ~3 | ~after & 3) + ((after & 3) << 1);
        phase = step % 128;
        if (step % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return interpolate;
    }

    // The two keys select the operation by their sum: 0 reads the value, 1 records the start time.
    public static Object dispatch(Object[] args, int firstKey, int secondKey, int hash) {
        int notFirst = ~firstKey;
        int notSecond = ~secondKey;
        int notHash = ~hash;
        int notFirstOrHash = ~(hash | firstKey);
        if (firstKey * -519 + secondKey * 521 + (~(secondKey | hash) | ~(notFirst | notSecond | notHash)) * 520
                + (~(notSecond | notHash) | notFirstOrHash) * -1040
                + (~(firstKey | notSecond) | ~(notFirst | notHash) | notFirstOrHash) * 520 != 1) {
            return valueAt(args);
        }
        Tween tween = (Tween) args[0];
        int state = marker;
        int doubled = (state ^ 0x1f | state & 0x1f) << 1;
        int negated = -(~state & 0x1f | state & ~0x1f);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        phase = next % 128;
        // Calling start again overwrites the time, so progress restarts from 0.
        tween.startTime = System.currentTimeMillis();
        int after = marker;
        int step = (after & 0x46) + (after | 0x46) - 1;
        phase = step % 128;
        return null;
    }

}
