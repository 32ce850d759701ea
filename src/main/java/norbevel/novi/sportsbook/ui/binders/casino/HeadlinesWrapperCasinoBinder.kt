/*
 * Supplies a list adapter with the headlines carousel wrapper row. It inflates the carousel
 * wrapper layout, builds a CasinoHeadLinesWrapperViewHolder with both callbacks, and forwards each
 * wrapper model to that holder's bind. Identity goes by class and content by equals.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderCarouselWrapperBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoHeadLinesWrapperModel

import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

/**
 * Both callbacks are stored once and given to every holder; one takes an Int and the other a
 * BannerActionsValues.
 */
class HeadlinesWrapperCasinoBinder(
    private val pointerActionHeadLines: (Int) -> Unit,
    private val casinoActionsConformer: (actions: BannerActionsValues) -> Unit
) :
    BaseItemViewBinder<CasinoHeadLinesWrapperModel, CasinoHeadLinesWrapperViewHolder>(
        CasinoHeadLinesWrapperModel::class.java
    ) {

    /**
     * The view is not attached here because the list adds it; the parent is passed for layout
     * params.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HolderCarouselWrapperBinding.inflate(inflater, parent, false)
        return CasinoHeadLinesWrapperViewHolder(
            binding,
            pointerActionHeadLines,
            casinoActionsConformer
        )
    }

    override fun bindViewHolder(
        model: CasinoHeadLinesWrapperModel,
        viewHolder: CasinoHeadLinesWrapperViewHolder
    ) = viewHolder.bind(model)

    /**
     * Any two wrapper models share a class, so the wrapper always counts as one item and a new
     * model shows up as a content change, judged by equals.
     */
    override fun areItemsTheSame(
        oldItem: CasinoHeadLinesWrapperModel,
        newItem: CasinoHeadLinesWrapperModel
    ) =
        oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(
        oldItem: CasinoHeadLinesWrapperModel,
        newItem: CasinoHeadLinesWrapperModel
    ) =
        oldItem == newItem

    /**
     * The carousel wrapper layout id is returned as the view type.
     */
    override fun getItemType() = R.layout.holder_carousel_wrapper
}
