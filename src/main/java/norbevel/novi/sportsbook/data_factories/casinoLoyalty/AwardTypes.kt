/*
 * Maps award-type strings from loyalty data to constants; unknown strings yield null.
 */
package norbevel.novi.sportsbook.data_factories.casinoLoyalty

enum class AwardTypes(val type: String) {
    Cash("cash");

    companion object {
        fun fromString(type: String?) = values().find { it.type == type }
    }
}
