/*
 * Animates a float array between two fixed arrays by replacing a single FloatArrayTween and
 * reading that tween's current values. Each public method packs its arguments into an Object array
 * and calls dispatch, whose keys route to the forward-start, backward-start, elapsed-recording or
 * value-reading branch. setElapsed only stores a time that the next playForward turns into the
 * forward duration, so it must be called before playForward to have any effect. Every play builds
 * and starts a fresh tween, so the animation restarts from that tween's start array rather than
 * continuing from where the previous one was.
 */
package com.jallelor.sdk.animation;

public final class FloatArrayTransition {
    private static int phase = 1;
    private static int marker = 0;
    /**
     * -1 means no elapsed time has been recorded, which makes playForward fall back to
     * longDuration.
     */
    private long elapsed = -1L;
    private final float[] startValues;
    private final float[] endValues;
    private final long shortDuration;
    private final long longDuration;
    /**
     * The constructor leaves this tween unstarted and running from endValues to startValues, so
     * getValues returns the endValues array itself until a play method is called.
     */
    private FloatArrayTween tween;

    public FloatArrayTransition(float[] startValues, float[] endValues) {
        this.startValues = startValues;
        this.endValues = endValues;
        this.shortDuration = 1000L;
        this.longDuration = 1200L;
        this.tween = new FloatArrayTween(1000L, endValues, startValues);
    }

    public final void playForward() {
        dispatch(new Object[]{this}, -1621135841, 1621135841, System.identityHashCode(this));
    }

    public final void playBackward() {
        dispatch(new Object[]{this}, -214243425, 214243427, System.identityHashCode(this));
    }

    public final void setElapsed(long l) {
        dispatch(new Object[]{this, l}, -1569025188, 1569025191, System.identityHashCode(this));
    }

    // The two keys select the operation by their sum: 0 starts forward, 1 reads the values,
    // 2 starts backward, 3 records the elapsed time.
    public static Object dispatch(Object[] args, int firstKey, int secondKey, int hash) {
        int notSecond = ~secondKey;
        int selector = firstKey * -963 - 964 + secondKey * 965 + (~firstKey | ~(notSecond | hash)) * -964
                + (~(firstKey | notSecond) | ~(~hash | notSecond)) * -964;
        if (selector == 1) {
            return currentValues(args);
        }
        if (selector == 2) {
            Object[] forwarded = new Object[1];
            FloatArrayTransition gVar2 = (FloatArrayTransition) args[0];
            // Backward runs from endValues to startValues over shortDuration, 1000 ms, and
            // replaces whatever tween was running.
            FloatArrayTween reversed = new FloatArrayTween(gVar2.shortDuration, gVar2.endValues, gVar2.startValues);
            gVar2.tween = reversed;
            forwarded[0] = reversed;
            // These keys reach Tween's start branch, which stamps the current time so later reads
            // interpolate from now.
            Tween.dispatch(forwarded, 973636776, -973636775, System.identityHashCode(reversed));
            int state = marker;
            int masked = state & 0x6d;
            int next = ((state ^ 0x6d | masked) << 1) - ~-((state | 0x6d) & ~masked) - 1;
            phase = next % 128;
            return null;
        }
        if (selector == 3) {
            FloatArrayTransition gVar = (FloatArrayTransition) args[0];
            long longValue = ((Number) args[1]).longValue();
            int state = phase;
            int next = -2 - ~(state + 32);
            marker = next % 128;
            // Only the field changes; a tween already running keeps its duration until the next
            // playForward rebuilds it.
            gVar.elapsed = longValue;
            int masked = state & 0x5b;
            int rest = (state | 0x5b) & ~masked;
            int shifted = masked << 1;
            int sum = (rest & shifted) + (rest | shifted);
            marker = sum % 128;
            return null;
        }
        return updateTween(args);
    }

    private static Object updateTween(Object[] args) {
        FloatArrayTransition transition = (FloatArrayTransition) args[0];
        int state = marker;
        int masked = state & 0x3d;
        int next = ((state ^ 0x3d | masked) << 1) - ~-((state | 0x3d) & ~masked) - 1;
        phase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        long recorded = transition.elapsed;
        // With a recorded time the duration is elapsed * 15 / 80 in long arithmetic, multiplying
        // first so integer division loses less: 1600 gives 300 ms, while 10 gives 150 / 80 = 1 ms.
        if (recorded != -1L) {
            // The forward duration is derived from the recorded elapsed time.
            long l = recorded * 15L / 80L;
            transition.tween = new FloatArrayTween(l, transition.startValues, transition.endValues);
            int branchState = phase;
            int branchNext = (branchState & 0x59) + (branchState | 0x59);
            marker = branchNext % 128;
        } else {
            // With no recorded time, forward uses longDuration, 1200 ms, always from startValues
            // to endValues.
            transition.tween = new FloatArrayTween(transition.longDuration, transition.startValues, transition.endValues);
            int branchState = marker;
            int branchMasked = branchState & 0x63;
            int rest = (branchState | 0x63) & ~branchMasked;
            int shifted = -(-(branchMasked << 1));
            int sum = ((rest | shifted) << 1) - (rest ^ shifted);
            phase = sum % 128;
        }
        Object[] forwarded = new Object[1];
        // The assignment inside the hash argument stores the new tween in forwarded before
        // Tween.dispatch runs, so the start branch receives the same tween whose hash it was
        // given.
        Tween.dispatch(forwarded, 973636776, -973636775, System.identityHashCode(forwarded[0] = transition.tween));
        int after = -2 - ~(phase + 58);
        marker = after % 128;
        return null;
    }

    private static Object currentValues(Object[] args) {
        FloatArrayTransition transition = (FloatArrayTransition) args[0];
        int state = marker;
        int next = (state & ~0x61 | ~state & 0x61) - ~((state & 0x61) << 1) - 1;
        phase = next % 128;
        int parity = next % 2;
        // The tween is read once here, so the values come from whichever tween the constructor or
        // the latest play call installed.
        FloatArrayTween current = transition.tween;
        if (parity == 0) {
            Tween.dispatch(new Object[]{current}, 1722655413, -1722655413, System.identityHashCode(current));
            throw null;
        }
        // Tween's read branch returns startValue while the tween is unstarted, otherwise values
        // interpolated for the time since start.
        float[] values = (float[]) Tween.dispatch(new Object[]{current}, 1722655413, -1722655413, System.identityHashCode(current));
        int after = marker;
        int step = (after ^ 0x61) + ((after & 0x61) << 1);
        phase = step % 128;
        if (step % 2 == 0) {
            int unused = 27 / 0;
        }
        return values;
    }

    public final float[] getValues() {
        // Before any play call the returned array is the stored endValues array itself, so a
        // caller changing it changes the transition's end values; after a play each call returns a
        // newly built array.
        return (float[]) dispatch(new Object[]{this}, -1935468598, 1935468599, System.identityHashCode(this));
    }

}
