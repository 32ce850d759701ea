/*
 * Serializable holder whose only field, title, may be null and defaults to null when omitted.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class Amount(
    val title: String ?= null,
)
