/*
 * Linearly interpolates each element of a float array between the start and end arrays held by
 * Tween. interpolate sends its progress through dispatch to forwardInterpolation, which dispatches
 * again with other keys to reach computeValues, where the arithmetic happens. The result array is
 * built fresh on every call.
 */
package com.jallelor.sdk.animation;

public final class FloatArrayTween extends Tween<float[]> {
    private static int marker = 0;
    private static int phase = 1;

    @Override
    protected final float[] interpolate(float progress) {
        return (float[]) dispatch(new Object[]{this, progress}, -1898367065, 1898367066, System.identityHashCode(this));
    }

    private float[] interpolateArray(float f) {
        return (float[]) dispatch(new Object[]{this, f}, 1187623487, -1187623487, System.identityHashCode(this));
    }

    /**
     * Both arrays are kept by reference; only startValue's length sizes the result, so an endValue
     * shorter than startValue makes computeValues throw ArrayIndexOutOfBoundsException.
     */
    public FloatArrayTween(long duration, float[] startValue, float[] endValue) {
        super(duration, startValue, endValue);
    }

    // The two keys select the operation by their sum: 0 computes the values, 1 forwards to that computation.
    public static Object dispatch(Object[] args, int firstKey, int secondKey, int hash) {
        int notFirst = ~firstKey;
        int secondOnly = ~(firstKey | ~secondKey);
        return firstKey * -520 + secondKey * 522 + ~(notFirst | secondKey | hash) * 521 + secondOnly * -1042
                + (secondOnly | ~(secondKey | (~hash | notFirst))) * 521 != 1 ? computeValues(args)
                : forwardInterpolation(args);
    }

    private static Object forwardInterpolation(Object[] args) {
        Object[] forwarded = new Object[2];
        FloatArrayTween tween = (FloatArrayTween) (forwarded[0] = (FloatArrayTween) args[0]);
        float floatValue = ((Number) args[1]).floatValue();
        int state = marker;
        int next = (state & 0x2b) + (state | 0x2b);
        phase = next % 128;
        int parity = next % 2;
        forwarded[1] = floatValue;
        int identityHashCode = System.identityHashCode(tween);
        if (parity == 0) {
            dispatch(forwarded, 1187623487, -1187623487, identityHashCode);
            throw null;
        }
        // The array computed by computeValues comes back through dispatch and is returned
        // unchanged.
        float[] values = (float[]) dispatch(forwarded, 1187623487, -1187623487, identityHashCode);
        int after = phase + 83;
        marker = after % 128;
        return values;
    }

    private static Object computeValues(Object[] args) {
        FloatArrayTween tween = (FloatArrayTween) args[0];
        float floatValue = ((Number) args[1]).floatValue();
        int state = marker;
        int masked = state & 0x3b;
        int doubled = (state ^ 0x3b | masked) << 1;
        int negated = -((state | 0x3b) & ~masked);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        phase = next % 128;
        // A new array is allocated per call, so each reading is independent of earlier readings
        // and never alters the start or end arrays.
        float[] fArr = new float[((float[]) tween.startValue).length];
        int index = 0;
        // An empty start array skips the loop and yields a zero-length result.
        while (index < fArr.length) {
            int loopState = phase;
            int loopNext = (loopState & ~0x1f | ~loopState & 0x1f) + ((loopState & 0x1f) << 1);
            marker = loopNext % 128;
            float start = ((float[]) tween.startValue)[index];
            // Each element moves linearly: start 0, end 10 and progress 0.25 give 0 + (10 - 0) *
            // 0.25 = 2.5; progress 0 yields the start value and progress 1 the end value.
            fArr[index] = start + (((float[]) tween.endValue)[index] - start) * floatValue;
            // Advances the index by one.
            int flipped = index & ~0x4c | ~index & 0x4c;
            int carry = -(-((index & 0x4c) << 1));
            int sum = ((flipped | carry) << 1) - (carry ^ flipped);
            int cleared = sum & ~0x4a;
            index = (~cleared & (sum | 0xffffffb5)) - ~(cleared << 1) - 1;
            System.identityHashCode(tween);
            System.identityHashCode(tween);
        }
        int after = phase;
        int step = ((after | 0x15) << 1) - (after ^ 0x15);
        marker = step % 128;
        if (step % 2 != 0) {
            int length = 80 / 0;
        }
        return fArr;
    }
}
