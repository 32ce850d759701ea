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

    private var collapsedItems: MutableMap<Int, MutableSet<Int>> = mutableMapOf()

    private val oddRepresentationFactory = OddRepresentationFactory()

    val expandCollapseLeague: (Pair<Int, Int>) -> Unit = { pair ->
        val groupIds = collapsedItems.get(pair.first) ?: mutableSetOf<Int>()
        groupIds.addOrRemove(pair.second)
        collapsedItems[pair.first] = groupIds
        postData()
    }

    fun fetchDataCompetitionModel(competitionId: Int?, captionTitle: String?, isSpecial: Boolean?) {
        competitionMarketViewControllerController.response.disposable {
            it.calcCompositeId()
            response = Triple(it, captionTitle, isSpecial)
            postData()
        }
        competitionId?.let {
            competitionMarketViewControllerController.initRequest(
                competitionId = it
            )
            competitionMarketViewControllerController.fetchData()
        }
    }

    override fun postData() {
        response?.let {
            it.first?.let {
                val contentList = competitionsConformer.competitionsConvert(
                    competitionMarketViewModel = it,
                    collapsedItems = collapsedItems,
                    isInPlay = response?.third ?: false,
                    oddRepresentationFactory = oddRepresentationFactory
                )
                val content = mutableListOf<Any>()
                content.add(
                    CompetitionSingleTitleModel(
                        title = response?.second,
                        showHeartIcon = response?.third
                    )
                )
                content.addAll(contentList)
                GenericConfigCountryFooterManager.getFooterSection(isInPlay = false).invoke(content)
                setViewState(ViewState.Loaded(content))
            }
        }
    }

    init {
        setViewState(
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
