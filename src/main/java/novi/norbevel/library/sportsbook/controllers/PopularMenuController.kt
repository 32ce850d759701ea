/*
 * Loads the sportsbook's popular navigation menu and pushes the outcome to subscribers of a
 * publish subject. fetchData reads the popular content group id from the stored sportsbook
 * configuration. If the id is absent it may schedule a retry; otherwise it sends a
 * PopularMenuRequest through the base controller. The body is decoded with whichever deserializer
 * the controller uses, and every decoding failure is logged and turned into one generic error, so
 * each completed request emits one Result. The subscription is kept in the controller's disposable
 * container.
 */
package novi.norbevel.library.sportsbook.controllers

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlinx.serialization.serializer
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.NavigationMenuModel
import novi.norbevel.library.sportsbook.request.PopularMenuRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class PopularMenuController : BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {

    /**
     * This is a publish subject, so only subscribers attached before a fetch completes receive its
     * result, and nothing is replayed to late subscribers.
     */
    var response: PublishSubject<Result<NavigationMenuModel>> = PublishSubject.create()

    /**
     * Computed on each access, so it reflects the current configuration and is null while any link
     * of the configuration chain is missing.
     */
    private val popularId: Int?
        get() = SportBookStorage.configuration?.content?.contentGroups?.popularContentGroupId

    override fun fetchData() {
        super.fetchData()

        // A missing id schedules a retry only while the base controller still allows retries, and
        // either way no request is sent on this call.
        if (popularId == null && this.canRetryFetch()) {
            this.addRetryJob()
        }
        if (popularId == null) {
            return
        }

        // The retry counter is reset only once an id is available, so it counts consecutive calls
        // made without configuration.
        fetchDataTries = 0

        // The non-null assertion relies on the early return above, which re-read the same
        // configuration value.
        val request = PopularMenuRequest(popularId!!)
        val singleDisposable = doRequest(request).subscribe { pair, error ->
            if (error != null) {
                response.onNext(Result.failure(error))
                handleException(error)
                return@subscribe
            }

            val (body, httpResponse) = pair!!
            // The raw response text is only needed when a logger is attached
            val responseString = if (NoviLibrary.logger != null) {
                String(httpResponse.body().toByteArray().clone(), Charsets.UTF_8)
            } else {
                ""
            }

            // Both branches catch every exception and wrap it in a failed Result, so a malformed
            // body reaches the checks below as a failure rather than throwing out of the
            // subscriber.
            var result: Result<Any?> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                        val json = DeserializeJson.json
                        // The serializer for NavigationMenuModel is resolved from the shared Json
                        // instance's serializers module, so contextual serializers registered
                        // there are used.
                        Result.success(json.decodeFromString(json.serializersModule.serializer<NavigationMenuModel>(), text))
                    } catch (exception: Exception) {
                        Result.failure(exception)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads the body as a UTF-8 stream instead of first building an
                        // intermediate string.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, NavigationMenuModel::class.java))
                    } catch (exception: Exception) {
                        Result.failure(exception)
                    }
                }
            }

            try {
                if (result.isSuccess) {
                    val value = result.getOrNull()
                    if (value is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = value.serverIp
                        if (value.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                value.serverIp.toString(),
                                value.profileId.toString(),
                                request.baseUrl ?: "empty"
                            )
                        }
                    }
                    // A decoded, non-null model is logged with the real HTTP status code, and the
                    // raw text is attached, which is empty when no logger is set.
                    if (value != null) {
                        Utils.logNetwork(
                            "Deserialzed success : " + NavigationMenuModel::class.java.name,
                            httpResponse,
                            httpResponse.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseString.toByteArray(Charsets.UTF_8)
                        )
                    } else if (NavigationMenuModel::class.java.name == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null))
                    } else {
                        // Reached when decoding succeeded but produced null. It is logged with the
                        // deserialize error code in place of the HTTP status and replaced by a
                        // generic failure, so subscribers never get a null model.
                        if (NoviLibrary.logger != null) {
                            log(
                                "${NavigationMenuModel::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + NavigationMenuModel::class.java.name + "}",
                            httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseString.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    // A failed decode keeps its original exception message only in the log, and
                    // the Result itself is replaced by a generic error.
                    if (NoviLibrary.logger != null) {
                        log(
                            "${NavigationMenuModel::class.java.name} for: ${result.exceptionOrNull()?.message}",
                            request.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : " + NavigationMenuModel::class.java.name,
                        httpResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseString.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (exception: JsonParseException) {
                // Any JsonParseException thrown while handling the decoded value gets the same
                // logging and generic failure as a failed decode.
                log(
                    NavigationMenuModel::class.java.name + " for: " + exception.message,
                    request.path,
                    exception
                )
                Utils.logNetwork(
                    "Deserialzed error at : " + NavigationMenuModel::class.java.name,
                    httpResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseString.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }

            // A successfully deserialized menu is published; otherwise the failure is published
            val model = result.getOrNull() as NavigationMenuModel?
            if (model == null) {
                // The elvis fallback guarantees a non-null throwable even if the result carries
                // none.
                response.onNext(Result.failure(result.exceptionOrNull() ?: Throwable("Deserialzed error")))
                return@subscribe
            }
            response.onNext(Result.success(model))
        }
        // Adding the subscription to the controller's disposable container ties its lifetime to
        // that container, and disposing of it before the reply arrives means nothing is published.
        disposable.add(singleDisposable)
    }

}
