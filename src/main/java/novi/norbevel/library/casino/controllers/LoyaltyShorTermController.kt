/*
 * Fetches the short-term promotion data and publishes the outcome as a Result on the response
 * subject. initRequest must run before fetchData, because fetchData reads the lateinit request.
 * The response body is decoded with either kotlinx.serialization or Gson, depending on the
 * deserializer's type. A decoding failure or a null model is logged and replaced by a generic
 * "Deserialzed error" failure. A transport error is passed on with its original throwable.
 */
package novi.norbevel.library.casino.controllers

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes

import io.reactivex.subjects.PublishSubject

import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

import kotlin.Result
import kotlin.text.Charsets

import kotlinx.serialization.decodeFromString

import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.casino.request.SportsBookShortTermPromRequest
import novi.norbevel.library.casino.response.CasinoShortTermPromResponse
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class LoyaltyShorTermController: BaseController() {

    /**
     * Set only by initRequest; calling fetchData before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: SportsBookShortTermPromRequest

    /**
     * A PublishSubject does not replay, so observers must subscribe before fetchData or they miss
     * that call's Result.
     */
    var response : PublishSubject<Result<CasinoShortTermPromResponse>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        // The callback gets either a body or a throwable; the throwable branch returns early, so
        // the code below only runs with a body.
        val singleDisposable = doRequest(request).subscribe{ body, throwable ->
            if (throwable != null) {
                handleException(throwable)
                // A transport error goes out with its original throwable, and no decoding is
                // attempted.
                response.onNext(Result.failure(throwable!!))
                return@subscribe
            }
            // The first part of the pair is what gets decoded; the second supplies the status code
            // and the payload for network logging.
            val (bodyModel, bodyResponse) = body!!
            // The raw response text is only read when a logger is attached
            val bodyString = if (NoviLibrary.logger != null) String(bodyResponse.body().toByteArray(), Charsets.UTF_8) else ""

            // Both branches turn decoding exceptions into Result.failure, so the checks below
            // handle a failure from either decoder the same way.
            var data: Result<CasinoShortTermPromResponse> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        val bodyText = String(bodyModel.toByteArray(), Charsets.UTF_8)
                        Result.success(DeserializeJson.json.decodeFromString<CasinoShortTermPromResponse>(bodyText))
                    } catch (exception: Exception) {
                        Result.failure(exception)
                    }

                }
                DeserializeConformer.Type.DeserializeGson  -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads the body as a UTF-8 stream instead of building a String
                        // first, as the JSON branch does.
                        val reader = InputStreamReader(bodyModel.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, CasinoShortTermPromResponse::class.java))
                    } catch (exception: Exception) {
                        Result.failure(exception)
                    }

                }
            }
            try {
                // The real exception message goes only to the attached logger; subscribers receive
                // a generic "Deserialzed error" throwable without the cause.
                if (data.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log("${CasinoShortTermPromResponse::class.java.name} for: ${data.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork("Deserialzed error at : ${CasinoShortTermPromResponse::class.java.name}", bodyResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, bodyString.toByteArray(Charsets.UTF_8))
                    data = Result.failure(Throwable("Deserialzed error"))
                } else {
                    // A deserialized ServerUserModel updates the stored server IP and, when authenticated, is reported to the tracker
                    val model: Any? = data.getOrNull()
                    if (model is ServerUserModel)  {
                        NoviAccountStorage.shared.serverIP = (model as? ServerUserModel)?.serverIp
                        if ((model as? ServerUserModel)!!.isAuthenticated){
                            val serverIP = (model as? ServerUserModel)!!.serverIp.toString()
                            val userID = (model as? ServerUserModel)!!.profileId.toString()
                            Tracker.sendServerIPForUser(true, serverIP, userID, request.baseUrl?:"empty")
                        }
                    }
                    if (model != null) {
                        // A successful decode is still sent to logNetwork, tagged Warning and
                        // carrying the real HTTP status code instead of the deserialize error
                        // code.
                        Utils.logNetwork("Deserialzed success : ${CasinoShortTermPromResponse::class.java.name}", bodyResponse, bodyResponse.statusCode, request, null, LogType.Warning, LogReason.Network, bodyString.toByteArray(Charsets.UTF_8))
                    } else {
                        // A null model, such as Gson returns for an empty body, becomes an
                        // EmptyResponse only when the response type's name matches
                        // EmptyResponse's; otherwise it is treated as a decoding failure.
                        if (CasinoShortTermPromResponse::class.java.name == EmptyResponse::class.java.name) {
                            data = Result.success(EmptyResponse(null) as CasinoShortTermPromResponse)
                        } else {
                            if (NoviLibrary.logger != null) {
                                log("${CasinoShortTermPromResponse::class.java.name} for: ${data.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                            }

                            Utils.logNetwork("Deserialzed error at : ${CasinoShortTermPromResponse::class.java.name}}", bodyResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, bodyString.toByteArray(Charsets.UTF_8))
                            data = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                }
            }catch (exception: JsonParseException) {
                log("${CasinoShortTermPromResponse::class.java.name} for: ${exception.message}", request.path, exception)
                Utils.logNetwork("Deserialzed error at : ${CasinoShortTermPromResponse::class.java.name}", bodyResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, bodyString.toByteArray(Charsets.UTF_8))
                data = Result.failure(Throwable("Deserialzed error"))
            }

            // Each path through the body above leaves exactly one Result in data, and it is
            // emitted here.
            response.onNext(data)
        }
        // Adding the subscription to the controller's composite ties its lifetime to the
        // controller's disposable.
        disposable.add(singleDisposable)


    }

    /**
     * Builds the request from the given method; call this again to change the target before the
     * next fetchData.
     */
    fun initRequest(method: String?) {
        request = SportsBookShortTermPromRequest(method)
    }

}
