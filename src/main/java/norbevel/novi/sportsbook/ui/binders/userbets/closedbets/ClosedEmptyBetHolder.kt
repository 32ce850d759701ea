/*
 * Binds the placeholder row shown when there are no closed bets. It applies the model's top
 * margins to the row and to the message text.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedEmptyBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.EmptyClosedBetBinderModel
import norbevel.novi.sportsbook.utils.extensions.setMargins

class ClosedEmptyBetHolder(
    private val binding: HolderUserBetsClosedEmptyBinding
) : BaseItemViewHolder<EmptyClosedBetBinderModel>(binding.root) {

    override fun bind(data: EmptyClosedBetBinderModel) {
        with(binding) {
            root.setMargins(top = data.marginTop)
            // The icon and the message are set only when the model supplies them. A null keeps the
            // layout's value or whatever an earlier bind set.
            data.icon?.let {
                emptyImageView.setImageResource(it)
            }
            txtMessage.setMargins(top = data.textMarginTop)
            data.textMessage?.let {
                txtMessage.text = txtMessage.context.getString(it)
            }
        }
    }
}
