/*
 * Binds one selection row inside a bet builder: the prediction and caption texts, the top and
 * bottom connector lines, an optional result icon and a live marker. Each visibility is set on
 * every bind, so a recycled row keeps nothing from the model it showed before.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.View

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetBuilderItemBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderItemModel

class OpenBetsBetBuilderItemViewHolder(
    private val binding: HolderUserBetsOpenBetBuilderItemBinding,
    view: View
) : BaseItemViewHolder<OpenBetsBetBuilderItemModel>(view) {
    override fun bind(data: OpenBetsBetBuilderItemModel) = with(binding) {
        textInput.setText(data.prediction)
        textInputBet.setText(data.caption)
        topLine.visibility = data.topLineVisibility
        bottomLine.visibility = data.bottomLineVisibility
        // Both branches set visibility. Example: a row reused from a settled selection whose new
        // resultIcon is null hides the old icon, not leaving it shown.
        data.resultIcon.let { icon ->
            if (icon == null)
                resultImageView.visibility = View.GONE
            else{
                resultImageView.visibility = View.VISIBLE
                resultImageView.setImageDrawable(ContextCompat.getDrawable(context, icon))
            }
        }
        // The live marker follows isLive directly: true shows it, false removes it from layout.
        resultImageViewIsLive.visibility = if(data.isLive) View.VISIBLE else View.GONE
    }
}
