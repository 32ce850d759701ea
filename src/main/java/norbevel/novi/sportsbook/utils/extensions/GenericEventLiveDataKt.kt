/*
 * Turns live match data into display values: score strings, red-card badges, the elapsed time, the
 * penalty shootout grid, the half-time, full-time and extra-time score lines, and a timeline
 * grouped by phase. Every receiver is nullable, so each helper falls back to null, empty or zero
 * values when the data is missing. getTimeLine drives the bottom half: it splits the timeline by
 * phase, uses checkEvents and addEvent to turn goal and card items into TimeLineEvent rows, and
 * uses getScoreHalf for each phase header's score.
 */
package norbevel.novi.sportsbook.utils.extensions

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.PenaltyInfo
import norbevel.novi.sportsbook.models.PenaltyItemTeam
import norbevel.novi.sportsbook.models.ScoreInfo
import norbevel.novi.sportsbook.models.TimeLine
import norbevel.novi.sportsbook.models.TimeLineEvent
import norbevel.novi.sportsbook.models.TimeLineHalf

import novi.norbevel.library.sportsbook.external.SportBookUtils
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.SoccerMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveTimelineItem

/**
 * Returns 0 unless gameInfo contains the "{time}" placeholder. That includes a null receiver or a
 * null gameInfo. Otherwise gameTimer, or "" when it is null, is parsed by
 * SportBookUtils.getTimeAsLong.
 */
fun GenericEventLiveData?.getElapsedDate(): Long =
    if ((this?.gameInfo?.contains("{time}") == true).not()) 0L
    else SportBookUtils.getTimeAsLong(this?.gameTimer.orEmpty())

/**
 * Outside a shootout, each side shows the first entry of its score list, or "" when that is
 * missing. During penalties it shows the shootout tallies, which can be null. A null receiver
 * never matches the penalties value, so it takes the first branch and gets ("", "").
 */
fun GenericEventLiveData?.getHomeAwayScores(): Pair<String?, String?> = when {
    this?.phaseSysname != PhaseSysname.penalties.value -> Pair(
        this?.teamHomeScore?.firstOrNull() ?: "",
        this?.teamAwayScore?.firstOrNull() ?: ""
    )
    else -> Pair(
        this.penaltyShootoutInfo?.homeScore?.toString(),
        this.penaltyShootoutInfo?.awayScore?.toString()
    )
}

/**
 * A count of 0 maps to null, the same as a missing count, so callers can hide the badge when no
 * red card has been shown.
 */
fun GenericEventLiveData?.getHomeAwayRedCards(): Pair<String?, String?> {
    val home = this?.homeRedCards.let {
        if (it == null || it == 0) null else it.toString()
    }
    val away = this?.awayRedCards.let {
        if (it == null || it == 0) null else it.toString()
    }
    return Pair(home, away)
}

/**
 * True only when gameIsLive is explicitly false. A null receiver or a null flag gives false.
 */
fun GenericEventLiveData?.shouldCancelEvent(): Boolean =
    this?.gameIsLive?.not() == true

/**
 * The away part is built first as "-away | " and is dropped entirely when the away score is
 * missing. For example, home "2" and away "1" give "2-1 | ", and with no scores at all the result
 * is " ".
 */
fun GenericEventLiveData?.getEventScore(): String {
    val team = if (this?.phaseSysname != PhaseSysname.penalties.value) {
        this?.teamAwayScore?.firstOrNull()?.let { score -> "-$score | " } ?: ""
    } else {
        this?.penaltyShootoutInfo?.awayScore?.toString()?.let { score -> "-$score | " } ?: ""
    }
    // This uses the same phase split as getHomeAwayScores: penalty shootout tallies during
    // penalties, otherwise the first regular score.
    return when {
        this?.phaseSysname != PhaseSysname.penalties.value ->
            this?.teamHomeScore?.firstOrNull() ?: " "
        else -> this?.penaltyShootoutInfo?.homeScore?.toString()
            ?: " "
    } + team
}


/**
 * Falls back to "" for a null receiver or a null stoppage time.
 */
fun GenericEventLiveData?.getStoppageTime() = this?.stoppageTime ?: ""


/**
 * Returns null only when there is no shootout info. Empty outcome lists give a PenaltyInfo with no
 * rows. With 5 home kicks and 4 away kicks there are 5 rows, and row 5 holds a null away outcome.
 */
fun GenericEventLiveData?.getPenalty(): PenaltyInfo? {
    val penaltyShootoutInfo = this?.penaltyShootoutInfo ?: return null
    val awayOutcomes = penaltyShootoutInfo.awayOutcomes
    val homeOutcomes = penaltyShootoutInfo.homeOutcomes
    val penaltyItemTeams = ArrayList<PenaltyItemTeam>()
    // Pairs home and away kicks by position, up to the longer list; a kick the other team has not
    // taken yet is null. Position is 1-based.
    (0 until maxOf(homeOutcomes.size, awayOutcomes.size)).forEach { index ->
        penaltyItemTeams.add(
            PenaltyItemTeam(
                homeOutcomes.getOrNull(index),
                awayOutcomes.getOrNull(index),
                number = index + 1
            )
        )
    }
    return PenaltyInfo(penaltyItemTeams)
}

/**
 * Maps phaseSysname to a PhaseSysname entry, and any unknown or null value returns null. Only the
 * second half, extra time and penalties produce score lines; other phases give null.
 */
fun GenericEventLiveData?.getExtraInfoScore(): ScoreInfo? {
    val phase = PhaseSysname.entries.find { it.value == this?.phaseSysname } ?: return null
    return when (phase) {
        PhaseSysname.secondHalf -> {
            val endOfFirstHalf = this?.timeline?.find {
                it.type == TypeSysName.END_OF_FIRST_HALF.value
            }?.captions?.joinToString("-")
            // The half-time score is the end-of-first-half captions joined with "-". It is null
            // when that marker is absent.
            ScoreInfo(Pair(R.string.half_time, endOfFirstHalf), null)
        }

        PhaseSysname.extraTimeFirstHalf, PhaseSysname.extraTimeSecondHalf -> {
            val endOfFirstHalf =
                this?.timeline?.find { it.type == TypeSysName.END_OF_FIRST_HALF.value }
            val endOfNormalTime =
                this?.timeline?.find { it.type == TypeSysName.END_OF_NORMAL_TIME.value }
            // Each end marker is read as caption 0 and caption 1, so it must carry at least two
            // captions. A missing marker interpolates both parts as "null-null".
            val halfTime = "${endOfFirstHalf?.captions?.get(0)}-${endOfFirstHalf?.captions?.get(1)}"
            val fullTime = "${endOfNormalTime?.captions?.get(0)}-${endOfNormalTime?.captions?.get(1)}"
            ScoreInfo(
                Pair(R.string.half_time, halfTime),
                Pair(R.string.full_time, fullTime)
            )
        }

        PhaseSysname.penalties -> {
            val endOfExtraTime = this?.timeline?.find {
                it.type == TypeSysName.END_OF_EXTRA_TIME.value
            }
            val endOfNormalTime = this?.timeline?.find {
                it.type == TypeSysName.END_OF_NORMAL_TIME.value
            }
            // Same rule as above: each end marker needs two captions, and a missing normal-time
            // marker renders as "null-null"; a missing extra-time marker drops the extra-time line.
            val extraTime = endOfExtraTime?.let { "${it.captions?.get(0)}-${it.captions?.get(1)}" }
            val fullTime = "${endOfNormalTime?.captions?.get(0)}-${endOfNormalTime?.captions?.get(1)}"
            // The first pair is the full-time score. The second pair, labelled with
            // R.string.extra_tie, appears only when an end-of-extra-time marker exists.
            ScoreInfo(
                Pair(R.string.full_time, fullTime),
                extraTime?.let { Pair(R.string.extra_tie, it) }
            )
        }

        else -> null
    }
}

/**
 * Returns (yellow, red, corners) for home and for away. Unlike getHomeAwayRedCards, a zero count
 * stays "0" and only a missing value becomes null.
 */
fun SoccerMatchLiveDataModel?.getHomeAwayCardsAndCorners(): Pair<Triple<String?, String?, String?>, Triple<String?, String?, String?>> {
    val home = Triple(
        this?.homeYellowCards?.toString(),
        this?.homeRedCards?.toString(),
        this?.homeCorners?.toString()
    )
    val away = Triple(
        this?.awayYellowCards?.toString(),
        this?.awayRedCards?.toString(),
        this?.awayCorners?.toString()
    )

    return Pair(home, away)
}

/**
 * Builds a flat list that mixes TimeLineHalf headers with TimeLineEvent rows, running from extra
 * time second half back to the first half. Each phase header is followed by that phase's events,
 * newest first.
 */
fun SoccerMatchLiveDataModel?.getTimeLine(): TimeLine {
    val dataList = ArrayList<Any>()
    val timeLineFirstHalf = ArrayList<TimeLineEvent>()
    val timeLineSecondHalf = ArrayList<TimeLineEvent>()
    val timeLineExtraFirst = ArrayList<TimeLineEvent>()
    val timeLineExtraSecond = ArrayList<TimeLineEvent>()

    // Newest items first; phases are added from the latest to the earliest
    val listTimeLine = this?.timeline?.reversed()
    // Items are grouped by phaseCode, so a phase's end marker is found only if it carries that
    // phase's code.
    val firstHalf = listTimeLine?.filter { it.phaseCode == TypeSysName.FIRST_HALF.value }
    val secondHalf = listTimeLine?.filter { it.phaseCode == TypeSysName.SECOND_HALF.value }
    val extraFirstHalf = listTimeLine?.filter { it.phaseCode == TypeSysName.EXTRA_TIME_FIST.value }
    val extraSecondHalf =
        listTimeLine?.filter { it.phaseCode == TypeSysName.EXTRA_TIME_SECOND.value }

    // Each phase block works the same way. It runs checkEvents on a fresh list, and adds a header
    // plus the events only if at least one goal or card was found. A phase that holds only markers
    // or other items therefore adds nothing.
    extraSecondHalf?.takeIf { it.isNotEmpty() }?.apply {
        val endOfExtraTime = find { it.type == TypeSysName.END_OF_EXTRA_TIME.value }
        checkEvents(this)(timeLineExtraSecond).apply {
            if (isNotEmpty()) {
                dataList.add(
                    TimeLineHalf(
                        R.string.extra_time_second,
                        endOfExtraTime?.let { getScoreHalf(it) }
                    )
                )
                dataList.addAll(this)
            }
        }
    }

    extraFirstHalf?.takeIf { it.isNotEmpty() }?.apply {
        // The first period of extra time uses its own end marker type, END_OF_EXTRA_FIRST, rather
        // than END_OF_EXTRA_TIME.
        val endOfExtraTime = find { it.type == TypeSysName.END_OF_EXTRA_FIRST.value }
        checkEvents(this)(timeLineExtraFirst).apply {
            if (isNotEmpty()) {
                dataList.add(
                    TimeLineHalf(
                        R.string.extra_time_first,
                        endOfExtraTime?.let { getScoreHalf(it) }
                    )
                )
                dataList.addAll(this)
            }
        }
    }

    secondHalf?.takeIf { it.isNotEmpty() }?.apply {
        val endOfNormalTime = find { it.type == TypeSysName.END_OF_NORMAL_TIME.value }
        checkEvents(this)(timeLineSecondHalf).apply {
            if (isNotEmpty()) {
                dataList.add(TimeLineHalf(R.string.second_half, endOfNormalTime?.let { getScoreHalf(it) }))
                dataList.addAll(this)
            }
        }
    }

    firstHalf?.takeIf { it.isNotEmpty() }?.apply {
        val endOfFirstHalf = find { it.type == TypeSysName.END_OF_FIRST_HALF.value }
        checkEvents(this)(timeLineFirstHalf).apply {
            if (isNotEmpty()) {
                dataList.add(TimeLineHalf(R.string.first_half, endOfFirstHalf?.let { getScoreHalf(it) }))
                dataList.addAll(this)
            }
        }
    }

    // Because of the newest-first ordering, the first TimeLineEvent in dataList is the most recent
    // goal or card of the latest phase that has any. The flag is true only when such an event
    // exists.
    val titleWinner = dataList.filterIsInstance(TimeLineEvent::class.java).firstOrNull()
    return TimeLine(dataList, titleWinner, titleWinner != null)
}

// Builds a function that appends the goal and card events of the given items to a list
fun checkEvents(list: List<LiveTimelineItem>?): (MutableList<TimeLineEvent>) -> MutableList<TimeLineEvent> =
    { data: MutableList<TimeLineEvent> ->
        list?.forEach { item ->
            val type = item.type
            // Only goal and card types are kept, and every other item type is skipped. Own goals
            // share the ball icon and add the own-goal text. The returned list is the same list
            // that was passed in.
            when {
                type == TypeSysName.GOAL_NO_SCORER.value
                        || type == TypeSysName.GOAL_SCORER.value -> data.add(
                    addEvent(
                        item,
                        R.drawable.ic_sportbook_soccer
                    )
                )

                type == TypeSysName.OWN_GOAL_SCORER.value
                        || type == TypeSysName.OWN_GOAL_NO_SCORER.value -> data.add(
                    addEvent(
                        item,
                        R.drawable.ic_sportbook_soccer,
                        R.string.own_goal
                    )
                )

                type == TypeSysName.YELLOW_CARD_PLAYER.value ||
                        type == TypeSysName.YELLOW_CARD_NO_PLAYER.value -> data.add(
                    addEvent(
                        item,
                        R.drawable.ic_yellow_card
                    )
                )

                type == TypeSysName.RED_CARD_PLAYER.value ||
                        type == TypeSysName.RED_CARD_NO_PLAYER.value -> data.add(
                    addEvent(
                        item,
                        R.drawable.ic_red_card
                    )
                )
            }
        }
        data
    }

/**
 * Reads the first caption as the minute and the last caption as the title. For example, captions
 * ["45", "x"] give minute "45'" and title "x". Missing captions give minute "'" and title "". The
 * event counts as home only when context equals "H"; any other value counts as away.
 */
fun addEvent(
    it: LiveTimelineItem,
    image: Int,
    extraText: Int? = null,
): TimeLineEvent = getScoreTitleMinute(it.captions).run {
    TimeLineEvent(
        title = second,
        minute = "$first'",
        image = image,
        isHome = it.context.equals("H"),
        extraText = extraText
    )
}

/**
 * The pair is (first caption, last caption). A single caption fills both slots, and null or empty
 * captions give ("", "").
 */
fun getScoreTitleMinute(captions: List<String?>?): Pair<String, String> {
    return Pair<String, String>(
        captions?.firstOrNull() ?: "",
        captions?.lastOrNull() ?: ""
    )
}

/**
 * Joins every caption with " - ", so ["1", "0"] gives "1 - 0". Null captions give null, and the
 * header then shows no score.
 */
fun getScoreHalf(endOfFirstHalf: LiveTimelineItem): String? = endOfFirstHalf.captions?.joinToString(" - ")
