/*
 * Holds an optional version label together with its update text.
 */
package norbevel.novi.sportsbook.models

data class WhatsNewUpdateModel(
        val version: String?,
        val updates: String
)
