/*
 * Registers CouponLeagueModel with the binder framework and builds CouponLeagueViewHolder rows for
 * it. The constructor takes the two callbacks once and hands them to each holder it creates, so
 * every row reports taps through the same functions. bindViewHolder only passes the model to the
 * holder. The comparison callbacks judge identity by class and contents by equality.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderCouponLeagueBinding
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel

class LeagueCouponBinder : BaseItemViewBinder<CouponLeagueModel, CouponLeagueViewHolder> {

    private val actionMultiple: (item: CouponLeagueModel) -> Unit
    private val actionOpenLeagues: (item: CouponLeagueModel) -> Unit

    constructor(
        actionMultiple: (item: CouponLeagueModel) -> Unit,
        actionOpenLeagues: (item: CouponLeagueModel) -> Unit
    ) : super(
        CouponLeagueModel::class.java
    ) {
        this.actionMultiple = actionMultiple
        this.actionOpenLeagues = actionOpenLeagues
    }


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout is inflated with attachToRoot false, and the binder's stored callbacks are
        // passed on unchanged.
        return CouponLeagueViewHolder(
            HolderCouponLeagueBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            ), actionMultiple, actionOpenLeagues
        )
    }


    override fun bindViewHolder(
        model: CouponLeagueModel, viewHolder: CouponLeagueViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: CouponLeagueModel, newItem: CouponLeagueModel): Boolean {
        // Compares only runtime classes, so any two items of the same class count as the same
        // item, whatever their fields.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: CouponLeagueModel, newItem: CouponLeagueModel
    ): Boolean {
        // Relies on CouponLeagueModel's equals, so what counts as a content change depends on how
        // that class defines equality.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // The layout resource id serves as this binder's item type.
        return R.layout.holder_coupon_league
    }

}
