/*
 * Shows the footer of a bet entry. bind writes the issued id, prefixed with "#", and the issue
 * date into two text views, and colours both from the model's colour resource. It then sets the
 * root's margins. Nothing is kept between binds, so a recycled holder takes all of its values from
 * the newest model.
 */
package norbevel.novi.sportsbook.ui.binders.userbets

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUsersBetsBottomInfoBinding
import norbevel.novi.sportsbook.models.userbets.BetBottomInfoBinderModel
import norbevel.novi.sportsbook.utils.extensions.setMargins

class BetBottomInfoViewHolder(private val binding: HolderUsersBetsBottomInfoBinding) :
    BaseItemViewHolder<BetBottomInfoBinderModel>(binding.root) {

    override fun bind(data: BetBottomInfoBinderModel) {
        binding.apply {
            populateBottomInfo(data)
            // The margins go through the setMargins extension with start 8, top 4, end 8 and
            // bottom 20, so the bottom gap is the largest.
            root.setMargins(
                start = 8f,
                top = 4f,
                end = 8f,
                bottom = 20f
            )
        }
    }

    private fun HolderUsersBetsBottomInfoBinding.populateBottomInfo(
        data: BetBottomInfoBinderModel
    ) = run {
        betIdTextView.apply {
            text = "#${data.idIssued}"
            // textColor is a colour resource id that is resolved through the view's context, while
            // the id text is built by hand, so an idIssued of 42 shows as "#42".
            setTextColor(ContextCompat.getColor(context, data.textColor))
        }
        betDateTextView.apply {
            text = data.dateIssued
            setTextColor(ContextCompat.getColor(context, data.textColor))
        }
    }
}
