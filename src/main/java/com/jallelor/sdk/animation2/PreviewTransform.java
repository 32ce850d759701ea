package com.jallelor.sdk.animation2;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import com.jallelor.sdk.gl.ViewportMetrics;

import java.util.Locale;

public final class PreviewTransform {
    /**
     * These fields are written on the main thread by the animators and read through the getters,
     * with no synchronization between them.
     */
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float offsetX = 0.5f;
    private float offsetY = 0.5f;

    /**
     * Sum 0: (transform, view, previewSize) fits; 10: (transform, w, h) sets the preview size;
     * 16/5: scale x/y; 15/14: offset x/y.
     */
    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        PreviewTransform transform = (PreviewTransform) args[0];
        switch (key + offset) {
            case 0: transform.fitToViewport((Rect) args[1], (Size) args[2]); return null;
            case 10: transform.setPreviewSize((Integer) args[1], (Integer) args[2]); return null;
            case 16: return transform.getScaleXValue();
            case 5: return transform.getScaleYValue();
            case 15: return transform.getOffsetXValue();
            default: return transform.getOffsetYValue();
        }
    }

    /**
     * Animates the scale and offsets so that the given region of the preview fills the viewport.
     *
     * @param view region of the preview, in preview coordinates
     * @param previewSize size of the camera preview
     */
    public final void fitToViewport(Rect view, Size previewSize) {
        float previewRatio = (float) previewSize.getWidth() / previewSize.getHeight();
        float screenRatio = (float) getViewportWidth() / getViewportHeight();

        float scale;
        float targetOffsetX;
        float targetOffsetY;
        // Comparing aspect ratios decides which viewport side the preview texture fills. The other
        // side is letterboxed, and that margin is added to the offset along it.
        if (screenRatio < previewRatio) {
            // The preview fills the viewport width and is centered vertically
            Size texturePreview = new Size(getViewportWidth(), (int) (getViewportWidth() / previewRatio));
            int visibleWidth = (int) (texturePreview.getWidth() * (((float) view.width()) / previewSize.getWidth()));
            Size textureVisible = new Size(visibleWidth, (int) (visibleWidth / screenRatio));
            // Both branches divide by the visible height, because scale is uniform and
            // textureVisible already has the screen's aspect ratio. If view is narrower than about
            // one pixel of texture, the height truncates to 0 and scale becomes infinite.
            scale = (float) getViewportHeight() / textureVisible.getHeight();
            // measure in the scaled texture frame size terms how much texture is to the left of the view window
            float scaledViewLeft = view.left * (texturePreview.getWidth() * 1f / previewSize.getWidth());
            // and how much is below it
            float scaledViewBottom = (previewSize.getHeight() - view.bottom) * (texturePreview.getHeight() * 1f / previewSize.getHeight());

            targetOffsetX = interpolate(scaledViewLeft, getViewportWidth(), scale);
            // add the vertical margin left by centering the texture
            targetOffsetY = interpolate((getViewportHeight() - texturePreview.getHeight()) / 2f + scaledViewBottom, getViewportHeight(), scale);
        } else {
            // The preview fills the viewport height and is centered horizontally
            Size texturePreview = new Size((int) (getViewportHeight() * previewRatio), getViewportHeight());
            int visibleHeight = (int) (texturePreview.getHeight() * (((float) view.height()) / previewSize.getHeight()));
            Size textureVisible = new Size((int) (visibleHeight * screenRatio), visibleHeight);
            scale = (float) getViewportHeight() / textureVisible.getHeight();
            // measure in the scaled texture frame size terms how much texture is to the left of the view window
            float scaledViewLeft = view.left * (texturePreview.getWidth() * 1f / previewSize.getWidth());
            // and how much is below it
            float scaledViewBottom = (previewSize.getHeight() - view.bottom) * (texturePreview.getHeight() * 1f / previewSize.getHeight());

            // add the horizontal margin left by centering the texture
            targetOffsetX = interpolate((getViewportWidth() - texturePreview.getWidth()) / 2f + scaledViewLeft, getViewportWidth(), scale);
            targetOffsetY = interpolate(scaledViewBottom, getViewportHeight(), scale);
        }

        // Each animation starts from the current scale and offsets, so a call made during another
        // fit continues from the values shown at that moment.
        ValueAnimator scaleAnimator = createScaleAnimator(scaleX, scale);

        ValueAnimator offsetXAnimator = createAnimator(offsetX, targetOffsetX);
        ValueAnimator offsetYAnimator = createAnimator(offsetY, targetOffsetY);

        offsetXAnimator.addUpdateListener(a -> onOffsetXUpdate(a));
        offsetYAnimator.addUpdateListener(a -> onOffsetYUpdate(a));

        AnimatorSet set = new AnimatorSet();
        set.play(scaleAnimator).with(offsetXAnimator).with(offsetYAnimator); //the order is irrelevant
        // The set is started on the main looper, so fitToViewport may be called from any thread.
        // The targets are still computed on the caller's thread.
        new Handler(Looper.getMainLooper()).post(() -> startAnimation(set));
    }

    public final void setPreviewSize(int w, int h) {
        // A zero h gives an infinite or NaN ratio. Any fit still running will overwrite this on
        // its next frame.
        applyRatio((float) w / h);
    }

    // Maps a pixel position, relative to the viewport extent, to an offset for the given scale
    private static float interpolate(float valuePx, float scaleFactor, float scale) {
        // Solves the offset for the given scale so that the point valuePx along an axis of length
        // scaleFactor stays put when zoomed. With scale 2, valuePx 270 and an axis of 1080, this
        // gives 0.25 * 2 / 1 = 0.5. Scale 1 divides by zero and yields an infinite or NaN offset.
        return valuePx / scaleFactor * scale / (scale - 1f);
    }

    private static int getViewportWidth() {
        return (Integer) ViewportMetrics.dispatch(new Object[0], -1201071495, 1201071499, (int) System.currentTimeMillis());
    }

    private static int getViewportHeight() {
        return (Integer) ViewportMetrics.dispatch(new Object[0], 1102930654, -1102930649, (int) System.currentTimeMillis());
    }

    private static ValueAnimator createAnimator(float start, float stop) {
        ValueAnimator anim = ValueAnimator.ofFloat(start, stop);
        return anim.setDuration(400L);
    }

    private ValueAnimator createScaleAnimator(float start, float stop) {
        ValueAnimator anim = createAnimator(start, stop);
        anim.addUpdateListener(a -> onScaleUpdate(a));
        return anim;
    }

    private void onScaleUpdate(ValueAnimator anim) {
        // Zoom is always uniform, so both axes take the same animated value.
        scaleY = scaleX = (Float)anim.getAnimatedValue();
    }

    private void onOffsetXUpdate(ValueAnimator anim) {
        offsetX = (Float)anim.getAnimatedValue();
    }

    private void onOffsetYUpdate(ValueAnimator anim) {
        offsetY = (Float)anim.getAnimatedValue();
    }

    private void applyRatio(float ratio) {
        scaleX = ratio;
        scaleY = ratio;
    }

    private void startAnimation(AnimatorSet set) {
        set.start();
    }

    public final float getOffsetXValue() {
        return offsetX;
    }

    public final float getOffsetYValue() {
        return offsetY;
    }

    public final float getScaleXValue() {
        return scaleX;
    }

    public final float getScaleYValue() {
        return scaleY;
    }

    @Override
    public final String toString() {
        // This uses the default locale, so the decimal separator can differ between devices.
        return String.format(Locale.getDefault(), "{sX=%.3f,sY=%.3f,offX=%.3f,offY=%.3f", scaleX, scaleY, offsetX, offsetY);
    }
}
