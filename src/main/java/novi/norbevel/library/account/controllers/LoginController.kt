/*
 * Logs a user in by building a LoginRequest from the credentials, device id, device info and
 * optional location info, sending it via the inherited doRequest, and emitting the deserialized
 * UserLoginModel on response. ConnectionStorage.lockLogin runs before the request starts, and
 * ConnectionStorage.unlockSession runs first in the callback on both success and error. Request
 * errors go to handleException. Subscribers must attach to response before fetchData, because the
 * PublishSubject keeps no past values.
 */
package novi.norbevel.library.account.controllers

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.models.DeviceInfos
import novi.norbevel.library.account.models.LocationInfos
import novi.norbevel.library.account.models.UserLoginModel
import novi.norbevel.library.account.request.LoginRequest

internal class LoginController(userName: String, password: String, deviceId: String, deviceInfos: DeviceInfos, locationInfos: LocationInfos?) : BaseController() {

    private val request = LoginRequest(userName, password, deviceId, deviceInfos, locationInfos)

    var response: PublishSubject<UserLoginModel> = PublishSubject.create()

    override fun fetchData() {

        ConnectionStorage.lockLogin()

        super.fetchData()

        val singleDisposable = doRequest(request).subscribe{
            pair,e ->
            ConnectionStorage.unlockSession()
            if(e == null)
                handleResponse<UserLoginModel>(pair)
            else
                handleException(e)
        }
        disposable.add(singleDisposable)
    }

    private inline fun <reified T: Any> handleResponse(pair: Pair<Body, Response>?)  {
        val result = deserializer.deserialize<T>(pair!!, request)
        // If deserialization fails, no model is emitted and no error is reported, although
        // unlockSession has already run.
        if(result.isSuccess)
            response.onNext(result.getOrNull() as UserLoginModel)
    }

}
