// A stand-in for Android Simple Tooltip (io.github.douglasjunior.androidSimpleTooltip), which Maven
// Central does not serve: a small working tooltip that shows its content view in a PopupWindow
// beside the anchor view (on the side its gravity names, at its margin), with the arrow drawable
// between them when one is given. It dims nothing (the app always asks for a transparent overlay)
// and does not animate.
package io.github.douglasjunior.androidSimpleTooltip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes

class SimpleTooltip private constructor(private val builder: Builder) {

    private val anchor: View = requireNotNull(builder.anchorView) { "Anchor view not specified." }
    private val side = Gravity.getAbsoluteGravity(builder.gravity, anchor.layoutDirection)
    private val popup: PopupWindow

    init {
        val context = builder.context
        val content = builder.contentView ?: TextView(context)
        (content.parent as? ViewGroup)?.removeView(content)
        val layout = LinearLayout(context).apply {
            orientation = if (side == Gravity.LEFT || side == Gravity.RIGHT) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(content)
        }
        // When no drawable is given, this stub shows no arrow at all, while the library draws a
        // default arrow of its own.
        if (builder.showArrow && builder.arrowDrawable != 0 && side != Gravity.CENTER) {
            val arrow = ImageView(context).apply {
                setImageResource(builder.arrowDrawable)
                scaleType = ImageView.ScaleType.FIT_XY
            }
            val width = if (builder.arrowWidth > 0) builder.arrowWidth.toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
            val height = if (builder.arrowHeight > 0) builder.arrowHeight.toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
            // The arrow sits on the content's side that faces the anchor.
            val params = if (layout.orientation == LinearLayout.VERTICAL) {
                LinearLayout.LayoutParams(width, height)
            } else {
                LinearLayout.LayoutParams(height, width)
            }
            layout.addView(arrow, if (side == Gravity.TOP || side == Gravity.LEFT) 1 else 0, params)
        }
        if (builder.dismissOnInsideTouch) layout.setOnClickListener { dismiss() }
        popup = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = builder.dismissOnOutsideTouch
            setOnDismissListener { builder.onDismissListener?.onDismiss(this@SimpleTooltip) }
        }
    }

    /** Shows the tooltip once the anchor is laid out; an anchor no longer on screen shows nothing. */
    fun show() {
        anchor.post {
            if (!anchor.isShown) return@post
            val content = popup.contentView
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val width = content.measuredWidth
            val height = content.measuredHeight
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            val centerX = location[0] + anchor.width / 2
            val centerY = location[1] + anchor.height / 2
            val margin = builder.margin.toInt()
            val x = when (side) {
                Gravity.LEFT -> location[0] - width - margin
                Gravity.RIGHT -> location[0] + anchor.width + margin
                else -> centerX - width / 2
            }
            val y = when (side) {
                Gravity.TOP -> location[1] - height - margin
                Gravity.BOTTOM -> location[1] + anchor.height + margin
                else -> centerY - height / 2
            }
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        }
    }

    fun dismiss() {
        popup.dismiss()
    }

    fun interface OnDismissListener {
        fun onDismiss(tooltip: SimpleTooltip)
    }

    class Builder(internal val context: Context) {
        internal var anchorView: View? = null
        internal var contentView: View? = null
        internal var gravity = Gravity.BOTTOM
        internal var margin = 0f
        internal var showArrow = true
        @DrawableRes internal var arrowDrawable = 0
        internal var arrowWidth = 0f
        internal var arrowHeight = 0f
        internal var dismissOnInsideTouch = true
        internal var dismissOnOutsideTouch = true
        internal var focusable = false
        internal var onDismissListener: OnDismissListener? = null

        fun anchorView(anchorView: View?) = apply { this.anchorView = anchorView }

        /** The text view id names where the library would put a text; the app's views bring their own. */
        fun contentView(contentView: View?, textViewId: Int) = apply { this.contentView = contentView }

        fun gravity(gravity: Int) = apply { this.gravity = gravity }

        fun margin(margin: Float) = apply { this.margin = margin }

        fun showArrow(showArrow: Boolean) = apply { this.showArrow = showArrow }

        fun arrowDrawable(@DrawableRes drawableRes: Int) = apply { arrowDrawable = drawableRes }

        fun arrowWidth(arrowWidth: Float) = apply { this.arrowWidth = arrowWidth }

        fun arrowHeight(arrowHeight: Float) = apply { this.arrowHeight = arrowHeight }

        fun dismissOnInsideTouch(dismiss: Boolean) = apply { dismissOnInsideTouch = dismiss }

        fun dismissOnOutsideTouch(dismiss: Boolean) = apply { dismissOnOutsideTouch = dismiss }

        fun focusable(focusable: Boolean) = apply { this.focusable = focusable }

        fun onDismissListener(listener: OnDismissListener?) = apply { onDismissListener = listener }

        /** Not animated here. */
        fun animated(animated: Boolean) = this

        /** A PopupWindow draws no overlay, so it is always transparent. */
        fun transparentOverlay(transparentOverlay: Boolean) = this

        /** Outside touches are governed by dismissOnOutsideTouch and focusable. */
        fun modal(modal: Boolean) = this

        fun build() = SimpleTooltip(this)
    }
}
