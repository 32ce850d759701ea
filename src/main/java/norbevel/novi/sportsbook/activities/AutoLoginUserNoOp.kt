/*
 * Accepts a user model and does nothing with it at all.
 */
package norbevel.novi.sportsbook.activities

import novi.norbevel.library.account.models.GenericUserModel

internal object AutoLoginUserNoOp : ((GenericUserModel) -> Unit) {
    override fun invoke(model: GenericUserModel) {}
}
