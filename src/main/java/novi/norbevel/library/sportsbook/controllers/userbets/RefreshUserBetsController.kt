package novi.norbevel.library.sportsbook.controllers.userbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel
import novi.norbevel.library.sportsbook.request.userBets.RefreshUserBetsRequest

/*
 By this controller, we will consume user bet events.
 */
class RefreshUserBetsController: UserBetsBaseController(UserBetsUpdateConformer) {
    private lateinit var requestInst: RefreshUserBetsRequest

    /*
   Returns the request set up by initRequest.
    */
    override fun getRequest(): NoviRequest {
        // Throws if initRequest has not been called first.
        return requestInst
    }

    /*
    Handles the model fetched from the server, clearing the previously cashed-out ids first.
     */
    override fun handle(data: OpenBetsModel, type: String) {
        // Cleared before the base handling so ids from an earlier refresh do not carry over into
        // this model.
        resetCashedOutIds()
        super.handle(data, type)
    }

    fun initRequest(from: String){
        requestInst = RefreshUserBetsRequest(from)
    }
}
