/*
 * Groups nullable user, token, locale, currency, event and URL strings into one immutable value.
 * @JvmField makes each a public Java field. There are no defaults, so every argument must be
 * passed, even when it is null.
 */
package novi.norbevel.library.sportsbook.response.flashbets

data class FlashBetsResponseModel(
    @JvmField val user: String?,
    @JvmField val token: String?,
    @JvmField val subPartnerId: String?,
    @JvmField val userLanguage: String?,
    @JvmField val currency: String?,
    @JvmField val eventId: String?,
    @JvmField val sourceUrl: String?,
    @JvmField val regionalServiceUrl: String?,
    @JvmField val oddsRepresentation: String?
)
