/*
 * Holds a recovery-question result, with success defaulting to false and both texts to empty.
 */
package novi.norbevel.library.account.models

data class RecoverQuestionModel(
    val success: Boolean? = false,
    val message: String? = "",
    val securityQuestion: String? = ""
)
