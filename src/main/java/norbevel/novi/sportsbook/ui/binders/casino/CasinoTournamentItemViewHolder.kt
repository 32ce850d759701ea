/*
 * Shows one casino tournament card. bind fills the text and images from the item, wires the play
 * and more-info buttons, and hands the item to the countdown timer view. The holder keeps the last
 * bound item so onAttach can give it back to the timer after onDetach or onPause stopped it. In
 * single-tournament mode some views are hidden once, when the holder is created.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.CasinoTournamentItemBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoTournamentItem
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.loadCenterCrop
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class CasinoTournamentItemViewHolder(
    val binding: CasinoTournamentItemBinding,
    internal val openNormalGame: (String) -> Unit,
    internal val openDetailedView: ((CasinoTournamentItem) -> Unit)? = null,
    private val isSingleTournament: Boolean = false
) :
    BaseItemViewHolder<CasinoTournamentItem>(binding.root) {

    /**
     * Visibility is set only here and never restored in bind, so a holder made in
     * single-tournament mode keeps these four views hidden for its whole life.
     */
    init {
        if (isSingleTournament) {
            binding.apply {
                date.isVisible = false
                imageFirstInput.isVisible = false
                bottomLine.isVisible = false
                moreInfoButton.isVisible = false
            }
        }
    }

    /**
     * Stays null until the first bind; while it is null, onAttach leaves the timer alone.
     */
    private var boundItem: CasinoTournamentItem? = null

    override fun bind(data: CasinoTournamentItem) {
        boundItem = data
        binding.apply {
            date.setText(data.dateTitle)
            titleTournament.setText(data.title)
            imageProvider.load(data.imageUrlProvider)
            imageHeadline.loadCenterCrop(data.imageUrl)
            hourTournament.setText(data.dateTitleHour)
            dateTournament.setText(data.dateTitle)

            // When gameSysname is null the tap does nothing; otherwise that string goes to
            // openNormalGame.
            playNowButton.setSafeOnClickListener {
                data.gameSysname?.let(openNormalGame)
            }

            // With no openDetailedView callback supplied, the tap is ignored.
            moreInfoButton.setSafeOnClickListener {
                openDetailedView?.invoke(data)
            }

            casinoCountDownTimer.bind(data)
        }
    }

    /**
     * Uses the stored item because a row can be attached again without bind running, and the timer
     * was stopped on detach.
     */
    override fun onAttach() { super.onAttach(); boundItem?.let { binding.casinoCountDownTimer.bind(it) } }

    override fun onDetach() {
        super.onDetach()
        binding.casinoCountDownTimer.stop()
    }

    /**
     * Runs only if this holder is registered as an observer of a lifecycle. It stops the timer
     * like onDetach but keeps the stored item.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        binding.casinoCountDownTimer.stop()
    }
}
