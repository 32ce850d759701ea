/*
 * Fills one live-game row of an open bet: a field icon with its click handler and visibility,
 * event and score captions that share one opacity, and a time view that gets the same data. The
 * click sends either the web view id or null to the caller's fieldClick. The time view's timer is
 * started through attachTimer and ended through detachTimer, so callers pair these with the row
 * being shown and recycled.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenLiveGameBinding
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class OpenBetLiveGameView(private val binding: HolderUserBetsOpenLiveGameBinding) {

    // Yields the web view id to open, or null when the web view is already shown.
    internal fun toggleFieldId() = { data: LiveGameConformer? ->
        if (data?.webViewToggle == true) null else data?.webViewModel?.webViewId
    }

    fun bind(
        data: LiveGameConformer?,
        fieldClick: (String?) -> Unit,
        fieldIconVisibility: Int,
        opacity: Float
    ) {
        with(binding) {

            // The id is worked out at click time from the data captured at this bind, so a changed
            // toggle state only takes effect after the row is bound again.
            imgOpenBetsDefField.setSafeOnClickListener { fieldClick(toggleFieldId()(data)) }
            imgOpenBetsDefField.visibility = fieldIconVisibility
            // When fieldRes is null the icon keeps whatever image it last had.
            data?.fieldRes?.let { imgOpenBetsDefField.setImageResource(it) }
            txtOpenBetsDefCaption3.text = data?.eventInfo
            txtOpenBetsDefCaption3.alpha = opacity
            txtOpenBetsDefCaption3Score.text = data?.scoreCaption
            txtOpenBetsDefCaption3Score.alpha = opacity
            with(txtOpenBetsDefTime) {
                // Inside this scope bind resolves to the time view's own bind, because this
                // class's bind takes four arguments.
                bind(data)
            }
        }
    }

    fun setVisibility(visibility: Int) {
        binding.root.visibility = visibility
    }

    fun attachTimer() {
        binding.txtOpenBetsDefTime.attach()
    }

    fun detachTimer() {
        binding.txtOpenBetsDefTime.onRecycle()
    }
}
