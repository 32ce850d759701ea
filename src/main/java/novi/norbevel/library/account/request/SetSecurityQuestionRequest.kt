/*
 * POSTs a new security question and answer, with the password, to the same path that
 * SecurityQuestionsRequest reads with GET.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class SetSecurityQuestionRequest(private val password: String?, private val question: String?, private val answer: String?): NoviRequest(){
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var path: String
        get() = "api/user-settings/security-question"
        set(value) {}

    override var body: String?
        get() {
            var json = JsonObject()
            // Null arguments become JSON nulls rather than being dropped, so the body always has
            // all three keys: password, passwordQuestion and passwordAnswer.
            json.addProperty("password", password)
            json.addProperty("passwordQuestion", question)
            json.addProperty("passwordAnswer", answer)
            return json.toString()
        }
        set(value) {}
}
