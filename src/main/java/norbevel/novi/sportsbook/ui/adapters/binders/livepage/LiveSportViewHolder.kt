/*
 * Draws one live-page sport header row and routes its three controls back to the binder's
 * callbacks. bind copies the count, icon, title, arrow rotation and alpha from the model. It then
 * installs new click listeners on every call, so each listener captures the model that was just
 * bound. The arrow animates a half turn before reporting. The expand/collapse-all button keeps a
 * private toggle flag that starts over on each bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.animation.BounceInterpolator

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSportLiveBinding
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.live_page.LiveSportHeaderViewModel
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class LiveSportViewHolder(
    val binding: HolderSportLiveBinding,
    internal val arrowAction: (LiveSportHeaderViewModel) -> Unit,
    private val expandCollapseAction: (Pair<LiveSportHeaderViewModel, LeagueToggleState>) -> Unit, //binder action
    internal val tunerAction: (LiveSportHeaderViewModel) -> Unit
) : BaseItemViewHolder<LiveSportHeaderViewModel>(binding.root) {

    override fun bind(data: LiveSportHeaderViewModel) {
        binding.txtSportCount.visibility = data.sportCountVisibility
        binding.txtSportCount.text = data.sportCountTxt
        binding.imgSport.visibility = data.iconVisibility
        binding.imgSport.setImageResource(data.icon)
        binding.imgSportArrow.rotation = data.rotation
        binding.txtSportTitle.text = data.label.trim()
        // The icon is reset to "expand" so it matches the isClicked = false that
        // actionExpandCollapse starts with on every bind.
        binding.expandCollapseAll.setImageResource(R.drawable.ic_expand_icon)

        //actions inside the holder
        actionArrowPressed(data)
        actionExpandCollapse(data)

        // The arrow and the expand-all button share the model's alpha, so both appear dimmed or
        // active together.
        binding.imgSportArrow.alpha = data.alpha
        binding.expandCollapseAll.alpha = data.alpha
        binding.marketTuner.setImageResource(data.tunerImage)
        binding.marketTuner.setSafeOnClickListener {
            tunerAction(data)
        }
    }

    private fun actionExpandCollapse(data: LiveSportHeaderViewModel) {
        // The listener captures this local flag. The flag lives only until the next bind replaces
        // the listener, so a recycled or rebound row forgets earlier toggles.
        var isClicked = false
        binding.expandCollapseAll.setOnClickListener {
            // Example: the first click finds isClicked false, shows the collapse icon and sends
            // COLLAPSED. The second click shows the expand icon and sends EXPANDED.
            val state = if (isClicked) {
                binding.expandCollapseAll.setImageResource(R.drawable.ic_expand_icon)
                LeagueToggleState.EXPANDED
            } else {
                binding.expandCollapseAll.setImageResource(R.drawable.ic_collapse_icon)
                LeagueToggleState.COLLAPSED
            }
            expandCollapseAction(data to state)
            // The flag flips after the callback, so each callback gets the state chosen from the
            // old value.
            isClicked = !isClicked
        }
    }

    private fun actionArrowPressed(data: LiveSportHeaderViewModel) {
        binding.imgSportArrow.setSafeOnClickListener {
            // isExpanded is read from the model captured at bind time, and this holder never
            // changes it, so the direction holds until a new model is bound.
            if (data.isExpanded) {
                binding.imgSportArrow.semiRotateClockWise().duration(800L)
                    .interpolate(BounceInterpolator()).start()
            } else {
                binding.imgSportArrow.semiRotateCounterClockWise().duration(800L)
                    .interpolate(BounceInterpolator()).start()
            }

            // The callback fires straight after the 800 ms animation starts, without waiting for
            // it to finish.
            arrowAction(data)
        }
    }
}
