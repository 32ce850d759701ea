/*
 * Binds one main filter tab: its title from plain text or a string resource, an accessibility tag,
 * an icon, bold text when selected and a "new" badge. A tap goes to tabReSelectedAction if the tab
 * is already selected and to tabSelectedAction otherwise. Either callback may be null, and then
 * the tap does nothing.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class PreLiveMainFilterViewHolder(
    val view: View,
    private val tabSelectedAction: ((FilterModel) -> Unit)?,
    private val tabReSelectedAction: ((FilterModel) -> Unit)? = null
) : BaseItemViewHolder<FilterModel>(
    view
) {
    private val container = itemView.findViewById<View>(R.id.filter_container)
    private val txtTitle = itemView.findViewById<TextView>(R.id.filter_title)
    private val imgIcon = itemView.findViewById<ImageView>(R.id.filter_icon)
    /**
     * The lookup is typed nullable, so a layout without the badge just skips its visibility
     * update.
     */
    private val imgTagNew = itemView.findViewById<ImageView?>(R.id.filter_tag_new)

    override fun bind(data: FilterModel) {
        // Without labelPlain or label, the title falls back to R.string.empty.
        txtTitle.setText(data.labelPlain ?: context.getString(data.label ?: R.string.empty))
        txtTitle.contentDescription = data.tag
        imgIcon.setImageResource(data.icon)
        txtTitle.isSelected = data.isSelected
        txtTitle.typeface = if (data.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        imgTagNew?.isVisible = data.isNew
        container?.setSafeOnClickListener {
            if (data.isSelected)
                tabReSelectedAction?.invoke(data)
            else
                tabSelectedAction?.invoke(data)
        }
    }

}
