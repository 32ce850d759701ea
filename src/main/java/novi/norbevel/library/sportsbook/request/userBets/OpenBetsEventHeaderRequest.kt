/*
 * Builds a sessionless GET for an event header that targets the sportsbook base URL held in
 * ConnectionManagerStorage.shared and reads that URL on each access.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.SportBookStorage

internal class OpenBetsEventHeaderRequest(@JvmField val betContextId: Int) :
        NoviRequest() {
    override var sessionLess: Boolean
        get() = true
        set(value) {}
    override var method: Method
        get() = Method.GET
        set(value) {}

    /**
     * The path is rebuilt on every read, so it uses the content group id current at that moment;
     * group 5 and betContextId 9 give marketviews/eventheader/5/9.
     */
    override var path: String
        get() = "marketviews/eventheader/${getContentGroupId()}/$betContextId"
        set(value) {}
    override val baseUrl
        get() = ConnectionManagerStorage.shared.baseSBUrl

    /**
     * Safe calls return null if any level of the configuration chain is missing, instead of
     * throwing.
     */
    private fun getContentGroupId(): Int? = SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId
}
