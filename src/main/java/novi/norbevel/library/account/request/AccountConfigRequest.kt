package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * request to get te account config
 * @param lang the language code
 */
class AccountConfigRequest(private val lang: String?) : NoviRequest() {
    /**
     * The setter ignores assignments, so the method always stays GET.
     */
    override var method: Method
        get() = Method.GET
        set(_) {}


    override var path = "configuration/account"


    override var queryParameter: Map<String, String>?
        get() {
            // A null or empty language sends no query at all rather than an empty lang value.
            return if (lang.isNullOrEmpty()) null else mutableMapOf("lang" to lang)
        }
        set(_) {}

    // requires no session
    override var sessionLess: Boolean
        get() = true
        set(_) {}
}
