/*
 * Binds a racing cell: a header label plus a nested three-column grid of races. The nested list
 * takes its view pool from the caller, so cells given the same pool reuse race row views. Its
 * adapter is created on the first bind and afterwards only receives new lists.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderRacingCellItemBinding
import norbevel.novi.sportsbook.models.local.prelive.HorseGameModel
import norbevel.novi.sportsbook.models.local.prelive.HorseRacingCellModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

internal class HorseRacingCellModelViewHolder(
    private val binding: HolderRacingCellItemBinding,
    viewPoll: RecyclerView.RecycledViewPool,
    private val onHorseRaceClick: (HorseGameModel) -> Unit
) : BaseItemViewHolder<HorseRacingCellModel>(binding.root) {

    private val recyclerView: RecyclerView = binding.racesRecyclerView
    /**
     * Created once per holder and reassigned on each bind, so the grid keeps one layout manager
     * across rebinds.
     */
    private val viewThreeColumnsGridManager = GridLayoutManager(context, 3)
    private var adapterBinder: AdapterBinder? = null

    init {
        recyclerView.setRecycledViewPool(viewPoll)
        // Each race row gets 8 pixels on every side, so two neighbouring rows sit 16 pixels apart.
        recyclerView.addItemDecoration(
            ItemOffsetDecoration(
                itemView.context,
                8
            )
        )
        recyclerView.disableChangeAnimation()
    }

    override fun bind(data: HorseRacingCellModel) {

        val horsesHeader = data.header
        binding.headerLayout.horseHeaderLabel.text = horsesHeader.label

        // The adapter lives as long as the holder; later binds only submit new data to it.
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(
                PreLiveHorseGameViewBinder(onHorseRaceClick)
            )
            recyclerView.adapter = adapterBinder
            recyclerView.disableChangeAnimation()
        }
        recyclerView.layoutManager = viewThreeColumnsGridManager
        // toList passes a fresh copy, so later changes to the model's list do not reach the
        // adapter; a null racesList passes null.
        adapterBinder?.submitList(data.racesList?.toList())
    }

    inner class ItemOffsetDecoration : RecyclerView.ItemDecoration {
        private val mItemOffset: Int

        constructor(itemOffset: Int) {
            mItemOffset = itemOffset
        }

        constructor(context: Context, itemOffsetId: Int) : this(itemOffsetId)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Sets the same offset on all four sides, replacing whatever the base call set.
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset)
        }

    }
}
