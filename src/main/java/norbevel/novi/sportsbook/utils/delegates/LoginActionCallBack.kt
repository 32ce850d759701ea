/*
 * Outcomes that a login flow reports back to its caller.
 */
package norbevel.novi.sportsbook.utils.delegates

enum class LoginActionCallBack {
    SUCCESS,
    BACK,
    NEUTRAL
}
