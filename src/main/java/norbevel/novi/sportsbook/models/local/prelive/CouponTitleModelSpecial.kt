/*
 * Gives the same title row values as the item model, but for a special league layout. It adds an
 * image resource from the league model, has no delete background, uses one fixed background color,
 * and raises the card when multiple. Where the item model hides views with GONE, several getters
 * here use INVISIBLE, so those views keep their space.
 */
package norbevel.novi.sportsbook.models.local.prelive

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel

/**
 * showShowRelatedDropDown has no default here, so every caller must pass it.
 */
data class CouponTitleModelSpecial(
    val leagueModel: CouponLeagueModel?,
    val isStateSelected: Boolean,
    val isStateToBeDeleted: Boolean,
    val isMultiple: Boolean,
    val showShowRelatedDropDown: Boolean
) : CouponTitleModelItemView {

    override val stateDeleteBackground: Int? = null
    val country: String? = leagueModel?.regionCaption
    val marketViewGroupId: Int? = leagueModel?.marketViewGroupId
    val iconUrl: String? = leagueModel?.imageUrl
    val nbaImageResource: Int? = leagueModel?.nbaImageResource
    val competition: String? = leagueModel?.caption

    override val alpha: Float
        get() {
            return if (isStateSelected) {
                1.0f
            } else {
                0.5f
            }
        }

    override val shouldShowXIcon: Int
        get() {
            return if (isMultiple)
                View.VISIBLE
            else
                View.GONE
        }

    override val countryLabelVisibility: Int
        get() {
            return if (country != null && !country.isEmpty()) View.VISIBLE else View.GONE
        }

    override val stateDisabledVisibility: Int
        get() = if (isStateSelected) View.INVISIBLE else  View.VISIBLE

    override val stateNormalVisibility: Int
        get() = if (isStateToBeDeleted) View.INVISIBLE else View.VISIBLE

    override val stateDeleteVisibility: Int
        get() = if (isStateToBeDeleted) View.VISIBLE else View.INVISIBLE

    override val textSizeTitle: Float
        get() = if(isMultiple) 13.0f else 15.0f

    override val textSizeSubTitle: Float
        get() = if(isMultiple) 11.0f else 12.0f

    override val shouldShowCloseIcon: Int
        get() =
            if (isMultiple)
                View.VISIBLE
            else
                View.INVISIBLE

    override val backgroundColor: Int
        get() = R.color.color_divider_events

    override val cardElevation: Float
        get() = when(isMultiple){
            true -> 4.0f
            else -> 0.0f
        }

    override val shouldShowRelated: Int
        get() = if(showShowRelatedDropDown)
            View.VISIBLE
        else
            View.GONE
}
