/*
 * Fills one category card with two SVG images, a caption and a game count, and reports taps
 * through onAllClick. A tap passes the card's category log model marked with the OTHER_CATEGORY
 * click type.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.OtherCategoryModelHolderBinding
import norbevel.novi.sportsbook.models.AllClickType
import norbevel.novi.sportsbook.models.CasinoCategoryDataModel
import norbevel.novi.sportsbook.models.casino.models.OtherCategoryModel
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class OtherCategoryViewHolder(
    val binding: OtherCategoryModelHolderBinding,
    private val onAllClick: (categoryModel: CasinoCategoryDataModel) -> Unit
) : BaseItemViewHolder<OtherCategoryModel>(binding.root) {

    override fun bind(data: OtherCategoryModel) {
        binding.imgCategory.loadSvg(data.imageUrl)
        binding.imageBackground.loadSvg(data.otherCategoriesImage)
        binding.gameCaption.text = data.caption
        // The count and the localized games word are joined with a space, so a totalGames of 12
        // shows as 12 followed by that word.
        binding.providerGameCaption.text = "${data.totalGames} ${context.getString(R.string.games)}"
        binding.root.setSafeOnClickListener {
            onAllClick.invoke(
                data.casinoCategoryLogsDataModel.setAllClickType(
                    AllClickType.OTHER_CATEGORY
                )
            )
        }
    }
}
