/*
 * Bonus choices, each carrying a type string identical to its constant name.
 */
package norbevel.novi.sportsbook.models.registration

enum class WelcomeBonus(val type: String) {
    Sportsbook("Sportsbook"),
    Casino("Casino"),
    NOBONUS("NOBONUS")
}
