/*
 * Sends a password-recovery request built from a username and email, then republishes the decoded
 * RecoverQuestionModel through a PublishSubject, so callers subscribe to response before calling
 * fetchData.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.RecoverQuestionModel
import novi.norbevel.library.account.request.RecoverPasswordRequest

class RecoverPasswordController(username : String, email: String) : BaseController()
{
	private val request : RecoverPasswordRequest = RecoverPasswordRequest(username = username, email = email)
	/**
	 * A PublishSubject replays nothing, so an observer that subscribes after onNext misses the
	 * model.
	 */
	var response : PublishSubject<RecoverQuestionModel> = PublishSubject.create()

	override fun fetchData()
	{
		super.fetchData()
		this.disposable.add(
			doRequest(this.request).subscribe { it, error ->
				if (error != null)
				{
					handleException(error)
				}
				else
				{
					// If deserialization fails, getOrNull turns it into null and nothing is
					// emitted.
					val resp = deserializer.deserialize<RecoverQuestionModel>(
						request = this.request,
						response = it
					).getOrNull()
					if (resp != null)
					{
						this.response.onNext(resp)
					}
				}
			}
		)
	}
}
