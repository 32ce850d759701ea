/*
 * Lists the four kinds of limit: deposit, time, loss and turnover.
 */
package norbevel.novi.sportsbook.fragments.registration.models

enum class LimitType {
    DEPOSIT,
    TIME,
    LOSS,
    TURNOVER
}
