package novi.norbevel.library.sportsbook.request.betslip

import novi.norbevel.library.NoviRequest

class BetSlipGetOrCreateRequest(private val betSlipId: String?) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var path: String = "spt/betslips/Betslip/getorcreate"
    override var body: String?
        get() = super.body
        set(value) {}
    // Only sends the betslip id when there is one; otherwise the server creates a new betslip.
    override var queryParameter: Map<String, String>?
        get() {
            // Null and empty ids are treated alike: both leave the map empty.
            betSlipId?.let {
                if(it.isNotEmpty()){
                    return mutableMapOf("betslipId" to it)
                }
            }
            return mutableMapOf()
        }
        set(value) {}
}
