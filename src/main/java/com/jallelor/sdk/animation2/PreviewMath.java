/*
 * Converts camera and color values for a preview. It fits a camera frame's aspect ratio into a
 * requested area to build a Viewport, remaps an ARGB color's RGB channels, and splits a color into
 * normalized RGB floats. As in FrameSize, each public static method boxes its arguments into an
 * Object array and calls dispatch with a key and chunk pair. The sum of that pair selects
 * computeScaledSize, remapColor or the normalization case written inline in dispatch. Every worker
 * also advances the class-wide guard and mark counters, which persist between calls and are not
 * synchronized.
 */
package com.jallelor.sdk.animation2;

import android.graphics.Color;
import android.util.Size;

import com.jallelor.sdk.cameray.Orientation;
import com.jallelor.sdk.render2.Viewport;

public final class PreviewMath {
    /**
     * Shared counter that starts at 1; like mark below, which starts at 0, it is reassigned with a
     * % 128 result on each call.
     */
    private static int guard = 1;

    private static int mark;

    public static Viewport buildPreviewSpec(Size size, int cameraWidth, int cameraHeight, Orientation rotation) {
        // The key and chunk sum to 0, so dispatch falls to its default case and runs
        // computeScaledSize. The aspect ratio comes from size, and cameraWidth and cameraHeight
        // bound the fitted area.
        return (Viewport) dispatch(new Object[]{size, cameraWidth, cameraHeight, rotation}, 610622481, -610622481, cameraWidth);
    }

    public static int adjustColor(int color) {
        // The key and chunk sum to 1, which dispatch maps to remapColor.
        return ((Integer) dispatch(new Object[]{color}, -795827720, 795827721, color)).intValue();
    }

    public static float[] toNormalizedRgb(int color) {
        // The key and chunk sum to 2, which selects the normalization case inside dispatch.
        return (float[]) dispatch(new Object[]{color}, 216147482, -216147480, color);
    }

    /**
     * Fits the aspect ratio of size into a box of |width| by |height|. It keeps the box's full
     * width when the matching height fits inside it, and otherwise keeps the box's full height.
     */
    private static Object computeScaledSize(Object[] args) {
        Size size = (Size) args[0];
        int width = ((Number) args[1]).intValue();
        int height = ((Number) args[2]).intValue();
        Orientation rotation = (Orientation) args[3];
        int mode = 2 % 2;
        int counter = guard;
        int next = (counter & 0x3b) + (counter | 0x3b);
        mark = next % 128;
        int parity = next % 2;
        int sw;
        int sh;
        // The rotation must not be null, since isLandscape is called on it. In landscape the frame
        // size is used as is. Example: a 1920x1080 size gives sw 1920 and sh 1080 here, while the
        // else branch gives sw 1080 and sh 1920.
        if (rotation.isLandscape()) {
            int counter1 = mark;
            int step = (counter1 & 0x76) + (counter1 | 0x76) - 1;
            guard = step % 128;
            if (step % 2 == 0) {
                size.getWidth();
                size.getHeight();
                ((Object) null).hashCode();
                throw null;
            }
            sw = size.getWidth();
            sh = size.getHeight();
            int counter2 = mark;
            int low = counter2 & 0x37;
            int high = (counter2 | 0x37) & ~low;
            int carry = -(-(low << 1));
            int after = ((high | carry) << 1) - (high ^ carry);
            guard = after % 128;
            int afterParity = after % 2;
        } else {
            // Swapped dimensions for the other orientation
            sw = size.getHeight();
            sh = size.getWidth();
            int counter1 = guard;
            int low = counter1 & 0x31;
            int high = (counter1 | 0x31) & ~low;
            int carry = low << 1;
            int after = (high ^ carry) + ((high & carry) << 1);
            mark = after % 128;
            if (after % 2 != 0) {
                int quotient = 5 / 3;
            }
        }
        // Negative bounds are used by their magnitude; Math.abs leaves Integer.MIN_VALUE negative.
        int sourceW = Math.abs(width);
        int sourceH = Math.abs(height);
        // The division is done in double, so an sw of 0 yields infinity or NaN rather than an
        // ArithmeticException; the int casts that follow truncate toward zero.
        double ratio = (double) sh / sw;
        int projectedH = (int) (sourceW * ratio);
        int projectedW;
        // A projected height below the box height means the full width fits. Example: sw 1920, sh
        // 1080 and bounds 1000x1000 give a ratio of 0.5625 and a projectedH of 562, so the result
        // is 1000x562.
        if (sourceH > projectedH) {
            int counter1 = mark;
            int low = counter1 & 0x49;
            int high = -(-(counter1 | 0x49));
            int sum = ((low | high) << 1) - (high ^ low);
            int reduced = sum % 128;
            guard = reduced;
            int sumParity = sum % 2;
            int after = ((reduced | 0x11) << 1) - (reduced ^ 0x11);
            mark = after % 128;
            int afterParity = after % 2;
            projectedW = sourceW;
        } else {
            // Here height limits the fit. Example: bounds 1000x400 give a projectedH of 562, which
            // is not below 400, so projectedW becomes (int)(400 / 0.5625) = 711 and projectedH
            // becomes 400. An exact tie also lands here, where truncation can leave projectedW
            // slightly below sourceW.
            projectedW = (int) (sourceH / ratio);
            int counter1 = mark;
            int low = counter1 & 0x11;
            int after = ((counter1 | 0x11) & ~low) + (low << 1);
            guard = after % 128;
            int afterParity = after % 2;
            projectedH = sourceH;
        }
        // Horizontal offset of the fitted area
        int negW = -projectedW;
        int x1 = negW * -523;
        int x2 = -(-(sourceW * 263));
        int x3 = (x1 | x2) << 1;
        int x4 = -(~x1 & x2 | ~x2 & x1);
        int x5 = (x3 & x4) + (x4 | x3);
        int x6 = ~negW;
        int x7 = x6 ^ sourceW;
        int notSourceW = ~sourceW;
        int x8 = x6 & sourceW;
        int x9 = ~(x8 & x7 | x7 ^ x8);
        int x10 = ~negW;
        int x11 = notSourceW & x10 | ~notSourceW & negW;
        int x12 = notSourceW & negW;
        int x13 = ~(x11 & x12 | x11 ^ x12);
        int x14 = ~x13 & x9 | ~x9 & x13;
        int x15 = x9 & x13;
        int x16 = x15 & x14 | x14 ^ x15;
        int x17 = notSourceW | sourceW;
        int x18 = ~sourceW & x17;
        int notWidth = ~width;
        int x19 = ~(~x18 & width | x18 & notWidth | x18 & width);
        int x20 = x5 + (x19 & x16 | x16 ^ x19) * 262;
        int x21 = ~sourceW & x17;
        int x22 = ~(x21 & negW | x21 ^ negW) * -786;
        int x23 = (x20 ^ x22) + ((x22 & x20) << 1);
        int x24 = notSourceW & notWidth;
        int x25 = ~x24 & (notSourceW | notWidth);
        int x26 = ~(x24 & x25 | x25 ^ x24);
        int x27 = x10 & notSourceW | ~x10 & sourceW;
        int x28 = sourceW & x10;
        int x29 = ~(x28 & x27 | x27 ^ x28);
        int x30 = x26 & x29;
        int x31 = (x26 | x29) & ~x30;
        int x32 = x31 & x30 | x31 ^ x30;
        int x33 = ~(notSourceW ^ negW | negW & notSourceW);
        int x34 = ~x33 & x32 | ~x32 & x33;
        int x35 = x32 & x33;
        int x36 = -(-((x35 & x34 | x34 ^ x35) * 262));
        int x37 = x23 & x36;
        int x38 = x36 | x23;
        int offsetX = (((x37 | x38) << 1) - (x38 ^ x37)) / 2;
        // Vertical offset of the fitted area
        int negH = -projectedH;
        int y1 = negH * -519;
        int y2 = -(-(sourceH * 521));
        int y3 = y1 & y2;
        int y4 = -(-(y1 ^ y2 | y3));
        int y5 = ((y3 | y4) << 1) - (y4 ^ y3);
        int y6 = ~negH;
        int notSourceH = ~sourceH;
        int y7 = ~notSourceH & y6 | ~y6 & notSourceH;
        int y8 = notSourceH & y6;
        int y9 = y8 & y7 | y7 ^ y8;
        int y10 = ~width & (notWidth | width);
        int y11 = ~y10 & y9 | ~y9 & y10;
        int y12 = y9 & y10;
        int y13 = ~(y12 & y11 | y11 ^ y12);
        int y14 = sourceH & width;
        int y15 = ~(y14 | ~y14 & (sourceH | width));
        int y16 = y13 & y15;
        int y17 = (y13 | y15) & ~y16;
        int y18 = (y17 & y16 | y17 ^ y16) * 520;
        int y19 = y5 & y18;
        int y20 = -(-(y5 | y18));
        int y21 = ((y19 | y20) << 1) - (y20 ^ y19);
        int y22 = ~sourceH;
        int y23 = ~(y22 ^ notWidth | y22 & notWidth);
        int y24 = negH & width;
        int y25 = ~(negH & notWidth | width & y6 | y24);
        int y26 = y23 & y25;
        int y27 = (y23 | y25) & ~y26;
        int y28 = -~((y27 & y26 | y27 ^ y26) * -1040);
        int y29 = (y21 ^ y28) + ((y28 & y21) << 1);
        int y30 = ~y29 + (y29 << 1);
        int y31 = ~negH & (y6 | negH);
        int y32 = ~notWidth & y31 | ~y31 & notWidth;
        int y33 = y31 & notWidth;
        int y34 = ~(y33 & y32 | y32 ^ y33);
        int y35 = y22 | negH;
        int y36 = (y35 | ~y35) & ~y35;
        int y37 = y34 & y36;
        int y38 = (y34 | y36) & ~y37;
        int y39 = y38 & y37 | y38 ^ y37;
        int y40 = width ^ negH | y24;
        int y41 = (y40 | ~y40) & ~y40;
        int y42 = y39 & y41;
        int y43 = (y39 | y41) & ~y42;
        int offsetY = (y30 + (y43 & y42 | y43 ^ y42) * 520) / 2;
        // The Viewport receives the fitted width, the fitted height, the horizontal offset and the
        // vertical offset, in that order.
        Viewport viewport = new Viewport(projectedW, projectedH, offsetX, offsetY);
        int last = mark + 107;
        guard = last % 128;
        int lastParity = last % 2;
        return viewport;
    }

    /**
     * Shifts each RGB channel and repacks them with Color.rgb, which sets alpha to 255, so any
     * alpha in the input color is dropped.
     */
    private static Object remapColor(Object[] args) {
        int color = ((Number) args[0]).intValue();
        int mode = 2 % 2;
        int counter = guard;
        int next = ((counter | 0xf) << 1) - (counter ^ 0xf);
        mark = next % 128;
        int parity = next % 2;
        // Red becomes (red + 153) % 255. Example: red 200 gives 353 % 255 = 98, and red 102 wraps
        // to 0, so this channel never reaches 255.
        int shiftedRed = (Color.red(color) + 153) % 255;
        int g = Color.green(color);
        // (g & 0x99) + (g | 0x99) equals g + 0x99, so green gets the same +153 modulo 255 shift as
        // red; green 0 becomes 153.
        int shiftedGreen = ((g & 0x99) + (g | 0x99)) % 255;
        int b = Color.blue(color);
        int b1 = b * -751;
        int b2 = ~0x1c0d6 & b1;
        int b3 = -(-(b1 | 0xfffe3f29));
        int b4 = (b2 & b3) + (b3 | b2);
        int notBlue = ~b;
        int b5 = 0xffffff66 ^ notBlue;
        int b6 = ~0x99 & notBlue;
        int b7 = ~(b5 & b6 | b5 ^ b6);
        int b8 = ~(0xffffff66 ^ color | ~0x99 & color);
        int b9 = ~b8 & b7 | ~b7 & b8;
        int b10 = b7 & b8;
        int b11 = (b10 & b9 | b9 ^ b10) * 1504;
        int b12 = 0xffffff66 ^ b | ~0x99 & b;
        int b13 = ~color & b12 | ~b12 & color;
        int b14 = color & b12;
        int b15 = ((b4 | b11) << 1) - (b4 ^ b11) - ~(~(b14 & b13 | b13 ^ b14) * -1504) - 1;
        int b16 = ~0x99 & notBlue | b & 0x99;
        int b17 = b & ~0x99;
        int b18 = b16 & b17 | b16 ^ b17;
        int b19 = (b18 | ~b18) & ~b18;
        int b20 = notBlue & ~0x99 | ~notBlue & 0x99;
        int b21 = notBlue & 0x99;
        int b22 = ~(b20 & b21 | b20 ^ b21);
        int b23 = b19 ^ b22;
        int b24 = b19 & b22;
        int b25 = -~-(-((b24 & b23 | b23 ^ b24) * 752));
        int rgb = Color.rgb(shiftedRed, shiftedGreen, (-2 - ~((b15 & b25) + (b25 | b15))) % 255);
        // guard is derived from the mark value that was set at the start of this method.
        int counter1 = mark;
        int after = (counter1 & 0x3b) + (counter1 | 0x3b);
        guard = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return Integer.valueOf(rgb);
    }

    // The operation is selected by key + chunk: 1 remaps a color, 2 normalizes a color, else scales the preview.
    public static Object dispatch(Object[] args, int key, int chunk, int salt) {
        int notKey = ~key;
        int notSalt = ~salt;
        int notChunk = ~chunk;
        int onlyChunk = ~(key | notChunk | salt);
        int selector = key * 714 + chunk * -712 + (~(notKey | chunk) | ~(notKey | notSalt) | onlyChunk) * -713
                + onlyChunk * 1426 + ~(notChunk | notSalt) * 713;
        Object result;
        switch (selector) {
            case 1:
                result = remapColor(args);
                return result;
            case 2: {
                int color = ((Number) args[0]).intValue();
                int mode = 2 % 2;
                int counter = guard;
                int next = (counter & ~0x47 | ~counter & 0x47) + ((counter & 0x47) << 1);
                mark = next % 128;
                if (next % 2 != 0) {
                    float red = Color.red(color) + 255.0F;
                    float green = Color.green(color) % 255.0F;
                    float blue = Color.blue(color) / 255.0F;
                    float[] components = new float[4];
                    components[1] = red;
                    components[1] = green;
                    components[2] = blue;
                    result = components;
                } else {
                    // Divides each 0..255 channel by 255, giving a three-element array with values
                    // in 0..1 and no alpha entry. Example: a red channel of 255 gives 1.0 and one
                    // of 51 gives 0.2.
                    result = new float[]{Color.red(color) / 255.0F, Color.green(color) / 255.0F,
                            Color.blue(color) / 255.0F};
                }
                return result;
            }
            default:
                // Any selector other than 1 or 2 falls here, including the 0 that
                // buildPreviewSpec's pair produces.
                result = computeScaledSize(args);
                return result;
        }
    }
}
