/*
 * Handles a session-fetch result. It first unlocks a locked session when no refresh token is
 * stored. On success it builds a guest or authenticated user, saves it, publishes it to both
 * view-model streams and starts the CMS-warning and account observers. It then either returns the
 * user through the callback or starts both configuration fetches without calling back. A failed
 * result, or a success holding null, gives a null callback.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.models.UserModelUpdateData
import norbevel.novi.sportsbook.storage.LocalStorage
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.account.models.GuestUserModel
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.UserModel
import novi.norbevel.library.models.Response

internal class FetchSessionResultHandler(
    private val callBack: (GenericUserModel?) -> Unit,
    private val viewModel: UserViewModel,
    private val updateConfigs: Boolean?
) : (Result<ServerUserModel>?) -> Unit {

    override fun invoke(result: Result<ServerUserModel>?) {
        val refreshToken = LocalStorage.user.getRefreshToken()
        if (refreshToken.isNullOrEmpty()) {
            if (ConnectionStorage.isSessionLocked()) {
                ConnectionStorage.unlockSession()
            }
        }

        // A null result throws here, so callers must always pass a result.
        if (result!!.isSuccess) {
            val serverUser: ServerUserModel = result.getOrNull() ?: run {
                callBack.invoke(null)
                return
            }

            val serverUserModel = result.getOrNull()!!
            viewModel.resetCountDownTimer()
            // Starts as a guest model and becomes a full UserModel only when the server reports
            // the user as authenticated; only then is the app language updated.
            var user: GenericUserModel = GuestUserModel(serverUserModel)
            if (serverUserModel.isAuthenticated) {
                user = UserModel(serverUserModel)

                viewModel.handleAppLocalLanguageConfiguration().invoke(serverUser.languageSysname)
            }
            user.hideFunds = LocalStorage.preferences.getFundsVisibility()
            viewModel.observeCmsWarningState(serverUser)
            viewModel.saveUserDetails(user)
            viewModel.streamCurrentUser.postValue(Response.createOnSuccess(UserModelUpdateData(user)))
            viewModel.singleStreamCurrentUser.postValue(Response.createOnSuccess(user))
            viewModel.observeAccountState(serverUserModel)
            // Both null and false end here with the published user; only true goes on to fetch
            // configuration.
            if (updateConfigs != true) {
                callBack.invoke(user)
                return
            }


            val token = LocalStorage.user.getRefreshToken()
            // Example: a stored token, a guest user and a locked session return the user early, so
            // no configuration is fetched.
            if (!token.isNullOrEmpty() && user.isAuthenticated == false) {
                if (ConnectionStorage.isSessionLocked()) {
                    callBack.invoke(user)
                    return
                }
            }

            // On this path the callback is not invoked here.
            viewModel.sportsBookConfigController.fetchData()
            viewModel.accountConfigController.initRequest(null)
            viewModel.accountConfigController.fetchData()

        } else
            callBack.invoke(null)
    }
}
