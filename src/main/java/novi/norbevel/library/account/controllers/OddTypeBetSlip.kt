/*
 * Maps odds formats to display names and server values; the lookup returns the name, for example 2
 * gives Moneyline, and null for null or unknown values.
 */
package novi.norbevel.library.account.controllers

enum class OddTypeBetSlip(val oddName: String, val oddSrvValue: Int) {
    Decimal("Decimal", 0), Fractional("Fractional", 1), American("Moneyline", 2);

    companion object {
        fun getOddNameFromSrvValue(oddSrvValue: Int?): String? =
                values().find {
                    val srvValue = it.oddSrvValue
                    (oddSrvValue != null && srvValue == oddSrvValue)
                }?.oddName
    }
}
