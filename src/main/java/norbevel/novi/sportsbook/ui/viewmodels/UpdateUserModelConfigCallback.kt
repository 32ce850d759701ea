/*
 * Accepts a configuration result but ignores it, then hands the user captured at construction to
 * the optional follow-up callback.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.sportsbook.internal.models.Configuration

private class UpdateUserModelConfigCallback(
    private val callBackAfterSBConfig: ((GenericUserModel) -> Unit)?,
    private val user: GenericUserModel
) : (Configuration?) -> Unit {
    override fun invoke(configuration: Configuration?) {
        // This runs even when the configuration is null, because the value is never checked.
        callBackAfterSBConfig?.invoke(user)
    }
}
