/*
 * Contract for checking registration state, taking an optional action callback that defaults to
 * null.
 */
package norbevel.novi.sportsbook.utils.delegates

interface RegistrationCheckStateConformer {
    fun checkRegistrationState(actionCallBack: (() -> Unit)? = null)
}
