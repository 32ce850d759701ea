/*
 * Fills one league header row of a coupon. An expand/collapse delegate owns the arrow and root
 * clicks, while bind copies the label, text style, colours, spacer visibility and flag from the
 * nested leagueModelItem. Each nullable field either gets a fallback or is preceded by a value
 * that overwrites it, so a recycled view doesn't carry over the previous row's look.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderV2LeagueLightCouponBinding
import norbevel.novi.sportsbook.models.local.prelive.CouponLeagueModelItem
import norbevel.novi.sportsbook.ui.adapters.binders.utils.ExpandCollapseViewHolderDelegate
import norbevel.novi.sportsbook.utils.extensions.load

class CouponLeagueViewHolder(
    private val binding: HolderV2LeagueLightCouponBinding,
    onArrowClicked: (CouponLeagueModelItem) -> Unit
) : BaseItemViewHolder<CouponLeagueModelItem>(binding.root) {

    /**
     * Built once per holder, so the arrow callback is fixed for the holder's life, while bind
     * supplies the current item.
     */
    private val expandCollapseDelegate =
        ExpandCollapseViewHolderDelegate<CouponLeagueModelItem>(binding.imgLeagueArrow, binding.root, onArrowClicked)

    override fun bind(data: CouponLeagueModelItem) {
        expandCollapseDelegate.bind(data)
        with(binding) {
            txtLeagueTitle.text = data.leagueModelItem.label
            // The base typeface is first reset to normal, then the model's style is applied; a
            // null style gives 0, the plain style.
            txtLeagueTitle.setTypeface(
                Typeface.create(txtLeagueTitle.typeface, Typeface.NORMAL),
                data.leagueModelItem.typeface ?: 0
            )
            txtLeagueTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    data.leagueModelItem.textColor ?: R.color.listLeaguePreLiveTextColor
                )
            )
            smallSpacerView.visibility = (data.leagueModelItem.spacer ?: View.GONE)
            parentContainerLeague.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    data.leagueModelItem.backgroundColor ?: R.color.colorWhite
                )
            )
            leagueFlag.load(
                data.leagueModelItem.regionImageUrl ?: "",
                R.drawable.ic_no_flag,
                R.drawable.ic_no_flag
            )
            // Runs after the colour, so a drawable, when given, replaces the colour background.
            // When it is absent, the colour set above has already replaced any drawable left from
            // an earlier row.
            data.leagueModelItem.background?.run {
                parentContainerLeague.background = ContextCompat.getDrawable(context, this)
            }
        }
    }
}
