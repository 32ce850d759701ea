/*
 * Draws a numeric badge on a floating action button, or greys the button out when the count is
 * zero. Setting count clamps it, rebuilds the badge text and invalidates the view. onMeasure sizes
 * a square badge from the bounds of "99+". onDraw then moves that square into one corner of the
 * measured content rect, can shift it inward by its radius, and paints the circle and the centered
 * text. Colors, corner and the inward shift come from styled attributes read once in the
 * constructor, and the count survives saved state through the button's extendable state bundle.
 */
package norbevel.novi.sportsbook.ui.views.fab

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Parcelable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import norbevel.novi.sportsbook.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.stateful.ExtendableSavedState

/**
 * Custom FAB that can bear badge with counter.
 *
 * Recommended way of using FAB:
 * 1. See [CountableFab] as [com.google.android.material.floatingactionbutton.FloatingActionButton].
 * 2. Set [count].
 * 3. Set the badge background color attribute if background color must differ from
 * default (FAB background darkened by a mask).
 * 4. Set the badge text color attribute if text color must differ from
 * default (white).
 * 5. Set the badge alignment attribute to position badge.
 * 6. Set the badge move-in-sides attribute to true to move badge
 * to FAB sides (top-right corner of FAB by default).
 */
class CountableFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FloatingActionButton(context, attrs, defStyleAttr) {

    companion object {

        /**
         * This key holds the count bundle inside the extendable saved state, and the class name
         * prefix keeps it apart from other entries.
         */
        private val STATE_KEY = "${CountableFab::class.java.name}.STATE"
        private const val COUNT_STATE = "COUNT"
        private const val NORMAL_MAX_COUNT = 99
        private const val NORMAL_MAX_COUNT_TEXT = "99+"
        private const val TEXT_SIZE_DP = 10
        private const val TEXT_PADDING_DP = 2
        /**
         * These values match the alignment attribute read into badgePosition, and onDraw places
         * any other value at the top-right.
         */
        private const val RIGHT_TOP_POSITION = 0
        private const val LEFT_BOTTOM_POSITION = 1
        private const val LEFT_TOP_POSITION = 2
        private const val RIGHT_BOTTOM_POSITION = 3
        private val MASK_COLOR = Color.parseColor("#33000000")
    }

    /**
     * Dp sizes are turned into pixels once at construction, so at density 2 the text is 20 px and
     * the padding is 4 px.
     */
    private val textSize = TEXT_SIZE_DP * resources.displayMetrics.density
    private val textPadding = TEXT_PADDING_DP * resources.displayMetrics.density
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        textSize = this@CountableFab.textSize
        textAlign = Paint.Align.CENTER
        typeface = Typeface.SANS_SERIF
    }
    /**
     * The bounds are measured once from "99+", the widest text ever shown, so the badge size and
     * the text offset are the same for every count. textPaint must be initialized above this line
     * for that to work.
     */
    private val textBounds = Rect().also {
        textPaint.getTextBounds(NORMAL_MAX_COUNT_TEXT, 0, NORMAL_MAX_COUNT_TEXT.length, it)
    }
    private val greyOutPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.colorFabGreyOut)
    }
    private val circleBounds = Rect()
    private val contentBounds = Rect()
    private var countText: String = ""
    private val badgePosition: Int
    private val moveBadgeInFab: Boolean

    /**
     * The equality check runs before clamping, so setting the same value again does nothing. A
     * negative value is stored as 0, and 0 switches onDraw to the grey-out branch.
     */
    var count = 0
        set(value) {
            if (value == field) return
            field = if (value > 0) value else 0
            updateCountText()
            invalidate()
        }

    init {
        // Styleable indices: 0 badge background color, 1 alignment, 2 text color, 3 move in sides
        context.theme.obtainStyledAttributes(attrs, R.styleable.CountableFab, 0, 0).run {
            textPaint.color = getColor(
                2,
                Color.WHITE
            )
            circlePaint.color = getColor(
                0,
                getDefaultBadgeColor()
            )
            badgePosition = getInt(1, 0)
            moveBadgeInFab = getBoolean(3, false)
            recycle()
        }
        // Fills countText for the initial count of 0 so that the first draw already has text.
        updateCountText()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The badge size depends only on textBounds, the padding and moveBadgeInFab, so it is
        // computed here and only positioned later in onDraw.
        calculateCircleBounds()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count > 0) {
            // The content rect is refreshed from the button's measured content area on every draw,
            // so the badge follows size changes.
            val contentRect = contentBounds.apply {
                getMeasuredContentRect(this)
            }
            when (badgePosition) {
                // offsetTo moves the top-left of the badge square so the square touches the chosen
                // corner of the content rect.
                RIGHT_TOP_POSITION -> circleBounds.offsetTo(
                    contentRect.left + contentRect.width() - circleBounds.width(),
                    contentRect.top,
                )
                LEFT_BOTTOM_POSITION -> circleBounds.offsetTo(
                    contentRect.left,
                    contentRect.bottom - circleBounds.height(),
                )
                LEFT_TOP_POSITION -> circleBounds.offsetTo(
                    contentRect.left,
                    contentRect.top,
                )
                RIGHT_BOTTOM_POSITION -> circleBounds.offsetTo(
                    contentRect.left + contentRect.width() - circleBounds.width(),
                    contentRect.bottom - circleBounds.height(),
                )
                else -> circleBounds.offsetTo(
                    contentRect.left + contentRect.width() - circleBounds.width(),
                    contentRect.top
                )
            }
            val cx = circleBounds.centerX().toFloat()
            val cy = circleBounds.centerY().toFloat()
            val radius = circleBounds.width() / 2f
            // With moveBadgeInFab the center moves one radius toward the middle of the button. For
            // example, a top-right center of (100, 20) with radius 10 becomes (90, 30).
            val (centerX, centerY) = if (moveBadgeInFab) {
                updateBadgePosition(badgePosition, cx, cy, radius)
            } else {
                getDefaultBadgePosition(cx, cy)
            }
            canvas.drawCircle(centerX, centerY, radius, circlePaint)

            // Reset on every draw so the paint always uses the density-scaled size.
            textPaint.textSize = textSize
            val textHeight = textBounds.height() / 2f
            // y is the text baseline: centerY plus half the "99+" bounds height. Example:
            // centerY 20 px and bounds height 14 px give 20 + 7 = 27 px.
            canvas.drawText(countText, centerX, centerY + textHeight, textPaint)
        } else {
            // With a zero count, a circle of half the view width, centered on the content rect, is
            // painted over the button with greyOutPaint.
            getMeasuredContentRect(contentBounds)
            canvas.drawCircle(
                contentBounds.centerX().toFloat(),
                contentBounds.centerY().toFloat(),
                width / 2f,
                greyOutPaint
            )
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Only an ExtendableSavedState gets the count entry, and any other state, or null, is
        // returned unchanged.
        return super.onSaveInstanceState()?.let { parcelable ->
            if (parcelable is ExtendableSavedState) {
                parcelable.extendableStates.put(STATE_KEY, bundleOf(COUNT_STATE to count))
            }
            parcelable
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)

        @Suppress("REDUNDANT_ELSE_IN_WHEN")
        when (state) {
            !is ExtendableSavedState -> return
            else -> {
                // Goes through the count setter, so a missing entry gives 0 and the text and
                // redraw follow. requestLayout then triggers a new measure.
                count = state.extendableStates[STATE_KEY]?.getInt(COUNT_STATE) ?: 0
                requestLayout()
            }
        }
    }

    private fun updateCountText() {
        countText = when {
            count > NORMAL_MAX_COUNT -> NORMAL_MAX_COUNT_TEXT
            else -> count.toString()
        }
    }

    /**
     * Takes the base color from the button's background tint, then from a plain color background,
     * and otherwise from circlePaint's current color, and composites MASK_COLOR over it. This runs
     * in init, before circlePaint's color is set from the attributes.
     */
    private fun getDefaultBadgeColor(): Int {
        return applyColorMask(when {
            backgroundTintList != null -> backgroundTintList!!.defaultColor
            background is ColorDrawable -> (background as ColorDrawable).color
            else -> circlePaint.color
        })
    }

    private fun applyColorMask(color: Int): Int {
        return ColorUtils.compositeColors(MASK_COLOR, color)
    }

    private fun calculateCircleBounds() {
        // The radius is half the larger side of the "99+" bounds plus the padding. Bounds of 16 by
        // 8 px with 4 px padding give 8 + 4 = 12, so the square is 24 px, or 20 px (12 × 1.7 =
        // 20.4, truncated) when moveBadgeInFab is set.
        val radius = maxOf(textBounds.width(), textBounds.height()).toFloat() / 2f + textPadding
        circleBounds.set(0, 0, (if (moveBadgeInFab) radius * 1.7f else 2 * radius).toInt(),
            (if (moveBadgeInFab) radius * 1.7f else 2 * radius).toInt())
    }

    private fun updateBadgePosition(
        badgePosition: Int,
        cx: Float,
        cy: Float,
        radius: Float,
    ): Pair<Float, Float> {
        var centerX = 0f
        var centerY = 0f
        // Each corner case moves the center one radius horizontally and one vertically, away from
        // its corner and toward the inside of the content rect.
        when (badgePosition) {
            RIGHT_TOP_POSITION -> {
                centerX = cx - radius
                centerY = cy + radius
            }
            LEFT_BOTTOM_POSITION -> {
                centerX = cx + radius
                centerY = cy - radius
            }
            LEFT_TOP_POSITION -> {
                centerX = cx + radius
                centerY = cy + radius
            }
            RIGHT_BOTTOM_POSITION -> {
                centerX = cx - radius
                centerY = cy - radius
            }
        }
        return centerX to centerY
    }

    private fun getDefaultBadgePosition(
        cx: Float,
        cy: Float,
    ): Pair<Float, Float> {
        return cx to cy
    }
}
