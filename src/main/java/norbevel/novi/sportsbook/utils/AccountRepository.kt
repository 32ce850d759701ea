/*
 * Holds shared locale constants for Mexican Spanish and US English, plus the build flavor name
 * strings.
 */
package norbevel.novi.sportsbook.utils

import java.util.Locale

val spanishLocale = Locale("es", "MX")
val englishLocale = Locale.US

const val FLAVOR_DEV = "uiux"
const val FLAVOR_STAGING = "uat"
const val FLAVOR_PRODUCTION_ENGLAND = "production_england"
const val FLAVOR_PRODUCTION = "production"
