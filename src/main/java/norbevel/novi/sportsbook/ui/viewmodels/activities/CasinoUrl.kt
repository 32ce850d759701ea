/*
 * Enum with two constants that tell an internal URL from an external one.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

enum class CasinoUrl {
    InternalUrl, ExternalUrl
}
