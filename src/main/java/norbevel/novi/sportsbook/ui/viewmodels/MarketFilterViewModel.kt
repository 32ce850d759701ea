/*
 * Holds one market filter entry, with its system name, caption, selection, optional count and
 * display choices. Two kinds of equality exist: equals compares the system name, caption and
 * count, while reduceEqualsCheck compares only the system name. shouldDisplayMarket uses equals
 * against the companion ALL and OPENBETS values. Display text comes from localized strings for
 * known system names and falls back to the caption.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate

data class MarketFilterViewModel(
    val marketCategorySysName: String,
    val caption: String,
    var selected: Boolean = false,
    val count: Int? = null,
    val isSpecialMatch: Boolean = false,
    @StringRes val captionInt: Int? = null,
) {

    /**
     * This is fixed when the object is built and depends only on isSpecialMatch, so unlike colorId
     * it ignores selected.
     */
    private val marketFilterColor = if (isSpecialMatch) R.color.white else R.color.colorPrimaryGreyDark

    /**
     * Matches on the system name only, so "OPENBETS" with count 3 and "OPENBETS" with no count are
     * equal here but not under equals.
     */
    fun reduceEqualsCheck(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MarketFilterViewModel

        if (marketCategorySysName != other.marketCategorySysName) return false

        return true
    }

    companion object {
        private const val allSysName = "ALL"
        private const val openBetsSysName = "OPENBETS"

        fun creteOpenBetsFilter(count: Int) = MarketFilterViewModel(
            openBetsSysName,
            "Open",
            count = count,
        )

        val ALL = MarketFilterViewModel(allSysName, "All")
        val OPENBETS = MarketFilterViewModel(openBetsSysName, "Open")
    }

    /**
     * The mutable selected flag is left out, so toggling the selection never changes equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MarketFilterViewModel

        if (marketCategorySysName != other.marketCategorySysName) return false
        if (caption != other.caption) return false
        if (count != other.count) return false

        return true
    }

    /**
     * Count is left out of the hash, but equal objects still hash the same because equals also
     * compares these two fields.
     */
    override fun hashCode(): Int {
        var result = marketCategorySysName.hashCode()
        result = 31 * result + caption.hashCode()
        return result
    }

    /**
     * OPENBETS never shows markets and ALL shows every market. Any other filter shows only the
     * markets whose category system name equals its own.
     */
    fun shouldDisplayMarket(marketCategorySysName: String?) = when {
        this == OPENBETS -> false
        this == ALL -> true
        marketCategorySysName == this.marketCategorySysName -> true
        else -> false
    }


    /**
     * A null result from the delegate falls back to the caption. Every system name not listed in
     * the first four branches returns the caption directly.
     */
    fun getDisplayText(getStringDelegateImpl: GetStringDelegate): String = when (marketCategorySysName) {
        allSysName -> getStringDelegateImpl.getString(R.string.filter_all) ?: caption
        openBetsSysName -> getStringDelegateImpl.getString(R.string.filter_open) ?: caption
        "POPULAR" -> getStringDelegateImpl.getString(R.string.filter_popular) ?: caption
        "VIRTUAL" -> getStringDelegateImpl.getString(R.string.virtual_sports) ?: caption
        "SOCCER_MATCH",
        "TENNIS_SINGLES_MATCH",
        "BASKETBALL_GAME",
        -> caption
        else -> caption
    }

    fun getMarketFilterColor(): Int = marketFilterColor

    /**
     * The branch order matters: special and selected gives white, special alone gives 70% white,
     * and otherwise selection picks between dark grey and 60% grey.
     */
    fun colorId(): Int = when {
        isSpecialMatch && selected -> R.color.white
        isSpecialMatch -> R.color.white_70_percent_opacity
        selected -> R.color.colorPrimaryGreyDark
        else -> R.color.colorPrimaryGrey60Opacity
    }
}
