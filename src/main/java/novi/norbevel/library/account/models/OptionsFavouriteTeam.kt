/*
 * Immutable value holding one favourite-team option as country, value and caption strings.
 */
package novi.norbevel.library.account.models

data class OptionsFavouriteTeam(
    @JvmField val country: String,
    @JvmField val value: String,
    @JvmField val caption: String,
)
