/*
 * Lists five loyalty progress statuses, each carrying a string value identical to its constant
 * name.
 */
package norbevel.novi.sportsbook.fragments.loyalty

enum class StatusLoyalty(val value: String) {
    Completed("Completed"),
    LastCompleted("LastCompleted"),
    Pending("Pending"),
    Current("Current"),
    CurrentLastCompleted("CurrentLastCompleted");
}
