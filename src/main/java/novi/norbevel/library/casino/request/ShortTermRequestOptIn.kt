/*
 * Describes a POST request whose path is taken directly from the url the caller supplies.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class ShortTermRequestOptIn(url: String) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String = url

}
