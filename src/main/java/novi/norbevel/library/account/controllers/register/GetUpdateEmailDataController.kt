/*
 * Fetches the update-email data with a GetUpdateEmailDataRequest, turns the body into a
 * Result<UpdateEmailModel> and pushes that Result to the response subject. fetchData sends the
 * request through doRequest and parses the body with kotlinx.serialization or Gson, as
 * deserializer.type selects. It then records server IP data when the model is a ServerUserModel,
 * logs success or failure through Utils.logNetwork, and replaces parse failures with a generic
 * error. Request errors go to handleException instead, so no Result is emitted for them. Callers
 * must subscribe to response before calling fetchData, since a PublishSubject does not replay
 * earlier items.
 */
package novi.norbevel.library.account.controllers.register

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.UpdateEmailModel
import novi.norbevel.library.account.request.register.GetUpdateEmailDataRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class GetUpdateEmailDataController : BaseController() {

    /**
     * One request object is built per controller and reused by every fetchData call; its path and
     * baseUrl are also read for logging and tracking.
     */
    private val request = GetUpdateEmailDataRequest()
    /**
     * Emits one Result for each response body that arrives; because it is a var, assigning a new
     * subject sends later results only to that subject's subscribers.
     */
    var response: PublishSubject<Result<UpdateEmailModel>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val single = doRequest(request)
        disposable.add(
            single.subscribe { it, error ->
                error?.let {
                    handleException(it)
                    return@subscribe
                }
                // The pair is split into the raw body and the response object; inside this lambda
                // the local name response hides the subject field of the same name.
                val (body, response) = it
                val params = response
                // The body is copied to a string only when a logger is set; otherwise the logging
                // calls below get an empty byte array.
                val responseString =
                    if (NoviLibrary.logger == null) "" else String(params.body().toByteArray(), Charsets.UTF_8)
                // Both branches catch any Exception and wrap it in Result.failure, so this step
                // always yields a Result and never throws.
                val result: Result<UpdateEmailModel> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> deserializer.deserializeJson.run {
                        try {
                            // decodeFromString takes UpdateEmailModel as its target from the
                            // declared type of result.
                            Result.success(DeserializeJson.json.decodeFromString(String(body.toByteArray(), Charsets.UTF_8)))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> deserializer.deserializeGson.run {
                        try {
                            // Gson reads the body as a UTF-8 stream; for an empty document it
                            // returns null instead of throwing, which becomes a success holding
                            // null and is handled in the null branch below.
                            Result.success(
                                gson.fromJson(
                                    InputStreamReader(
                                        body.toStream(),
                                        Charsets.UTF_8
                                    ),
                                    UpdateEmailModel::class.java
                                )
                            )
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }
                result.run {
                    try {
                        // On success, a model that is also a ServerUserModel stores its serverIp
                        // in the shared account storage, and for an authenticated user the IP and
                        // profile id are reported with the request's baseUrl, or "empty" when that
                        // is null.
                        if (result.isSuccess) {
                            (result.getOrNull() as? ServerUserModel)?.run {
                                NoviAccountStorage.shared.serverIP = this.serverIp
                                if (this.isAuthenticated) {
                                    Tracker.sendServerIPForUser(true, this.serverIp.toString(), this.profileId.toString(), request.baseUrl ?: "empty")
                                }
                            }

                            // A non-null value is logged with the real HTTP status code, and the
                            // original result is passed on unchanged.
                            result.getOrNull()?.run {
                                Utils.logNetwork(
                                    "Deserialzed success : ${UpdateEmailModel::class.java.name}",
                                    response,
                                    response.statusCode,
                                    request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseString.toByteArray()
                                )
                                result
                            } ?: run {
                                // A missing body is a valid result only when the expected model is EmptyResponse
                                if(UpdateEmailModel::class.java.name == EmptyResponse::class.java.name){
                                    // Reached only when UpdateEmailModel is the EmptyResponse
                                    // class itself, so the cast holds and a null value counts as
                                    // success.
                                    Result.success(EmptyResponse(null) as UpdateEmailModel)
                                    }
                                else{
                                    // For any other model a null value is a failure;
                                    // exceptionOrNull() of a successful result is null, so the
                                    // logged message ends in "null".
                                    if (NoviLibrary.logger != null) {
                                        log(
                                            "${UpdateEmailModel::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                            request.path,
                                            Exception("Deserialzed error")
                                        )
                                    }
                                    // Logs LoggingGeneralCodes.deserializeErrorCode in place of
                                    // the HTTP status code.
                                    Utils.logNetwork(
                                        "Deserialzed error at : ${UpdateEmailModel::class.java.name}}",
                                        response,
                                        LoggingGeneralCodes.deserializeErrorCode.code,
                                        request,
                                        null,
                                        LogType.Warning,
                                        LogReason.Network,
                                        responseString.toByteArray()
                                    )
                                    // Subscribers receive a generic Throwable; no parser exception
                                    // exists in this branch to pass on.
                                    Result.failure(Throwable("Deserialzed error"))
                                }
                            }
                        } else {
                            // A failed parse is logged with the parser's own message, through log
                            // when a logger is set and always through Utils.logNetwork.
                            if(result.isFailure){
                                if (NoviLibrary.logger != null) {
                                    log("${UpdateEmailModel::class.java.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                                }
                                Utils.logNetwork(
                                    "Deserialzed error at : ${UpdateEmailModel::class.java.name}",
                                    response,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseString.toByteArray()
                                )
                                // The parser's exception is replaced by a generic error before it
                                // reaches subscribers, so its cause is kept only in the log
                                // entries above.
                                Result.failure(Throwable("Deserialzed error"))
                            }
                            else{
                                result
                            }
                        }
                    } catch (e: JsonParseException) {
                        // Any JsonParseException escaping the steps above is logged and turned
                        // into the same generic failure; other exception types are not caught
                        // here.
                        log("${UpdateEmailModel::class.java.name} for: ${e.message}", request.path, e)
                        Utils.logNetwork(
                            "Deserialzed error at : ${UpdateEmailModel::class.java.name}",
                            response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseString.toByteArray()
                        )
                        Result.failure(Throwable("Deserialzed error"))
                    }
                }.let {
                    // The qualified this is needed because the destructured local response would
                    // otherwise shadow the subject field.
                    this@GetUpdateEmailDataController.response.onNext(it)
                }
            }
        )
    }
}
