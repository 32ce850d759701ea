/*
 * Describes a GET request to the challenge/getActiveQuestions endpoint; assigning method leaves it
 * GET.
 */
package novi.norbevel.library.sportsbook.request.novileague

import novi.norbevel.library.NoviRequest

internal class ActiveQuestionsChampRequest: NoviRequest() {
    override var path: String = "challenge/getActiveQuestions"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
