/*
 * Fetches player statistics for one competition bet context, team and player, and publishes the
 * decoded outcome to subscribers as a Result. initRequest must run before fetchData, because
 * fetchData reads the lateinit request field. fetchData subscribes to the Single from doRequest,
 * decodes the body with whichever decoder the base class's deserializer selects, checks and logs
 * the outcome, then emits one Result on the response subject. Transport errors skip decoding: they
 * go to handleException and are emitted as failures. Each subscription is added to the inherited
 * disposable container.
 */
package novi.norbevel.library.sportsbook.controllers.specialCompetition

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlin.text.Charsets
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.request.specialCompetition.PlayerStatisticsRequest
import novi.norbevel.library.sportsbook.response.specialCompetition.PlayerStatisticsModel
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * Errors passed to handleException are handled by the SportsbookMaintenanceExceptionHandler given
 * to the base constructor.
 */
class PlayerStatisticsController : BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {

    /**
     * Assigned only by initRequest; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: PlayerStatisticsRequest

    /**
     * A PublishSubject replays nothing, so a caller must subscribe before fetchData or it misses
     * that call's result. Failures carry either the transport error or a generic "Deserialzed
     * error" throwable, never the original decode exception.
     */
    var response: PublishSubject<Result<PlayerStatisticsModel>> = PublishSubject.create()

    /**
     * Yields null when configuration or any nested level is missing; initRequest then sends 0 as
     * the group id.
     */
    private fun getContentGroupId(): Int? {
        // get configuration value
        return SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId
    }

    override fun fetchData() {
        // The base class's fetchData runs before the request is issued.
        super.fetchData()

        // The Single delivers either the body and response pair or an error, never both.
        val single = this.doRequest(this.request)

        val singleDisposable = single.subscribe { pair: Pair<Body, Response>?, error: Throwable? ->
            if (error != null) {
                // On a transport error the handler runs first, then the failure is emitted, and
                // the decoding below is skipped.
                this.handleException(error)
                this.response.onNext(Result.failure(error))
                return@subscribe
            }

            val (buffer, httpResponse) = pair!!
            // Shadows the lateinit field with the request used for path and baseUrl in
            // logging.
            val request = this.request
            // The raw body text is only built when a logger is configured; otherwise the log calls
            // below receive an empty byte array.
            val httpResponseBodyString =
                if (NoviLibrary.logger != null)
                    String(httpResponse.body().toByteArray())
                else
                    ""

            // Both branches catch every Exception and wrap it in Result.failure, so a malformed
            // body becomes a failed Result here instead of throwing out of the callback.
            var deserializeResult = when(deserializer.type){
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson.run{
                        try {
                            // Kotlin's String(ByteArray) decodes as UTF-8, matching the reader
                            // used in the Gson branch.
                            DeserializeJson.json.decodeFromString<PlayerStatisticsModel>(String(buffer.toByteArray()))
                                .let{
                                    Result.success(it)
                                }
                        } catch (jsonException: Exception) {
                            Result.failure(jsonException)
                        }
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    deserializer.deserializeGson.run{
                        try{
                            val response = InputStreamReader(buffer.toStream(), StandardCharsets.UTF_8).let {
                                // Gson returns null for an empty body, which gives a success
                                // Result holding null and leads to the null branch below.
                                gson.fromJson(it, PlayerStatisticsModel::class.java)
                            }
                            Result.success(response)
                        } catch (jsonException: Exception) {
                            Result.failure(jsonException)
                        }
                    }
                }
            }

            // The second stage reclassifies the decode result: a non-null success is kept, while a
            // null success or a failure is logged and replaced.
            deserializeResult.run {
                try {
                    val value = getOrNull()
                    deserializeResult = when {
                        isSuccess -> {
                            // If the decoded value is a ServerUserModel, its server IP is stored,
                            // and for an authenticated user it is reported with the profile id and
                            // the request baseUrl, or "empty" when baseUrl is null.
                            when (value){
                                is ServerUserModel ->{
                                    // Save Server IP
                                    NoviAccountStorage.shared.serverIP = value.serverIp
                                    if (value.isAuthenticated)
                                        Tracker.sendServerIPForUser(
                                            true,
                                            value.serverIp.toString(),
                                            value.profileId.toString(),
                                            request.baseUrl ?: "empty"
                                        )
                                }
                            }

                            // A non-null success is logged at Warning level with the real HTTP
                            // status code, and the Result is passed on unchanged.
                            if (value != null) {
                                val reason = "Deserialzed success : ${PlayerStatisticsModel::class.java.name}"
                                Utils.logNetwork(
                                    reason,
                                    httpResponse,
                                    httpResponse.statusCode,
                                    request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    httpResponseBodyString.toByteArray()
                                )
                                // Evaluates to the receiver Result itself, so the success keeps
                                // its decoded value.
                                this.run {
                                    this
                                }
                            } else {
                                // Compares class names, so a null decode counts as success only
                                // when the target type is EmptyResponse; it then yields
                                // EmptyResponse(null).
                                if (PlayerStatisticsModel::class.java.name == EmptyResponse::class.java.name) {
                                    Result.success(EmptyResponse(null) as PlayerStatisticsModel)
                                } else {
                                    // The detailed log runs only with a logger configured; for a
                                    // success holding null, exceptionOrNull() is null, so the
                                    // message ends in "null".
                                    if (NoviLibrary.logger != null) {
                                        val e = Exception("Deserialzed error")
                                        log(
                                            "${PlayerStatisticsModel::class.java.name} for: ${exceptionOrNull()?.message}",
                                            request.path,
                                            e
                                        )
                                    }

                                    val reason =
                                        "Deserialzed error at : ${PlayerStatisticsModel::class.java.name}}"
                                    // The deserialize error code from the logging codes is
                                    // recorded in place of the HTTP status.
                                    Utils.logNetwork(
                                        reason,
                                        httpResponse,
                                        LoggingGeneralCodes.deserializeErrorCode.code,
                                        request,
                                        null,
                                        LogType.Warning,
                                        LogReason.Network,
                                        httpResponseBodyString.toByteArray(Charsets.UTF_8)
                                    )
                                    // The decoder's cause is replaced with a generic message, so
                                    // subscribers cannot tell an empty body from a parse error.
                                    Result.failure(Throwable("Deserialzed error"))
                                }
                            }
                        }
                        // A decoder exception caught above arrives here; its message reaches only
                        // the log, and subscribers get the generic failure.
                        isFailure -> {
                            if (NoviLibrary.logger != null) {
                                val e = Exception("Deserialzed error")
                                log(
                                    "${PlayerStatisticsModel::class.java.name} for: ${exceptionOrNull()?.message}",
                                    request.path,
                                    e
                                )
                            }
                            val reason =
                                "Deserialzed error at : ${PlayerStatisticsModel::class.java.name}"
                            Utils.logNetwork(
                                reason,
                                httpResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                httpResponseBodyString.toByteArray(Charsets.UTF_8)
                            )
                            Result.failure(Throwable("Deserialzed error"))
                        }
                        else -> deserializeResult
                    }
                } catch (e: JsonParseException) {
                    // This catch covers Gson's parse exception if it escapes the classification
                    // block; unlike the branches above, it logs without checking for a configured
                    // logger.
                    log("${PlayerStatisticsModel::class.java.name} for: ${e.message}", request.path, e)
                    val reason =
                        "Deserialzed error at : ${PlayerStatisticsModel::class.java.name}"
                    Utils.logNetwork(
                        reason,
                        httpResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        httpResponseBodyString.toByteArray(Charsets.UTF_8)
                    )
                    deserializeResult = Result.failure(Throwable("Deserialzed error"))
                }
            }

            // Each successful transport call emits exactly one Result, whatever the decoding
            // outcome.
            this.response.onNext(deserializeResult)

        }
        // Tracking the subscription lets the base class dispose of a pending request together with
        // its other subscriptions.
        this.disposable.add(singleDisposable)
    }

    /**
     * Calling it again replaces the request used by the next fetchData. The content group id is
     * read from configuration at call time, so a configuration that arrives later does not update
     * an already built request.
     */
    fun initRequest(competitionHistoryBetContextId: Int, teamId: Int, playerId: Int) {
        this.request = PlayerStatisticsRequest(
            this@PlayerStatisticsController.getContentGroupId() ?: 0,
            competitionHistoryBetContextId, teamId, playerId
        )
    }
}
