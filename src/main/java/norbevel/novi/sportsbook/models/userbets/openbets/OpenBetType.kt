/*
 * Maps bet-context type strings to enum constants, and from does an exact, case-sensitive lookup
 * that returns null when nothing matches.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

enum class OpenBetType(val type: String) {
    COMPETITION("COMPETITION_HISTORY"),
    EVENT("EVENT_HISTORY"),
    NOTHING("");

    companion object {
        fun from(value: String): OpenBetType? {
            for (type in values()) {
                if (type.type == value)
                    return type
            }
            return null
        }
    }
}
