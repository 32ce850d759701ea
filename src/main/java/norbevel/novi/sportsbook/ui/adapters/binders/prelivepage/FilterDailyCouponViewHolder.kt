/*
 * Binds one FilterModel into a filter row: title, icon, bold styling when selected and an optional
 * "new" tag, then sets a click on the container. The click chooses between two optional callbacks
 * by the selection state the model had when it was bound. A tap on the already selected filter
 * goes to the reselect callback, and any other tap goes to the select callback.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class FilterDailyCouponViewHolder(
    val view: View,
    private val tabSelectedAction: ((FilterModel) -> Unit)?,
    private val tabReSelectedAction: ((FilterModel) -> Unit)? = null
) : BaseItemViewHolder<FilterModel>(view) {

    /**
     * Container and the new tag are nullable so layouts without those views still bind; with no
     * container, taps do nothing.
     */
    private val container: View? = itemView.findViewById(R.id.filter_container)
    private val txtTitle: TextView = itemView.findViewById(R.id.filter_title)
    private val imgIcon: ImageView = itemView.findViewById(R.id.filter_icon)
    private val imgTagNew: ImageView? = itemView.findViewById(R.id.filter_tag_new)
    override fun bind(data: FilterModel) {

        // A plain label wins; only when it is null is label read as a string resource id.
        txtTitle.text = data.labelPlain ?: context.getString(data.label ?: 0)
        imgIcon.load(data.imageUrl)
        // The selected state feeds the view's selector state, and the bold typeface repeats it.
        txtTitle.isSelected = data.isSelected
        txtTitle.typeface = if (data.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        imgTagNew?.visibility = if (data.isNew) View.VISIBLE else View.GONE
        container?.setSafeOnClickListener {
            // isSelected is read from the model captured at this bind, so the choice only changes
            // after a rebind with a new model.
            if (data.isSelected) {
                tabReSelectedAction?.invoke(data)
            } else {
                tabSelectedAction?.invoke(data)
            }
        }
    }
}
