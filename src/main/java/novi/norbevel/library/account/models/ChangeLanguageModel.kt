/*
 * Wraps a single UserInput value, which has no default.
 */
package novi.norbevel.library.account.models

data class ChangeLanguageModel(
    val userInput: UserInput
)
