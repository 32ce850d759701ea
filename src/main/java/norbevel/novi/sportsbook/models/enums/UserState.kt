/*
 * Four user states, each with a string equal to its own name.
 */
package norbevel.novi.sportsbook.models.enums

enum class UserState(val userState: String) {
    OK("OK"),
    Verify("Verify"),
    VerifyOnly("VerifyOnly"),
    Bonus("Bonus")
}
