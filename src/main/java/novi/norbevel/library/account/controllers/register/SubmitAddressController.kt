/*
 * Sends the submit-address registration request and publishes its decoded RegistrationResponse on
 * a PublishSubject. Call initRequest before fetchData, because fetchData reads the lateinit
 * request. fetchData subscribes to the request's Single and decodes the body with kotlinx JSON or
 * Gson, depending on the deserializer type. It stores the server IP when the result is a
 * ServerUserModel and logs decode failures. Each completed request emits exactly one Result, and
 * it is always Result.success; problems show up only as a null first element in the pair.
 */
package novi.norbevel.library.account.controllers.register

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.register.SubmitAddressRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class SubmitAddressController : BaseController()
{
	private lateinit var request: SubmitAddressRequest
	/**
	 * Emits a pair of (null, throwable) on a request error, otherwise a pair of (decoded value or
	 * null, null). Being a PublishSubject, it does not replay, so subscribers must attach before
	 * fetchData completes.
	 */
	var response : PublishSubject<Result<Pair<RegistrationResponse?, Throwable?>>> = PublishSubject.create()

	override fun fetchData()
	{
		super.fetchData()

		val single : Single<Pair<Body, Response>> = doRequest(request)
		disposable.add(single.subscribe { pair, throwable ->
			if (throwable != null)
			{
				// The request error is handled, then emitted with no response, and return skips
				// the decoding below.
				handleException(throwable)
				response.onNext(Result.success(Pair(null, throwable)))
				return@subscribe
			}

			val deserializer = deserializer
			val (body, res) = pair!!
			val localRequest: NoviRequest = request
			// The raw response text is only kept when a logger is attached
			val responseText = if (NoviLibrary.logger != null) String(res.body().toByteArray(), Charsets.UTF_8) else ""

			// Both branches catch their own exceptions into Result.failure, so the checks below
			// see every decode outcome as a Result.
			var localResult: Result<RegistrationResponse?> = when (deserializer.type)
			{
				DeserializeConformer.Type.DeserializeJson ->
				{
					try
					{
						val text = String(body.toByteArray(), Charsets.UTF_8)
						Result.success(DeserializeJson.json.decodeFromString<RegistrationResponse?>(text))
					}
					catch (e: Exception)
					{
						Result.failure(e)
					}
				}
				DeserializeConformer.Type.DeserializeGson ->
				{
					val deserializeGson = deserializer.deserializeGson
					try
					{
						// Gson reads the body as a UTF-8 stream, while the JSON branch first
						// copies the whole body into a String.
						val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
						Result.success(deserializeGson.gson.fromJson(reader, RegistrationResponse::class.java))
					}
					catch (e: Exception)
					{
						Result.failure(e)
					}
				}
			}

			try
			{
				if (localResult.isSuccess)
				{
					val value: Any? = localResult.getOrNull()
					// The value is typed as Any? so the ServerUserModel check can be made. The
					// server IP is always stored, but it is sent to Tracker only for authenticated
					// users, with a missing baseUrl sent as "empty".
					if (value is ServerUserModel)
					{
						NoviAccountStorage.shared.serverIP = value.serverIp
						if (value.isAuthenticated)
						{
							Tracker.sendServerIPForUser(true, value.serverIp.toString(), value.profileId.toString(), localRequest.baseUrl ?: "empty")
						}
					}

					if (value != null)
					{
						Utils.logNetwork("Deserialzed success : " + RegistrationResponse::class.java.name, res, res.statusCode, localRequest, null, LogType.Warning, LogReason.Network, responseText.toByteArray(Charsets.UTF_8))
					}
					else if (RegistrationResponse::class.java.name == EmptyResponse::class.java.name)
					{
						localResult = Result.success(EmptyResponse(null) as RegistrationResponse)
					}
					else
					{
						// A successful decode that produced null is logged and turned into the
						// same generic failure as a thrown decode error.
						if (NoviLibrary.logger != null)
						{
							log(RegistrationResponse::class.java.name + " for: " + localResult.exceptionOrNull()?.message, localRequest.path, Exception("Deserialzed error"))
						}
						Utils.logNetwork("Deserialzed error at : " + RegistrationResponse::class.java.name + "}", res, LoggingGeneralCodes.deserializeErrorCode.code, localRequest, null, LogType.Warning, LogReason.Network, responseText.toByteArray(Charsets.UTF_8))
						localResult = Result.failure(Throwable("Deserialzed error"))
					}
				}
				else if (localResult.isFailure)
				{
					// The original exception message goes only into the log. localResult is
					// replaced by a plain "Deserialzed error" throwable.
					if (NoviLibrary.logger != null)
					{
						log(RegistrationResponse::class.java.name + " for: " + localResult.exceptionOrNull()?.message, localRequest.path, Exception("Deserialzed error"))
					}
					Utils.logNetwork("Deserialzed error at : " + RegistrationResponse::class.java.name, res, LoggingGeneralCodes.deserializeErrorCode.code, localRequest, null, LogType.Warning, LogReason.Network, responseText.toByteArray(Charsets.UTF_8))
					localResult = Result.failure(Throwable("Deserialzed error"))
				}
			}
			catch (e: JsonParseException)
			{
				log(RegistrationResponse::class.java.name + " for: " + e.message, localRequest.path, e)
				Utils.logNetwork("Deserialzed error at : " + RegistrationResponse::class.java.name, res, LoggingGeneralCodes.deserializeErrorCode.code, localRequest, null, LogType.Warning, LogReason.Network, responseText.toByteArray(Charsets.UTF_8))
				localResult = Result.failure(Throwable("Deserialzed error"))
			}

			// Only the value is forwarded, so a decode failure reaches subscribers as (null, null)
			// with its throwable dropped.
			response.onNext(Result.success(Pair(localResult.getOrNull(), null)))
		})
	}

	/**
	 * Must run before fetchData. Otherwise reading the lateinit request throws
	 * UninitializedPropertyAccessException.
	 */
	fun initRequest(data: JsonObject)
	{
		this.request = SubmitAddressRequest(data)
	}

}
