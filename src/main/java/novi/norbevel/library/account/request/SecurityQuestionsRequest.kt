/*
 * Describes a bodiless GET to the security-question settings path, the same path that
 * SetSecurityQuestionRequest POSTs to.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class SecurityQuestionsRequest : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String
        get() = "api/user-settings/security-question"
        set(value) {}

}
