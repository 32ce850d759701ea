/*
 * Binds one popular filter entry in a list by showing its title and image, and reports taps on the
 * item's container back through popularAction with the bound model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import android.widget.TextView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderPopularItemBinding
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.utils.extensions.load

class PreLiveFilterPopularItemViewHolder(
    private val binding: HolderPopularItemBinding,
    val popularAction: (FilterItemModelPopular) -> Unit
) : BaseItemViewHolder<FilterItemModelPopular>(binding.root) {

    private val itemTitle = itemView.findViewById<TextView>(R.id.popular_item_txt_title)
    private val container = itemView.findViewById<View>(R.id.popular_item_container)

    override fun bind(data: FilterItemModelPopular) {
        binding.apply {
            // The title prefers the plain string. Otherwise the label is resolved as a string
            // resource, and with neither value the title is left blank.
            itemTitle.text = data.labelPlain ?: data.label?.let { context.getString(it) } ?: ""
            imageView.load(data.imageUrl)
            container.setOnClickListener { popularAction.invoke(data) }
        }
    }
}
