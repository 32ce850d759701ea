/*
 * Supplies the row for a special coupon title: it inflates the special coupon layout, gives the
 * holder the two callbacks removeCompetition and itemClicked, which both take a nullable Int, and
 * binds each CouponTitleModelSpecial to it.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.PreLiveCouponSpecialHolderBinding
import norbevel.novi.sportsbook.models.local.prelive.CouponTitleModelSpecial

class PreLiveCouponBinderSpecial(
    private val removeCompetition: (Int?) -> Unit,
    private val itemClicked: (Int?) -> Unit
) : BaseItemViewBinder<CouponTitleModelSpecial, PreLiveSpecialCouponViewHolder>(
    CouponTitleModelSpecial::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PreLiveSpecialCouponViewHolder(
            PreLiveCouponSpecialHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), removeCompetition, itemClicked
        )
    }

    override fun getItemType(): Int = R.layout.pre_live_coupon_special_holder

    override fun bindViewHolder(
        model: CouponTitleModelSpecial,
        viewHolder: PreLiveSpecialCouponViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: CouponTitleModelSpecial,
        newItem: CouponTitleModelSpecial
    ): Boolean {
        // Rows are matched by competition, so a model for the same competition is treated as the
        // same row across updates.
        return oldItem.competition == newItem.competition
    }

    override fun areContentsTheSame(
        oldItem: CouponTitleModelSpecial,
        newItem: CouponTitleModelSpecial
    ): Boolean {
        // Only the delete state and the background color count as content, so a change to any
        // other field does not rebind the row.
        return oldItem.isStateToBeDeleted == newItem.isStateToBeDeleted && oldItem.backgroundColor == newItem.backgroundColor
    }
}
