/*
 * Fetches the reset-password token fields and publishes the decoded ResetPasswordTokenModel as a
 * Result. fetchData runs the request through BaseController's doRequest. Transport errors go to
 * handleException, and a received body goes to handleResponse. handleResponse decodes the body,
 * logs the outcome and maps every decoding problem to one generic failure before emitting on
 * response.
 */
package novi.norbevel.library.account.controllers

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ResetPasswordTokenModel
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.ResetPasswordTokenFieldsRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class ResetPasswordTokenFieldController: BaseController() {

	/**
	 * One request instance is reused on every fetchData call, and its path and baseUrl also label
	 * the log entries.
	 */
	private val request = ResetPasswordTokenFieldsRequest()
	/**
	 * As a PublishSubject it replays nothing, so observers must subscribe before fetchData runs.
	 */
	var response: PublishSubject<Result<ResetPasswordTokenModel?>> = PublishSubject.create()

	override fun fetchData() {
		super.fetchData()
		// Adding to disposable lets BaseController cancel the pending call; errorMaybe is checked
		// first, so data is read only when no error came back.
		disposable.add(doRequest(request).subscribe { data, errorMaybe ->
			errorMaybe?.let { handleException(it) } ?: kotlin.run {
				handleResponse(data)
			}
		})
	}

	private fun handleResponse(data: Pair<Body, Response>) {
		val (body, response) = data
		// The body is copied to text only when a logger is installed; otherwise the log calls
		// below get empty bytes.
		val rawResponseBody =
			if (NoviLibrary.logger != null) String(response.body().toByteArray()) else ""
		var result: Result<ResetPasswordTokenModel?> = when (deserializer.type) {
			DeserializeConformer.Type.DeserializeJson -> {
				deserializer.deserializeJson.onDeserialize<ResetPasswordTokenModel>(body)
			}
			DeserializeConformer.Type.DeserializeGson -> {
				val deserializeGson = deserializer.deserializeGson
				deserializeGson.onDeserialize<ResetPasswordTokenModel>(body)
			}
		}
		result = try {
			if(result.isSuccess) {
				val deserializedObject: Any? = result.getOrNull()
				// For a ServerUserModel, the server IP is stored and, if the user is
				// authenticated, reported to Tracker, with "empty" passed when baseUrl is null.
				when(deserializedObject) {
					is ServerUserModel -> {
						NoviAccountStorage.shared.serverIP = deserializedObject.serverIp
						if(deserializedObject.isAuthenticated) {
							Tracker.sendServerIPForUser(true, deserializedObject.serverIp.toString(), deserializedObject.profileId.toString(), request.baseUrl ?: "empty")
						}
					}
				}
				if(deserializedObject != null) {
					Utils.logNetwork(
						"Deserialzed success : ${ResetPasswordTokenModel::class.java.name}",
						response,
						statusCode = response.statusCode,
						noviRequest = request,
						logType = LogType.Warning,
						logReason = LogReason.Network,
						logBodyData = rawResponseBody.toByteArray()
					)
					result
				}
				else {
					// A null success is accepted only when the target type is EmptyResponse
					// itself; otherwise it is logged and failed like a decode error.
					if(ResetPasswordTokenModel::class.java.name == EmptyResponse::class.java.name) {
						@Suppress("UNCHECKED_CAST")
						Result.success(EmptyResponse(value = null) as ResetPasswordTokenModel?)
					}
					else {
						if (NoviLibrary.logger != null) {
							log("${ResetPasswordTokenModel::class.java.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
						}
						Utils.logNetwork(
							"Deserialzed error at : ${ResetPasswordTokenModel::class.java.name}}",
							response,
							statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
							noviRequest = request,
							logType = LogType.Warning,
							logReason = LogReason.Network,
							logBodyData = rawResponseBody.toByteArray()
						)
						Result.failure(Throwable("Deserialzed error"))
					}
				}
			}
			else if(result.isFailure) {
				// The decoder's own message reaches only the log; observers get the generic
				// "Deserialzed error" failure with no original cause.
				if (NoviLibrary.logger != null) {
					log("${ResetPasswordTokenModel::class.java.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
				}
				Utils.logNetwork(
					"Deserialzed error at : ${ResetPasswordTokenModel::class.java.name}",
					response,
					statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
					noviRequest = request,
					logType = LogType.Warning,
					logReason = LogReason.Network,
					logBodyData = rawResponseBody.toByteArray()
				)
				Result.failure(Throwable("Deserialzed error"))
			}
			else {
				result
			}
		} catch (e: JsonParseException) {
			// A JsonParseException thrown while handling the result maps to the same generic
			// failure.
			log("${ResetPasswordTokenModel::class.java.name} for: ${e.message}", request.path, e)
			Utils.logNetwork(
				"Deserialzed error at : ${ResetPasswordTokenModel::class.java.name}",
				response,
				statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
				noviRequest = request,
				logType = LogType.Warning,
				logReason = LogReason.Network,
				logBodyData = rawResponseBody.toByteArray()
			)
			Result.failure(Throwable("Deserialzed error"))
		}
		// One Result is emitted for each handled response, whether it succeeded or failed.
		this.response.onNext(result)
	}

}
