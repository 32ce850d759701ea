/*
 * Fetches the user's security questions and publishes them as a plain list. fetchData sends the
 * request through BaseController's doRequest, routing transport errors to handleException and
 * bodies to handleResponse. handleResponse first decodes the body to a generic JsonElement, with
 * logging and error mapping. It then converts each object in a top-level JSON array into a
 * UserSecurityQuestionModel. A decoding failure ends in an empty list rather than an error, so
 * observers cannot tell a failure from having no questions.
 */
package novi.norbevel.library.account.controllers

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.UserSecurityQuestionModel
import novi.norbevel.library.account.request.SecurityQuestionsRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class SecurityQuestionController: BaseController() {

	private val request = SecurityQuestionsRequest()
	/**
	 * This subject carries only lists, never errors, and as a PublishSubject it reaches only
	 * observers subscribed at emission time.
	 */
	var response: PublishSubject<List<UserSecurityQuestionModel>> = PublishSubject.create()

	override fun fetchData() {
		super.fetchData()
		// handleResponse runs only when doRequest reported no error.
		disposable.add(doRequest(request).subscribe { data, errorMaybe ->
			errorMaybe?.let { throwable ->
				handleException(throwable)
			} ?: kotlin.run {
				handleResponse(data)
			}
		})
	}

	private fun handleResponse(data: Pair<Body, Response>) {
		val (body, response) = data
		// Raw body text exists only when a logger is installed; otherwise the log calls get empty
		// bytes.
		val rawResponseBody =
			if (NoviLibrary.logger != null) String(response.body().toByteArray()) else ""
		// Decoding stops at JsonElement so the array can be walked element by element below.
		var deserializedResult: Result<JsonElement?> = when (deserializer.type) {
			DeserializeConformer.Type.DeserializeJson -> {
				deserializer.deserializeJson.onDeserialize<JsonElement>(body)
			}
			DeserializeConformer.Type.DeserializeGson -> {
				val deserializeGson = deserializer.deserializeGson
				deserializeGson.onDeserialize<JsonElement>(body)
			}
		}
		deserializedResult = try {
			if(deserializedResult.isSuccess) {
				val deserializedObject: Any? = deserializedResult.getOrNull()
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
						"Deserialzed success : ${JsonElement::class.java.name}",
						response,
						statusCode = response.statusCode,
						noviRequest = request,
						logType = LogType.Warning,
						logReason = LogReason.Network,
						logBodyData = rawResponseBody.toByteArray()
					)
					deserializedResult
				}
				else {
					// A null success becomes an EmptyResponse only when the target type is
					// EmptyResponse. Otherwise it is logged and turned into the generic failure,
					// which later yields an empty list.
					if(JsonElement::class.java.name == EmptyResponse::class.java.name) {
						@Suppress("UNCHECKED_CAST")
						Result.success(EmptyResponse(value = null) as JsonElement?)
					}
					else {
						if (NoviLibrary.logger != null) {
							log("${JsonElement::class.java.name} for: ${deserializedResult.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
						}
						Utils.logNetwork(
							"Deserialzed error at : ${JsonElement::class.java.name}}",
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
			else if(deserializedResult.isFailure) {
				// The decoder's exception message is logged under the deserialize error code and
				// then replaced by the generic failure.
				if (NoviLibrary.logger != null) {
					log("${JsonElement::class.java.name} for: ${deserializedResult.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
				}
				Utils.logNetwork(
					"Deserialzed error at : ${JsonElement::class.java.name}",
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
				deserializedResult
			}
		} catch (e: JsonParseException) {
			// A JsonParseException thrown while handling the result is logged with its own message
			// and mapped to the same failure.
			log("${JsonElement::class.java.name} for: ${e.message}", request.path, e)
			Utils.logNetwork(
				"Deserialzed error at : ${JsonElement::class.java.name}",
				response,
				statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
				noviRequest = request,
				logType = LogType.Warning,
				logReason = LogReason.Network,
				logBodyData = rawResponseBody.toByteArray()
			)
			Result.failure(Throwable("Deserialzed error"))
		}

		// Example: an array of three elements whose second is a JSON string yields a list of two
		// models. A top-level object, a null value or any failed Result yields an empty list.
		val list = arrayListOf<UserSecurityQuestionModel>()
		deserializedResult.getOrNull()?.let { json ->
			if (json.isJsonArray) {
				json.asJsonArray.forEach {
					if (it.isJsonObject) {
						val jsonObject = it.asJsonObject
						try {
							// A new Gson is built for each element, and an element that fails to
							// convert is passed to RxJavaPlugins.onError instead of being added.
							list.add(Gson().fromJson(jsonObject, UserSecurityQuestionModel::class.java))
						} catch (e: Exception) {
							RxJavaPlugins.onError(e)
						}
					}
				}
			}
		}

		// The list is emitted once per handled response, even when it is empty.
		this.response.onNext(list)
	}

}
