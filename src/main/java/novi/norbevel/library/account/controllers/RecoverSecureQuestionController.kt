/*
 * Requests the security question for one username and pushes each decoded RecoverQuestionModel to
 * response, while request errors go to handleException instead.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.RecoverQuestionModel
import novi.norbevel.library.account.request.RecoverSecurityQuestionRequest

class RecoverSecureQuestionController(userName : String) : BaseController()
{
	/**
	 * Built once per controller, so repeated fetchData calls resend the same username.
	 */
	private val request : RecoverSecurityQuestionRequest = RecoverSecurityQuestionRequest(username = userName)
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
					val resp = deserializer.deserialize<RecoverQuestionModel>(
						request = this.request,
						response = it
					).getOrNull()
					// A response that cannot be decoded is dropped here without emitting or
					// reporting an error.
					if (resp != null)
					{
						this.response.onNext(resp)
					}
				}
			}
		)
	}
}
