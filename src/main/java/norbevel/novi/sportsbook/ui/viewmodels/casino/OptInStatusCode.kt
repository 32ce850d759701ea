/*
 * Maps opt-in statuses to integer codes from zero to four.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

enum class OptInStatusCode(val value: Int) {
    NoBonusEngine(0),
    Pending(1),
    Accepted(2),
    Unavailable(3),
    Inactive(4)
}
