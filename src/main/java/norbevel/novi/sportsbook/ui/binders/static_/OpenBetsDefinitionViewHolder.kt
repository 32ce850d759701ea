/*
 * Binds one open-bet row from an OpenBetsDefinitionBinderModel, filling in texts, visibilities,
 * icons, colors, card corners and margins. The init block builds a score adapter once and attaches
 * it to scoreView. Each bind then pushes the live score list into that adapter through
 * updateDataLive. bind sets the simple views inline and delegates to four helpers: live data, the
 * status icon, the corner shape and the shared text color.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsScoreDefinitionBinder
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setMargins
import com.google.android.material.shape.CornerFamily

class OpenBetsDefinitionViewHolder(private val binding: HolderUserBetsOpenBetDefinitionBinding) : BaseItemViewHolder<OpenBetsDefinitionBinderModel>(binding.root) {

    /**
     * Kept for the holder's lifetime so each bind only submits a new list instead of creating an
     * adapter.
     */
    private var adapter: AdapterBinder? = null

    init {
        adapter = getAdapterBinder(OpenBetsScoreDefinitionBinder())
        // Attached at construction, before any bind, so submitList in updateDataLive feeds a list
        // that scoreView already displays.
        binding.scoreView.setAdapter(adapter)
    }

    override fun bind(data: OpenBetsDefinitionBinderModel) {
        binding.time.bind(data.liveGameConformer, false)
        binding.time.stop()
        // staticRootViewColor is a color resource id, resolved against the holder's context.
        binding.rootCardView.setCardBackgroundColor(ContextCompat.getColor(context, data.staticRootViewColor))
        binding.betOdd.text = data.predictionPrice
        binding.titleBet.text = data.predictionCaption
        binding.layoutLive.visibility = data.liveVisibility
        binding.imgGameLive.visibility = data.liveVisibility
        binding.betType.text = data.typeCaption
        // When shouldShowPrices is false, both the stake here and the returns two lines below show
        // "-" instead of the model values.
        binding.betPrice.text = if (data.shouldShowPrices) data.betPrice else "-"
        binding.openBetFieldBtn.visibility = View.GONE
        binding.betSlipProfit.text = if (data.shouldShowPrices) data.betReturns else "-"
        // A null expandStateIcon passes null to setImageDrawable, which leaves the arrow without
        // an image.
        binding.arrow.setImageDrawable(data.expandStateIcon?.let { ContextCompat.getDrawable(context, it) })
        binding.imgOpenBetsDefField.setImageResource(data.expandedBackground)

        binding.sportImageView.setImageDrawable(ContextCompat.getDrawable(context, data.filterIcon))
        binding.pinCheckBox.visibility = View.GONE
        // The pinned flag only chooses the drawable for selectionCheckBox; pinCheckBox is hidden
        // on the line before.
        binding.selectionCheckBox.setImageResource(if (data.isPinned) R.drawable.ic_vector_pinned else R.drawable.ic_vector_unpined)
        updateDataLive(data)
        // Accumulator legs hide both the stake row and the returns row; any other bet shows both.
        binding.layoutBetValue.visibility = if (data.isInAccumulator) View.GONE else View.VISIBLE
        binding.layoutReturns.visibility = if (data.isInAccumulator) View.GONE else View.VISIBLE
        binding.imgBanker.visibility = data.bankerIconVisibility
        binding.atPlacementText.text = "@"
        bindCaptions(data)
        // Both arguments are dimension resource ids, not pixel values; setCardViewCornersRadius
        // resolves them.
        setCardViewCornersRadius(data.topCornersRadius, data.BottomCornersRadius)
        // freeBetVisibility is a pair: first drives the free-bet badge and second drives the stake
        // label.
        binding.freeBet.visibility = data.freeBetVisibility.first
        binding.betPriceText.visibility = data.freeBetVisibility.second
        binding.isSuspended.visibility = data.isSuspendedVisibility
        // textColors is a color resource id, resolved once and applied to every caption by
        // setIdsTextColor.
        setIdsTextColor(ContextCompat.getColor(context, data.textColors))
        binding.rootCardView.setMargins(bottom = data.rootViewMarginBottom, top = data.rootViewMarginTop)
        binding.closedBetsImages.bind(data.closedBetsResultImageModel)
    }

    /**
     * Team names are written only when the conformer reports isLive true, so a non-live bind
     * leaves both team texts as they were. The score list is submitted either way and is null when
     * there is no conformer.
     */
    private fun updateDataLive(data: OpenBetsDefinitionBinderModel) {
        val liveConformer = data.liveGameConformer

        if (liveConformer?.isLive == true) {
            val teamsList = data.teams
            // teams is a pair: first is the home side and second is the away side.
            val teamHome = teamsList.first
            val teamAway = teamsList.second
            binding.teamHome.text = teamHome
            binding.teamAway.text = teamAway
        }
        adapter?.submitList(liveConformer?.scoreList as List<*>?)
    }

    /**
     * The existing shape is copied with toBuilder so its other settings survive. Only the four
     * corners are replaced: both top corners share one radius and both bottom corners share the
     * other, each turned into pixels by getDimension.
     */
    private fun setCardViewCornersRadius(topCornersRadius: Int, bottomCornersRadius: Int) {
        binding.rootCardView.shapeAppearanceModel = binding.rootCardView.shapeAppearanceModel
            .toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(topCornersRadius))
            .setTopRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(topCornersRadius))
            .setBottomRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
            .setBottomLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
            .build()
    }

    /**
     * A null betResult hides the status image. Otherwise it is shown, and its background changes
     * only when resultIcon returns a non-null resource.
     */
    private fun bindCaptions(data: OpenBetsDefinitionBinderModel) {
        if (data.betResult == null) {
            binding.statusImage.visibility = View.GONE
        } else {
            binding.pinCheckBox.visibility = View.GONE
            binding.statusImage.visibility = View.VISIBLE
            data.resultIcon()?.let { binding.statusImage.setBackgroundResource(it) }
        }
    }

    /**
     * Applies one resolved color to the eleven text views listed below.
     */
    private fun setIdsTextColor(color: Int) {
        binding.apply {
            titleBet.setTextColor(color)
            betType.setTextColor(color)
            time.setTextColor(color)
            teamHome.setTextColor(color)
            teamAway.setTextColor(color)
            atPlacementText.setTextColor(color)
            betOdd.setTextColor(color)
            betPriceText.setTextColor(color)
            betPrice.setTextColor(color)
            betSlipProfit.setTextColor(color)
            betSlipProfitLabel.setTextColor(color)
        }
    }
}
