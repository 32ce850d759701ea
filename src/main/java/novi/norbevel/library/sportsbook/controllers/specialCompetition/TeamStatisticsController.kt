/*
 * Requests a team's statistics for a special competition and pushes each decoded model to
 * subscribers of `response`. `initRequest` must run before `fetchData`, because `fetchData` reads
 * the `lateinit` request. `fetchData` sends the request through the inherited `doRequest` and
 * decodes the body with either kotlinx.serialization or Gson, as chosen by the deserializer type.
 * It then logs the outcome through `Utils.logNetwork` and emits only a successful, non-null model.
 * The subscription is stored in the inherited `disposable`, so it shares that container's
 * lifetime.
 */
package novi.norbevel.library.sportsbook.controllers.specialCompetition

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes

import io.reactivex.subjects.PublishSubject

import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

import kotlinx.serialization.decodeFromString

import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.sportsbook.request.specialCompetition.TeamStatisticsRequest
import novi.norbevel.library.sportsbook.response.specialCompetition.OptaTeamStatisticsModel
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class TeamStatisticsController : BaseController() {
    /**
     * Calling `fetchData` before `initRequest` throws `UninitializedPropertyAccessException` when
     * this property is read.
     */
    private lateinit var request: TeamStatisticsRequest
    /**
     * A `PublishSubject` does not replay, so a subscriber attached after an emission misses it.
     * Failures are never sent here, so subscribers see only successful models.
     */
    var response: PublishSubject<OptaTeamStatisticsModel> = PublishSubject.create<OptaTeamStatisticsModel>()

    /**
     * Each call replaces the stored request, and the next `fetchData` uses the latest ids.
     */
    fun initRequest(teamId: Int, competitionHistoryBetContextId: Int) {
        request = TeamStatisticsRequest(
            teamId,
            competitionHistoryBetContextId
        )
    }

    override fun fetchData() {
        super.fetchData()
        val singleDisposable = this.doRequest(this.request).subscribe { pair, error ->
            if (error != null) {
                // Transport-level errors stop here, so nothing is logged as a decode error and
                // nothing is emitted.
                handleException(error)
                return@subscribe
            }
            val deserializer = this.deserializer
            // Assumes `doRequest` delivers a non-null pair whenever `error` is null; otherwise
            // `!!` throws inside the callback.
            val (body, httpResponse) = pair!!
            val modelName = OptaTeamStatisticsModel::class.java.name
            // Raw body is only kept for network logging when a logger is attached
            val rawBody = if (NoviLibrary.logger != null) {
                String(httpResponse.body().toByteArray(), Charsets.UTF_8)
            } else {
                ""
            }
            // `var`, because the handling below can overwrite a decoded result with a generic
            // failure.
            var result: Result<OptaTeamStatisticsModel> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        val json = DeserializeJson.json
                        // Decode exceptions are captured as a failed `Result` rather than thrown,
                        // so the failure branch further down logs them.
                        Result.success(json.decodeFromString<OptaTeamStatisticsModel>(String(body.toByteArray(), Charsets.UTF_8)))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        // Gson's `fromJson` returns null for an empty document, which yields a
                        // success holding null. That case is handled where `value` is null.
                        Result.success(deserializeGson.gson.fromJson(reader, OptaTeamStatisticsModel::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }
            try {
                if (result.isSuccess) {
                    val value = result.getOrNull()
                    // The safe cast yields a non-null value only if the decoded model is also a
                    // `ServerUserModel`. Otherwise the server-IP bookkeeping is skipped.
                    val serverUser = (value as Any?) as? ServerUserModel
                    if (serverUser != null) {
                        NoviAccountStorage.shared.serverIP = serverUser.serverIp
                        if (serverUser.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                serverUser.serverIp.toString(),
                                serverUser.profileId.toString(),
                                request.baseUrl ?: "empty"
                            )
                        }
                    }
                    // A success can still hold null, for example from Gson on an empty body.
                    if (value != null) {
                        Utils.logNetwork(
                            "Deserialzed success : $modelName",
                            httpResponse,
                            httpResponse.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawBody.toByteArray(Charsets.UTF_8)
                        )
                    } else if (modelName == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as OptaTeamStatisticsModel)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log(
                                "$modelName for: ${result.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : $modelName}",
                            httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawBody.toByteArray(Charsets.UTF_8)
                        )
                        // Replaces the outcome with a generic failure, so nothing is emitted. The
                        // underlying message reaches only the log.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else if (result.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log(
                            "$modelName for: ${result.exceptionOrNull()?.message}",
                            request.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : $modelName",
                        httpResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        rawBody.toByteArray(Charsets.UTF_8)
                    )
                    // Swaps the original exception for the generic one, as in the null-value case
                    // above.
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                log("$modelName for: ${e.message}", request.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : $modelName",
                    httpResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    rawBody.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }
            // Only a successful, non-null model reaches subscribers; every failure path ends
            // without an emission.
            result.getOrNull()?.let {
                this.response.onNext(it)
            }
        }
        // Keeps the subscription in the shared container so disposing the controller also cancels
        // this request.
        this.disposable.add(singleDisposable)
    }
}
