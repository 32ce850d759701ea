/*
 * Provides resIdByName, which turns a resource name into its id, and the binder for
 * HorseEventHorseInfoHeaderItemModel items. The binder inflates the header item layout and passes
 * each model to its holder, whose bind resolves resourceInfo through resIdByName. Items are
 * identified by resourceInfo, while contents are compared by full equality.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseInfoHeaderItemBinding
import norbevel.novi.sportsbook.models.horses.detailsInfo.HorseEventHorseInfoHeaderItemModel

/**
 * Looks the name up among this app's own resources, of type "string" by default. A null name
 * throws Resources.NotFoundException. An unknown name does not throw here, because getIdentifier
 * returns 0.
 */
fun Context.resIdByName(resIdName: String?, resType: String = "string"): Int {
    resIdName?.let {
        return resources.getIdentifier(it, resType, packageName)
    }
    throw Resources.NotFoundException()
}

/**
 * Binds the info items of the horse details header.
 */
class HorseEventHorseInfoHeaderItemBinder :
    BaseItemViewBinder<HorseEventHorseInfoHeaderItemModel, HorseEventHorseInfoHeaderItemModelViewHolder>(HorseEventHorseInfoHeaderItemModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderHorseInfoHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HorseEventHorseInfoHeaderItemModelViewHolder(binding)
    }

    override fun bindViewHolder(model: HorseEventHorseInfoHeaderItemModel, viewHolder: HorseEventHorseInfoHeaderItemModelViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Rows with the same resourceInfo count as the same item, so a new info value for that key is
     * shown as a content change of the existing row.
     */
    override fun areItemsTheSame(oldItem: HorseEventHorseInfoHeaderItemModel, newItem: HorseEventHorseInfoHeaderItemModel): Boolean {
        return oldItem.resourceInfo == newItem.resourceInfo
    }

    /**
     * Full equality decides whether the row must be rebound.
     */
    override fun areContentsTheSame(oldItem: HorseEventHorseInfoHeaderItemModel, newItem: HorseEventHorseInfoHeaderItemModel): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.holder_horse_info_header_item
    }
}
