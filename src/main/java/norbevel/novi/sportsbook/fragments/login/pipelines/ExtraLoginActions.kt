/*
 * Lists the extra actions the login screen can request besides logging in.
 */
package norbevel.novi.sportsbook.fragments.login.pipelines

enum class ExtraLoginActions {
    FORGOT_PASSWORD, REGISTER
}
