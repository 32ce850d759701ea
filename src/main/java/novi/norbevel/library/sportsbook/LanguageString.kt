/*
 * Holds English and Spanish text and picks one from the account locale's country.
 */
package novi.norbevel.library.sportsbook

import java.util.Locale
import novi.norbevel.library.account.NoviAccountStorage

data class LanguageString (
    val en: String,
    val es: String
) {
    fun setValue(value: String) {}

    /**
     * A UK or US country gives en. Any other country gives es, for example a French locale.
     */
    val value: String
        get() {
            val country = NoviAccountStorage.shared.currentLocale.country
            return if (country == Locale.UK.country || country == Locale.US.country) {
                en
            } else if (country == Locale("es", "MX").country) {
                es
            } else {
                es
            }
        }

    constructor() : this("", "")
}
