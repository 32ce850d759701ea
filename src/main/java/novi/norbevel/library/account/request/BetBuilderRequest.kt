package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * request to switch a bet to and from bet builder
 * @param betContextId the bet context to toggle
 * @param betSlipId the id of the bet slip, sent as query parameter
 */
class BetBuilderRequest(private val betContextId: Int?, private val betSlipId: String?) : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var path = "spt/betslips/Betslip/ToggleBetBuilder"

    // betslipId, empty when not given
    override var queryParameter: Map<String, String>? = mutableMapOf(
        "betslipId" to (betSlipId ?: "")

    )

    // betContextId [int]
    override var body: String?
        get() {
            val root = JsonObject().apply {
                // A null betContextId is passed to addProperty as it stands rather than being
                // skipped.
                addProperty("betContextId", betContextId)
            }
            return root.toString()
        }
        set(_) {}
}
