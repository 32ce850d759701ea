/*
 * A callback for an optional user model that ignores its argument entirely.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.GenericUserModel

private object NoOpKycCategoryCallback : (GenericUserModel?) -> Unit {
    override fun invoke(model: GenericUserModel?) = Unit
}
