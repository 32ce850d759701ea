/*
 * Provides two helpers behind one dispatch entry point: a grayscale crop of a bitmap region, and
 * the physical screen area. For the crop, args hold the bitmap, left, top, width and height in
 * that order; the area path ignores args.
 */
package com.jallelor.sdk.detector;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.DisplayMetrics;

public final class BitmapUtils {

    // Keys summing to 1 select the grayscale crop; any other sum selects the screen area.
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        if (key1 + key2 != 1) {
            return getScreenArea();
        }
        return cropGrayscale((Bitmap) args[0], ((Number) args[1]).intValue(), ((Number) args[2]).intValue(),
                ((Number) args[3]).intValue(), ((Number) args[4]).intValue());
    }

    public static Bitmap cropGrayscale(Bitmap bitmap, int left, int top, int width, int height) {
        // The output is clamped to the source size and starts transparent. For example, a 640x480
        // bitmap with left 100, top 50, width 200 and height 200 gives a 200x200 result showing
        // source x 100–299 and y 50–249. Regions running past the edge stay transparent.
        Bitmap cropped = Bitmap.createBitmap(Math.min(width, bitmap.getWidth()), Math.min(height, bitmap.getHeight()), Bitmap.Config.ARGB_8888);
        if (cropped == null) {
            return null;
        }
        Canvas canvas = new Canvas(cropped);
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix(new float[]{0.2126f, 0.7152f, 0.0722f, 0.0f, 0.0f, 0.2126f, 0.7152f, 0.0722f, 0.0f, 0.0f, 0.2126f, 0.7152f, 0.0722f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        // setSaturation(0) resets the matrix so red, green and blue come out equal per pixel.
        matrix.setSaturation(0.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(bitmap, (float) (-left), (float) (-top), paint);
        return cropped;
    }

    static double getScreenArea() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Pixels divided by dpi give inches, and 25.4 converts to millimetres. For example, 1080
        // px at 420 xdpi is about 65.3 mm and 2340 px at 420 ydpi is about 141.5 mm, so the area
        // is about 9240 mm².
        return (metrics.widthPixels / metrics.xdpi * 25.4d) * (metrics.heightPixels / metrics.ydpi * 25.4d);
    }
}
