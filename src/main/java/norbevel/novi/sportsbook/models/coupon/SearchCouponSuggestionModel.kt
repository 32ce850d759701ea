/*
 * Wraps a mutable list of single search suggestions.
 */
package norbevel.novi.sportsbook.models.coupon

data class SearchCouponSuggestionModel(
        val suggestionList:ArrayList<SingleSuggestionModel>
)
