package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.GenericUserModel

/**
 * Unit callback to nullify the result.
 */

private class ForceLoginUnitCallback(private val callBack:(GenericUserModel?)->Unit):(Unit)->Unit{
    /**
     * The Unit result carries no user, so the callback always gets null.
     */
    override fun invoke(it: Unit) {
        callBack(null)
    }
}
