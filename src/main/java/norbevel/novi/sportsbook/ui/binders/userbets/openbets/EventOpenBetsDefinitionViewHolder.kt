/*
 * Binds one open-bet row of an event's user bets to its layout and reports clicks on it. bind
 * fills the captions, icons and visibilities from the model and then rewires the row click through
 * bindClickListeners. The time view gets its colour once in init, is stopped and rebound on each
 * bind, attached in onAttach and recycled in onDetach. A click passes eventClick a triple: whether
 * the event is live, whether the competition context is a horse-racing one, and the bet context
 * id.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsOpenBetDefinitionBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.utils.extensions.addRipple
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class EventOpenBetsDefinitionViewHolder(
    private val binding: HolderEventUserBetsOpenBetDefinitionBinding,
    private val eventClick: (Triple<Boolean, Boolean, Int>) -> Unit
) : BaseItemViewHolder<EventOpenBetsDefinitionBinderModel>(binding.root) {

    init {
        with(binding) {
            // The colour does not depend on the bound data, so it is applied once per holder
            // rather than on every bind.
            time.applyColorDate(ContextCompat.getColor(context, R.color.whiteWith40Alpha))
        }
    }

    override fun bind(data: EventOpenBetsDefinitionBinderModel) {
        with(binding) {
            txtOpenBetsDefCaption3.text = data.liveGameConformer.eventInfo
            txtOpenBetsDefCaption3.alpha = data.opacity
            txtOpenBetsDefCaption3.visibility =
                if (data.liveGameConformer.isLive) View.VISIBLE else View.GONE
            betTypeCaption.text = data.predictionCaption
            placementPrice.text = data.predictionPrice
            txtOpenBetsDefCaption2.text = data.typeCaption
            sportImageView.setImageDrawable(ContextCompat.getDrawable(context, data.sportIcon))
            betAmmount.text = data.price

            // A null isAccumulator counts as false.
            val isAccumulator = data.isAccumulator == true
            // Returns use GONE and collapse their space, while the stake fields below use
            // INVISIBLE and keep theirs.
            val isShowHideReturnAmount = if (isAccumulator) View.GONE else View.VISIBLE
            binding.betAmmountTitle.visibility = if (data.isAccumulator == true) View.INVISIBLE else View.VISIBLE
            binding.betAmmount.visibility = if (isAccumulator == true) View.INVISIBLE else View.VISIBLE
            binding.returnAmmount.text = data.returns
            binding.returnAmmount.visibility = isShowHideReturnAmount
            binding.returnTitle.visibility = isShowHideReturnAmount
            bindClickListeners(data)

            if (data.statusIcon == null) {
                statusImageView.visibility = View.GONE
            } else {
                statusImageView.visibility = View.VISIBLE
            }
            data.statusIcon?.let { drawable ->
                statusImageView.setImageDrawable(ContextCompat.getDrawable(context, drawable))
            }
            openBetScoreInfo.text = data.liveGameConformer.scoreCaption
            // The holder is reused across rows, so the time view is stopped before being bound to
            // the new model.
            time.stop()
            time.bind(data.liveGameConformer, false)
            imgBanker.visibility = data.bankerIconVisibility
            isSuspended.visibility = data.isSuspendedVisibility
            freeBet.visibility = data.freeBetVisibility.first
            // This runs after the accumulator check, so for betAmmountTitle the free-bet value is
            // the one that stays.
            betAmmountTitle.visibility = data.freeBetVisibility.second
            rootCardView.setMargins(
                bottom = data.rootViewMarginBottom,
                top = data.rootViewMarginTop
            )
            // Rows shown inside a combo open bet hide both the returns and stake blocks, whatever
            // the earlier checks set.
            layouReturns.visibility = if (data.isFromComboOpenBet) View.GONE else View.VISIBLE
            betAmountLayout.visibility = if (data.isFromComboOpenBet) View.GONE else View.VISIBLE
        }
    }

    private fun bindClickListeners(data: EventOpenBetsDefinitionBinderModel) {
        binding.run {
            // The else branch clears the listener and the ripple background, which a recycled view
            // could still carry from a clickable row.
            if (data.clickable) {
                mainCnt.setSafeOnClickListener {
                    // For example, "HORSE_RACING_RACE" gives true, while any other sysname or null
                    // gives false.
                    val goToCompetitionPage = listOf(
                        "HORSE_RACING",
                        "VIRTUAL_HORSE_RACING_RACE",
                        "HORSE_RACING_RACE",
                        "VIRTUAL_HORSE_RACING"
                    ).contains(data.competitionContextSysname)
                    eventClick.invoke(
                        Triple(
                            data.liveGameConformer?.isLive == true,
                            goToCompetitionPage,
                            data.betContextId
                        )
                    )
                }
                mainCnt.addRipple()
            } else {
                mainCnt.setOnClickListener(null)
                mainCnt.background = null
            }
        }
    }

    override fun onAttach() {
        super.onAttach()
        binding.run {
            time.attach()
        }
    }

    override fun onDetach() {
        binding.run {
            // The time view is released before the base detach runs, the reverse of onAttach,
            // which calls super first.
            time.onRecycle()
        }
        super.onDetach()
    }
}
