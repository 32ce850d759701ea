/*
 * Holds a nullable flag and an optional list of casino banner data entries.
 */
package novi.norbevel.library.casino.response

data class CasinoBannersResponse(
        @JvmField val betRadio: Boolean?,
        @JvmField val subMenuPages: List<BannersDataCasino>?)
