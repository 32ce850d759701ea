/*
 * Submits auto-cashout limits for one ticket and publishes the decoded reply on an Rx subject.
 * Callers must call initRequest before fetchData, because the request is only set there. fetchData
 * runs the request and decodes the body with kotlinx.serialization or Gson, chosen by the
 * deserializer's type. It writes each outcome to the network log. Only non-null decoded results
 * are emitted: transport errors go to onError, while decoding failures are logged and then dropped
 * without any signal to subscribers.
 */
package novi.norbevel.library.sportsbook.controllers.partialCashout

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes

import io.reactivex.subjects.PublishSubject

import java.io.InputStreamReader
import java.math.BigDecimal
import java.nio.charset.StandardCharsets

import kotlinx.serialization.decodeFromString

import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRuleResponse
import novi.norbevel.library.sportsbook.request.partialCashout.SubmitAutoCashoutRulesRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

internal class SubmitAutoCashoutRulesController : BaseController() {

	/**
	 * Reading this before initRequest throws UninitializedPropertyAccessException.
	 */
	private lateinit var request: SubmitAutoCashoutRulesRequest

	/**
	 * A PublishSubject only delivers items emitted after subscription, so subscribers must attach
	 * before fetchData. After onError it is terminated and ignores later results.
	 */
	val response: PublishSubject<SubmitAutoCashOutRuleResponse> =
		PublishSubject.create<SubmitAutoCashOutRuleResponse>()

	/**
	 * Each call replaces any earlier request. Leaving a limit out sends it as null.
	 */
	fun initRequest(
		ticketId: String,
		autoCashoutUpperLimit: BigDecimal? = null,
		autoCashoutLowerLimit: BigDecimal? = null,
	) {
		this.request =
			SubmitAutoCashoutRulesRequest(
				ticketId = ticketId,
				autoCashoutUpperLimit = autoCashoutUpperLimit,
				autoCashoutLowerLimit = autoCashoutLowerLimit,
			)
	}

	override fun fetchData() {
		super.fetchData()
		// The callback gets either a result pair or an error. The returned disposable is added to
		// the controller's bag below.
		val disposable = doRequest(request).subscribe { pair, error: Throwable? ->
			if (error != null) {

				handleException(error)
				response.onError(error)
				return@subscribe
			}

			val conformer = deserializer
			// When error is null the pair is treated as present. A null pair would throw here.
			val (body, httpResponse) = pair!!
			val noviRequest: NoviRequest = request
			val typeName = SubmitAutoCashOutRuleResponse::class.java.name

			// Raw body is only kept for the network log when a logger is set
			val loggedBody = if (NoviLibrary.logger != null) {
				String(httpResponse.body().toByteArray(), Charsets.UTF_8)
			} else {
				""
			}

			// This is a var because later checks may replace a successful decode with a generic
			// failure.
			var decodedData: Result<SubmitAutoCashOutRuleResponse?> = when (conformer.type) {
				DeserializeConformer.Type.DeserializeJson -> {
					// Any exception from reading or parsing is wrapped as a failed Result instead
					// of escaping the callback.
					try {
						val text = String(body.toByteArray(), Charsets.UTF_8)
						Result.success(DeserializeJson.json.decodeFromString<SubmitAutoCashOutRuleResponse>(text))
					} catch (e: Exception) {
						Result.failure(e)
					}
				}
				DeserializeConformer.Type.DeserializeGson -> {
					val deserializeGson = conformer.deserializeGson
					try {
						val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
						Result.success(
							deserializeGson.gson.fromJson(reader, SubmitAutoCashOutRuleResponse::class.java)
						)
					} catch (e: Exception) {
						Result.failure(e)
					}
				}
			}

			try {
				if (decodedData.isSuccess) {
					val data: Any? = decodedData.getOrNull()
					//Server ip update
					if (data is ServerUserModel) {
						NoviAccountStorage.shared.serverIP = data.serverIp
						//Report server ip for authenticated user
						if (data.isAuthenticated){
							Tracker.sendServerIPForUser(
								true,
								data.serverIp.toString(),
								data.profileId.toString(),
								noviRequest.baseUrl ?: "empty"
							)
						}
					}
					if (data != null) {

						// A successful decode is logged with the real HTTP status code.
						Utils.logNetwork(
							"Deserialzed success : $typeName",
							httpResponse,
							httpResponse.statusCode,
							noviRequest,
							null,
							LogType.Warning,
							LogReason.Network,
							loggedBody.toByteArray(Charsets.UTF_8)
						)

					} else if (typeName == EmptyResponse::class.java.name) {
						decodedData = Result.success(EmptyResponse(null) as SubmitAutoCashOutRuleResponse)

					} else {
						// A decode that succeeded but yielded null is logged under the deserialize
						// error code instead of the HTTP status. It is then turned into a failure
						// so nothing is emitted.
						if (NoviLibrary.logger != null) {
							log(
								"$typeName for: ${decodedData.exceptionOrNull()?.message}",
								noviRequest.path,
								Exception("Deserialzed error")
							)
						}
						Utils.logNetwork(
							"Deserialzed error at : $typeName}",
							httpResponse,
							LoggingGeneralCodes.deserializeErrorCode.code,
							noviRequest,
							null,
							LogType.Warning,
							LogReason.Network,
							loggedBody.toByteArray(Charsets.UTF_8)
						)
						decodedData = Result.failure(Throwable("Deserialzed error"))
					}
				} else if (decodedData.isFailure) {
					// The parser's own message appears only in this log entry. The Result kept
					// afterwards carries just a generic message.
					if (NoviLibrary.logger != null) {
						log(
							"$typeName for: ${decodedData.exceptionOrNull()?.message}",
							noviRequest.path,
							Exception("Deserialzed error")
						)
					}
					Utils.logNetwork(
						"Deserialzed error at : $typeName",
						httpResponse,
						LoggingGeneralCodes.deserializeErrorCode.code,
						noviRequest,
						null,
						LogType.Warning,
						LogReason.Network,
						loggedBody.toByteArray(Charsets.UTF_8)
					)
					decodedData = Result.failure(Throwable("Deserialzed error"))
				}

			} catch (e: JsonParseException) {
				log("$typeName for: ${e.message}", noviRequest.path, e)
				Utils.logNetwork(
					"Deserialzed error at : $typeName",
					httpResponse,
					LoggingGeneralCodes.deserializeErrorCode.code,
					noviRequest,
					null,
					LogType.Warning,
					LogReason.Network,
					loggedBody.toByteArray(Charsets.UTF_8)
				)
				decodedData = Result.failure(Throwable("Deserialzed error"))
			}

			// Failures end the callback here, so subscribers receive neither a value nor an error
			// for them.
			val data = decodedData.getOrNull() ?: return@subscribe
			response.onNext(data)
		}

		// add to dispose bag
		this.disposable.add(disposable)
	}

}
