/*
 * Constant predicate: every call returns the constructor's Boolean, whatever argument is passed,
 * including null.
 */
package norbevel.novi.sportsbook.ui.viewmodels

class UserViewModelObserveCmsWarningStateInlinedMySelf2 (
    private val mySelf: Boolean
) : Function1<Any?, Boolean> {

    override fun invoke(p1: Any?): Boolean {
        return mySelf
    }
}
