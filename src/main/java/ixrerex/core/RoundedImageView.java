/*
 * Shows a bitmap as a rounded rectangle through a BitmapShader. setImage records the bitmap's
 * size, builds the shader and border paint and asks for layout. onMeasure derives a flexible side
 * from the aspect ratio, and onSizeChanged rebuilds the matrix fitting the image rectangle into
 * the view. onDraw applies that matrix, then fills and strokes. All geometry stays in image pixels
 * and the matrix scales it.
 */
package ixrerex.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

/**
 * Draws a bitmap as a rounded rectangle with a stroked border, scaled to fit and centred.
 */
public final class RoundedImageView extends View {
    /**
     * fillPaint and shaderMatrix are null or empty until setImage runs, so nothing is drawn before
     * setImage.
     */
    public Paint fillPaint;
    /**
     * Doubles as the loaded flag: onDraw skips drawing while it is null, since the fill paint
     * exists from construction.
     */
    public Paint borderPaint;
    public Matrix shaderMatrix;
    public RectF imageRect;
    /**
     * Corner radius in image pixels, so on screen it follows the fit scale: 20 at scale 0.5 shows
     * as 10.
     */
    public float ringRadius;
    public int imageWidth = 0;
    public int imageHeight = 0;

    /**
     * With only a Context constructor the view cannot be inflated from a layout file, only created
     * in code.
     */
    public RoundedImageView(Context context) {
        super(context);
        initPaint();
    }

    /**
     * A fresh paint per call means a later setImage replaces the border colour; the width of 4 is
     * in image pixels.
     */
    private void setImageBorder(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        this.borderPaint = paint;
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(4.0F);
    }

    /**
     * Anti-aliasing keeps the rounded corners of the bitmap fill smooth.
     */
    public final void initPaint() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.borderPaint == null) {
            return;
        }
        // save and restore keep the scaling matrix from leaking into later drawing on the same
        // canvas.
        canvas.save();
        // concat keeps any transform the parent already applied, which setMatrix would discard.
        canvas.concat(this.shaderMatrix);
        // The shader samples the bitmap in the same image space, so the fill shows the bitmap with
        // its corners cut round.
        canvas.drawRoundRect(this.imageRect, this.ringRadius, this.ringRadius, this.fillPaint);
        // The stroke is centred on its path, so insetting by half its width keeps the whole border
        // inside the image bounds; with width 4 the inset is 2.
        float halfStroke = this.borderPaint.getStrokeWidth() / 2.0F;
        canvas.drawRoundRect(new RectF(this.imageRect.left + halfStroke, this.imageRect.top + halfStroke, this.imageRect.right - halfStroke, this.imageRect.bottom - halfStroke), this.ringRadius, this.ringRadius, this.borderPaint);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only a flexible dimension may be derived from the other one's size.
        boolean widthFlexible = widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED;
        boolean heightFlexible = heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED;
        // Without a loaded image both sizes stay as requested; this also avoids dividing by a zero
        // height.
        if (this.imageWidth != 0 && this.imageHeight != 0) {
            float aspectRatio = (float) this.imageWidth / (float) this.imageHeight;
            // Width wins when both sides are flexible. Example: 400 wide at a 4:3 ratio (1.333)
            // gives a height of 300.
            if (widthSize != 0 && heightFlexible) {
                // The cast truncates: 401 wide at 4:3 gives 300.75, reported as 300.
                heightSize = (int) ((float) widthSize / aspectRatio);
            } else if (widthFlexible && heightSize != 0) {
                // Example: a fixed height of 300 with a flexible width gives a width of 400 at
                // 4:3. If both sides are fixed, neither changes and the matrix letterboxes the
                // image instead.
                widthSize = (int) ((float) heightSize * aspectRatio);
            }
        }

        // Always reports exact sizes, so the parent receives the size derived from the aspect
        // ratio.
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The matrix maps image space onto the new view size; image width and height stay 0 until
        // setImage runs.
        this.shaderMatrix = new Matrix();
        float left = 0.0F;
        float top = 0.0F;
        this.imageRect = new RectF(left, top, (float) this.imageWidth, (float) this.imageHeight);
        RectF viewRect = new RectF(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
        // Example: a 400x300 image in a 200x200 view scales by 0.5 to 200x150 and moves down 25 to
        // centre.
        this.shaderMatrix.setRectToRect(this.imageRect, viewRect, Matrix.ScaleToFit.CENTER);
    }

    /**
     * Image width and height come from the bitmap, while the radius and border are in image pixels
     * because the matrix scales them.
     */
    public final void setImage(Bitmap image, float ringRadius, int ringColor) {
        this.imageWidth = image.getWidth();
        this.imageHeight = image.getHeight();
        this.ringRadius = ringRadius;
        this.setImageBorder(ringColor);
        // The matrix is computed here as well because onSizeChanged runs only when the size
        // actually changes, so a new image at the same view size relies on this matrix.
        this.shaderMatrix = new Matrix();
        float left = 0.0F;
        float top = 0.0F;
        this.imageRect = new RectF(left, top, (float) this.imageWidth, (float) this.imageHeight);
        // Before layout the view size may be 0, so onSizeChanged recomputes the matrix once the
        // real size is known.
        RectF viewRect = new RectF(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
        this.shaderMatrix.setRectToRect(this.imageRect, viewRect, Matrix.ScaleToFit.CENTER);
        // CLAMP only matters outside the bitmap, which the rectangle never reaches since it spans
        // the bitmap exactly.
        Shader shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.fillPaint.setShader(shader);
        // requestLayout is needed because onMeasure depends on the new aspect ratio.
        this.requestLayout();
        this.invalidate();
    }
}
