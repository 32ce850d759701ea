/*
 * Turns horse racing event data into view models for a race screen: the header with its web view
 * data, the verdict text, per-horse info pages, related races, and market rows, including the
 * forecast and tricast position buttons. Most builders return functions that append to a mutable
 * view-item list and return it, and commonComposition chains them in a fixed order; curriedChain
 * runs its receiver first and feeds that result to its argument. getViewItems has to run before
 * the selection and reset calls, because it stores the event and the comment and verdict flags
 * those calls read. Forecast and tricast state lasts across calls in the chosen-code lists, the
 * cached row lists and the pop-up model; the update calls rewrite this state and reset() clears
 * the codes.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.GenericConfigCountryFooterManager
import norbevel.novi.sportsbook.models.ForecastTricastPoupModel
import norbevel.novi.sportsbook.models.HorseInfoForecastModel
import norbevel.novi.sportsbook.models.HorseInfoModel
import norbevel.novi.sportsbook.models.HorseInfoRowModel
import norbevel.novi.sportsbook.models.HorseInfoTricastModel
import norbevel.novi.sportsbook.models.horses.HorseEventHeaderModel
import norbevel.novi.sportsbook.models.horses.HorseEventVerdictInfoModel
import norbevel.novi.sportsbook.models.horses.HorseRacingHeaderTimeModel
import norbevel.novi.sportsbook.models.horses.RelatedHorsesDateModel
import norbevel.novi.sportsbook.models.horses.RelatedHorsesLocationModel
import norbevel.novi.sportsbook.models.horses.RelatedHorsesModel
import norbevel.novi.sportsbook.models.horses.RelatedHorsesHourModel
import norbevel.novi.sportsbook.models.horses.detailsInfo.HorseEventHorseInfoCommentModel
import norbevel.novi.sportsbook.models.horses.detailsInfo.HorseEventHorseInfoFormCellModel
import norbevel.novi.sportsbook.models.horses.detailsInfo.HorseEventHorseInfoFormItemModel
import norbevel.novi.sportsbook.models.horses.detailsInfo.HorseEventHorseInfoHeaderItemModel
import norbevel.novi.sportsbook.models.horses.detailsInfo.HorseEventHorseInfoHeaderModel
import norbevel.novi.sportsbook.models.horses.detailsInfo.HorseEventHorseInfoModel
import norbevel.novi.sportsbook.ui.adapters.binders.horses.HorseCommentsVerdictModel
import norbevel.novi.sportsbook.ui.adapters.binders.horses.HorseFilterEventListModel
import norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo.HorseInfoEmptyModel
import norbevel.novi.sportsbook.ui.views.horses.HorseRaceButtonState
import norbevel.novi.sportsbook.ui.views.horses.HorseRacePositionModel
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.addOrRemoveAtIndex
import norbevel.novi.sportsbook.utils.extensions.areAllNullOrEmpty
import norbevel.novi.sportsbook.utils.extensions.contains
import norbevel.novi.sportsbook.utils.extensions.notNullCount
import norbevel.novi.sportsbook.utils.extensions.reduceAtIndex
import norbevel.novi.sportsbook.utils.extensions.secondOrNull
import norbevel.novi.sportsbook.utils.extensions.smartCastTime
import norbevel.novi.sportsbook.utils.extensions.toDateString
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalTime
import java.util.Calendar
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.algorithms.DamerauLevenshteinObject
import novi.norbevel.library.algorithms.DamerauLevenshteinObjectSplit
import novi.norbevel.library.algorithms.SymetricDeferenceDamerauLevenshteinConformer
import novi.norbevel.library.algorithms.getIndexedLevenshteinDistance
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.HorseEventBetModel
import novi.norbevel.library.sportsbook.internal.models.HorseEventMarketCategoryModel
import novi.norbevel.library.sportsbook.internal.models.HorseRacingDateViewModel
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventHorseModel
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventMeetingRacesModel
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventViewModel
import novi.norbevel.library.sportsbook.internal.models.MarketViewLocationPathItem
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

/**
 * Returns true when the receiver is null and the predicate's result otherwise. For example,
 * null.isNullOr { false } is true and 3.isNullOr { it > 5 } is false.
 */
inline fun <T> T?.isNullOr(predicate : (T) -> Boolean) = if(this != null) predicate(this) else true

class HorseEventDataFactory {

    /**
     * Holds the last model built by getHorseEventHorseInfoModel. getHorseEventHorseInfoFormList
     * reads it, so that call must come first; otherwise the form list holds only the empty
     * placeholder.
     */
    private var horseEventHorseInfoModel: HorseEventHorseInfoModel? = null
    /**
     * calculateDuration formats the current time with this pattern and passes the text to
     * LocalTime.parse. The pattern must therefore produce text that LocalTime.parse accepts, such
     * as 14:05:00.
     */
    private val format: SimpleDateFormat =
        SimpleDateFormat(DateFormatType.longTime.format, NoviAccountStorage.shared.currentLocale)
    /**
     * Set only when a getViewItems lambda runs. The forecast and tricast builders take their
     * horses from it, so until then they produce no rows.
     */
    private var eventViewModel: HorseRacingEventViewModel? = null
    /**
     * Both flags are written by getViewItems and read when commonComposition builds the comments
     * and verdict item. isVerdictEnable is true whenever the event has a verdict.
     */
    private var isVerdictEnable = false
    private var areCommentsEnable = false
    /**
     * Chosen horse codes for a forecast, with one slot per position (index 0 for label "1"), kept
     * up to date through addOrRemoveAtIndex. Slots may hold null, and reset() empties the list.
     */
    private val forecastCodesList = arrayListOf<String?>()
    /**
     * Current forecast rows. Once the list is filled, convertToForecastInfo returns it instead of
     * rebuilding, which keeps the user's selections across refreshes.
     */
    private val localForecastList = arrayListOf<HorseInfoForecastModel>()
    /**
     * Tricast counterpart of forecastCodesList, indexed by position label minus one.
     */
    private val tricastCodesList = arrayListOf<String?>()
    /**
     * Tricast rows, cached by convertToTricastInfo in the same way.
     */
    private val localTricastList = arrayListOf<HorseInfoTricastModel>()
    /**
     * Set by toHorseInfoModel from the market being shown; it decides which reset
     * updateItemsForForecastTricastResetState runs.
     */
    private var forecastTricastType = ForecastTricast.FORECAST
    /**
     * Rebuilt on every forecast or tricast selection update and set to null when the rows return
     * to their initial state. getUpdatedForecastTricastSelections returns it.
     */
    private var forecastTricastPoUpModel: ForecastTricastPoupModel? = null
    /**
     * Web view data kept between calls: convertHeaderHorseEvent refreshes it from each event, and
     * handleWebViewCookie swaps in a new cookie.
     */
    var webViewModel: ServerWebViewsModel? = null

    /**
     * Builds at most one related-races entry, for the day that matches selectedDate. The entry
     * holds that day's date and one location per meeting of the country whose market view group
     * matches countryMarketGroupId.
     */
    fun convertRelatedHorses(
        data: HorseRacingDateViewModel,
        countryMarketGroupId: Int,
        selectedDate: String? = null,
        selectedEventId: Int? = null
    ): ArrayList<RelatedHorsesModel> {
        // Capacity is one because at most one entry is ever added.
        val relatedHorses = ArrayList<RelatedHorsesModel>(1)
        // Both dates are normalised to the longDate format from either accepted input format. A
        // null result, including one from a null selectedDate, returns the empty list.
        val selectedStartDate = selectedDate?.smartCastTime(
            arrayOf(DateFormatType.inboxMessageDate, DateFormatType.responseLongWithoutMs),
            DateFormatType.longDate
        ) ?: return relatedHorses
        RelatedHorsesModel().apply {
            // a day whose date can't be parsed ends the conversion without a result
            val selectedDay = data.days.firstOrNull {
                (it.date?.smartCastTime(
                    arrayOf(DateFormatType.inboxMessageDate, DateFormatType.responseLongWithoutMs),
                    DateFormatType.longDate
                ) ?: return relatedHorses) == selectedStartDate
            }
            // If no day matched, selectedDay is null and the date entry gets an empty title.
            relatedHorsesDateModelList?.add(relatedDateModel().invoke(selectedDay?.dateStr))
            // Only countries whose marketViewGroupId equals countryMarketGroupId contribute. Each
            // of their meetings becomes a location, and the race whose betContextId equals
            // selectedEventId is marked selected. If no day or country matches, nothing is added
            // here.
            relatedHorsesLocationList?.addAll(
                selectedDay
                    ?.countries
                    ?.flatMap { country ->
                        country.takeIf { it.marketViewGroupId == countryMarketGroupId }
                            ?.meetings
                            ?.map { relatedRacesModel(selectedEventId).invoke(it) }
                            ?.filterNotNull() ?: emptyList()
                    } ?: emptyList()
            )
        }.let {
            relatedHorses.add(it)
        }
        return relatedHorses
    }

    /**
     * Returns a function that builds a web view model from the event's iFrame URL and the given
     * cookie; a null cookie becomes an empty string.
     */
    private fun getWebViewModelFromResponse(alreadySetCookie: String?) = { data: HorseRacingEventViewModel ->
        ServerWebViewsModel(
            data.iFrameUrl?.url,
            alreadySetCookie.orEmpty()
        )
    }

    /**
     * Returns a function that stores a copy of its input in webViewModel. With isForCookie false
     * the stored copy's cookie is null; with true it keeps the input's cookie. A null input stores
     * null.
     */
    private fun setWebViewModel(isForCookie: Boolean) = { data: ServerWebViewsModel? ->
        webViewModel = data?.copy()?.also {
            it.cookie = if (isForCookie) data.cookie else null
        }
    }

    /**
     * Copies the stored web view model with the new cookie and stores it, keeping that cookie.
     * When nothing is stored yet, webViewModel stays null.
     */
    fun handleWebViewCookie(cookie: String) {
        getWebViewModelWithNewCookie(cookie)
            .curriedChain(setWebViewModel(true)).invoke(webViewModel)
    }

    private fun getWebViewModelWithNewCookie(cookie: String) = { data: ServerWebViewsModel? ->
        data?.copy()?.also { it.cookie = cookie }
    }

    /**
     * Before building the header, refreshes webViewModel from the event's iFrame URL through the
     * chain. The chain yields Unit, so the header below is built from data alone.
     */
    fun convertHeaderHorseEvent(data: HorseRacingEventViewModel) =
        getWebViewModelFromResponse(webViewModel?.cookie)
            .curriedChain(setWebViewModel(false)).invoke(data)
                .run {
                    HorseEventHeaderModel(
                        times = data.meetingRaces?.map(meetingRaces).orEmpty().map {
                            it.timeStr
                        },
                        leagueName = getLeagueName(pathLocations = data.pathLocations, date = data.startDate),
                        title = data.pathLocations?.getOrNull(2)?.caption.orEmpty(),
                        startTime = data.startTime,
                        distance = data.distance,
                        runners = data.runners,
                        weather = data.weather,
                        going = data.goingType,
                        meetings = data.meetingRaces?.map(meetingRaces),
                        raceIcon = getRaceIcon(data.raceType.orEmpty()),
                        subtitle = "${data.raceType?.capitalize()}, %s ${data.raceClass}, ${data.eligibility}",
                        duration = calculateDuration().invoke(data.startTime),
                        classTitleId = R.string.horse_class
                    )
                }

    /**
     * Builds the verdict header text from event fields. For example, caption Ascot, start 14:30,
     * description Handicap, race type Flat and class 4 give "Ascot 14:30, Handicap Flat, Class 4".
     * Missing parts become empty and a missing class becomes "-".
     */
    fun getVerdictInfoModel(data: HorseRacingEventViewModel?) = HorseEventVerdictInfoModel(
        data?.verdict?.provider,
        "${data?.pathLocations?.getOrNull(2)?.caption ?: ""} ${data?.startTime ?: ""}, ${data?.description
            ?: ""} ${data?.raceType.orEmpty()}, Class ${data?.raceClass ?: "-"}",
        data?.verdict?.info.orEmpty(),
    )

    /**
     * Finds the horse whose teamBetCode equals horseCode and builds its info page: header, main
     * comment and past form cells. With no match a model is still built, with empty or null fields
     * and a null form list. The result is cached for getHorseEventHorseInfoFormList.
     */
    fun getHorseEventHorseInfoModel(data: HorseRacingEventViewModel?, horseCode: String) = data
        ?.horses
        ?.find { it.teamBetCode == horseCode }
        .let {
            HorseEventHorseInfoModel(
                HorseEventHorseInfoHeaderModel(
                    image = it?.jockeyImageFilename.orEmpty(),
                    name = it?.horseName,
                    jockeyInfo = Pair(it?.jockeyName.orEmpty(), it?.trainerName.orEmpty()),
                    detailsList = it?.toInfoHeaderDetailsList() ?: arrayListOf()
                ),
                HorseEventHorseInfoCommentModel(it?.comment, displayInfoImage = true),
                it?.toHorseEventHorseInfoFormCellModelList()
            )
        }.also {
            horseEventHorseInfoModel = it
        }

    /**
     * Flattens the cached info model into list items. The main comment comes first when it is
     * non-empty, then each past run adds its form item followed by its comment. Two runs and a
     * non-empty comment give five items; an empty result gets one HorseInfoEmptyModel.
     */
    fun getHorseEventHorseInfoFormList(): MutableList<Any> {
        return arrayListOf<Any>().apply {
            horseEventHorseInfoModel
                ?.commentModel
                ?.takeIf { it.comment?.isNotEmpty() == true }
                ?.run {
                    add(this)
                }
            horseEventHorseInfoModel
                ?.infoCellModel
                ?.forEach {
                    HorseEventHorseInfoCommentModel(
                        comment = it.infoFormComment.comment.orEmpty(),
                        displayInfoImage = false
                    ).also { commentInfoModel ->
                        HorseEventHorseInfoFormItemModel(
                            position = it.infoFormItemModel.position.orEmpty(),
                            caption = it.infoFormItemModel.caption.orEmpty(),
                            date = it.infoFormItemModel.date.orEmpty(),
                            jockeyName = it.infoFormItemModel.jockeyName.orEmpty(),
                            runners = it.infoFormItemModel.runners.orEmpty(),
                            description = it.infoFormItemModel.description,
                            time = it.infoFormItemModel.time.orEmpty(),
                        ).let { horseEventFormItem ->
                            add(horseEventFormItem)
                            add(commentInfoModel)
                        }
                    }
                }
            if (isEmpty()) add(HorseInfoEmptyModel())
        }
    }

    /**
     * Applies a tap on a tricast position button and recomputes all three buttons for every horse.
     * selection.second is the position label, "1" to "3"; a non-numeric label makes toInt throw.
     */
    fun updateTricastSelection(
        selection: Pair<HorseInfoTricastModel, String>,
        data: HorseRacingEventViewModel
    ) {
        // Zero-based position index; for example, label "2" gives 1.
        val selectOrderNumberIndex = selection.second.toInt() - 1
        // The tapped button is marked first so that the pop-up built below reads the new
        // selection.
        copyLocalTricastModelForSelection(selection)
        // For each of the three positions, picks the first row selected there (null when none) to
        // build the pop-up.
        arrayListOf(
            localTricastList.firstOrNull { it.positionsList[0].isSelected },
            localTricastList.firstOrNull { it.positionsList[1].isSelected },
            localTricastList.firstOrNull { it.positionsList[2].isSelected },
        ).let {
            updateForeCastTricastPopUpModel(it, MARKET_TRICAST_SYSNAME)
        }

        // Adds or removes the tapped horse's code at the tapped position; a horse without a code
        // is recorded as an empty string.
        tricastCodesList.addOrRemoveAtIndex(selection.first.horseTeamBetCode() ?: "", selectOrderNumberIndex)

        // When every slot is empty, the rows go back to their initial state. The view list built
        // by that reset is discarded; only the rebuilt local rows and the cleared pop-up remain.
        if (tricastCodesList.areAllNullOrEmpty()) {
            updateItemsForForecastTricastResetState().invoke(arrayListOf())
            return
        }

        // The allowed distance grows with the number of positions still open: one chosen code
        // gives 3 - 1 = 2, and all three chosen give 0.
        val notAddedItemsLimitTillAllowScan = 3 - tricastCodesList.notNullCount()
        // Bet views of the tricast market within that distance of the chosen codes, each paired
        // with its distance; null when the event has no tricast market.
        val forecastTricastBetViewsAsDamerauLevenshteinDistance =
            data.marketCategories
                ?.firstOrNull { it.sysname == MARKET_TRICAST_SYSNAME }
                ?.let { getForecastTricastBetViewsAsDamerauLevenshteinDistance(it, tricastCodesList, notAddedItemsLimitTillAllowScan) }

        // Rows are rebuilt from the event's horses, so after this point selections live only in
        // tricastCodesList.
        localTricastList.clear()
        localTricastList.addAll(
            eventViewModel?.horses?.map { horseModel ->
                HorseInfoModel(horseModel, null, areCommentsEnable).let { infoModel ->
                    val isFirstCodeAllowed = forecastTricastBetViewsAsDamerauLevenshteinDistance?.contains { tricastCodesList.firstOrNull() == null && it.second.getList().firstOrNull() == horseModel.teamBetCode || tricastCodesList.firstOrNull() != null && it.second.getList().firstOrNull() == tricastCodesList.firstOrNull() }.takeIf { forecastTricastBetViewsAsDamerauLevenshteinDistance != null } ?: false
                    val isSecondCodeAllowed = forecastTricastBetViewsAsDamerauLevenshteinDistance?.contains { tricastCodesList.secondOrNull() == null && it.second.getList().secondOrNull() == horseModel.teamBetCode || tricastCodesList.secondOrNull() != null && it.second.getList().secondOrNull() == tricastCodesList.secondOrNull() }.takeIf { forecastTricastBetViewsAsDamerauLevenshteinDistance != null } ?: false
                    val isThirdCodeAllowed = forecastTricastBetViewsAsDamerauLevenshteinDistance?.contains { tricastCodesList.getOrNull(2) == null && it.second.getList().getOrNull(2) == horseModel.teamBetCode || tricastCodesList.getOrNull(2) != null && it.second.getList().getOrNull(2) == tricastCodesList.getOrNull(2) }.takeIf { forecastTricastBetViewsAsDamerauLevenshteinDistance != null } ?: false

                    // Example: codes [A, null, null] with kept code A-B-C. Horse A gets SELECTED
                    // at position 1, and B gets DISABLE there because A already holds it. At
                    // position 2 nothing is chosen and the kept code's second part is B, so B gets
                    // ENABLE.
                    val firstPositionPreSelection = when {
                        isFirstCodeAllowed && tricastCodesList.firstOrNull() == horseModel.teamBetCode -> HorseRaceButtonState.STATE_SELECTED
                        isFirstCodeAllowed && tricastCodesList.firstOrNull() == null -> HorseRaceButtonState.STATE_ENABLE
                        else -> HorseRaceButtonState.STATE_DISABLE
                    }

                    val secondPositionPreSelection = when {
                        isSecondCodeAllowed && tricastCodesList.secondOrNull() == horseModel.teamBetCode -> HorseRaceButtonState.STATE_SELECTED
                        isSecondCodeAllowed && tricastCodesList.secondOrNull() == null -> HorseRaceButtonState.STATE_ENABLE
                        else -> HorseRaceButtonState.STATE_DISABLE
                    }

                    val thirdPositionPreSelection = when {
                        isThirdCodeAllowed && tricastCodesList.getOrNull(2) == horseModel.teamBetCode -> HorseRaceButtonState.STATE_SELECTED
                        isThirdCodeAllowed && tricastCodesList.getOrNull(2) == null -> HorseRaceButtonState.STATE_ENABLE
                        else -> HorseRaceButtonState.STATE_DISABLE
                    }

                    // isSelected mirrors the SELECTED state, so later calls find the selection
                    // through positionsList.
                    HorseInfoTricastModel(
                        infoModel,
                        positionsList = listOf(
                            HorseRacePositionModel(
                                "1",
                                firstPositionPreSelection,
                                isSelected = firstPositionPreSelection == HorseRaceButtonState.STATE_SELECTED
                            ),
                            HorseRacePositionModel(
                                "2",
                                secondPositionPreSelection,
                                isSelected = secondPositionPreSelection == HorseRaceButtonState.STATE_SELECTED
                            ),
                            HorseRacePositionModel(
                                "3",
                                thirdPositionPreSelection,
                                isSelected = thirdPositionPreSelection == HorseRaceButtonState.STATE_SELECTED
                            )
                        )
                    )
                }
            } ?: arrayListOf()
        )
    }

    /**
     * Forecast counterpart of updateTricastSelection, with two positions. Here the code list is
     * updated before the rows are marked, and the early return on an empty list skips both the
     * marking and the pop-up.
     */
    fun updateForecastSelection(
        selection: Pair<HorseInfoForecastModel, String>,
        data: HorseRacingEventViewModel,
    ): Unit {
        val selectOrderNumberIndex = selection.second.toInt() - 1
        // Same slot update as for tricast; a missing horse code is recorded as an empty string.
        forecastCodesList.addOrRemoveAtIndex(selection.first.horseTeamBetCode() ?: "", selectOrderNumberIndex)

        if (forecastCodesList.areAllNullOrEmpty()) {
            updateItemsForForecastTricastResetState().invoke(arrayListOf())
            return
        }

        // Marks the tapped button so that the pop-up built below sees it.
        copyLocalForecastModelForSelection(selection)
        arrayListOf(
            localForecastList.firstOrNull { it.positionsList[0].isSelected },
            localForecastList.firstOrNull { it.positionsList[1].isSelected }
        ).let {
            updateForeCastTricastPopUpModel(it, MARKET_FORECAST_SYSNAME)
        }

        // The forecast scan always accepts a distance of 1, whatever has been chosen.
        val notAddedItemsLimitTillAllowScan = 1
        val forecastTricastBetViewsAsDamerauLevenshteinDistance =
                    data.marketCategories
                        ?.firstOrNull { it.sysname == MARKET_FORECAST_SYSNAME }
                        ?.let { getForecastTricastBetViewsAsDamerauLevenshteinDistance(it, forecastCodesList, notAddedItemsLimitTillAllowScan) }

        // Rows are rebuilt using the same allowed and state rules as the tricast version, over two
        // positions.
        localForecastList.clear()
        localForecastList.addAll(
            eventViewModel?.horses?.map { horseModel ->
                HorseInfoModel(horseModel, null, areCommentsEnable).let { infoModel ->
                    val isFirstCodeAllowed = forecastTricastBetViewsAsDamerauLevenshteinDistance?.contains { forecastCodesList.firstOrNull() == null && it.second.getList().firstOrNull() == horseModel.teamBetCode || forecastCodesList.firstOrNull() != null && it.second.getList().firstOrNull() == forecastCodesList.firstOrNull() }.takeIf { forecastTricastBetViewsAsDamerauLevenshteinDistance != null } ?: false
                    val isSecondCodeAllowed = forecastTricastBetViewsAsDamerauLevenshteinDistance?.contains { forecastCodesList.secondOrNull() == null && it.second.getList().secondOrNull() == horseModel.teamBetCode || forecastCodesList.secondOrNull() != null && it.second.getList().secondOrNull() == forecastCodesList.secondOrNull() }.takeIf { forecastTricastBetViewsAsDamerauLevenshteinDistance != null } ?: false

                    // Example: codes [A, null] with kept code A-B. Horse A is SELECTED at position
                    // 1, while B is ENABLE at position 2 and DISABLE at position 1.
                    val firstPositionPreSelection = when {
                        isFirstCodeAllowed && forecastCodesList.firstOrNull() == horseModel.teamBetCode -> HorseRaceButtonState.STATE_SELECTED
                        isFirstCodeAllowed && forecastCodesList.firstOrNull() == null -> HorseRaceButtonState.STATE_ENABLE
                        else -> HorseRaceButtonState.STATE_DISABLE
                    }

                    val secondPositionPreSelection = when {
                        isSecondCodeAllowed && forecastCodesList.secondOrNull() == horseModel.teamBetCode -> HorseRaceButtonState.STATE_SELECTED
                        isSecondCodeAllowed && forecastCodesList.secondOrNull() == null -> HorseRaceButtonState.STATE_ENABLE
                        else -> HorseRaceButtonState.STATE_DISABLE
                    }

                    HorseInfoForecastModel(
                        infoModel,
                        positionsList = listOf(
                            HorseRacePositionModel(
                                "1",
                                firstPositionPreSelection,
                                isSelected = firstPositionPreSelection == HorseRaceButtonState.STATE_SELECTED
                            ),
                            HorseRacePositionModel(
                                "2",
                                secondPositionPreSelection,
                                isSelected = secondPositionPreSelection == HorseRaceButtonState.STATE_SELECTED
                            )
                        )
                    )
                }
            } ?: arrayListOf()
        )
    }

    /**
     * Returns a function that, when invoked, stores the event and both flags and then runs the
     * common chain with the horse rows for the market at index position. These state changes
     * happen on each invocation, not when getViewItems itself is called.
     */
    fun getViewItems(
        data: HorseRacingEventViewModel,
        commentsEnabled: Boolean? = false,
        position: Int? = 0,
    ) = { viewItems: MutableList<Any> ->
        eventViewModel = data
        areCommentsEnable = commentsEnabled ?: false
        isVerdictEnable = eventViewModel?.verdict != null

        commonComposition(
            addHorsesInfoList(position, commentsEnabled)
        ).invoke(viewItems)
    }


    /**
     * Both rebuild the screen from the cached local rows; the flags are read when these functions
     * are called.
     */
    fun updateViewItemsForForecastSelection() = commonComposition(getForecastList())
    fun updateViewItemsForTricastSelection() = commonComposition(getTricastList())

    /**
     * Clears only the chosen codes; the cached rows and the pop-up model stay as they are.
     */
    fun reset() {
        tricastCodesList.clear()
        forecastCodesList.clear()
    }

    /**
     * Runs the reset for the market type shown last; OTHER returns the list unchanged.
     */
    fun updateItemsForForecastTricastResetState() = { viewItems : MutableList<Any> ->
        when (forecastTricastType) {
            ForecastTricast.FORECAST -> updateItemsForForecastResetState().invoke(viewItems)
            ForecastTricast.TRICAST -> updateItemsForTricastResetState().invoke(viewItems)
            else -> viewItems
        }
    }

    /**
     * Null until a selection update runs, and null again after a reset to the initial state.
     */
    fun getUpdatedForecastTricastSelections() = forecastTricastPoUpModel

    // region private methods
    private fun addMarketFiltersToViewItems() = { viewItems: MutableList<Any> ->
        arrayListOf<HorseEventMarketCategoryModel>().apply {
            eventViewModel?.marketCategories?.forEach {
                add(
                    HorseEventMarketCategoryModel(
                        it.type,
                        it.sysname,
                        it.caption,
                        it.items
                    )
                )
            }
        }.also {
            // Appends one filter item holding the event's market categories, or an empty list when
            // the event or its categories are missing.
            viewItems.add(
                HorseFilterEventListModel(
                    eventViewModel?.marketCategories
                        ?: listOf()
                )
            )
        }
        viewItems
    }

    /**
     * Appends the comments and verdict item built from the given flags and returns the same list.
     */
    private fun addCommentsAndCVerdictViewItems(commentsEnabled: Boolean, isVerdictEnable: Boolean)
    = { viewItems: MutableList<Any> ->
        viewItems.add(HorseCommentsVerdictModel(commentsEnabled, isVerdictEnable))
        viewItems
    }

    /**
     * Maps a meeting race to its header time entry; the header uses it for both times and
     * meetings.
     */
    private val meetingRaces = { it: HorseRacingEventMeetingRacesModel ->
        HorseRacingHeaderTimeModel(
            timeStr = it.timeStr,
            betContextId = it.betContextId
        )
    }

    /**
     * Date entries are always selected; a null date gives an empty title.
     */
    private fun relatedDateModel() = { it: String? ->
        RelatedHorsesDateModel(
            title = it.orEmpty(),
            isSelected = true,
        )
    }

    /**
     * Builds a location from a meeting, with one hour entry per race, and marks the race whose
     * betContextId equals selectedEventId. Null races give no entries.
     */
    private fun relatedRacesModel(selectedEventId: Int?)
    = { it: HorseRacingEventMarketViewModel ->
        arrayListOf<RelatedHorsesHourModel>().apply {
            it.races?.forEach { race ->
                add(
                    RelatedHorsesHourModel(
                        time = race.timeStr,
                        betContextId = race.betContextId,
                        isSelected = race.betContextId == selectedEventId
                    )
                )
            }
        }.let { races ->
            RelatedHorsesLocationModel(
                title = it.caption,
                relatedHorsesHourItemList = races
            )
        }
    }

    /**
     * Returns a function giving the duration from now until a start time such as "15:30". For
     * example, now 14:00:00 and "15:30" give 1 h 30 min, and an earlier start gives a negative
     * duration. ":00" is appended before parsing, so other shapes, including null, make
     * LocalTime.parse throw.
     */
    private fun calculateDuration() = { it: String? ->
        val timeThen = Calendar.getInstance()
        val now = LocalTime.parse(format.format(timeThen.time))
        val then =
            LocalTime.parse("${String.format("%s:%s", it, "00")}")
        Duration.between(now, then)
    }

    /**
     * Joins every path caption after the first, each followed by a comma, then appends the date.
     * For example, captions Horse Racing, UK, Ascot and date D give "UK,Ascot,D". A null or empty
     * path gives an empty string.
     */
    private fun getLeagueName(pathLocations: List<MarketViewLocationPathItem>?, date: String?): String =
        StringBuilder().also { builder ->
            pathLocations
                ?.let {
                    if (it.isNotEmpty())
                        it.drop(1)
                        .forEach {
                            builder.append(it.caption)
                            builder.append(",")
                        }
                    else return@let
                    builder.append(date)
                }
                .run { builder.toString() }
        }.toString()

    /**
     * The race icon resource comes from SharedSportBookRepository for the given race type.
     */
    private fun getRaceIcon(raceType: String): Int {
        return SharedSportBookRepository.getHorseRaceIcon(raceType)
    }

    /**
     * Appends the rows for the selected market, or nothing when no event is stored. It also sets
     * forecastTricastType through toHorseInfoModel.
     */
    private fun addHorsesInfoList(position: Int? = 0, isToggleCommentsEnabled: Boolean? = false) =
        { viewItems: MutableList<Any> ->
            viewItems.addAll(
                eventViewModel
                    ?.toHorseInfoModel(position, isToggleCommentsEnabled) ?: emptyList())
            viewItems
        }

    /**
     * Discards forecast selections: clears the pop-up and rebuilds the rows, with positions
     * enabled only where a market bet code allows that horse. It then stores the rows and appends
     * them to the list.
     */
    private fun setForecastToInitialState() = { viewItems: MutableList<Any> ->
        forecastTricastPoUpModel = null
        localForecastList.clear()

        localForecastList.addAll(
            eventViewModel?.resetTricastOrForecast<HorseInfoForecastModel>(
                sysName = MARKET_FORECAST_SYSNAME,
                transform = { horseModel, positionsList, commentsEnabled ->
                    HorseInfoForecastModel(HorseInfoModel(horseModel, null, commentsEnabled), positionsList)
                }
            ) ?: arrayListOf()
        )
        viewItems.addAll(localForecastList)
        viewItems
    }

    /**
     * Tricast version of setForecastToInitialState, with three positions.
     */
    private fun setTricastToInitialState() = { viewItems: MutableList<Any> ->
        forecastTricastPoUpModel = null
        localTricastList.clear()

        localTricastList.addAll(
            eventViewModel?.resetTricastOrForecast<HorseInfoTricastModel>(
                sysName = MARKET_TRICAST_SYSNAME,
                transform = { horseModel, positionsList, commentsEnabled ->
                    HorseInfoTricastModel(HorseInfoModel(horseModel, null, commentsEnabled), positionsList)
                }
            ) ?: arrayListOf()
        )
        viewItems.addAll(localTricastList)
        viewItems
    }

    /**
     * Chain order: market filters, the comments and verdict item, the given section, then the
     * section from GenericConfigCountryFooterManager.getFooterSection(false). The two flags are
     * read when the chain is built, not when it runs.
     */
    private fun commonComposition(addedFunction: (MutableList<Any>) -> MutableList<Any>)
    = addMarketFiltersToViewItems()
        .curriedChain(addCommentsAndCVerdictViewItems(areCommentsEnable, isVerdictEnable))
        .curriedChain(addedFunction)
        .curriedChain(GenericConfigCountryFooterManager.getFooterSection(false))

    /**
     * Forecast reset, rendered through the common chain.
     */
    private fun updateItemsForForecastResetState() =
        commonComposition(setForecastToInitialState())

    private fun updateItemsForTricastResetState() =
        commonComposition(setTricastToInitialState())

    // endregion

    private fun updateForeCastTricastPopUpModel(models: List<HorseInfoRowModel?>, sysName: String) {
        forecastTricastPoUpModel  = null
        forecastTricastPoUpModel = sysName.run {
            // joins the horse codes of the selected rows into a bet code like "A-B-C"
            val code = models.reduceAtIndex("") { index, searchCode, modelRow ->
                if (index == 0) modelRow?.horseTeamBetCode().orEmpty()
                else "$searchCode-${modelRow?.horseTeamBetCode().orEmpty()}"
            }
            // The pop-up holds the info of the rows selected at positions 1 to 3 (null where none
            // is selected). It also holds the bet item whose code equals the joined code among all
            // bet views of the market with this sysname (null if none), and whether that market is
            // tricast.
            ForecastTricastPoupModel(
                models.firstOrNull()?.infoModel,
                models.getOrNull(1)?.infoModel,
                models.getOrNull(2)?.infoModel,
                eventViewModel?.marketCategories?.firstOrNull { it.sysname == this }
                    ?.items?.let { items ->
                        arrayListOf<HorseEventBetModel>().apply {
                            items.forEach {
                                addAll(it?.betViews ?: listOf())
                            }
                        }
                            .map {
                                it.getBetItems()
                            }
                            .flatten()
                    }?.firstOrNull { it?.code == code },
                this == MARKET_TRICAST_SYSNAME
            )
        }
    }

    /**
     * Appends the cached forecast rows as they are, without rebuilding them.
     */
    private fun getForecastList() = { viewItems: MutableList<Any> ->
        viewItems.apply {
            addAll(localForecastList)
        }
    }

    private fun getTricastList() = { viewItems: MutableList<Any> ->
        viewItems.apply {
            addAll(localTricastList)
        }
    }

    //region UTILITY
    private fun HorseRacingEventViewModel.toHorseInfoModel(position: Int? = 0, isToggleCommentsEnabled: Boolean? = false): List<Any> {
        val horses = horses
        // A null position means index 0. An index past the categories gives no model, so control
        // falls to the last branch, which then adds no rows.
        val model = marketCategories?.getOrNull(position ?: 0)
        // Besides choosing the rows, each branch records the market type in forecastTricastType.
        when {
            model?.sysname == MARKET_FORECAST_SYSNAME -> {
                forecastTricastType = ForecastTricast.FORECAST
                return convertToForecastInfo(this, isToggleCommentsEnabled)
            }
            model?.sysname == MARKET_TRICAST_SYSNAME -> {
                forecastTricastType = ForecastTricast.TRICAST
                return convertToTricastInfo(this, isToggleCommentsEnabled)
            }
            else -> {
                forecastTricastType = ForecastTricast.OTHER
                // Other markets: one row per non-null bet item, paired with the horse whose
                // teamBetCode equals the item's code. If no horse matches, the row carries a null
                // horse. Null items are added as null and then removed by filterNotNull.
                return arrayListOf<HorseInfoModel?>().apply {
                    marketCategories?.getOrNull(position ?: 0)?.items?.forEach {
                        it?.betViews?.forEach {
                            it.getBetItems().forEach { betItem ->
                                (
                                        betItem
                                            ?.let {
                                                add(
                                                    horses?.find{ it.teamBetCode == betItem.code }
                                                        .let { event ->
                                                            HorseInfoModel(
                                                                event,
                                                                betItem,
                                                                isToggleCommentsEnable = isToggleCommentsEnabled
                                                            )
                                                        }
                                                )
                                            } ?: add(null)
                                        )
                            }
                        }
                    }
                }.filterNotNull().toList()
            }
        }
    }

    /**
     * Splits each bet item code of the market on "-", so "A-B-C" becomes [A, B, C]; a null code
     * gives an empty list.
     */
    private fun getForecastTricastBetViewsAsList(model: HorseEventMarketCategoryModel): ArrayList<List<String>> = arrayListOf<List<String>>().apply {
        model.items.forEach { items ->
            items?.betViews?.forEach { betViews ->
                betViews.getBetItems().forEach { betItem ->
                    betItem?.code?.split("-").orEmpty().run {
                        add(this)
                    }
                }
            }
        }
    }

    /**
     * Keeps, as (distance, split code) pairs, each bet item of the market whose
     * getIndexedLevenshteinDistance result against the chosen non-null codes is at most
     * acceptedDistance.
     */
    private fun getForecastTricastBetViewsAsDamerauLevenshteinDistance(
        model: HorseEventMarketCategoryModel,
        codes: ArrayList<String?>,
        acceptedDistance: Int
    ): ArrayList<Pair<Int,SymetricDeferenceDamerauLevenshteinConformer<String>>> =
        arrayListOf<Pair<Int,SymetricDeferenceDamerauLevenshteinConformer<String>>>().apply {
            val compositeStringArray = arrayListOf<String>()
            model.items.forEach { items ->
                items?.betViews?.forEach { betViews ->
                    val splitCondition: (String) -> List<String> =
                        { it.split("-").takeIf { it.size > 1 } ?: listOf(it).takeIf { it.isNotEmpty() } ?: listOf(it) }

                    // splitCondition turns "A-B" into [A, B] and a code without a dash into a
                    // one-element list; a null code first becomes an empty string.
                    betViews.getBetItems().forEachIndexed { index: Int, betItem: BetItem? ->
                        betItem?.code.orEmpty().run {
                            compositeStringArray.add(this)
                        }
                        DamerauLevenshteinObjectSplit(betItem?.code.orEmpty(), splitCondition).getIndexedLevenshteinDistance(
                            codes.let {
                                DamerauLevenshteinObject(it.filterNotNull())
                            }
                        ).also { result ->
                            if (result <= acceptedDistance)
                                // The pair is built from the same bet item again, split the same
                                // way.
                                Pair(
                                    result,
                                    DamerauLevenshteinObjectSplit(betViews.getBetItems()[index]?.code.orEmpty(), splitCondition)
                                )
                                    .run {
                                        this@apply.add(this)
                                    }
                        }
                    }
                }
            }
        }

    /**
     * Builds the initial rows. For each horse of the receiver, position k is ENABLE when some bet
     * code of the market named sysName, read from eventViewModel, has this horse's code as part k;
     * otherwise it is DISABLE. Position 3 exists only for tricast. For example, codes A-B and A-C
     * give horse A position 1 enabled and position 2 disabled, and horse C the reverse. A missing
     * market disables every position, and null horses give an empty list.
     */
    private fun <T: HorseInfoRowModel> HorseRacingEventViewModel.resetTricastOrForecast(
        sysName: String,
        transform: (HorseRacingEventHorseModel, List<HorseRacePositionModel>, Boolean) -> T
    ): List<T> = (eventViewModel
        ?.marketCategories
        ?.firstOrNull { it.sysname == sysName }
        ?.let { getForecastTricastBetViewsAsList(it) } ?: arrayListOf<List<String>>()).let {
        // Decides whether a third position is built.
        val areTricast = sysName == MARKET_TRICAST_SYSNAME
        horses?.map { horseEventHorseModel ->
            listOf(
                it.firstOrNull { it.size > 0 && it[0] == horseEventHorseModel.teamBetCode }.run {
                    this != null && isNotEmpty()
                },
                it.firstOrNull { it.size > 1 && it[1] == horseEventHorseModel.teamBetCode }.run {
                    this != null && isNotEmpty()
                },
                if (areTricast) it.firstOrNull { it.size > 2 && it[2] == horseEventHorseModel.teamBetCode }.run{
                    this != null && isNotEmpty()
                } else null
            ).mapIndexed { index, isAvailable ->
                isAvailable?.run {
                    if (isAvailable) HorseRaceButtonState.STATE_ENABLE
                    else HorseRaceButtonState.STATE_DISABLE
                }.takeIf { (index < 2) || areTricast }
            }.run { horseEventHorseModel to this }
        }?.map { (horseEventHorseModel, isAvailable) ->
            transform(
                horseEventHorseModel,
                listOf(
                    isAvailable.getOrNull(0).run {
                        HorseRacePositionModel(
                            "1",
                            this ?: HorseRaceButtonState.STATE_DISABLE
                        )
                    },
                    isAvailable.getOrNull(1).run {
                        HorseRacePositionModel(
                            "2",
                            this ?: HorseRaceButtonState.STATE_DISABLE
                        )
                    },
                    if (areTricast) isAvailable.getOrNull(2).run {
                        HorseRacePositionModel(
                            "3",
                            this ?: HorseRaceButtonState.STATE_DISABLE
                        )
                    } else null
                ).filterNotNull().toMutableList(),
                areCommentsEnable
            )
        } ?: arrayListOf()
    }

    /**
     * Returns the cached tricast rows when there are any, refreshing only their comments toggle so
     * selections survive. Otherwise it builds the initial rows, caches them and returns them.
     */
    private fun convertToTricastInfo(viewModel: HorseRacingEventViewModel, isToggleCommentsEnabled: Boolean?): List<HorseInfoTricastModel> {

        if (localTricastList.isNotEmpty()) {
            // A null toggle falls back to areCommentsEnable.
            updateLocalTricast(isToggleCommentsEnabled ?: areCommentsEnable)
            return localTricastList
        }

        val convertedList = viewModel.resetTricastOrForecast(
            sysName = MARKET_TRICAST_SYSNAME,
            transform = { horseModel, positionsList, _ ->
                HorseInfoTricastModel(HorseInfoModel(horseModel, null, isToggleCommentsEnabled), positionsList)
            }
        )

        localTricastList.clear()
        localTricastList.addAll(convertedList)
        return convertedList
    }

    private fun convertToForecastInfo(viewModel: HorseRacingEventViewModel, isToggleCommentsEnabled: Boolean?): List<HorseInfoForecastModel> {
        if (localForecastList.isNotEmpty()) {
            // A null toggle falls back to false.
            updateLocalForecast(isToggleCommentsEnabled ?: false)
            return localForecastList
        }
        val convertedList = viewModel.resetTricastOrForecast(
            sysName = MARKET_FORECAST_SYSNAME,
            transform = { horseModel, positionsList, _ ->
                HorseInfoForecastModel(HorseInfoModel(horseModel, null, isToggleCommentsEnabled), positionsList)
            }
        )

        localForecastList.clear()
        localForecastList.addAll(convertedList)
        return convertedList
    }

    /**
     * Replaces every cached row with a copy whose info model carries the new toggle; positions and
     * selections are kept.
     */
    private fun updateLocalForecast(areCommentsEnable: Boolean) {
        val listCopy = localForecastList.map {
            it.copy(
                infoModel = it.infoModel.copy(
                    isToggleCommentsEnable = areCommentsEnable
                )
            )
        }
        localForecastList.clear()
        localForecastList.addAll(listCopy)
    }

    /**
     * Tricast version of updateLocalForecast.
     */
    private fun updateLocalTricast(areCommentsEnable: Boolean) {
        val listCopy = localTricastList.map {
            it.copy(
                infoModel = it.infoModel.copy(
                    isToggleCommentsEnable = areCommentsEnable
                )
            )
        }
        localTricastList.clear()
        localTricastList.addAll(listCopy)
    }

    /**
     * Header details in fixed order: horseAge, horseWeight, horseBred and horseBreederName, each
     * paired with its resource key name.
     */
    private fun HorseRacingEventHorseModel.toInfoHeaderDetailsList() = arrayListOf<HorseEventHorseInfoHeaderItemModel>()
        .apply {
            add(
                HorseEventHorseInfoHeaderItemModel(
                    info = horseAge,
                    resourceInfo = "horse_event_horse_details_age"
                )
            )
            add(
                HorseEventHorseInfoHeaderItemModel(
                    info = horseWeight,
                    resourceInfo = "horse_event_horse_details_weight"
                )
            )
            add(
                HorseEventHorseInfoHeaderItemModel(
                    info = horseBred,
                    resourceInfo = "horse_event_horse_details_country"
                )
            )
            add(
                HorseEventHorseInfoHeaderItemModel(
                    info = horseBreederName,
                    resourceInfo = "horse_event_horse_details_breeder"
                )
            )
        }

    /**
     * One form cell per past run of the horse; a null horse or null form gives an empty list.
     */
    private fun HorseRacingEventHorseModel?.toHorseEventHorseInfoFormCellModelList(): List<HorseEventHorseInfoFormCellModel> {
        return arrayListOf<HorseEventHorseInfoFormCellModel>().apply {
            this@toHorseEventHorseInfoFormCellModelList?.infoForm?.forEach {
                // Each cell pairs the run's comment with its form row. Date and time both come
                // from raceDatetime in two formats, empty when it is null. Runners read like "12
                // ran", or " ran" when the count is unknown. The description holds the distance or
                // "", the class text, and the description or "-".
                HorseEventHorseInfoCommentModel(
                    comment = it.comment,
                    displayInfoImage = false
                ).also { infoModel ->
                    HorseEventHorseInfoFormItemModel(
                        position = it.position.toString(),
                        caption = it.caption.orEmpty(),
                        date = it.raceDatetime?.toDateString(
                            sourceFormat = DateFormatType.horseEventDateFormat,
                            targetFormat = DateFormatType.longDateSlash
                        ).orEmpty(),
                        jockeyName = it.jockeyName.orEmpty(),
                        runners = "${it.numberOfRunners ?: ""} ran",
                        description = Triple(it.distance ?: "",
                            it.raceClass.toString()
                                .toString(),
                            it.description ?: "-"),
                        time = it.raceDatetime?.toDateString(
                            sourceFormat = DateFormatType.horseEventDateFormat,
                            targetFormat = DateFormatType.shortTime
                        ).orEmpty()
                    ).let { horseEventFormItem ->
                        add(
                            HorseEventHorseInfoFormCellModel(
                                infoFormComment = infoModel,
                                infoFormItemModel = horseEventFormItem
                            )
                        )
                    }
                }
            }
        }
    }

    private fun hasNoTricastSelected() = localTricastList.filter {
        it.positionsList[0].isSelected
                || it.positionsList[1].isSelected
                || it.positionsList[2].isSelected
    }.isEmpty()

    private fun hasNoForecastSelected() = localForecastList.filter {
        it.positionsList[0].isSelected
                || it.positionsList[1].isSelected
    }.isEmpty()

    /**
     * In the tapped horse's row, the tapped position takes the selection's isSelected and the
     * row's other positions are cleared; other rows are copied unchanged. For example, tapping "2"
     * on horse B with isSelected true gives B [false, true]. Another row selected at the same
     * position stays selected, and the pop-up takes the first such row. The index must be within
     * positionsList.
     */
    private fun copyLocalForecastModelForSelection(selection: Pair<HorseInfoForecastModel, String>) {
        val listCopy = arrayListOf<HorseInfoForecastModel>()
        val selectOrderNumberIndex = selection.second.toInt() - 1
        localForecastList.forEach { localForecast ->
            if (localForecast.horseTeamBetCode() == selection.first.horseTeamBetCode()) {
                localForecast.positionsList.mapIndexed { index, horseRacePositionModel ->
                    horseRacePositionModel.copy(
                        isSelected = (selection.first.horseTeamBetCode() == localForecast.horseTeamBetCode()) && (selectOrderNumberIndex == index) && selection.first.positionsList[selectOrderNumberIndex].isSelected
                    )
                }.let {
                    listCopy.add(
                        localForecast.copy(
                            positionsList = it
                        )
                    )
                }
            }
            else {
                listCopy.add(localForecast.copy())
            }
        }
        localForecastList.clear()
        localForecastList.addAll(listCopy)
    }

    /**
     * Tricast version of copyLocalForecastModelForSelection.
     */
    private fun copyLocalTricastModelForSelection(selection: Pair<HorseInfoTricastModel, String>) {
        val listCopy = arrayListOf<HorseInfoTricastModel>()
        val selectOrderNumberIndex = selection.second.toInt() - 1
        localTricastList.forEach { localTricast ->
            if (localTricast.horseTeamBetCode() == selection.first.horseTeamBetCode()) {
                localTricast.positionsList.mapIndexed { index, horseRacePositionModel ->
                    horseRacePositionModel.copy(
                        isSelected = (selection.first.horseTeamBetCode() == localTricast.horseTeamBetCode()) && (selectOrderNumberIndex == index) && selection.first.positionsList[selectOrderNumberIndex].isSelected
                    )
                }.let {
                    listCopy.add(
                        localTricast.copy(
                            positionsList = it
                        )
                    )
                }
            }
            else {
                listCopy.add(localTricast.copy())
            }
        }
        localTricastList.clear()
        localTricastList.addAll(listCopy)
    }
    // endregion

    companion object {
        /**
         * Sysnames that identify the forecast and tricast market categories.
         */
        const val MARKET_FORECAST_SYSNAME = "HORSE_RACING_RACE_STRAIGHT_FORECAST"
        const val MARKET_TRICAST_SYSNAME = "HORSE_RACING_RACE_STRAIGHT_TRICAST"
    }
}
