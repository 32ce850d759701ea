/*
 * Pairs each bonus category with its string value, Casino or Sportsbook.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

enum class BonusTypes(val value: String) {
    Casino("Casino"),
    SportsBook("Sportsbook")
}
