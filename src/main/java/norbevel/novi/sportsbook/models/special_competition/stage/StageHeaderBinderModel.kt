/*
 * Builds the header row for a stage view by filling up to three header slots and choosing a
 * conformer object for them. Each secondary constructor first calls the empty primary one, then
 * sets only the fields its case needs and leaves the rest null. One constructor reads a stage item
 * and formats its date with the current account locale. The other two build standings headers, one
 * with team and points labels and one with team only, each captioned by the bet context.
 */
package norbevel.novi.sportsbook.models.special_competition.stage

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.delegates.special_competition.GroupStageCompletedHeaderConformerImpl
import norbevel.novi.sportsbook.utils.delegates.special_competition.GroupStagePlayingNowHeaderConformerImpl
import norbevel.novi.sportsbook.utils.delegates.special_competition.KnockoutPlaceHolderHeaderConformerImpl
import norbevel.novi.sportsbook.utils.delegates.special_competition.KnockoutPlayingNowHeaderConformerImpl
import norbevel.novi.sportsbook.utils.delegates.special_competition.LeagueHeaderConformerImpl
import norbevel.novi.sportsbook.utils.delegates.special_competition.StageResultHeaderItemConformer
import norbevel.novi.sportsbook.utils.delegates.special_competition.StatisticsSettingsModel
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toDateString
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionBetViewModel
import novi.norbevel.library.sportsbook.response.StageItem
import novi.norbevel.library.sportsbook.response.StageItemActual
import novi.norbevel.library.sportsbook.response.StageItemPlaceHolder

data class StageHeaderBinderModel (
    var headerItem1Text : String? = null,
    var headerItem1IntText : Int? = null,
    var headerItem2Text : Int? = null,
    var headerItem3Text : String? = null,
    var competitionStageHeaderConformer : StageResultHeaderItemConformer? = null
){
    /**
     * Only actual and placeholder items fill any fields; any other type, or null, leaves every
     * field null.
     */
    constructor(stageItem: StageItem?, activeStatusTitle: String? = null): this(){
        when(stageItem){

            is StageItemActual -> {
                // A missing start time gives an empty string, not null. The date is reformatted
                // from the response pattern into a slash date using the shared storage locale.
                headerItem1Text = stageItem.startTime?.toDateString(DateFormatType.responseLongWithoutMsPlain, DateFormatType.longDateSlash, NoviAccountStorage.shared.currentLocale) ?: ""
                headerItem3Text = activeStatusTitle ?: ""
                // A null result means the stage is still playing, so the playing-now conformer is
                // used; otherwise the completed conformer is used with its second item hidden.
                competitionStageHeaderConformer = when(stageItem.result == null) {
                    true -> KnockoutPlayingNowHeaderConformerImpl()
                    false -> GroupStageCompletedHeaderConformerImpl(secondItemVisibility = false)
                }
            }

            is StageItemPlaceHolder ->{
                headerItem1Text = stageItem.startTime?.toDateString(DateFormatType.responseLongWithoutMsPlain, DateFormatType.longDateSlash, NoviAccountStorage.shared.currentLocale) ?: ""
                competitionStageHeaderConformer = KnockoutPlaceHolderHeaderConformerImpl()
            }

            else -> {}
        }
    }

    /**
     * Standing header: team and points resource labels, with the bet context caption, or an empty
     * string, in the third slot.
     */
    constructor(isStageActive: Boolean?, contextModel: CompetitionBetViewModel?): this(){
        //Current Standing Header View
        headerItem1IntText = R.string.team
        headerItem2Text = R.string.points
        headerItem3Text = contextModel?.caption ?: ""
        // Only true selects the playing-now conformer. False and null both fall to the completed
        // conformer with its second item shown. The third item is visible only when a context
        // model exists.
        competitionStageHeaderConformer = when(isStageActive){
            true -> GroupStagePlayingNowHeaderConformerImpl(thirdItemVisibility = contextModel != null)
            else -> GroupStageCompletedHeaderConformerImpl(secondItemVisibility = true)
        }
    }

    /**
     * League header: the second slot stays null, and the statistics settings are passed to the
     * league conformer as given, possibly null.
     */
    constructor(contextModel: CompetitionBetViewModel?, statisticsSettingsModel: StatisticsSettingsModel?): this(){
        headerItem1IntText = R.string.team
        headerItem3Text = contextModel?.caption ?: ""
        competitionStageHeaderConformer = LeagueHeaderConformerImpl(thirdItemVisibility = contextModel != null, statisticsSettings = statisticsSettingsModel)
    }
}
