/*
 * Chooses a frame-rate range for a camera from its advertised auto-exposure target FPS ranges.
 * Every entry point goes through dispatch, which runs one of three operations picked by the sum of
 * its key and mask arguments. Those operations read the ranges from the characteristics, derive a
 * target upper rate from the first range's lower bound, and choose the range whose upper bound
 * best matches that target. The static seed and state counters are shared by all of these calls
 * and updated as they run.
 */
package com.jallelor.sdk.cameray;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

/**
 * Picks the camera's target FPS range that best matches the preferred frame rate.
 */
public final class FpsRangeSelector {
    /**
     * Both counters stay within 0 to 127 because every update takes a non-negative sum modulo 128,
     * and being static they are shared by every call.
     */
    private static int seed = 1;
    private static int state;

    /**
     * The key and mask sum to 0, so dispatch takes its default branch, which reads the ranges and
     * selects one.
     */
    static Range<Integer> readFpsRange(CameraCharacteristics characteristics) {
        return (Range<Integer>) dispatch(new Object[]{characteristics}, -2128261717, 2128261717, (int) System.currentTimeMillis());
    }

    /**
     * The key and mask sum to 1, which routes to selectRange with the array and target packed into
     * args.
     */
    private static Range<Integer> findRange(Range<Integer>[] ranges, int targetUpper) {
        return (Range<Integer>) dispatch(new Object[]{ranges, targetUpper}, 569328825, -569328824, targetUpper);
    }

    /**
     * The key and mask sum to 2, which routes to pickFrameRate; the boxed Integer result is
     * unboxed here.
     */
    private static int dispatchInt(int key, int mask) {
        return ((Integer) dispatch(new Object[]{key, mask}, 694344777, -694344775, key)).intValue();
    }

    /**
     * Scans ranges in order and returns the first range whose upper bound equals targetUpper,
     * otherwise the best candidate, or null for an empty array. For target 30 and uppers 60 then
     * 24, 60 is taken first, then 24 replaces it because it lies below the target while 60 lies
     * above.
     */
    private static Range<Integer> selectRange(Object[] args) {
        Range<Integer>[] ranges = (Range<Integer>[]) args[0];
        int targetUpper = ((Number) args[1]).intValue();
        state = (seed + 23) % 128;
        Range<Integer> best = null;
        int index = 0;
        while (index < ranges.length) {
            int step = seed + 7;
            state = step % 128;
            Range<Integer> range = ranges[index];
            int upper = range.getUpper().intValue();
            if (step % 2 != 0) {
                int fault = 50 / 0;
            }
            // An exact upper match ends the scan at once, so later ranges are never examined.
            if (upper == targetUpper) {
                seed = (state + 1) % 128;
                int check = seed + 69;
                state = check % 128;
                if (check % 2 != 0) {
                    throw null;
                }
                return range;
            }
            update:
            if (best != null) {
                // A range above the target never replaces one below it
                if (range.getUpper().intValue() > targetUpper) {
                    int check = seed + 49;
                    state = check % 128;
                    if (check % 2 != 0) {
                        best.getUpper().intValue();
                        int fault = 23 / 0;
                    }
                    if (best.getUpper().intValue() < targetUpper) {
                        break update;
                    }
                }
                // A range below the target always replaces one above it
                if (range.getUpper().intValue() < targetUpper) {
                    state = (seed + 85) % 128;
                    if (best.getUpper().intValue() > targetUpper) {
                        int next = state;
                        int probe = next + 19;
                        seed = probe % 128;
                        if (probe % 2 == 0) {
                            int fault = 80 / 0;
                        }
                        next += 73;
                        seed = next % 128;
                        best = range;
                        break update;
                    }
                }
                // Only a strictly smaller distance replaces best, so on a tie the earlier range is
                // kept; with target 30, a best upper of 24 (distance 6) is replaced by 27
                // (distance 3).
                if (Math.abs(targetUpper - range.getUpper().intValue()) < Math.abs(targetUpper - best.getUpper().intValue())) {
                    int base = seed;
                    state = (base + 27) % 128;
                    state = (base + 83) % 128;
                    best = range;
                }
            } else {
                // Consistency guard that fails with an ArithmeticException when tripped
                int left = 184 * (~targetUpper | 0x85dff1ab) + 0xabc4f91e
                        + 184 * ((targetUpper & 0x7b661e55) | 0x8557b021);
                int right = -328 * ((targetUpper & 0xdf023196) | 0x26a147c4) + 0xe458d479
                        + 164 * (targetUpper | 0x26a147c4)
                        + 164 * (0x20a14640 | ~(0xdf023196 | targetUpper) | (targetUpper & 0xdf023196 & 0xd95eb83b));
                if (left > right) {
                    int fault = 78 / 0;
                }
                // The first range seen becomes the starting candidate that later ranges are
                // compared against.
                seed = (state + 95) % 128;
                best = range;
            }
            index++;
            state = (seed + 57) % 128;
        }
        state = (seed + 45) % 128;
        return best;
    }

    /**
     * Maps the lower bound of the first advertised range to a target upper rate; a small lower
     * bound such as 15 falls under both thresholds and yields 30.
     */
    private static Object pickFrameRate(Object[] args) {
        int lowerFps = ((Number) args[0]).intValue();
        ((Number) args[1]).intValue();
        int base = seed;
        int counter = base + 29;
        state = counter % 128;
        // A lower bound above the threshold selects the scaled target rate
        if (counter % 2 != 0 ? lowerFps > 8003 : lowerFps > 1000) {
            base += 63;
            state = base % 128;
            return base % 2 != 0 ? 27275 : 30000;
        }
        int check = state + 29;
        seed = check % 128;
        if (check % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 30;
    }

    /**
     * The key and mask sum to choose the operation: 1 runs selectRange, 2 runs pickFrameRate, and
     * any other sum treats args[0] as CameraCharacteristics. The salt does not affect the result.
     */
    public static Object dispatch(Object[] args, int key, int mask, int salt) {
        // key + mask selects the operation to run
        int selector = key + mask;
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                CameraCharacteristics characteristics = (CameraCharacteristics) args[0];
                state = (seed + 53) % 128;
                // get returns null when the device does not report this key, and indexing [0] then
                // throws NullPointerException; an empty array throws
                // ArrayIndexOutOfBoundsException.
                Range<Integer>[] availableFpsRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                // The target is derived from the first range's lower bound only, so the order of
                // the advertised ranges matters.
                int targetFps = dispatchInt(availableFpsRanges[0].getLower().intValue(), 30);
                result = findRange(availableFpsRanges, targetFps);
                System.currentTimeMillis();
                System.currentTimeMillis();
            } else {
                result = pickFrameRate(args);
            }
        } else {
            result = selectRange(args);
        }
        return result;
    }
}
