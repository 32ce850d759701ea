package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.GenericUserModel

/**
 * Unit callback to nullify the result.
 */

private class ForceLoginNullUnitCallback(private val callBack:(GenericUserModel?)->Unit):(Unit)->Unit{
    /**
     * Ignores the Unit value and always reports no user.
     */
    override fun invoke(it: Unit) {
        callBack(null)
    }
}
