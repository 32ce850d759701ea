/*
 * Reports a failed login when streamError is set. It builds a ServerException for the login
 * endpoint with the model's message and posts it as an error response on both current-user
 * streams. It then calls the optional callback and the required callback, each with null.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.ServerException
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.account.models.UserLoginModel
import novi.norbevel.library.models.HandledException
import novi.norbevel.library.models.Response

/**
 * Failure handler for a login attempt; when streamError is false it does nothing, so callers get
 * no callback on that path.
 */
internal class LoginFailureHandler (
    private val streamError: Boolean,
    private val loginModel: UserLoginModel,
    private val viewModel: UserViewModel,
    private val callBackAfterSBConfig: ((GenericUserModel?) -> Unit)?,
    private val callBack: (GenericUserModel?) -> Unit
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        if(streamError) {
            // The same exception instance, wrapped in HandledException, goes to both streams. Its
            // path string names the endpoint of the failed call.
            val error = ServerException("api/account/login", loginModel.message)
            viewModel.streamCurrentUser.postValue(Response.createOnError(HandledException(error)))

            // Both user streams receive the same error so observers of either one see the failed
            // login.
            viewModel.singleStreamCurrentUser.postValue(Response.createOnError(HandledException(error)))
            // The optional callback runs before the required one; both receive null because no
            // user exists.
            callBackAfterSBConfig?.invoke(null)
            callBack(null)
        }
    }
}
