package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.request.GalaPromotionCompetitionRequest

class GalaPromotionCompetitionController : BaseController() {

    private lateinit var request: GalaPromotionCompetitionRequest
    /**
     * Nothing emits on this subject; the request result and any error are discarded by the subscribe.
     */
    var response: PublishSubject<Void> = PublishSubject.create()

    /**
     * initRequest must run first; the lateinit request otherwise throws on access. Unlike the
     * base, no base fetch setup runs here.
     */
    override fun fetchData() {
        val singleDisp = doRequest(request).subscribe({ }, { })
        disposable.add(singleDisp)
    }

    fun initRequest(url: String, username: String) {
        request = GalaPromotionCompetitionRequest(url, username)
    }
}
