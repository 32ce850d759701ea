/*
 * Carries an optional title for a casino load-more item.
 */
package norbevel.novi.sportsbook.models.casino.models

data class LoadMoreCasinoModel(
    val title: String? = null,
)
