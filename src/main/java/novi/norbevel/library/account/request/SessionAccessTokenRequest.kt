/*
 * Requests an access token by GET, adding a lang query parameter only when a language is supplied.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class SessionAccessTokenRequest(private val lang: String?) : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path = "useraccount/access-token"

    override var queryParameter: Map<String, String>?
        get() {
            val queryText = lang ?: return null

            // Both null and "" give no parameters at all, so an empty lang is never sent; "en"
            // yields {lang=en}.
            if (queryText.isEmpty())
                return null

            return mutableMapOf("lang" to queryText)
        }
        set(value) {}
}
