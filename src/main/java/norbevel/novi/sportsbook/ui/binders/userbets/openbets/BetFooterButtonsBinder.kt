/*
 * Supplies the footer-buttons row to a binder-based list: it inflates the layout, builds an
 * OpenBetFooterButtonsViewHolder wired to the share, rebet and notification callbacks, and tells
 * the diff logic how to compare models. Rows are matched by idIssued and rebound only when the
 * models are unequal.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.app_hint.conformer.HintConformer
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsFooterButtonsBinding
import norbevel.novi.sportsbook.models.userbets.BetFooterButtonsBinderModel

class BetFooterButtonsBinder(
    private val shareAction : (Int) -> Unit,
    private val toggleBetNotification : ((Pair<Int, Boolean>) -> Unit)? = null,
    private val rebetAction : (Int) -> Unit,
    private val hintConformer: HintConformer? = null
) :
    BaseItemViewBinder<BetFooterButtonsBinderModel, OpenBetFooterButtonsViewHolder>(
        BetFooterButtonsBinderModel::class.java
    ) {

    override fun bindViewHolder(model: BetFooterButtonsBinderModel, viewHolder: OpenBetFooterButtonsViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: BetFooterButtonsBinderModel,
        newItem: BetFooterButtonsBinderModel
    ): Boolean {
        // Identity is the issued id, so a model whose other fields change keeps its row and is
        // only rebound.
        return oldItem.idIssued == newItem.idIssued
    }

    override fun areContentsTheSame(
        oldItem: BetFooterButtonsBinderModel,
        newItem: BetFooterButtonsBinderModel
    ): Boolean {
        // Relies on the model's equals, so any differing field triggers bindViewHolder.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // The layout resource id doubles as the view type, keeping it unique per binder.
        return R.layout.holder_user_bets_footer_buttons
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderUserBetsFooterButtonsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Share and rebet are wrapped so a null id from the holder is dropped instead of invoking
        // the action; the notification toggle and hint conformer pass through and may be null.
        return OpenBetFooterButtonsViewHolder(binding,
            { it?.let(shareAction) }, toggleBetNotification, { it?.let(rebetAction) }, hintConformer)
    }

}
