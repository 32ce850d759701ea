/*
 * Describes a GET request to challenge/getmultipleactivequestion; assigning method leaves it GET.
 */
package novi.norbevel.library.sportsbook.request.novileague_euro

import novi.norbevel.library.NoviRequest

class MultipleActiveQuestionRequest(): NoviRequest() {
    override var path: String = "challenge/getmultipleactivequestion"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
