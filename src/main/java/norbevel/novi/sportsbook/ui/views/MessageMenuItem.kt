/*
 * A menu row showing an icon, a label and a message indicator image. Each of the three
 * constructors inflates the same layout and looks up the same three children, so any of them
 * leaves the row ready for bind. bind then fills the children from resource ids and a visibility
 * flag.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import norbevel.novi.sportsbook.R

class MessageMenuItem : FrameLayout {
    /**
     * Lateinit fields assigned in every constructor; bind relies on this.
     */
    private lateinit var itemImage: ImageView
    private lateinit var itemLabel: TextView
    private lateinit var itemMsg: ImageView

    constructor(context: Context) : super(context) {
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.message_menu_item, this, true)
        itemImage = rootView.findViewById(R.id.user_menu_item_image)
        itemLabel = rootView.findViewById(R.id.user_menu_item_label)
        itemMsg = rootView.findViewById(R.id.userMenuItemMsg)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.message_menu_item, this, true)
        itemImage = rootView.findViewById(R.id.user_menu_item_image)
        itemLabel = rootView.findViewById(R.id.user_menu_item_label)
        itemMsg = rootView.findViewById(R.id.userMenuItemMsg)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.message_menu_item, this, true)
        itemImage = rootView.findViewById(R.id.user_menu_item_image)
        itemLabel = rootView.findViewById(R.id.user_menu_item_label)
        itemMsg = rootView.findViewById(R.id.userMenuItemMsg)
    }

    /**
     * imageResId is a drawable resource and labelTextResId is a string resource. When
     * msgVisibility is false, the indicator is GONE, so it also gives up its space in the row.
     */
    fun bind(imageResId: Int, labelTextResId: Int, msgVisibility: Boolean) {
        itemImage.setImageResource(imageResId)
        itemLabel.text = context?.getString(labelTextResId)
        itemMsg.visibility = if (msgVisibility) View.VISIBLE else View.GONE
    }
}
