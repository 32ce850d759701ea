/*
 * A shared callback for an optional user model that ignores the value passed in.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.GenericUserModel

internal object NoOpUserModelCallback : (GenericUserModel?) -> Unit {
    override fun invoke(model: GenericUserModel?) = Unit
}
