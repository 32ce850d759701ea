/*
 * Maps market display format names to layout constants; each constant holds the exact name it is
 * matched against.
 */
package novi.norbevel.library.sportsbook.internal.models.events

/**
 * How a market's bet items are laid out, as the market's displayFormat names it.
 */
enum class MarketDisplayFormat(val format: String) {
    vertical1X2("vertical1X2"),
    verticalOne("verticalOne"),
    verticalTwo("verticalTwo"),
    verticalThree("verticalThree"),
    multiInstanceTwo("multiInstanceTwo"),
    versus("versus"),
    table("table"),
    tableFooter("tableFooter"),
    default("default");

    /**
     * For example, fromString("VERSUS") gives versus, while fromString(null) or fromString("grid")
     * gives default.
     */
    companion object {
        /**
         * Matches the name ignoring case; an unknown or missing format is the default layout.
         */
        fun fromString(format: String?): MarketDisplayFormat =
            values().firstOrNull { it.format.equals(format, ignoreCase = true) } ?: default
    }
}
