/*
 * Turns an optional league model and three flags into the display values of a coupon title row.
 * Each getter picks an Android View visibility constant, a color resource id, a text size or an
 * alpha from the flags. League fields are copied once at construction, so they are all null when
 * no model is given. As a data class, equality covers only the constructor parameters.
 */
package norbevel.novi.sportsbook.models.local.prelive

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel

data class CouponTitleModelItem(
     val leagueModel: CouponLeagueModel?,
    val isStateSelected: Boolean,
    val isStateToBeDeleted: Boolean,
    val isMultiple: Boolean,
    val showShowRelatedDropDown: Boolean = false
) : CouponTitleModelItemView {

    val country: String? = leagueModel?.regionCaption
    val marketViewGroupId: Int? = leagueModel?.marketViewGroupId
    val iconUrl: String? = leagueModel?.imageUrl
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
            // GONE when the country is null or empty, so a league without a region caption takes
            // no space in the row.
            return if (country != null && !country.isEmpty()) View.VISIBLE else View.GONE
        }

    override val stateDisabledVisibility: Int
        get() = View.GONE

    override val stateNormalVisibility: Int
        get() = if (isStateToBeDeleted) View.INVISIBLE else View.VISIBLE

    override val stateDeleteVisibility: Int
        get() = if (isStateToBeDeleted) View.VISIBLE else View.GONE

    override val stateDeleteBackground: Int
        get() = if (isStateSelected) R.color.coupon_grey_delete_selected_bg else R.color.coupon_grey_delete_unselected_bg

    /**
     * Multiple rows use smaller text: 13 instead of 15 for the title here, and 11 instead of 12
     * for the subtitle below.
     */
    override val textSizeTitle: Float
        get() = if(isMultiple) 13.0f else 15.0f

    override val textSizeSubTitle: Float
        get() = if(isMultiple) 11.0f else 12.0f

    override val shouldShowCloseIcon: Int
        get() =
            if (isMultiple)
                View.VISIBLE
            else
                View.GONE

    /**
     * Only multiple rows get a tint. Selected gives semi_trans_odd_view and unselected gives
     * five_percent_white_trans, while a single row is transparent whatever its selection.
     */
    override val backgroundColor: Int
        get() = when(isMultiple){
            true -> {
                when(isStateSelected){
                    true -> R.color.semi_trans_odd_view
                    false -> R.color.five_percent_white_trans
                }
            }
            false -> R.color.transparent
    }

    override val cardElevation: Float
        get() = 0.0f

    override val shouldShowRelated: Int
        get() = if(showShowRelatedDropDown)
            View.VISIBLE
        else
            View.GONE


}
