/*
 * Links an event id to a streaming provider and its allowed countries.
 */
package novi.norbevel.library.sportsbook.internal.models

data class StreamingProviderItem(
    val providerSysname: String?,
    val eventId: String,
    val allowedCountries: List<String>?,
    val liveStreamingCountries: String?,
)
