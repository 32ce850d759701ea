/*
 * Draws up to four colored rectangle outlines and marks the centers of the green, red and blue
 * ones. Each constructor creates the four stroke paints, the public setters store one Rect per
 * color, and reset asks the framework to redraw; a setter alone does not repaint. The private
 * actions run through dispatch, which picks one from the sum of its first two int keys, while the
 * static counters branchState and branchSeed are rewritten as they go.
 */
package com.jallelor.sdk.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {
    // Rolling counters feeding the branch guards in every member below.
    private static int branchState = 0;
    private static int branchSeed = 1;
    /**
     * Paint and Rect fields pair up by color: paints are set once by initPaints, rects stay null
     * until a setter runs, and onDraw skips any color whose rect is null.
     */
    private Paint greenPaint;
    private Rect greenRect;
    private Paint magentaPaint;
    private Rect magentaRect;
    private Paint bluePaint;
    private Rect blueRect;
    private Paint redPaint;
    private Rect redRect;

    /**
     * Keys -533650878 and 533650879 sum to 1, selecting case 1 of dispatch, which returns a new
     * stroke paint; the time argument does not change the choice.
     */
    private static Paint createPaint() {
        return (Paint) dispatch(new Object[0], -533650878, 533650879, (int) System.currentTimeMillis());
    }

    public OverlayView(Context context) {
        super(context);
        initState();
    }

    public OverlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initState();
    }

    public OverlayView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initState();
    }

    /**
     * Keys sum to 3, running initPaints; each constructor calls this, so the four paints exist
     * before the first onDraw.
     */
    private void initState() {
        dispatch(new Object[]{this}, 1144469680, -1144469677, System.identityHashCode(this));
    }

    /**
     * Draws green, red, blue, then magenta, so a later color covers an earlier one where outlines
     * overlap. Green, red and blue also get a circle of radius 4 at the exact center; with the
     * 8-pixel stroke it covers radius 0 to 8, so it shows as a solid disc about 8 pixels in
     * radius.
     */
    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        int i = 2 % 2;
        int i2 = branchSeed;
        int i3 = i2 ^ 51;
        int i4 = -(-((i2 & 51) << 1));
        // ((a | b) << 1) - (a ^ b) equals a + b, and here a + b is (i2 ^ 51) + 2 * (i2 & 51),
        // which is i2 + 51.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        int i6 = i5 % 128;
        branchState = i6;
        if (i5 % 2 != 0) {
            int i7 = 17 / 0;
        }
        // Green is drawn first, so each later color paints over it.
        if (this.greenRect != null) {
            int i8 = i6 + 5;
            branchSeed = i8 % 128;
            if (i8 % 2 == 0) {
                canvas.drawRect(this.greenRect, this.greenPaint);
                canvas.drawCircle(this.greenRect.exactCenterX(), this.greenRect.exactCenterY(), 4.0f, this.greenPaint);
                int i9 = 23 / 0;
            } else {
                canvas.drawRect(this.greenRect, this.greenPaint);
                canvas.drawCircle(this.greenRect.exactCenterX(), this.greenRect.exactCenterY(), 4.0f, this.greenPaint);
            }
        }
        if (this.redRect != null) {
            int i10 = branchSeed;
            int i11 = ((i10 | 95) << 1) - (i10 ^ 95);
            branchState = i11 % 128;
            if (i11 % 2 != 0) {
                canvas.drawRect(this.redRect, this.redPaint);
                canvas.drawCircle(this.redRect.exactCenterX(), this.redRect.exactCenterY(), 4.0f, this.redPaint);
                int i12 = 58 / 0;
            } else {
                canvas.drawRect(this.redRect, this.redPaint);
                canvas.drawCircle(this.redRect.exactCenterX(), this.redRect.exactCenterY(), 4.0f, this.redPaint);
            }
        }
        if (this.blueRect != null) {
            int i13 = branchSeed;
            int i14 = i13 & 91;
            int i15 = i14 + (i13 ^ 91 | i14);
            branchState = i15 % 128;
            if (i15 % 2 != 0) {
                canvas.drawRect(this.blueRect, this.bluePaint);
                canvas.drawCircle(this.blueRect.exactCenterX(), this.blueRect.exactCenterY(), 4.0f, this.bluePaint);
                ((Object) null).hashCode();
                throw null;
            }
            canvas.drawRect(this.blueRect, this.bluePaint);
            canvas.drawCircle(this.blueRect.exactCenterX(), this.blueRect.exactCenterY(), 4.0f, this.bluePaint);
            int i16 = branchSeed;
            int i17 = i16 & 35;
            int i18 = -(-(i16 ^ 35 | i17));
            int i19 = (i17 & i18) + (i18 | i17);
            branchState = i19 % 128;
            int i20 = i19 % 2;
        }
        // Magenta is drawn last and gets only its outline, with no center disc.
        if (this.magentaRect != null) {
            int i21 = branchState;
            int i22 = -2 - ~((i21 & 126) + (i21 | 126));
            branchSeed = i22 % 128;
            if (i22 % 2 == 0) {
                canvas.drawRect(this.magentaRect, this.magentaPaint);
                int i23 = 9 / 0;
            } else {
                canvas.drawRect(this.magentaRect, this.magentaPaint);
            }
            int i24 = branchSeed + 57;
            branchState = i24 % 128;
            int i25 = i24 % 2;
        }
        int i27 = branchState + 111;
        branchSeed = i27 % 128;
        int i28 = i27 % 2;
    }

    /**
     * Only forwards to View.draw, which paints any background and then calls onDraw.
     */
    @Override // android.view.View
    public void draw(Canvas canvas) {
        int i = 2 % 2;
        int i2 = branchSeed;
        int i3 = i2 & 105;
        int i4 = i3 - ~-(-(i2 ^ 105 | i3)) - 1;
        branchState = i4 % 128;
        if (i4 % 2 != 0) {
            super.draw(canvas);
            int i5 = 50 / 0;
        } else {
            super.draw(canvas);
        }
    }

    /**
     * Stores the caller's Rect by reference, so later changes to that object appear at the next
     * redraw, and null hides the red box. Nothing here invalidates, so reset has to follow for the
     * change to show.
     */
    private static Object assignRedRect(Object[] objArr) {
        OverlayView overlayView = (OverlayView) objArr[0];
        Rect rect = (Rect) objArr[1];
        int i = 2 % 2;
        int i2 = branchSeed;
        int i3 = (i2 ^ 97 | i2 & 97) << 1;
        int i4 = -(~i2 & 97 | i2 & ~97);
        int i5 = (i3 & i4) + (i3 | i4);
        branchState = i5 % 128;
        if (i5 % 2 != 0) {
            overlayView.redRect = rect;
            ((Object) null).hashCode();
            throw null;
        }
        overlayView.redRect = rect;
        return null;
    }

    /**
     * Same storing rule as assignRedRect, applied to greenRect.
     */
    private static Object assignGreenRect(Object[] objArr) {
        OverlayView overlayView = (OverlayView) objArr[0];
        Rect rect = (Rect) objArr[1];
        int i = 2 % 2;
        int i2 = branchSeed;
        int i3 = i2 | 65;
        int i4 = i3 << 1;
        int i5 = -(~(i2 & 65) & i3);
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        int i7 = branchState = i6 % 128;
        int i8 = i6 % 2;
        overlayView.greenRect = rect;
        int i9 = i7 + 91;
        branchSeed = i9 % 128;
        if (i9 % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object assignMagentaRect(Object[] objArr) {
        OverlayView overlayView = (OverlayView) objArr[0];
        Rect rect = (Rect) objArr[1];
        int i = 2 % 2;
        int i2 = branchSeed;
        int i3 = i2 ^ 95;
        int i4 = ((i2 & 95 | i3) << 1) - i3;
        int i5 = i4 % 128;
        branchState = i5;
        int i6 = i4 % 2;
        overlayView.magentaRect = rect;
        int i7 = i5 & 49;
        int i8 = (i5 ^ 49 | i7) << 1;
        int i9 = -(~i7 & (i5 | 49));
        int i10 = (i8 & i9) + (i8 | i9);
        branchSeed = i10 % 128;
        if (i10 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static Object assignBlueRect(Object[] objArr) {
        OverlayView overlayView = (OverlayView) objArr[0];
        Rect rect = (Rect) objArr[1];
        int i = 2 % 2;
        int i2 = branchState + 91;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            overlayView.blueRect = rect;
            int i3 = 21 / 0;
        } else {
            overlayView.blueRect = rect;
        }
        return null;
    }

    /**
     * invalidate only schedules a redraw; as a View method it is meant to be called on the UI
     * thread.
     */
    private static Object invalidateView(Object[] objArr) {
        View view = (OverlayView) objArr[0];
        int i = 2 % 2;
        int i2 = branchSeed + 1;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            view.invalidate();
            throw null;
        }
        view.invalidate();
        return null;
    }

    /**
     * Each createPaint call builds a new Paint, so no two colors share a Paint object and changing
     * one color leaves the others untouched.
     */
    private static Object initPaints(Object[] objArr) {
        OverlayView overlayView = (OverlayView) objArr[0];
        int i = 2 % 2;
        int i2 = branchState;
        int i3 = ((i2 | 77) << 1) - ~-(~i2 & 77 | i2 & ~77) - 1;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
        overlayView.greenPaint = createPaint();
        // setColor takes packed ARGB ints: -16711936 is 0xFF00FF00 (opaque green), -65536 is
        // 0xFFFF0000 (red), -65281 is 0xFFFF00FF (magenta), -16776961 is 0xFF0000FF (blue).
        overlayView.greenPaint.setColor(-16711936);
        overlayView.redPaint = createPaint();
        overlayView.redPaint.setColor(-65536);
        overlayView.magentaPaint = createPaint();
        overlayView.magentaPaint.setColor(-65281);
        overlayView.bluePaint = createPaint();
        overlayView.bluePaint.setColor(-16776961);
        int i5 = branchState;
        int i6 = ((i5 | 77) << 1) - (i5 ^ 77);
        branchSeed = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 66 / 0;
        }
        return null;
    }

    /**
     * Keys sum to 2, running invalidateView; it leaves every rect in place, so to remove a box
     * pass null to its setter first and then call this.
     */
    public final void reset() {
        dispatch(new Object[]{this}, 1936909179, -1936909177, System.identityHashCode(this));
    }

    /**
     * Keys sum to 5, running assignMagentaRect; the red and green setters work the same way with
     * sums 6 and 4.
     */
    public final void setMagentaRect(Rect rect) {
        dispatch(new Object[]{this, rect}, 120768599, -120768594, System.identityHashCode(this));
    }

    public final void setRedRect(Rect rect) {
        dispatch(new Object[]{this, rect}, -1604487597, 1604487603, System.identityHashCode(this));
    }

    public final void setGreenRect(Rect rect) {
        dispatch(new Object[]{this, rect}, -1205628902, 1205628906, System.identityHashCode(this));
    }

    public final void setBlueRect(Rect rect) {
        // Keys sum to 0, which matches no case, so this reaches assignBlueRect through the default
        // branch; any other unlisted sum would land there too.
        dispatch(new Object[]{this, rect}, -187772467, 187772467, System.identityHashCode(this));
    }

    // Picks the action from the sum of the first two keys; the third key does not change the choice.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        // Worked check with i = 1, i2 = 0, i3 = 0: the five terms are -464, 0, 465, 930 and -930,
        // totalling 1, which equals i + i2.
        int i4 = ~i;
        int i5 = i2 | i3;
        Object obj;
        switch (i * -464 + i2 * -929 + (~i5 | i4) * -465 + (i2 | ~(i3 | i4)) * 930 + (i4 | i5) * 465) {
            // Builds a fresh Paint with an 8-pixel stroke width and STROKE style, so drawRect
            // outlines rather than fills; this case ignores objArr.
            case 1: {
                int i6 = 2 % 2;
                Paint paint = new Paint();
                paint.setStrokeWidth(8.0f);
                paint.setStyle(Paint.Style.STROKE);
                int i7 = branchSeed;
                int i8 = ((i7 | 61) << 1) - (i7 ^ 61);
                branchState = i8 % 128;
                int i9 = i8 % 2;
                obj = paint;
                break;
            }
            case 2:
                obj = invalidateView(objArr);
                break;
            case 3:
                obj = initPaints(objArr);
                break;
            case 4:
                obj = assignGreenRect(objArr);
                break;
            case 5:
                obj = assignMagentaRect(objArr);
                break;
            case 6:
                obj = assignRedRect(objArr);
                break;
            default:
                obj = assignBlueRect(objArr);
                break;
        }
        return obj;
    }
}
