/*
 * Fetches the reset-password-token fields, decodes the reply into a ResetPasswordTokenModel and
 * publishes each successful result on the response subject. fetchData subscribes to the single
 * returned by doRequest. A request error goes to handleException. Otherwise the body is decoded
 * with kotlinx JSON or Gson, chosen by deserializer.type, and every outcome is reported through
 * Utils.logNetwork. Only a non-null decoded model reaches subscribers, and failures are dropped
 * after logging. The subscription is added to the inherited disposable container.
 */
package novi.norbevel.library.account.controllers.userAccount

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ResetPasswordTokenModel
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.userAccount.ResetPasswordTokenFieldsRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class ResetPasswordTokenFieldController(
    ) : BaseController() {
    /**
     * One request instance is reused on every fetchData call, and its path and baseUrl are also
     * read for logging and tracking below.
     */
    private val request = ResetPasswordTokenFieldsRequest()
    /**
     * A PublishSubject does not replay, so observers must subscribe before fetchData completes or
     * they miss that result.
     */
    var response: PublishSubject<ResetPasswordTokenModel> = PublishSubject.create<ResetPasswordTokenModel>()


    override fun fetchData() {
        super.fetchData()
        // The single emits a pair whose first element is the body to decode and whose second is
        // the Fuel Response used for status codes and logging.
        val single = doRequest(request = request)
        val singleDisposable = single.subscribe { pair, error ->
            if (error != null) {
                // Errors from the request itself end here, and nothing is emitted on response.
                handleException(error)
                return@subscribe
            }

            val body = pair.first
            val res = pair.second

            // The raw body text is built only when a logger is configured, so without one
            // logNetwork receives an empty byte array as body data.
            val string: String = if (NoviLibrary.logger != null) {
                res.body().toByteArray().toString(Charsets.UTF_8)
            } else {
                ""
            }

            // Both branches below wrap their outcome in a Result instead of throwing, so the later
            // logging block only has to test isSuccess and isFailure.
            var tempResponse: Result<ResetPasswordTokenModel>
            // The two DeserializeConformer types shown each assign tempResponse.
            when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    with(deserializer.deserializeJson) {
                        // Any decode exception, such as malformed or mismatched JSON, becomes a
                        // Result.failure here.
                        tempResponse = try {
                            Result.success(
                                DeserializeJson.json.decodeFromString<ResetPasswordTokenModel>(
                                    body.toByteArray().toString(Charsets.UTF_8)
                                )
                            )
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    with(deserializer.deserializeGson) {
                        // Gson reads the body as a UTF-8 stream rather than a decoded string.
                        tempResponse = try {
                            Result.success(
                                gson.fromJson(
                                    InputStreamReader(
                                        body.toStream(),
                                        StandardCharsets.UTF_8
                                    ), ResetPasswordTokenModel::class.java)
                            )
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }

            }

            // This block can still throw a JsonParseException, which the catch below logs like any
            // other decode error.
            try {

                //Add IP Adress to Tracker
                if (tempResponse.isSuccess) {
                    // The server IP is stored only when the decoded model is also a
                    // ServerUserModel, and it is sent to the Tracker only for an authenticated
                    // profile, with a null baseUrl reported as "empty".
                    val iTemp = tempResponse.getOrNull()
                    if (iTemp is ServerUserModel) {

                        val ipModel = iTemp
                        NoviAccountStorage.shared.serverIP = ipModel.serverIp

                        if (ipModel.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                ipModel.serverIp.toString(),
                                ipModel.profileId.toString(),
                                request.baseUrl ?: "empty"
                            )
                        }
                    }

                }


                // A successful non-null decode is logged with the real HTTP status code.
                if (tempResponse.isSuccess) {

                    val any = tempResponse.getOrNull()
                    if (any != null) {
                        Utils.logNetwork(
                            tag = "Deserialzed success : ${ResetPasswordTokenModel::class.java.name}",
                            data = res,
                            statusCode = res.statusCode,
                            noviRequest = request,
                            error = null,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = string.toByteArray()
                        )
                    } else {
                        // A successful but null result, such as Gson returns for an empty JSON
                        // document, is turned into an EmptyResponse only when the model class name
                        // equals EmptyResponse's. Every other null result is logged as a decode
                        // error.
                        if (ResetPasswordTokenModel::class.java.name == EmptyResponse::class.java.name) {
                            tempResponse =
                                Result.success(
                                    EmptyResponse(null) as ResetPasswordTokenModel
                                )
                        } else {
                            if (NoviLibrary.logger != null) {
                                log(
                                    "${ResetPasswordTokenModel::class.java.name} for: ${tempResponse.exceptionOrNull()?.message}",
                                    request.path, Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                tag = "Deserialzed error at : ${ResetPasswordTokenModel::class.java.name}}",
                                data = res,
                                statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                                noviRequest = request,
                                error = null,
                                logType = LogType.Warning,
                                logReason = LogReason.Network,
                                logBodyData = string.toByteArray()
                            )

                            // The original cause is replaced by a generic failure, so the
                            // underlying exception message appears only in the log call above.
                            tempResponse = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                } else if (tempResponse.isFailure) {
                    // Decode failures are logged with deserializeErrorCode instead of the HTTP
                    // status, so they can be told apart from transport errors.
                    if (NoviLibrary.logger != null) {
                        log(
                            "${ResetPasswordTokenModel::class.java.name} for: ${tempResponse.exceptionOrNull()?.message}",
                            request.path, Exception("Deserialzed error")
                        )
                    }

                    Utils.logNetwork(
                        tag = "Deserialzed error at : ${ResetPasswordTokenModel::class.java.name}",
                        data = res,
                        statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest = request,
                        error = null,
                        logType = LogType.Warning,
                        logReason = LogReason.Network,
                        logBodyData = string.toByteArray()
                    )
                    // This generic failure makes the final getOrNull return null, which ends the
                    // subscription without emitting.
                    tempResponse = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                // This handler mirrors the failure branch, logging the exception and replacing the
                // result with the same generic failure.
                log(
                    "${ResetPasswordTokenModel::class.java.name} for: ${e.message}",
                    request.path,
                    e
                )
                Utils.logNetwork(
                    tag = "Deserialzed error at : ${ResetPasswordTokenModel::class.java.name}",
                    data = res,
                    statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                    noviRequest = request,
                    error = null,
                    logType = LogType.Warning,
                    logReason = LogReason.Network,
                    logBodyData = string.toByteArray()
                )
                tempResponse = Result.failure(Throwable("Deserialzed error"))
            }






            // Only a successful, non-null model passes this point. Every failure returns silently,
            // so observers never learn that a fetch failed.
            val result = tempResponse.getOrNull()?: return@subscribe
            response.onNext(result)
        }
        // The subscription is added to the inherited disposable container rather than being kept
        // here.
        disposable.add(singleDisposable)
    }
}
