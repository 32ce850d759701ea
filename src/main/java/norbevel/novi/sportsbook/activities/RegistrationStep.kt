/*
 * Pairs each registration flow variant with the string it is compared against.
 */
package norbevel.novi.sportsbook.activities

enum class RegistrationStep(val value: String) {
    ONE("1"),
    THREE("3")

}
