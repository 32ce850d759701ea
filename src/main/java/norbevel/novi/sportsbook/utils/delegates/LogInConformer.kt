/*
 * Contract for showing login; the callback receives the outcome and the request code.
 */
package norbevel.novi.sportsbook.utils.delegates

interface LogInConformer {
    fun showLogIn(requestCode: Int? = null, onSuccessCallback: (Pair<LoginActionCallBack, Int?>) -> Unit)
}
