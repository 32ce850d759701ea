/*
 * Fetches sponsors data through the base controller's request pipeline, decodes the body with the
 * deserializer the base class supplies, and publishes the decoded value on the response subject.
 * fetchData runs the base setup, then subscribes to doRequest and keeps the subscription in
 * disposable. Decoding problems are logged through log and Utils.logNetwork and turned into a
 * failed Result, so nothing is emitted for them. Request errors go to handleException.
 */
package novi.norbevel.library.sportsbook.controllers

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
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.request.SponsorsRequest
import novi.norbevel.library.sportsbook.response.models.SponsorsResponse
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 *	Fetches sponsors data and publishes it through [response].
 */
class SponsorsController : BaseController() {

	/**
	 * One request instance is reused for every fetch, and its path and baseUrl also feed the log
	 * calls below.
	 */
	private val request = SponsorsRequest()

	/**
	 * Only successfully decoded values are pushed here, and no error is ever signalled on it, so
	 * the subject stays open after a failed fetch.
	 */
	var response = PublishSubject.create<SponsorsResponse>()

	override fun fetchData() {
		super.fetchData()
		disposable.add(
		doRequest(request).subscribe { pair, e ->
			val deserializer = deserializer
			// The pair is absent when the request fails; the error is then handled and nothing
			// is published.
			val (body, response) = pair ?: run {
				if (e != null) handleException(e)
				return@subscribe
			}
			// Raw response text, only kept when a logger is attached
			val raw = if (NoviLibrary.logger != null) String(response.body().toByteArray(), Charsets.UTF_8) else ""

			// The branch depends on deserializer.type. Both branches catch decoding exceptions
			// into a Result instead of throwing, so the checks below always get a Result to
			// inspect.
			var result: Result<SponsorsResponse> = when (deserializer.type) {
				DeserializeConformer.Type.DeserializeJson -> {
					deserializer.deserializeJson
					try {
						val text = String(body.toByteArray(), Charsets.UTF_8)
						val json = DeserializeJson.json
						Result.success(json.decodeFromString<SponsorsResponse>(text))
					} catch (e1: Exception) {
						Result.failure(e1)
					}
				}
				DeserializeConformer.Type.DeserializeGson -> {
					val deserializeGson = deserializer.deserializeGson
					try {
						// The Gson path reads the body as a UTF-8 stream, while the JSON path
						// above first builds the whole body as a String.
						val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
						Result.success(deserializeGson.gson.fromJson(reader, SponsorsResponse::class.java))
					} catch (e1: Exception) {
						Result.failure(e1)
					}
				}
			}

			try {
				// Any failure is logged with the deserialize error code and the raw text. The
				// original exception is then swapped for a generic "Deserialzed error" Throwable.
				if (result.isFailure) {
					if (NoviLibrary.logger != null) {
						log(
							SponsorsResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
							request.path,
							Exception("Deserialzed error")
						)
					}
					Utils.logNetwork(
						"Deserialzed error at : " + SponsorsResponse::class.java.name,
						response,
						LoggingGeneralCodes.deserializeErrorCode.code,
						request,
						null,
						LogType.Warning,
						LogReason.Network,
						raw.toByteArray(Charsets.UTF_8)
					)
					result = Result.failure(Throwable("Deserialzed error"))
				} else {
					// The value is held as Any? so it can be type-checked against ServerUserModel.
					val value: Any? = result.getOrNull()
					// Remember the server the user is bound to
					if (value is ServerUserModel) {
						// The server IP is stored for the account, and it is sent to the tracker
						// only when the user is authenticated.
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
					// A decoded value is logged with the response's real status code, not the
					// error code.
					if (value != null) {
						Utils.logNetwork(
							"Deserialzed success : " + SponsorsResponse::class.java.name,
							response,
							response.statusCode,
							request,
							null,
							LogType.Warning,
							LogReason.Network,
							raw.toByteArray(Charsets.UTF_8)
						)
					} else if (SponsorsResponse::class.java.name == EmptyResponse::class.java.name) {
						result = Result.success(EmptyResponse(null) as SponsorsResponse)
					} else {
						if (NoviLibrary.logger != null) {
							log(
								SponsorsResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
								request.path,
								Exception("Deserialzed error")
							)
						}
						Utils.logNetwork(
							"Deserialzed error at : " + SponsorsResponse::class.java.name + "}",
							response,
							LoggingGeneralCodes.deserializeErrorCode.code,
							request,
							null,
							LogType.Warning,
							LogReason.Network,
							raw.toByteArray(Charsets.UTF_8)
						)
						// A null value whose type is not EmptyResponse counts as a decoding
						// failure.
						result = Result.failure(Throwable("Deserialzed error"))
					}
				}
			} catch (e1: JsonParseException) {
				log(SponsorsResponse::class.java.name + " for: " + e1.message, request.path, e1)
				Utils.logNetwork(
					"Deserialzed error at : " + SponsorsResponse::class.java.name,
					response,
					LoggingGeneralCodes.deserializeErrorCode.code,
					request,
					null,
					LogType.Warning,
					LogReason.Network,
					raw.toByteArray(Charsets.UTF_8)
				)
				result = Result.failure(Throwable("Deserialzed error"))
			}

			// A failed Result gives null here, so the emits below are skipped.
			val sponsors = result.getOrNull()
			// If an error arrives together with a pair, the decoded value is still published
			// before the error is handled.
			if (e != null) {
				sponsors?.let {
					this.response.onNext(it)
				}
				handleException(e)
				return@subscribe
			}

			sponsors?.let {
				this.response.onNext(it)
			}
		})

	}
}
