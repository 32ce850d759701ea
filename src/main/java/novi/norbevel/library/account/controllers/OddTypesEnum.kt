/*
 * Odds formats carrying separate server codes (1 to 3) and picker positions (0 to 2).
 */
package novi.norbevel.library.account.controllers

enum class OddTypesEnum(@JvmField val serverValue: Int, @JvmField val pickerValue: Int) {
    Decimal(1, 0), Fractional(2, 1), American(3, 2);

    companion object {
        /**
         * A null input always yields null; for example 2 gives Fractional, and 0 matches nothing.
         */
        fun fromServerValue(intValue: Int?): OddTypesEnum? {
            return values().find {
                val serverValue = it.serverValue
                (intValue != null && serverValue == intValue)
            }
        }
        /**
         * Example: picker index 2 gives American; indexes outside 0 to 2 yield null.
         */
        fun fromPickerValue(intValue: Int): OddTypesEnum? {
            return values().find {
                val pickerValue = it.pickerValue
                (pickerValue == intValue)
            }
        }

    }
}
