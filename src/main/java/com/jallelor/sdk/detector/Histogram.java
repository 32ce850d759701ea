/*
 * Builds a 256-bin histogram of one colour channel of a bitmap and finds the bin where a given
 * fraction of pixels is reached. dispatch takes the histogram and the fraction packed in args.
 */
package com.jallelor.sdk.detector;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class Histogram {
    private final int[] channelCounts;
    private final int pixelCount;

    // Entry point taking the histogram and the percentile packed in an array.
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        return ((Histogram) args[0]).percentileIndex(((Number) args[1]).doubleValue());
    }

    public Histogram(Bitmap bitmap) {
        this.channelCounts = new int[256];
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int pixel : pixels) {
            int[] counts = this.channelCounts;
            // Only the blue channel is counted; for a gray bitmap it equals every channel.
            counts[Color.blue(pixel)] = counts[Color.blue(pixel)] + 1;
        }
        this.pixelCount = pixels.length;
    }

    public final int percentileIndex(double percentile) {
        // Truncation sets the target. For 100 pixels at 0.5, the target is 50; with bins 0:30 and
        // 1:25, the cumulative counts go 30, then 55 > 50, so 1 is returned. A fraction of 1.0 or
        // more, or an empty bitmap, never exceeds the target and yields -1; a negative fraction
        // yields 0.
        int target = (int) (((double) this.pixelCount) * percentile);
        int cumulative = 0;
        int i = 0;
        while (true) {
            int[] counts = this.channelCounts;
            if (i >= counts.length) {
                return -1;
            }
            cumulative += counts[i];
            if (cumulative > target) {
                return i;
            }
            i++;
        }
    }
}
