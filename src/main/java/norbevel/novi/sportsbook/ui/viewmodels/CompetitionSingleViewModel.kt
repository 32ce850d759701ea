/*
 * Shows one competition's markets. It starts in a loading state and requests data from a market
 * controller. fetchDataCompetitionModel subscribes to the controller's response before calling
 * fetchData, so the reply is not missed. Each reply is stored with the caption title and the
 * special flag. postData rebuilds the list from that stored reply and the current collapse state:
 * a title header, the converted competitions, then the footer section. Toggling a league group
 * reruns postData on the stored reply without refetching.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.OddRepresentationFactory
import norbevel.novi.sportsbook.managers.GenericConfigCountryFooterManager
import norbevel.novi.sportsbook.models.LoadingModel
import norbevel.novi.sportsbook.models.local.prelive.CompetitionSingleTitleModel
import norbevel.novi.sportsbook.utils.delegates.CompetitionsConformerImpl
import norbevel.novi.sportsbook.utils.extensions.addOrRemove

import novi.norbevel.library.sportsbook.controllers.coupon.CompetitionMarketViewController
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel

class CompetitionSingleViewModel(application: VelbetecApplication) : BaseViewModel(application) {

    private val competitionMarketViewControllerController: CompetitionMarketViewController by lazy {
        CompetitionMarketViewController()
    }
    private val competitionsConformer: CompetitionsConformerImpl by lazy {
        CompetitionsConformerImpl()
    }
    private var response: Triple<CompetitionMarketViewModel?, String?, Boolean?>? = null

    /**
     * Maps a key to the set of group ids filed under it; the conformer reads this when building
     * rows.
     */
    private var collapsedItems: MutableMap<Int, MutableSet<Int>> = mutableMapOf()

    private val oddRepresentationFactory = OddRepresentationFactory()

    /**
     * The set is fetched or created, changed by addOrRemove and then stored again, so a key seen
     * for the first time is recorded too.
     */
    val expandCollapseLeague: (Pair<Int, Int>) -> Unit = { pair ->
        val groupIds = collapsedItems.get(pair.first) ?: mutableSetOf<Int>()
        groupIds.addOrRemove(pair.second)
        collapsedItems[pair.first] = groupIds
        postData()
    }

    fun fetchDataCompetitionModel(competitionId: Int?, captionTitle: String?, isSpecial: Boolean?) {
        disposable(competitionMarketViewControllerController.response) {
            it.calcCompositeId()
            response = Triple(it, captionTitle, isSpecial)
            postData()
        }
        // A null competitionId still subscribes but requests nothing, so the view stays in its
        // loading state.
        competitionId?.let {
            competitionMarketViewControllerController.initRequest(
                competition = it
            )
            competitionMarketViewControllerController.fetchData()
        }
    }

    override fun postData() {
        // Nothing is published until a reply with a non-null model has arrived.
        response?.let {
            it.first?.let {
                val contentList = competitionsConformer.competitionsConvert(
                    data = it,
                    collapsedItems = collapsedItems,
                    isSpecialLeague = response?.third ?: false,
                    oddsFactory = oddRepresentationFactory
                )
                // The title row always comes first and the converted competitions follow it.
                val content = mutableListOf<Any>()
                content.add(
                    CompetitionSingleTitleModel(
                        title = response?.second,
                        isSpecial = response?.third
                    )
                )
                content.addAll(contentList)
                // The footer section builder gets the finished list before it is published as
                // Loaded.
                GenericConfigCountryFooterManager.getFooterSection(isLive = false).invoke(content)
                viewState = ViewState.Loaded(content)
            }
        }
    }

    init {
        viewState = (
            ViewState.Loading(
                arrayListOf<LoadingModel>(
                    LoadingModel(
                        R.drawable.ic_logo_toolbar_n_dark,
                        R.color.colorWhite
                    )
                )
            )
        )
    }
}
