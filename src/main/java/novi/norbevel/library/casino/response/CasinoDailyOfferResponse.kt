/*
 * Immutable value holding a daily offer's text, terms, media sources, game details and mobile
 * button, with every field nullable.
 */
package novi.norbevel.library.casino.response

/**
 * Only the last two fields default to null, so every other argument must be given, even if it is
 * null.
 */
data class CasinoDailyOfferResponse(
        @JvmField val isDefaultContent: Boolean?,
        @JvmField val title: String?,
        @JvmField val tnCs: String?,
        @JvmField val videoSource: String?,
        @JvmField val mainImageSource: String?,
        @JvmField val gameImageSource: String?,
        @JvmField val gameName: String?,
        @JvmField val description: String?,
        @JvmField val mobileButtonCaption: String?,
        @JvmField val mobileButtonLink: String?,
        @JvmField val optIn: OptIn? = null,
        @JvmField val isExternalProviderBonus: Boolean? = null)
