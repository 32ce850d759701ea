/*
 * A menu row view with an icon and a label. Each constructor inflates the same layout into this
 * FrameLayout and caches both children. bind then sets the image, the text and a click listener
 * for the whole row.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R

class VelbetecUserMenuItem : FrameLayout {

    private lateinit var itemImage: ImageView
    private lateinit var itemLabel: TextView

    constructor(context: Context) : super(context) {
        // With attachToRoot true, the inflated layout becomes a child of this view and the
        // returned view is this one, so findViewById finds the icon and label here.
        val rowView = LayoutInflater.from(context).inflate(R.layout.view_user_menu_item, this, true)

        itemImage = rowView.findViewById(R.id.user_menu_item_image)
        itemLabel = rowView.findViewById(R.id.user_menu_item_label)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val rowView = LayoutInflater.from(context).inflate(R.layout.view_user_menu_item, this, true)

        itemImage = rowView.findViewById(R.id.user_menu_item_image)
        itemLabel = rowView.findViewById(R.id.user_menu_item_label)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        val rowView = LayoutInflater.from(context).inflate(R.layout.view_user_menu_item, this, true)

        itemImage = rowView.findViewById(R.id.user_menu_item_image)
        itemLabel = rowView.findViewById(R.id.user_menu_item_label)
    }

    fun bind(
        @DrawableRes imageResId: Int,
        @StringRes labelTextResId: Int,
        listener: OnClickListener,
    ) {
        itemImage.setImageResource(imageResId)
        itemLabel.setText(labelTextResId)
        // Setting a listener also makes the row clickable, and calling bind again replaces it.
        setOnClickListener(listener)
    }
}
