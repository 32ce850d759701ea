/*
 * Binds the footer row of an open bet, which holds partial cashout, rebet, share and notification
 * buttons. Each button is hidden or shown from a flag on the bound model and styled from its
 * buttonsConformer. Clicks go to the constructor callbacks with the bet's idIssued. The partial
 * cashout button also follows CashoutManager.subjectCashOutStates: bind and onAttach subscribe,
 * onDetach unsubscribes, and each emitted map is matched by idIssued and re-rendered on the main
 * thread. boundData keeps the last model so a row can resubscribe when it is reattached without
 * being rebound.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.util.Log
import android.view.View

import norbevel.novi.app_hint.conformer.HintConformer
import norbevel.novi.app_hint.conformer.ToolTipsSysname
import norbevel.novi.app_hint.tooltip.HintToolTipData
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsFooterButtonsBinding
import norbevel.novi.sportsbook.managers.CashoutManager
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.BetFooterButtonsBinderModel
import norbevel.novi.sportsbook.ui.adapters.binders.setTintColor
import norbevel.novi.sportsbook.utils.extensions.setDrawableColor
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import rx.Subscription

class OpenBetFooterButtonsViewHolder(
    private val binding: HolderUserBetsFooterButtonsBinding,
    private val shareAction: (Int?) -> Unit,
    private val toggleBetNotification: ((Pair<Int, Boolean>) -> Unit)?,
    private val rebetAction: (Int?) -> Unit,
    private val hintConformer: HintConformer? = null
) : BaseItemViewHolder<BetFooterButtonsBinderModel>(binding.root) {

    /**
     * Live cashout-state subscription for the bet now shown; replaced on each bind and released on
     * detach.
     */
    private var cashoutStatesSubscriber: Subscription? = null

    /**
     * Kept so onAttach can resubscribe with the model from the last bind.
     */
    private var boundData: BetFooterButtonsBinderModel? = null

    /** A row reattached from the list cache is not rebound, so cashout updates resume here. */
    override fun onAttach() {
        super.onAttach()
        val data = boundData ?: return
        // The check is true both when there was never a subscription (null) and when onDetach
        // ended it, so a live subscription is left alone.
        if (cashoutStatesSubscriber?.isUnsubscribed != false) initCashoutStateSubscriber(data)
    }

    override fun bind(data: BetFooterButtonsBinderModel) {
        // Saved before subscribing so a later detach and attach pair resubscribes for this same
        // bet.
        boundData = data
        initCashoutStateSubscriber(data)
        setPartialCashoutButton(data)
        setRebetButton(data)
        setShareButton(data)
        setNotificationsButton(data)
    }

    override fun onDetach() {
        super.onDetach()
        cashoutStatesSubscriber?.unsubscribe()
    }

    private fun initCashoutStateSubscriber(data: BetFooterButtonsBinderModel) {
        // The holder is recycled for other bets, so the old subscription must go first, or another
        // bet's updates could repaint this row.
        cashoutStatesSubscriber?.unsubscribe()
        cashoutStatesSubscriber = CashoutManager.subjectCashOutStates.subscribe({
            // View updates are launched on Dispatchers.Main, whatever thread the subject emits on.
            CoroutineScope(Dispatchers.Main).launch {
                // togglePartialCashoutButton returns a function, which is applied at once to the
                // emitted map.
                togglePartialCashoutButton(data)(it)
            }
        }, {
            Log.e("OpenBetFooterButtonsView", "CashoutManager.subjectCashOutStates subscribe error", it)
        })
    }

    internal fun setPartialCashoutButton(data: BetFooterButtonsBinderModel): Unit = with(binding.partialCashoutButton) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the row.
        if (!data.showPartialCashoutButton) {
            visibility = View.GONE
            return
        }
        setTintColor(data.buttonsConformer.partialCashoutBackgroundColor)
        binding.partialCashoutIcon.setImageDrawable(ContextCompat.getDrawable(context, data.partialCashoutIcon()))
        // A disabled button stays visible but unclickable, with its icon dimmed to 0.7 alpha.
        if (data.isPartialCashoutEnabled) {
            setSafeOnClickListener(data.partialClickLister())
            isClickable = true
            binding.partialCashoutIcon.alpha = 1.0f
        } else {
            isClickable = false
            binding.partialCashoutIcon.alpha = 0.7f
        }
        visibility = View.VISIBLE
    }

    private fun setRebetButton(data: BetFooterButtonsBinderModel): Unit = with(binding.reBetButton) {
        if (!data.showRebetButton) {
            visibility = View.GONE
            return
        }
        setSafeOnClickListener {
            rebetAction(data.idIssued)
        }
        // With a drawable resource the background is replaced and then tinted; without one, a
        // plain colour background is used.
        data.rebetButtonBackground()?.let {
            this.background = ContextCompat.getDrawable(context, it)
            setTintColor(data.buttonsConformer.rebetBackgroundColor)
        } ?: this.setBackgroundColor(ContextCompat.getColor(context, data.buttonsConformer.rebetBackgroundColor))
        // Registers the rebet tooltip under ToolTipsSysname.Rebet; skipped entirely when no
        // hintConformer was given.
        hintConformer?.createTooltip(context, this, listOf(HintToolTipData(context.getString(R.string.rebet_tool_title), context.getString(R.string.rebet_tool_desk), null, null)))?.invoke(ToolTipsSysname.Rebet)
        binding.reBetText.setTextColor(ContextCompat.getColor(binding.reBetText.context, data.buttonsConformer.rebetTextColor))
        binding.reBetText.setDrawableColor(0, data.buttonsConformer.rebetTextColor)
        binding.reBetButton.visibility = View.VISIBLE
    }

    private fun setShareButton(data: BetFooterButtonsBinderModel): Unit = with(binding.shareButton) {
        if (!data.showShareButton) {
            visibility = View.GONE
            return
        }
        setSafeOnClickListener {
            shareAction(data.idIssued)
        }
        data.shareButtonBackground()?.let {
            this.background = ContextCompat.getDrawable(context, it)
            setTintColor(data.buttonsConformer.shareBackgroundColor)
        } ?: this.setBackgroundColor(ContextCompat.getColor(context, data.buttonsConformer.shareBackgroundColor))
        binding.shareText.setTextColor(ContextCompat.getColor(binding.shareText.context, data.buttonsConformer.shareTextColor))
        binding.shareText.setDrawableColor(0, data.buttonsConformer.shareTextColor)
        binding.shareButton.visibility = View.VISIBLE
    }

    private fun setNotificationsButton(data: BetFooterButtonsBinderModel): Unit = with(binding.notificationsButton) {
        if (!data.showNotificationButton) {
            visibility = View.GONE
            return
        }
        setSafeOnClickListener {
            // Nothing is sent without an idIssued; the current enabled flag is passed so the
            // callback can flip it.
            data.idIssued?.let { idIssued -> toggleBetNotification?.invoke(Pair(idIssued, data.betNotificationEnabled)) }
        }

        this.setTintColor(data.buttonsConformer.notificationBackgroundColor)
        binding.notificationsIcon.setImageDrawable(ContextCompat.getDrawable(context, data.notificationIcon()))

        visibility = View.VISIBLE
    }

    /**
     * Example: for a map {12 to state} and a model whose idIssued is 12, the model is copied with
     * that state and the button is redrawn. If 12 is absent or idIssued is null, nothing changes.
     */
    internal fun togglePartialCashoutButton(data: BetFooterButtonsBinderModel): (Map<Int, CashoutStates>) -> Unit = {
        it[data.idIssued]?.let { data.copy(state = it) }?.let {
            setPartialCashoutButton(it)
        }
    }
}
