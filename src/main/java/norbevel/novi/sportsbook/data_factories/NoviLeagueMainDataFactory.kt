/*
 * Turns league data from the library into the lists and models the screens bind to: how-it-works
 * text, terms, challenge state, the player's own ranking, top-player rows, the champ awards and
 * the day-by-day prediction history. History data flows from manageNovileagueXHistory through
 * addQuestions into getHistoryNovileagueXCellModelList. That builds one cell per day with
 * getHistoryNovileagueXCellModel, which fills in the game rows, the super match and the first
 * scorer from the helpers further down. The only mutable state is collapsedItems, a set of day
 * keys shared by the history builders and the two public collapse methods. A day is collapsed
 * while its key is in the set, so the next history build after a change is what shows it.
 */
package norbevel.novi.sportsbook.data_factories

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.HowItWorksTextData
import norbevel.novi.sportsbook.models.local.PredictionChallengeInfoData
import norbevel.novi.sportsbook.models.local.RankPlayersNovileague
import norbevel.novi.sportsbook.models.novileague.EmptyHistoryRank
import norbevel.novi.sportsbook.models.novileague.NovileagueQuestionState
import norbevel.novi.sportsbook.models.novileague.UserRanking
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueSimpleAwardsModel
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PrimaryInfoModel
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryGameOddViewState
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryGamePredictionStatus
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXCellModel
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXFirstScorerModel
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXGameModel
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXGameUIModel
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXHeaderModel
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXSuperMatchUIModel
import norbevel.novi.sportsbook.utils.extensions.addOrRemove
import norbevel.novi.sportsbook.utils.extensions.getIndexOrNull
import java.util.Locale
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.novileague.HowTo
import novi.norbevel.library.sportsbook.internal.models.novileague.PredictionEventChallenge
import novi.norbevel.library.sportsbook.internal.models.novileague.PrimaryInfo
import novi.norbevel.library.sportsbook.internal.models.novileague.TnCs
import novi.norbevel.library.sportsbook.internal.models.novileague.TopPlayer
import novi.norbevel.library.sportsbook.internal.models.novileague.TopPlayerGroups
import novi.norbevel.library.sportsbook.internal.models.novileagueX.history.NovileagueHistory
import novi.norbevel.library.sportsbook.internal.models.novileagueX.history.PredictionInfo
import novi.norbevel.library.sportsbook.internal.models.novileagueX.history.Question
import novi.norbevel.library.sportsbook.internal.models.novileagueX.history.TotalHistory

class NoviLeagueMainDataFactory {

    /**
     * Null until the first history build, and that null is what triggers the initial collapse of
     * every day but the first. An empty, non-null set means every day is expanded. Keys are the
     * string form of a day's first question id.
     */
    private var collapsedItems: MutableSet<String>? = null

    /**
     * Has no effect until a history build has created the set. The change shows only after
     * manageNovileagueXHistory is called again.
     */
    fun collapsedItemAddOrRemove(id: String) {
        collapsedItems?.addOrRemove(id)
    }

    /**
     * Empties the set but leaves it non-null, so the next history build does not redo the initial
     * collapse and every day comes back expanded.
     */
    fun clearCollapsedList() {
        collapsedItems?.clear()
    }

    // How It Works Data
    fun manageHowItWorksData(howTo: HowTo?): List<Any>? {

        // A missing HowTo gives null rather than an empty list. Otherwise the content is wrapped
        // as the list's only item.
        return if (howTo == null) {
            null
        } else {
            val contentList = mutableListOf<Any>()
            contentList.add(HowItWorksTextData(howTo.content))
            contentList
        }
    }

    // Terms And Conditions
    fun manageTermsAndConditions(tncs: TnCs?): List<Any>? {

        // Same shape as the how-it-works data: null in gives null out, otherwise a one-item list
        // holding the terms object itself.
        return if (tncs == null) {
            null
        } else {
            val contentList = mutableListOf<Any>()
            contentList.add(tncs)
            contentList
        }
    }

    // Prediction Challenge
    fun updatePredictionChallenge(predictionData: PredictionEventChallenge?): PredictionChallengeInfoData {
        // Inactive always wins over open, so isOpen=true with isActive=false gives
        // CLOSED_QUESTION. Null data is the only way to get NO_QUESTION.
        val predictionStatus =
            if (predictionData == null) {
                NovileagueQuestionState.NO_QUESTION
            } else if (predictionData.isOpen && predictionData.isActive) {
                NovileagueQuestionState.OPEN_QUESTION
            } else if (!predictionData.isOpen && predictionData.isActive) {
                NovileagueQuestionState.QUESTION_ACTIVE_NOT_OPEN
            } else {
                NovileagueQuestionState.CLOSED_QUESTION
            }

        return PredictionChallengeInfoData(predictionStatus)
    }

    // User Ranking
    fun manageUserRanking(data: TopPlayerGroups?): UserRanking? {

        // A rank of "-" means the user is unranked and gives null. With null data the check still
        // passes, so a ranking is built with an empty rank. The name comes from the stored user
        // session, or "" when there is none.
        return if (data?.rank != "-") {
            UserRanking(
                NoviAccountStorage.shared.userSession?.userName ?: "",
                data?.rank ?: "",
                data?.correctPredictions.toString()
            )
        } else {
            null
        }
    }

    // Rank Players
    fun manageRankNovileagueXPlayers(data: TopPlayerGroups?): List<Any> {

        val rankItems: MutableList<Any> = ArrayList()

        // A null group and an empty top-player list both give a single empty-state row instead of
        // player rows.
        if (data?.topPlayers.isNullOrEmpty()) {
            rankItems.add(EmptyHistoryRank(R.string.no_rank_novileague))
        } else {

            // The position shown is index + 1. The first three players get their own leader
            // colour, flag 1 and white text. Everyone from index 3 on (position 4 and below) gets
            // flag 0, the normal colour and grey text.
            data?.topPlayers?.forEachIndexed { index, topPlayer: TopPlayer ->

                when (index) {
                    0 -> {
                        rankItems.add(
                            RankPlayersNovileague(
                                topPlayer.userName,
                                topPlayer.correctPredictions,
                                index + 1,
                                1,
                                R.color.color_novileague_leader_first,
                                R.color.colorWhite
                            )
                        )
                    }
                    1 -> {
                        rankItems.add(
                            RankPlayersNovileague(
                                topPlayer.userName,
                                topPlayer.correctPredictions,
                                index + 1,
                                1,
                                R.color.color_novileague_leader_second,
                                R.color.colorWhite
                            )
                        )
                    }
                    2 -> {
                        rankItems.add(
                            RankPlayersNovileague(
                                topPlayer.userName,
                                topPlayer.correctPredictions,
                                index + 1,
                                1,
                                R.color.color_novileague_leader_third,
                                R.color.colorWhite
                            )
                        )
                    }
                    else -> {
                        rankItems.add(
                            RankPlayersNovileague(
                                topPlayer.userName,
                                topPlayer.correctPredictions,
                                index + 1,
                                0,
                                R.color.color_novileague_leader_normal,
                                R.color.colorGrey
                            )
                        )
                    }
                }
            }

        }

        return rankItems
    }

    // NoviLeague X History
    fun manageNovileagueXHistory(data: NovileagueHistory, isInitState : Boolean): List<Any> {

        // The two predicates are exact opposites, so exactly one entry matches and only its list
        // builder is run on the data. The arrayListOf() fallback covers the case where neither
        // entry matches.
        val checks = listOf<Pair<(NovileagueHistory) -> Boolean, (NovileagueHistory) -> List<Any>>>(
            Pair({ !it.totalHistory.isNullOrEmpty() }, addQuestions(isInitState)),
            Pair({ it.totalHistory.isNullOrEmpty() }, addEmptyView())
        )

        return checks
            .firstOrNull { (check, _) -> check(data) }
            ?.second
            ?.invoke(data)
            ?: arrayListOf()
    }

    // Novi League Champ
    fun managePrimaryInfo(data: PrimaryInfo?) : PrimaryInfoModel {

        // Each award's colour falls back to "#303540" when missing or empty. Color.parseColor
        // throws IllegalArgumentException on any other string it cannot parse, which aborts the
        // whole mapping.
        val awards = data?.awardItems?.mapIndexed { index,  awardsItem ->

            var color: Int = Color.parseColor(
                if (awardsItem.color.isNullOrEmpty()) {
                    "#303540"
                } else {
                    awardsItem.color
                }
            )

            NoviLeagueSimpleAwardsModel(
                color,
                handleAwardFirstText(awardsItem.score),
                handleAwardText(awardsItem.simpleAward ?: "", index),
                NoviAccountStorage.shared.currencyConfig?.currencySymbol ?: ""
            )
        }

        // Null data still yields a model: empty title and description, no awards, and null extras.
        return PrimaryInfoModel(
            data?.title.orEmpty(),
            data?.description.orEmpty(),
            awards?.toList() ?: emptyList(),
            data?.extraMatchScore,
            data?.extraFirstScorer
        )
    }

    /**
     * Two styles. A non-null score without "/" is italic and 14dp throughout. A score with "/" is
     * italic throughout, and only the part from the slash onward is 16dp. For example, in "3/10"
     * the index is 1, so "/10" is enlarged and "3" keeps the default size.
     */
    private fun handleAwardFirstText(score: String?): Spannable {
        // The comparison with false is only true for a non-null score, which is what lets
        // score.length be used below without a null check.
        return if (score?.contains("/") == false) {
            val newForeSpan = SpannableString(score)
            newForeSpan.setSpan(
                StyleSpan(Typeface.ITALIC),
                0,
                score.length,
                0
            )
            newForeSpan.setSpan(
                AbsoluteSizeSpan(14, true),
                0,
                score.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            newForeSpan
        } else {
            // Reached for a null score or one that contains "/". A null score becomes an empty
            // string, and its index of -1 returns it unstyled.
            val newForeSpan = SpannableString(score.orEmpty())
            val index = score?.indexOf("/") ?: -1

            if (index == -1) return newForeSpan

            newForeSpan.setSpan(
                StyleSpan(Typeface.ITALIC),
                0,
                score?.length ?: 0,
                0
            )
            newForeSpan.setSpan(
                AbsoluteSizeSpan(16, true),
                index,
                score?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            newForeSpan
        }
    }

    /**
     * Each marker's first occurrence only is set to 13dp; later repeats keep the default size. For
     * example, in "£50 FREE BET" the span covers 0..1 for "£" and 4..12 for "FREE BET". The index
     * parameter does not affect the result.
     */
    private fun handleAwardText(text: String, index: Int): Spannable {

        val markers = arrayListOf("FREE BET", "£", "€")

        val foreSpan = SpannableString(text)

        markers.forEach {
            val startIndex = text.indexOf(it)
            if (startIndex != -1) {
                foreSpan.setSpan(
                    AbsoluteSizeSpan(13, true),
                    startIndex,
                    startIndex + it.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return foreSpan
    }

    // fold data

    // 1. Questions
    private fun addQuestions(isInitState : Boolean): (NovileagueHistory) -> List<Any> =
        { data ->
            val result = mutableListOf<Any>()
            data.let {

                // Each day is flattened in a fixed order: header, then its games, then the super
                // match, then the first scorer. A collapsed day adds only its header, because its
                // games list is empty and both extras are null.
                val models = getHistoryNovileagueXCellModelList(isInitState).invoke(it)

                for (model in models) {
                    result.add(model.headerModel)
                    result.addAll(model.gamesList)
                    model.superMatch?.let { superMatch -> result.add(superMatch) }
                    model.firstScorer?.let { firstScorer -> result.add(firstScorer) }
                }
            }
            result
        }

    // 2. Empty view list
    private fun addEmptyView(): (NovileagueHistory) -> List<EmptyHistoryRank> =
        {
            listOf(EmptyHistoryRank(R.string.no_histroy_novileague))
        }


    // HistoryNovileagueXCellModel
    private fun getHistoryNovileagueXCellModelList(isInitState: Boolean): (NovileagueHistory) -> List<HistoryNovileagueXCellModel> =
        { history ->

            val list = mutableListOf<HistoryNovileagueXCellModel>()

            // On first load every day except the first one starts collapsed
            if(collapsedItems == null) {
                // Runs once per factory instance, when the set is still null. Days that appear in
                // later histories are not in the set, so they start expanded. All days without
                // questions share the key "null", so they collapse and expand together.
                collapsedItems = LinkedHashSet()
                history.totalHistory.forEachIndexed { index, totalHistory ->
                    if(index != 0) {
                        collapsedItemAddOrRemove(totalHistory.questions.firstOrNull()?.questionId.toString())
                    }
                }
            }

            history.totalHistory.forEach { totalHistory ->
                list.add(getHistoryNovileagueXCellModel().invoke(totalHistory))
            }
            list

        }


    /**
     * The header's expanded flag is the negation of set membership. Here the set is already
     * non-null, because the list builder creates it before calling this.
     */
    private fun getHistoryNovileagueXCellModel(): (TotalHistory) -> HistoryNovileagueXCellModel =
        { history ->

            val headerModel = HistoryNovileagueXHeaderModel(
                history.date,
                history.correctPredictions.toString(),
                "/${history.totalQuestions}",
                history.hasCorrectMatchScore,
                history.questions.firstOrNull()?.questionId,
                collapsedItems?.contains(history.questions.firstOrNull()?.questionId.toString())
                    ?.not() ?: false,
                history.hasCorrectFirstScorer
            )

            val showGameList: (TotalHistory) -> Boolean = { id ->
                ((collapsedItems?.contains(id.questions.firstOrNull()?.questionId.toString())?.not() ?: false))
            }

            val gameList = if (showGameList(history)) {
                // Games, super match and first scorer are built only for an expanded day. This
                // saves work for collapsed days and leaves them with empty content.
                createGameList()(history)
            } else {
                emptyList()
            }

            val superMatch = if (showGameList(history)) {
                // The super match comes from the first secondary question whose type is
                // extraMatchQuestionType. If there is none, the filter returns null and so does
                // the model.
                createSuperMatch()(filterExtraMatchData()(history))
            } else {
                null
            }

            val firstScorer = if (showGameList(history)) {
                createFirstScorer()(filterFirstScorerData()(history))
            } else {
                null
            }

            HistoryNovileagueXCellModel(
                headerModel,
                gameList,
                superMatch,
                firstScorer
            )
        }

    /**
     * Entries in secondaryQuestions may be null, hence the safe call. find returns the first
     * match, or null.
     */
    private fun filterFirstScorerData(): (TotalHistory) -> Question? =
        { history ->
            history.secondaryQuestions.find { it?.questionType == firstScorerQuestionType }
        }

    private fun filterExtraMatchData(): (TotalHistory) -> Question? =
        { history ->
            history.secondaryQuestions.find { it?.questionType == extraMatchQuestionType }
        }

    /**
     * Each question first becomes a plain game model numbered by its position, then a UI model
     * with drawables and column states.
     */
    private fun createGameList(): (TotalHistory) -> List<HistoryNovileagueXGameUIModel> =
        { history ->
            history.questions.mapIndexed { index, question ->
                question.toHHistoryNovileagueXGameModel(index)
            }.map {
                it.toHistoryNovileagueXGameUIModel()
            }
        }

    /**
     * Both teams' captions fall back to "". Actual and predicted scores are split from "home-away"
     * strings, so a correct name of "2-1" shows 2 and 1.
     */
    private fun createSuperMatch(): (Question?) -> HistoryNovileagueXSuperMatchUIModel? =
        { superMatch ->
            superMatch?.let { question ->
                HistoryNovileagueXSuperMatchUIModel(
                    question.opponents?.getIndexOrNull(0)?.caption.orEmpty(),
                    question.opponents?.getIndexOrNull(1)?.caption.orEmpty(),
                    getSuperMatchScore(question.predictionInfo).first,
                    getSuperMatchScore(question.predictionInfo).second,
                    getSuperMatchPredictionScore(question.predictionInfo).first,
                    getSuperMatchPredictionScore(question.predictionInfo).second,
                    getSuperMatchPredictionStatus(question.predictionInfo)
                )
            }
        }

    /**
     * The label prefers the prediction caption and falls back to the prediction name, then "".
     * With no prediction info the status is NO_PREDICTION.
     */
    private fun createFirstScorer(): (Question?) -> HistoryNovileagueXFirstScorerModel? =
        { firstScorer ->
            firstScorer?.let { question ->
                HistoryNovileagueXFirstScorerModel(
                    question.predictionInfo?.caption ?: question.predictionInfo?.predictionName.orEmpty(),
                    question.predictionInfo?.let {
                        getGamePredictionStatus(it)
                    } ?: HistoryGamePredictionStatus.NO_PREDICTION
                )
            }
        }


    /**
     * The board number starts at 1 and only index 0 is marked first. A non-null opponents list
     * must hold at least two entries, because get throws otherwise. Only a null list gives "-".
     * The prediction name is lowercased so that "X" matches PREDICTION_DRAW.
     */
    private fun Question.toHHistoryNovileagueXGameModel(index: Int): HistoryNovileagueXGameModel =
        HistoryNovileagueXGameModel(
            index + 1,
            index == 0,
            Pair(
                opponents?.get(0)?.caption ?: "-",
                opponents?.get(1)?.caption ?: "-"
            ),
            predictionInfo?.let {
                getGamePredictionStatus(it)
            } ?: HistoryGamePredictionStatus.NO_PREDICTION,
            predictionInfo?.correctPredictionName.orEmpty(),
            predictionInfo?.predictionName.orEmpty().lowercase(Locale.getDefault())
        )

    /**
     * The result is a nullable Boolean. A missing result means the user made no prediction, not
     * that they lost.
     */
    private fun getGamePredictionStatus(predictionInfo: PredictionInfo): HistoryGamePredictionStatus =
        when (predictionInfo.result) {
            false -> HistoryGamePredictionStatus.LOST
            true -> HistoryGamePredictionStatus.WON
            null -> HistoryGamePredictionStatus.NO_PREDICTION
        }

    /**
     * Same mapping as getGamePredictionStatus, except it also accepts a missing PredictionInfo,
     * which counts as NO_PREDICTION.
     */
    private fun getSuperMatchPredictionStatus(predictionInfo: PredictionInfo?): HistoryGamePredictionStatus =
        when (predictionInfo?.result) {
            false -> HistoryGamePredictionStatus.LOST
            true -> HistoryGamePredictionStatus.WON
            else -> HistoryGamePredictionStatus.NO_PREDICTION
        }

    /**
     * Splits on "-". For "3-1" it gives ("3", "1"), for a name without a dash the second part is
     * "", and null info gives ("", "").
     */
    private fun getSuperMatchScore(predictionInfo: PredictionInfo?): Pair<String, String> {
        return Pair(
            predictionInfo?.correctPredictionName?.split("-")?.getOrNull(0).orEmpty(),
            predictionInfo?.correctPredictionName?.split("-")?.getOrNull(1).orEmpty()
        )
    }

    /**
     * A missing or empty prediction shows as "-" on both sides. A partial string such as "2-"
     * splits to ("2", "").
     */
    private fun getSuperMatchPredictionScore(predictionInfo: PredictionInfo?): Pair<String, String> {

        if (predictionInfo?.predictionName.isNullOrEmpty()) {

            return Pair(
                "-",
                "-"
            )
        }

        return Pair(
            predictionInfo?.predictionName?.split("-")?.getOrNull(0) ?: "-",
            predictionInfo?.predictionName?.split("-")?.getOrNull(1) ?: "-",
        )
    }

    /**
     * Combines the background drawables for status and row position with the per-column state
     * triple. The board number is turned into text for display.
     */
    private fun HistoryNovileagueXGameModel.toHistoryNovileagueXGameUIModel(): HistoryNovileagueXGameUIModel {
        val bgInfo = getHistoryNovileagueXGameBgColors(
            predictionStatus,
            isFirst
        )
        return HistoryNovileagueXGameUIModel(
            boardNumber.toString(),
            isFirst,
            opponentsNames.first,
            opponentsNames.second,
            predictionName,
            bgInfo.first,
            bgInfo.second,
            getGameState()
        )
    }

    /**
     * Only WON gets the won drawables; LOST and NO_PREDICTION share the plain ones. The first row
     * uses its own shapes in both cases. The pair is (number background, main view background).
     */
    private fun getHistoryNovileagueXGameBgColors(
        status: HistoryGamePredictionStatus,
        isFirst: Boolean
    ): Pair<Int, Int> =
        when (status) {
            HistoryGamePredictionStatus.WON -> {
                if (isFirst) {
                    Pair(
                        R.drawable.shape_history_novileague_first_item_game_number_won,
                        R.drawable.shape_history_novileague_first_item_main_game_view_won
                    )
                } else {
                    Pair(
                        R.drawable.shape_history_novileague_item_game_number_won,
                        R.drawable.shape_history_novileague_item_main_game_view_won
                    )
                }
            }
            else -> {
                if (isFirst) {
                    Pair(
                        R.drawable.shape_history_novileague_first_item_game_number,
                        R.drawable.shape_history_novileague_first_item_main_game_view
                    )
                } else {
                    Pair(
                        R.drawable.shape_history_novileague_item_game_number,
                        R.drawable.shape_history_novileague_item_main_game_view
                    )
                }
            }
        }

    /**
     * The triple is ordered as the 1, x and 2 columns. No prediction, or a prediction name outside
     * the three constants, locks all three columns. Otherwise only the chosen column shows WON or
     * LOST. For example, "x" with a lost result gives (NORMAL, LOST, NORMAL).
     */
    private fun HistoryNovileagueXGameModel.getGameState(): Triple<HistoryGameOddViewState, HistoryGameOddViewState, HistoryGameOddViewState> {
        if (predictionStatus == HistoryGamePredictionStatus.NO_PREDICTION) {
            return Triple(
                HistoryGameOddViewState.LOCKED,
                HistoryGameOddViewState.LOCKED,
                HistoryGameOddViewState.LOCKED
            )
        }
        val predictionState = if (predictionStatus == HistoryGamePredictionStatus.WON) {
            HistoryGameOddViewState.WON
        } else {
            HistoryGameOddViewState.LOST
        }
        return when (predictionName) {
            PREDICTION_FIRST -> Triple(
                predictionState,
                HistoryGameOddViewState.NORMAL,
                HistoryGameOddViewState.NORMAL
            )
            PREDICTION_DRAW -> Triple(
                HistoryGameOddViewState.NORMAL,
                predictionState,
                HistoryGameOddViewState.NORMAL
            )
            PREDICTION_DOUBLE -> Triple(
                HistoryGameOddViewState.NORMAL,
                HistoryGameOddViewState.NORMAL,
                predictionState
            )
            else -> Triple(
                HistoryGameOddViewState.LOCKED,
                HistoryGameOddViewState.LOCKED,
                HistoryGameOddViewState.LOCKED
            )
        }
    }
    /**
     * The question types are matched against a secondary question's questionType. The prediction
     * names are compared with predictionName after it has been lowercased, which is why the draw
     * constant is lowercase.
     */
    companion object {
        const val extraMatchQuestionType: Int = 2
        const val firstScorerQuestionType: Int = 3
        const val PREDICTION_FIRST = "1"
        const val PREDICTION_DRAW = "x"
        const val PREDICTION_DOUBLE = "2"
    }

}
