/*
 * Describes a GET search request that puts the typed text into the word query value.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class CasinoSearchRequest(
    private val textInput: String,
    private val language: String,

    ) : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}
    /**
     * The path is rebuilt from textInput on every read, and assignments are discarded.
     */
    override var path: String
        get() = "betsearch/api/search/CT_MX_CasinoMobile?word=${textInput}"
        set(value) {}

}
