/*
 * Submits a cashout for one open bet through the shared user-bets request flow. When the returned
 * open-bets data contains that bet, it is recorded as cashed out before the base handling runs.
 * Call initRequest first, because getRequest returns the lateinit submitRequest.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel
import novi.norbevel.library.sportsbook.request.userBets.SubmitCashoutRequest

internal class SubmitCashoutController : UserBetsBaseController(UserBetsUpdateConformer) {

    private var openbetsId: Int? = null
    private lateinit var submitRequest: SubmitCashoutRequest

    override fun getRequest(): NoviRequest = submitRequest

    fun initRequest(openbetsId: Int, cashoutAmount: Double) {
        this.openbetsId = openbetsId
        this.submitRequest = SubmitCashoutRequest(openbetsId, cashoutAmount)
    }

    /**
     * Matching by the stored id marks only the bet this controller cashed out. The marking happens
     * before super.handle, so base processing already sees the cashed-out id.
     */
    override fun handle(data: OpenBetsModel, type: String) {
        data.openBets
            ?.items
            ?.firstOrNull { it.id == openbetsId }
            ?.let { appendCashedOutId(openbetsId.toString(), it) }

        super.handle(data, type)
    }

}
