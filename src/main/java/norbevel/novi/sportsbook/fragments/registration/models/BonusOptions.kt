/*
 * Enumerates the email, phone and SMS bonus options.
 */
package norbevel.novi.sportsbook.fragments.registration.models

enum class BonusOptions {
    EMAIL,
    PHONE,
    SMS,
}
