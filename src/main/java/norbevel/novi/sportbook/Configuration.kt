/*
 * Sets the app-wide default locale and odds type, taken from spanishLocale and the Decimal entry.
 */
package norbevel.novi.sportbook

import norbevel.novi.sportsbook.utils.spanishLocale
import novi.norbevel.library.account.controllers.OddTypesEnum
import java.util.Locale

val defaultLocale: Locale = spanishLocale
val defaultOddType = OddTypesEnum.Decimal
