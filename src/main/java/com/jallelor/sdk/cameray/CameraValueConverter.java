/*
 * Converts camera-related values into Double, Float or Rect results. Each public method packs its
 * argument into an Object array and calls dispatch, whose two selector integers add up to the
 * number of the operation to run. The private workers unpack and cast that array, so each one must
 * receive the argument type its selector expects. Results come back as Object and are cast by the
 * public wrapper. While they run, the workers also rewrite the shared static counters marker and
 * index, reducing each value modulo 128.
 */
package com.jallelor.sdk.cameray;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;

import com.jallelor.sdk.detector.Expression;

public final class CameraValueConverter {
    /**
     * Static counter shared across all calls rather than per instance; the workers overwrite it
     * with index plus a constant, reduced modulo 128.
     */
    private static int marker = 1;
    private static int index = 0;

    public static Rect scaleRect(Rect original, Double factor) {
        // 755650863 + (-755650860) is 3, which dispatch routes to scaleRect_0; the timestamp only
        // fills the noise slot.
        return (Rect) dispatch(new Object[]{original, factor}, 755650863, -755650860, (int) System.currentTimeMillis());
    }

    // The operation is chosen by selectorBase + selectorOffset; noise does not change the result.
    public static Object dispatch(Object[] args, int selectorBase, int selectorOffset, int noise) {
        // Sums 1 to 4 pick intToDouble_0, floatToDouble_0, scaleRect_0 and getFocalLength; any
        // other sum, including 0, falls through to parseStringToDouble.
        int selector = selectorBase + selectorOffset;
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    result = selector != 4 ? parseStringToDouble(args) : getFocalLength(args);
                } else {
                    result = scaleRect_0(args);
                }
            } else {
                result = floatToDouble_0(args);
            }
        } else {
            result = intToDouble_0(args);
        }
        return result;
    }

    // Shrinks (or grows) the rect by the factor while keeping its centre.
    private static Object scaleRect_0(Object[] args) {
        Rect rect = (Rect) args[0];
        Double d = (Double) args[1];
        int i = 2 % 2;
        int width = rect.width();
        // The int cast truncates toward zero, so a width of 101 with factor 2 becomes 50.
        int scaledWidth = (int) (width / d.doubleValue());
        int height = rect.height();
        int scaledHeight = (int) (height / d.doubleValue());
        // Half the removed width is added to left: a 0,0,100,200 rect with factor 2 gives
        // 25,50,75,150. Integer division drops an odd leftover pixel, so the centre can move half
        // a pixel toward the top-left.
        int scaledLeft = rect.left + (width - scaledWidth) / 2;
        int scaledTop = rect.top + (height - scaledHeight) / 2;
        Rect scaled = new Rect(scaledLeft, scaledTop, scaledLeft + scaledWidth, scaledTop + scaledHeight);
        int next = marker + 69;
        index = next % 128;
        return scaled;
    }

    private static Object getFocalLength(Object[] args) {
        CameraCharacteristics cameraCharacteristics = (CameraCharacteristics) args[0];
        int i = 2 % 2;
        int next = marker + 55;
        index = next % 128;
        if (next % 2 != 0) {
            float[] focalLengths = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
            ((Object) null).hashCode();
            throw null;
        }
        // A device that does not report this characteristic yields null, which is passed back as
        // the result.
        float[] focalLengths = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        if (focalLengths == null) {
            int current = index;
            marker = (current + 13) % 128;
            marker = (current + 15) % 128;
            return null;
        }
        // Only the first listed focal length is returned, boxed as Float; an empty array would
        // raise ArrayIndexOutOfBoundsException here.
        Float focalLength = focalLengths[0];
        index = (marker + 113) % 128;
        return focalLength;
    }

    private static Object parseStringToDouble(Object[] args) {
        String str = (String) args[0];
        int i = 2 % 2;
        if (str == null) {
            index = (marker + 39) % 128;
            return null;
        }
        // Strings containing a slash skip Double.parseDouble and go to Expression.dispatch with
        // selectors summing to 3; its result is cast to Double.
        if (str.contains("/")) {
            Object[] evalArgs = new Object[2];
            Expression expression = (Expression) (evalArgs[0] = new Expression());
            evalArgs[1] = str;
            Double d = ((Double) Expression.dispatch(evalArgs, -1424819132, 1424819135,
                    System.identityHashCode(expression))).doubleValue();
            marker = (index + 41) % 128;
            return d;
        }
        Double d;
        try {
            // parseDouble ignores surrounding whitespace and accepts forms such as 1e3 or NaN;
            // text like abc throws NumberFormatException, which becomes a null result.
            d = Double.valueOf(Double.parseDouble(str));
        } catch (NumberFormatException unused) {
            return null;
        }
        marker = (index + 79) % 128;
        return d;
    }

    public static Double intToDouble(Integer num) {
        // 205039518 + (-205039517) is 1, routing to intToDouble_0.
        return (Double) dispatch(new Object[]{num}, 205039518, -205039517, (int) System.currentTimeMillis());
    }

    private static Object intToDouble_0(Object[] args) {
        Integer num = (Integer) args[0];
        int i = 2 % 2;
        int current = index;
        marker = (current + 83) % 128;
        if (num == null) {
            marker = (current + 11) % 128;
            marker = (current + 123) % 128;
            return null;
        }
        Double d;
        try {
            // Widening conversion: 5 becomes 5.0, and every int value is exact in a double.
            d = Double.valueOf(num.intValue());
        } catch (NumberFormatException unused) {
            return null;
        }
        marker = (index + 21) % 128;
        return d;
    }

    public static Double floatToDouble(Float f) {
        // The selectors sum to 2, routing to floatToDouble_0.
        return (Double) dispatch(new Object[]{f}, 1618122387, -1618122385, (int) System.currentTimeMillis());
    }

    private static Object floatToDouble_0(Object[] args) {
        Float f = (Float) args[0];
        int i = 2 % 2;
        int current = marker;
        index = (current + 77) % 128;
        if (f == null) {
            int next = (current + 35) % 128;
            index = next;
            int check = next + 121;
            marker = check % 128;
            if (check % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        Double d;
        try {
            // The float's binary value is widened unchanged, so 0.1f becomes 0.10000000149011612,
            // not 0.1.
            d = Double.valueOf(f.floatValue());
        } catch (NumberFormatException unused) {
            return null;
        }
        int check = index + 67;
        marker = check % 128;
        if (check % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return d;
    }

    public static Double stringToDouble(String str) {
        // The selectors sum to 0, which matches no case and so reaches parseStringToDouble.
        return (Double) dispatch(new Object[]{str}, -166581727, 166581727, (int) System.currentTimeMillis());
    }

    public static Float getFocalLengthFloat(CameraCharacteristics CameraCharacteristics) {
        // The selectors sum to 4, routing to getFocalLength; a null result means no focal lengths
        // were reported.
        return (Float) dispatch(new Object[]{CameraCharacteristics}, -1513213623, 1513213627, (int) System.currentTimeMillis());
    }
}
