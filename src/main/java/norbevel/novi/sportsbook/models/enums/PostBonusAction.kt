/*
 * Three steps to take after a bonus: verification, deposit or finish.
 */
package norbevel.novi.sportsbook.models.enums

enum class PostBonusAction {
    VERIFICATION,
    DEPOSIT,
    FINISH
}
