/*
 * Maps currency symbol placement strings to enum constants.
 */
package norbevel.novi.currencymodule.currency.model

enum class CurrencySymbolPosition(val value: String) {
    START("start"),
    END("end");

    companion object {
        fun fromString(value: String?): CurrencySymbolPosition? {
            // The match is exact and case-sensitive, so null or unknown strings give null.
            return entries.firstOrNull { it.value == value }
        }
    }

}
