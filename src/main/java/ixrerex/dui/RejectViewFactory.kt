/*
 * Builds a reject view that fills a RelativeLayout parent, with rounded corners and a border color
 * taken from the current theme.
 */
package ixrerex.dui

import android.content.Context
import android.util.TypedValue
import android.widget.RelativeLayout
import com.ixrerex.commons.utils.dpToPx
import com.ixrerex.defaultui.R
import com.ixrerex.sdk.views.IxrerexRejectView

internal object RejectViewFactory : Function1<Context, IxrerexRejectView> {
    override fun invoke(context: Context): IxrerexRejectView {
        val ixrerexRejectView = IxrerexRejectView(context)
        // The radius is given in dp and converted to pixels for this context's display.
        ixrerexRejectView.cornerRadius = 16.dpToPx(context).toFloat()
        ixrerexRejectView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        val typedValue = TypedValue()
        // resolveRefs is true, so references are followed and data ends up holding the final color
        // value; the boolean result is ignored, so an attribute missing from the theme leaves data
        // unset.
        context.theme.resolveAttribute(R.attr.ixrerex_image_border, typedValue, true)
        ixrerexRejectView.borderColor = typedValue.data
        return ixrerexRejectView
    }
}
