/*
 * Holds the title text of one search suggestion.
 */
package norbevel.novi.sportsbook.models.coupon

data class SingleSuggestionModel(
        val title:String
)
