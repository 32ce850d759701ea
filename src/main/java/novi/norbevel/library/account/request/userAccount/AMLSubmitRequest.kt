/*
 * Posts an AML form to account-api/submit-aml-form-data, using the form property of the given
 * AMLFormRequest as the body.
 */
package novi.norbevel.library.account.request.userAccount

import com.google.gson.Gson

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.AMLFormRequest

class AMLSubmitRequest(private val request: AMLFormRequest): NoviRequest() {
    override var path: String = "account-api/submit-aml-form-data"
    override var method: Method
        get() = Method.POST
        set(value) {}
    /**
     * The body is serialized anew with a fresh Gson on every read.
     */
    override var body: String?
        get() = Gson().toJson(request.form).toString()
        set(value) {}
}
