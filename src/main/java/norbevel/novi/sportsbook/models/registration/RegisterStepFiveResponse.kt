/*
 * Step result holder; isSuccessFull stays null until set, which keeps unknown apart from true or
 * false.
 */
package norbevel.novi.sportsbook.models.registration

class RegisterStepFiveResponse {

    var genericErrorMessage: String? = null

    var documentErrorMessage: String? = null

    var isSuccessFull: Boolean? = null

    var shouldGoToDeposit: Boolean = false
}
