/*
 * Copies each YUV plane of an ImageSource, with its strides, at construction. The planes are
 * converted to an opaque ARGB bitmap once, under the object lock, and that bitmap is cached;
 * scaled bitmaps and plane reads build new objects on every call.
 */
package com.jallelor.sdk.cameray;

import android.graphics.Bitmap;

/**
 * A YUV_420_888 camera image copied out of its ImageReader buffer, so it outlives the image. The
 * bitmap is converted from the planes on first use.
 */
final class ImageFrame implements CameraFrame {
    private final int width;
    private final int height;
    private final long timestamp;
    private final byte[][] planes = new byte[3][];
    private final int[] rowStrides = new int[3];
    private final int[] pixelStrides = new int[3];
    private Bitmap bitmap;

    ImageFrame(ImageSource source, long timestamp) {
        this.width = source.getWidth();
        this.height = source.getHeight();
        this.timestamp = timestamp;
        for (ImageSource.PlaneType planeType : ImageSource.PlaneType.values()) {
            int i = planeType.ordinal();
            // Chroma planes have half the rows and half the columns, by integer division.
            int rows = i == 0 ? height : height / 2;
            rowStrides[i] = source.getRowStride(planeType);
            pixelStrides[i] = source.getPixelStride(planeType);
            // Copies up to the last byte the frame addresses, not rowStride times rows. For
            // example, width 4, height 4, Y row stride 8, pixel stride 1: 8*3 + 1*3 + 1 = 28
            // bytes.
            int length = rowStrides[i] * (rows - 1) + pixelStrides[i] * ((i == 0 ? width : width / 2) - 1) + 1;
            planes[i] = new byte[length];
            source.read(planeType, 0, planes[i], 0, length);
        }
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public synchronized Bitmap getBitmap() {
        if (bitmap == null) {
            int[] argb = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int luma = planes[0][y * rowStrides[0] + x * pixelStrides[0]] & 0xff;
                    // Each 2x2 block of luma shares one U and one V sample, found at the halved
                    // coordinates.
                    int u = (planes[1][(y / 2) * rowStrides[1] + (x / 2) * pixelStrides[1]] & 0xff) - 128;
                    int v = (planes[2][(y / 2) * rowStrides[2] + (x / 2) * pixelStrides[2]] & 0xff) - 128;
                    // Each channel is clamped to 0..255; for example, luma 128 with v 100 gives r
                    // = 128 + 140 = 268, stored as 255.
                    int r = clamp(luma + (int) (1.402f * v));
                    int g = clamp(luma - (int) (0.344f * u + 0.714f * v));
                    int b = clamp(luma + (int) (1.772f * u));
                    argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
                }
            }
            bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }

    @Override
    public Bitmap getBitmapAt(int i) {
        Bitmap full = getBitmap();
        if (i <= 0) {
            return full;
        }
        // Each step of i halves both sides, never below 1; for example, 640x480 at i = 2 gives
        // 160x120, built fresh on every call.
        return Bitmap.createScaledBitmap(full, Math.max(1, width >> i), Math.max(1, height >> i), true);
    }

    @Override
    public byte[] getPlane(int i) {
        // The copy keeps the stored strides rather than a packed layout.
        return planes[i].clone();
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
