/*
 * Binds bingo offer cards in the same way BingoGamesBinder binds games. It inflates the offer
 * layout without attaching it to the parent, because RecyclerView adds the view itself. It passes
 * the optional offer click callback into each BingoOfferModelViewHolder, and with a null callback
 * the cards ignore taps.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoBingoOfferHolderBinding
import norbevel.novi.sportsbook.models.casino.models.BingoOfferModel

import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

class BingoOffersBinder(
    private val onOfferClick: ((BannerActionsValues) -> Unit)?
) :
    BaseItemViewBinder<BingoOfferModel, BingoOfferModelViewHolder>(BingoOfferModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CasinoBingoOfferHolderBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return BingoOfferModelViewHolder(binding, onOfferClick)
    }

    override fun bindViewHolder(model: BingoOfferModel, viewHolder: BingoOfferModelViewHolder) =
        viewHolder.bind(model)

    /**
     * Every offer of the same runtime class is treated as the same item. Whether it is rebound
     * then depends only on equals in areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: BingoOfferModel, newItem: BingoOfferModel): Boolean =
        oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem: BingoOfferModel, newItem: BingoOfferModel): Boolean =
        oldItem == newItem

    override fun getItemType(): Int = R.layout.casino_bingo_offer_holder
}
