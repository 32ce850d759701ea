/*
 * Publishes a successful registration to the view model's registered-user stream, wrapping the
 * model in a success Response.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.models.Response

private class RegisterSuccessCallback(private val viewModel: UserViewModel) : (GenericUserModel?) -> Unit {
    override fun invoke(userModel: GenericUserModel?) {
        // A null model is dropped, so observers receive nothing rather than an error.
        userModel?.let {
            viewModel.streamRegisteredUser.postValue(Response.createOnSuccess(userModel))
        }
    }
}
