/*
 * Binds one pre-live sport header row: a title, an icon or remote flag, an expand arrow and an
 * optional market tuner. Taps are routed to the two callbacks given at construction. Every bind
 * resets the colors, visibilities and arrow angle from the model, so a recycled holder keeps
 * nothing from its previous item.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import android.view.animation.BounceInterpolator
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSportPreLiveBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveSportModel
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class PreLiveSportViewHolder(
    val binding: HolderSportPreLiveBinding,
    val arrowAction: (PreLiveSportModel) -> Unit,
    internal val tunerAction: (PreLiveSportModel) -> Unit
) : BaseItemViewHolder<PreLiveSportModel>(binding.root) {

    /**
     * Read once from the inflated layout, so rows without countColor can restore the original
     * title colors after a recycled holder was tinted.
     */
    private val defaultTitleColors = binding.txtSportTitle.textColors

    override fun bind(data: PreLiveSportModel) {

        binding.sportContainer.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.colorWhite
            )
        )

        // A literal label takes precedence; otherwise the title string resource is used.
        binding.txtSportTitle.text = data.label ?: context.getString(data.title ?: 0)
        val countColor = data.countColor
        if (countColor != null) {
            binding.txtSportTitle.setTextColor(ContextCompat.getColor(context, countColor))
        } else {
            binding.txtSportTitle.setTextColor(defaultTitleColors)
        }
        binding.imgSportArrow.setImageResource(R.drawable.ic_arrow_black)
        binding.expandCollapseAll.visibility = View.GONE
        binding.imgSport.visibility = data.iconVisibility
        binding.imgSportArrow.visibility = data.arrowVisibility
        binding.imgSportArrow.rotation = if (data.isExpanded) 180F else 360F

        // The tuner only appears when the model has market captions, but its image and click
        // listener are set either way.
        binding.marketTuner.visibility = if (data.marketCaptions != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.marketTuner.setImageResource(data.tunerImage)

        binding.marketTuner.setSafeOnClickListener {
            tunerAction(data)
        }

        // The model is changed in place before arrowAction runs, so the callback receives the new
        // expand state. The listener captures this bind's data, and a later bind replaces it.
        binding.sportContainer.setOnClickListener {
            if (data.isExpanded) {
                binding.imgSportArrow.semiRotateClockWise()
                    .duration(800)
                    .interpolate(BounceInterpolator())
                    .start()
                data.isExpanded = false
            } else {
                binding.imgSportArrow.semiRotateCounterClockWise()
                    .duration(800)
                    .interpolate(BounceInterpolator())
                    .start()
                data.isExpanded = true
            }
            arrowAction(data)
        }

        // With no flag URL the local icon is shown; otherwise the flag loads remotely, with the
        // no-flag drawable as placeholder and error image.
        if (data.imageFlagUrl == null) {
            binding.imgSport.setImageResource(data.icon)
        } else {
            binding.imgSport.load(
                data.imageFlagUrl!!,
                placeholder = R.drawable.ic_no_flag,
                error = R.drawable.ic_no_flag
            )
        }
    }
}
