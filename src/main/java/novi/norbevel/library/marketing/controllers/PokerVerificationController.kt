/*
 * Sends a poker verification request and pushes each successfully deserialized reply to
 * subscribers of `response`; `initRequestWith` must run before `fetchData`.
 */
package novi.norbevel.library.marketing.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.marketing.request.PokerVerificationRequest
import novi.norbevel.library.marketing.response.PokerVerificationResponse

class PokerVerificationController : BaseController() {
	/**
	 * Accessing this before `initRequestWith` assigns it throws, so `fetchData` fails if called
	 * first.
	 */
	private lateinit var request : PokerVerificationRequest
	/**
	 * Subscribers get only replies emitted after they subscribe.
	 */
	val response : PublishSubject<PokerVerificationResponse> = PublishSubject.create()

	fun initRequestWith(){
		request = PokerVerificationRequest()
	}

	override fun fetchData() {
		val single = doRequest(request)

		disposable.add(
				single.subscribe { result ->
					val deserializedResponse : Result<PokerVerificationResponse> = deserializer.deserialize(result!!, request)

					// A failed deserialization emits nothing, and subscribers receive no error.
					deserializedResponse.getOrNull()?.let {
						response.onNext(it)
					}
				}
		)

	}

}
