/*
 * A menu row view that inflates a layout holding an icon, a label and an extra KYC indicator
 * image. Each constructor caches those three children, and callers fill them through bind.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R

class VelbetecUserKYCMenuItem : FrameLayout {

    /**
     * All three are assigned in every constructor, so they are set before bind can run.
     */
    private lateinit var itemImage: ImageView
    private lateinit var itemLabel: TextView
    private lateinit var itemKyc: ImageView

    constructor(context: Context) : super(context) {
        // Inflating with attachToRoot true adds the layout under this FrameLayout and returns this
        // view, so the lookups below search its new children.
        val rowView =
            LayoutInflater.from(context).inflate(R.layout.view_user_menu_item_kyc, this, true)

        itemImage = rowView.findViewById(R.id.user_menu_item_image)
        itemLabel = rowView.findViewById(R.id.user_menu_item_label)
        itemKyc = rowView.findViewById(R.id.user_menu_item_kyc)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val rowView =
            LayoutInflater.from(context).inflate(R.layout.view_user_menu_item_kyc, this, true)

        itemImage = rowView.findViewById(R.id.user_menu_item_image)
        itemLabel = rowView.findViewById(R.id.user_menu_item_label)
        itemKyc = rowView.findViewById(R.id.user_menu_item_kyc)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        val rowView =
            LayoutInflater.from(context).inflate(R.layout.view_user_menu_item_kyc, this, true)

        itemImage = rowView.findViewById(R.id.user_menu_item_image)
        itemLabel = rowView.findViewById(R.id.user_menu_item_label)
        itemKyc = rowView.findViewById(R.id.user_menu_item_kyc)
    }

    fun bind(
        @DrawableRes imageResId: Int,
        @StringRes labelTextResId: Int,
        kycVisibility: Boolean,
        listener: OnClickListener,
    ) {
        itemImage.setImageResource(imageResId)
        itemLabel.setText(labelTextResId)
        // GONE rather than INVISIBLE, so a hidden indicator takes no layout space.
        itemKyc.visibility = if (kycVisibility) View.VISIBLE else View.GONE
        // The listener goes on the whole row, not on a child, and a later bind replaces the
        // previous one.
        setOnClickListener(listener)
    }
}
