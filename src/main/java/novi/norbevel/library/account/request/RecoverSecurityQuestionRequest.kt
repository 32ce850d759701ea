/*
 * Describes a GET to the password recovery path that passes the username in the query string.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class RecoverSecurityQuestionRequest(
    private val username: String
) : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "useraccount/recover-password"

    /**
     * A fresh map is built on every read, and the setter ignores assignments.
     */
    override var queryParameter: Map<String, String>?
        get() = mutableMapOf("username" to username)
        set(_) {}
}
