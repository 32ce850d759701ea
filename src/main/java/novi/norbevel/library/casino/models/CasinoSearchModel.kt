/*
 * Carries one search result with six nullable properties and no defaults, so a caller must pass
 * each one, even if only null.
 */
package novi.norbevel.library.casino.models

data class CasinoSearchModel(
    @JvmField val caption: String?,
    @JvmField val imageurl: String?,
    @JvmField val sysname: String?,
    @JvmField val isexclusive: Boolean?,
    @JvmField val manufacturer: String?,
    @JvmField val demoplayallowed: Boolean?
)
