package novi.norbevel.library.chatbot

import kotlinx.serialization.Serializable

/**
 * The chatbot services' answer; the health check only needs it to parse.
 */
@Serializable
data class MessageResponse(
    val message: String? = null
)
