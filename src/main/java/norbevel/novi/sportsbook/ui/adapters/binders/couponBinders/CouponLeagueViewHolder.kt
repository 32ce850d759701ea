/*
 * Binds a coupon league row from a CouponLeagueModel and routes two kinds of tap back to the
 * owner. bind loads the flag image and sets the captions and the multiple-selection icon. It
 * paints both cards with the model's background color resource, then attaches the callbacks. A tap
 * on the multiple-selection card calls actionMultiple, and a tap on the row root calls
 * actionOpenLeagues. LeagueCouponBinder supplies both callbacks when it builds the holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderCouponLeagueBinding
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class CouponLeagueViewHolder : BaseItemViewHolder<CouponLeagueModel> {

    val binding: HolderCouponLeagueBinding
    private val actionMultiple: (item: CouponLeagueModel) -> Unit
    private val actionOpenLeagues: (item: CouponLeagueModel) -> Unit

    constructor(
        binding: HolderCouponLeagueBinding,
        actionMultiple: (item: CouponLeagueModel) -> Unit,
        actionOpenLeagues: (item: CouponLeagueModel) -> Unit
    ) : super(binding.getRoot()) {
        this.binding = binding
        this.actionMultiple = actionMultiple
        this.actionOpenLeagues = actionOpenLeagues
    }

    override fun bind(data: CouponLeagueModel) {
        binding.leagueFlagImageView.load(data.imageUrl)
        binding.leagueCaption.setText(data.caption)

        binding.leagueRegion.setText(data.regionCaption)

        // imgMultiple is used as a drawable resource id, so the model alone decides which icon
        // shows here.
        binding.multiSelectionImageView.setImageResource(data.imgMultiple)

        // cardBackGroundColor is a color resource id that ContextCompat.getColor resolves to a
        // color; the next call gives the selection card the same color.
        binding.leagueMaterialView.setCardBackgroundColor(
            ContextCompat.getColor(
                context, data.cardBackGroundColor
            )
        )

        binding.multiSelectionMaterial.setCardBackgroundColor(
            ContextCompat.getColor(
                context, data.cardBackGroundColor
            )
        )

        // This card uses a plain click listener, while the row root uses setSafeOnClickListener.
        binding.multiSelectionMaterial.setOnClickListener {
            actionMultiple.invoke(data)
        }

        binding.root.setSafeOnClickListener {
            actionOpenLeagues(data)
        }

    }
}
