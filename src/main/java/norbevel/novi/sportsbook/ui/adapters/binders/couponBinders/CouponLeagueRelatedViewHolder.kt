/*
 * Binds a related-league row from a CouponMenuItemModel. bind loads the sport icon from a URL
 * built by SportsUtils and sets the league and region captions. It then wires the card's click to
 * the callback given at construction.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderRelatedLeaguesBinding
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuItemModel

class CouponLeagueRelatedViewHolder: BaseItemViewHolder<CouponMenuItemModel> {

    val binding: HolderRelatedLeaguesBinding;
    /**
     * Receives the bound model each time the card is clicked.
     */
    private val itemClicked: (CouponMenuItemModel) -> Unit


    constructor(
        binding: HolderRelatedLeaguesBinding,
        itemClicked: (CouponMenuItemModel) -> Unit
    ) : super(binding.getRoot()) {
        this.binding = binding
        this.itemClicked = itemClicked

    }

    override fun bind(data: CouponMenuItemModel) {
        // A missing image id falls back to 0
        val imageUrl = SportsUtils.getImageUrl(data.imageId ?: 0)
        binding.sportIcon.load(imageUrl)
        binding.leagueCaption.setText(data.caption)

        binding.leagueRegionCaption.setText(data.regionCaption)

        // The click lambda captures the data passed to this bind call, and that model is what the
        // callback gets.
        binding.cardView.setSafeOnClickListener{
            itemClicked.invoke(data)
        }
    }
}
