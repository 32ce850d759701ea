/*
 * Turns the state of an event's market filter tab into Android visibility constants, color ids and
 * drawable ids for display. The notification, expand and arrow values are getters that are
 * recomputed on each read from the mutable flags. The background, bet builder text and switch
 * colors are fixed once at construction from isSpecialMatch and the initial betBuilderModel.
 * Custom equality, hashing and a no-argument copy sit beside the data class defaults.
 */
package norbevel.novi.sportsbook.models

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import norbevel.novi.sportsbook.utils.extensions.isCollapsed

data class EventFiltersTabViewModel(
    var filters: MutableList<MarketFilterViewModel>,

    /**
     * This boolean will show/hide the notification icon.
     */
    var hasNotificationsList: Boolean = false,
    var hasActiveNotifications: Boolean = false,
    var expandedCollapsedState: ExpandedCollapsedState = ExpandedCollapsedState.EXPANDED,
    var betBuilderModel: BetBuilderModel? = null,
    val isSpecialMatch: Boolean = false,
    val scrollToStart: Boolean = false
) {
    val notificationImageVisibility: Int
        get() = if (hasNotificationsList) View.VISIBLE else View.GONE

    val notificationIndicatorVisibility: Int
        get() = if (hasActiveNotifications) View.VISIBLE else View.GONE

    /**
     * Evaluated once on first read and then cached, so assigning betBuilderModel afterwards does
     * not change the visibility already returned.
     */
    val betBuilderVisibility: Int by lazy {
        if (betBuilderModel == null) View.GONE else View.VISIBLE
    }

    @ColorRes
    val backgroundColor: Int = if (isSpecialMatch) {
        R.color.transparent
    } else {
        R.color.white
    }

    /**
     * Example: a special match with a null betBuilderModel gives null != BET_BUILDER_ON, so the
     * second branch picks colorWhiteOpacity. Any non-special match gets colorBlueDeepDark.
     */
    @get:ColorRes
    val betBuilderText = if (isSpecialMatch && betBuilderModel?.mode == BetBuilderModeState.BET_BUILDER_ON) {
        R.color.white
    } else if (isSpecialMatch && betBuilderModel?.mode != BetBuilderModeState.BET_BUILDER_ON) {
        R.color.colorWhiteOpacity
    } else {
        R.color.colorBlueDeepDark
    }

    /**
     * A collapsed state selects the collapse icon; any other state selects the expand icon.
     */
    @get:DrawableRes
    val expandCollapseIcon: Int
        get() = if (isCollapsed(expandedCollapsedState)) {
            R.drawable.ic_collapse_icon
        } else {
            R.drawable.ic_expand_icon
        }

    @get:DrawableRes
    val collapsedArrowImage: Int
        get() =
            if (isSpecialMatch) R.drawable.ic_collapsed_arrows_white
            else R.drawable.ic_collapsed_arrows

    @get:DrawableRes
    val expandedArrowImage: Int
        get() =
            if (isSpecialMatch) R.drawable.ic_expanded_arrows_white
            else R.drawable.ic_expanded_arrows


    @get:ColorRes
    val switchThumbUnselectedColor: Int = if (isSpecialMatch) R.color.color_divider_events else R.color.colorGrey

    @get:ColorRes
    val switchThumbSelectedColor: Int =
        if (isSpecialMatch) R.color.colorPetrolBright
        else R.color.colorPetrolBright


    fun getSelectedFilter(): MarketFilterViewModel? {
        // Returns the first filter flagged selected, or null when none is selected or the list is
        // empty.
        return filters.firstOrNull { it.selected }
    }

    /**
     * Each filter is copied into a new list, while betBuilderModel keeps the same reference.
     * isSpecialMatch and scrollToStart are not passed, so they fall back to false.
     */
    fun copy(): EventFiltersTabViewModel {
        return EventFiltersTabViewModel(
            filters = filters.map { it.copy() }.toMutableList(),
            hasNotificationsList = hasNotificationsList,
            hasActiveNotifications = hasActiveNotifications,
            expandedCollapsedState = expandedCollapsedState,
            betBuilderModel = betBuilderModel)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any object of another class before the cast below.
        if (javaClass != other?.javaClass) return false
        other as EventFiltersTabViewModel
        if (hasNotificationsList != other.hasNotificationsList) return false
        if (hasActiveNotifications != other.hasActiveNotifications) return false
        if (expandedCollapsedState != other.expandedCollapsedState) return false
        if ((betBuilderModel != other.betBuilderModel)) return false

        // filters are compared pairwise, including their selection state
        if (filters.size != other.filters.size) return false
        // The sizes already match here, so indexing other.filters by the same index stays in
        // range.
        filters.forEachIndexed { index, filterViewModel ->
            val otherFilterViewModel = other.filters[index]
            if (filterViewModel != otherFilterViewModel || filterViewModel.selected != otherFilterViewModel.selected) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Mixes only filters and the two notification flags, a subset of what equals compares, so
        // objects that differ only in state or bet builder share a hash.
        var result = filters.hashCode()
        result = 31 * result + hasNotificationsList.hashCode()
        result = 31 * result + hasActiveNotifications.hashCode()
        return result
    }
}
