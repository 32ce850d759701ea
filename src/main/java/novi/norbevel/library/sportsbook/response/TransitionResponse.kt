/*
 * Pairs a success flag with an optional message. @JvmField exposes both to Java as public fields,
 * with no getters.
 */
package novi.norbevel.library.sportsbook.response

data class TransitionResponse(
    @JvmField val success: Boolean,
    @JvmField val message: String?
)
