/*
 * Builds the content of a special-competition bottom sheet: a static title and header part, plus a
 * list of rows. The `origin` string picks which data source and layout are used. Callers must set
 * `origin` and the matching data before `fetchData` runs, because the data is read only at that
 * point. TEAMS and RESULTS read `optaTeamStatisticsModel`, and OTHER reads
 * `originOtherTeamFormData`. The static part is posted to a live event observed through
 * `observeStaticPartBottomSheet`, and the rows become the Loaded view state. Each row builder is a
 * receiver lambda that appends to the list it is invoked on and returns that same list.
 */
package norbevel.novi.sportsbook.ui.viewmodels.special_competition

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.models.special_competition.PlainItemBsModel
import norbevel.novi.sportsbook.models.special_competition.SpecialCompetitionBsStaticHeaderModel
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.SpecialCompetitionOrigin.OTHER
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.SpecialCompetitionOrigin.RESULTS
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.SpecialCompetitionOrigin.TEAMS
import norbevel.novi.sportsbook.utils.delegates.SpecialUiStatsConformer
import norbevel.novi.sportsbook.utils.delegates.SpecialUiStatsConformerImplementation
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.response.specialCompetition.OptaTeamStatisticsModel

class SpecialCompetitionBottomSheetViewModel(application: VelbetecApplication) : BaseViewModel(application) {
    var optaTeamStatisticsModel: OptaTeamStatisticsModel? = null
    var originOtherTeamFormData: TeamFormMatchesOtherRootData? = null
    /**
     * Holds the static part of the sheet; `stopObservation` removes its observers for an owner, so
     * that owner must call `observeStaticPartBottomSheet` again to receive later values.
     */
    private val bsStaticViewsData = SingleLiveEvent<ResultsBsStaticViewsModel>()
    /**
     * Compared against the enum constants' `toString` names; any other string gives an empty
     * static model and no rows.
     */
    var origin: String = SpecialCompetitionOrigin.TEAMS.toString()

    private val statisticsConformer: SpecialUiStatsConformer by lazy { SpecialUiStatsConformerImplementation() }

    /**
     * A null image id yields an empty string rather than null, so the title models always get a
     * non-null URL.
     */
    private val fetchImageUrl = { integer: Int? -> integer?.let { SportsUtils.getImageUrl(it) } ?: "" }

    override fun fetchData() {
        super.fetchData()
        // Starts from an empty list, and the origin decides which builder appends to it.
        val uiModels = getUiModels().invoke(arrayListOf())
        // `postValue` delivers asynchronously, so observers may get the static part after the view
        // state below has been set.
        bsStaticViewsData.postValue(getStaticViewsModel())
        viewState = ViewState.Loaded(uiModels)
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        bsStaticViewsData.removeObservers(owner)
    }

    private fun getStaticViewsModel(): ResultsBsStaticViewsModel {
        // TEAMS shows competition-history data from `headerStatistics` with a fixed string
        // resource, while RESULTS and OTHER show the team's own image and caption.
        return if (origin == RESULTS.toString()) {
            val optaTeamStatisticsModel = optaTeamStatisticsModel
            val imageUrl = fetchImageUrl(optaTeamStatisticsModel?.teamImageId)
            val imageUrlResource = optaTeamStatisticsModel?.teamCaption
            ResultsBsStaticViewsModel(
                BsSpecialCompetitionStaticTitleModel(imageUrl, imageUrlResource),
                SpecialCompetitionBsStaticHeaderModel()
            )
        } else if (origin == OTHER.toString()) {
            val originOtherTeamFormData = originOtherTeamFormData
            val imageUrl = fetchImageUrl(originOtherTeamFormData?.teamImageId)
            val imageUrlResource = originOtherTeamFormData?.teamCaption
            ResultsBsStaticViewsModel(
                BsSpecialCompetitionStaticTitleModel(imageUrl, imageUrlResource),
                SpecialCompetitionBsStaticHeaderModel()
            )
        } else if (origin == TEAMS.toString()) {
            val optaTeamStatisticsModel = optaTeamStatisticsModel
            val imageUrl = fetchImageUrl(optaTeamStatisticsModel?.headerStatistics?.competitionHistoryImageId)
            val caption = optaTeamStatisticsModel?.headerStatistics?.competitionHistoryCaption
            ResultsBsStaticViewsModel(
                BsSpecialCompetitionStaticTitleModel(imageUrl, caption, R.string.resultViewManyTeams),
                SpecialCompetitionBsStaticHeaderModel()
            )
        } else ResultsBsStaticViewsModel()
    }

    /**
     * Appends one selectable row per competing team, ordered by caption; for example, teams
     * captioned "B" and "A" append A then B. A null `opta` or team list appends nothing and
     * returns the list unchanged.
     */
    private fun fetchBottomSheetInfo(opta: OptaTeamStatisticsModel?): ArrayList<Any>.() -> ArrayList<Any> {
        return {
            opta?.competingTeams?.sortedBy { team -> team.caption }
                ?.forEach { team ->
                    val teamName = team.caption
                    val imageUrl = fetchImageUrl(team.imageId)
                    val plainItem = PlainItemBsModel(team.id, teamName, imageUrl, true)
                    this.add(plainItem)
                }
            this
        }
    }

    private fun getTeamsModels(): MutableList<Any>.() -> MutableList<Any> = {
        optaTeamStatisticsModel?.competingTeams?.let {
            if (it.isNotEmpty()) {
                // Builds into a separate list and then copies it in, so rows land after anything
                // already in the receiver.
                val infoUiModels = fetchBottomSheetInfo(optaTeamStatisticsModel).invoke(arrayListOf())
                addAll(infoUiModels)
            }
        }
        this
    }

    private fun getResultsModels(): MutableList<Any>.() -> MutableList<Any> = {
        optaTeamStatisticsModel?.formMatches?.let {
            if (it.isNotEmpty()) {
                // Reads `formMatches` from the property again and converts it to table rows; a
                // null result adds nothing.
                val tableRows = optaTeamStatisticsModel?.formMatches?.let { formMatches -> statisticsConformer.getTeamResult(formMatches) }
                if (tableRows != null) {
                    addAll(tableRows)
                }
            }
        }
        this
    }

    private fun getOtherOriginResultsModels(): MutableList<Any>.() -> MutableList<Any> = {
        originOtherTeamFormData?.teamFormMatchesList?.let { teamFormMatchesList ->
            if (teamFormMatchesList.isNotEmpty()) {
                addAll(statisticsConformer.getTeamResult(teamFormMatchesList))
            }
        }
        this
    }

    /**
     * Each `takeIf` tests `origin` against one name, so at most one builder appends; an unmatched
     * origin leaves the list empty.
     */
    private fun getUiModels(): MutableList<Any>.() -> MutableList<Any> = {
        takeIf { origin == TEAMS.toString() }?.let { getTeamsModels().invoke(it) }
        takeIf { origin == RESULTS.toString() }?.let { getResultsModels().invoke(it) }
        takeIf { origin == OTHER.toString() }?.let { getOtherOriginResultsModels().invoke(it) }
        this
    }

    /**
     * Delivery follows the owner's lifecycle and stops after `stopObservation` for that owner.
     */
    fun observeStaticPartBottomSheet(owner: LifecycleOwner, observer: Observer<ResultsBsStaticViewsModel>) {
        bsStaticViewsData.observe(owner, observer)
    }
}
