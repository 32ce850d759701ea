/*
 * Holds what one sports event shows on screen: scores, red cards, stream and analytics
 * availability, ball position and a running match clock. Six constructors build it from different
 * feed and list models. Only the GenericEventLiveData constructor fills in scores, cards, game
 * type and the clock. The others leave scores empty and game type UNDEFINED, and set just the
 * stream flag and the analytics link. After construction, updateElapsedTime or
 * updateIdleElapsedTime moves the clock forward in place and getElapsedAsString reads it back.
 * equals compares only the displayed fields, so two snapshots count as equal when they show the
 * same thing.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils
import norbevel.novi.sportsbook.utils.extensions.getDifferenceInSeconds
import norbevel.novi.sportsbook.utils.extensions.getElapsedAsString
import norbevel.novi.sportsbook.utils.extensions.getUpdatedElapsedTime
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.external.SportBookUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsScheduledEventModel
import novi.norbevel.library.sportsbook.internal.models.events.UpcomingEventsBetViewItemModel

class LiveGame {
  /**
   * Starts as an empty string and changes only in the GenericEventLiveData constructor when
   * needTimer is set, where the feed may make it null.
   */
  var stoppageTime: String? = ""
  var ballPosition: BallPosition = BallPosition.UNDEFINED
  /**
   * Means "not paused" rather than "started". The EventMarketViewModel constructor forces it to
   * false.
   */
  var gameIsLive = true
  var time: String = ""
  val homeScore: String
  val awayScore: String
  val gameType: GameType
  var hasStream: Boolean = false
  var hasAnalytics: Boolean = false
  var analyticsUrl: String? = null
  var homeCards: Int = 0
  var awayCards: Int = 0
  /**
   * Clock value read from the feed's gameTimer string. updateIdleElapsedTime adds whole seconds to
   * it, and updateElapsedTime replaces it.
   */
  var elapsedDate: Long = 0
  var iFrameUrl: ServerWebViewsModel? = null
  /**
   * True whenever the feed's gameIsLive is false or missing.
   */
  var gameIsOver: Boolean = false
  var timeAccelerationFactor: Float? = null

  constructor(
    data: LocalDailyCouponItem,
    sportRadar: String = "https://s5.sir.sportradar.com/velbetec/{selectedLanguage}/match/{sportradarMatchId}"
  ) {
    this.time = ""
    this.homeScore = ""
    this.awayScore = ""
    this.gameType = GameType.UNDEFINED
    // TextUtils.isEmpty is true for both null and "", so either one means no stream.
    this.hasStream = !TextUtils.isEmpty(data.liveStreamingCountries)

    data.sportradarMatchId?.let {
      val matchId = it.toInt()

      // Any non-null id turns analytics on here, including zero or negative ids, unlike the
      // EventMarketViewModel constructor.
      this.hasAnalytics = true
      // The current locale's language code fills {selectedLanguage} and the id fills
      // {sportradarMatchId}, so language en and id 42 give a link ending in /en/match/42.
      this.analyticsUrl = sportRadar.replace(
        "{selectedLanguage}",
        NoviAccountStorage.shared.currentLocale.language
      )
        .replace("{sportradarMatchId}", matchId.toString())
    }
  }

  constructor(
    data: GenericEventLiveData,
    needTimer: Boolean,
    iFrameUrl: ServerWebViewsModel? = null,
    sportRadar: String = "https://s5.sir.sportradar.com/velbetec/{selectedLanguage}/match/{sportradarMatchId}"
  ) {
    this.time = ""
    // Only the first entry of each score list is used, and an empty list gives "".
    this.homeScore = data.teamHomeScore.firstOrNull() ?: ""
    this.awayScore = data.teamAwayScore.firstOrNull() ?: ""
    this.hasStream = data.hasStream ?: false
    this.homeCards = data.homeRedCards ?: 0
    this.awayCards = data.awayRedCards ?: 0

    // The feed flag is set first, then overridden to true whenever a match id exists. The id is
    // put into the link without the toInt conversion the other constructors use.
    this.hasAnalytics = data.hasAnalytics ?: false
    data.sportradarMatchId?.let { id ->
      this.hasAnalytics = true
      this.analyticsUrl = sportRadar.replace(
        "{selectedLanguage}",
        NoviAccountStorage.shared.currentLocale.language
      )
        .replace("{sportradarMatchId}", id.toString())
    }

    this.ballPosition = data.ballPosition
    this.gameType = data.gameType

    // Without needTimer, elapsedDate stays 0 and stoppageTime stays "".
    if (needTimer) {
      // A missing gameTimer is passed to getTimeAsLong as an empty string.
      this.elapsedDate = SportBookUtils.getTimeAsLong(data.gameTimer ?: "")
      this.stoppageTime = data.stoppageTime
    }

    this.iFrameUrl = iFrameUrl
    // A null gameIsPaused counts as not paused, so the game shows as live.
    this.gameIsLive = !(data.gameIsPaused ?: false)
    this.gameIsOver = (data.gameIsLive ?: false).not()
    this.timeAccelerationFactor = data.timeAccelerationFactor
  }

  constructor(
    data: EventMarketViewModel,
    sportRadar: String = "https://s5.sir.sportradar.com/velbetec/{selectedLanguage}/match/{sportradarMatchId}"
  ) {
    this.time = ""
    this.homeScore = ""
    this.awayScore = ""
    this.gameType = GameType.UNDEFINED
    this.hasStream = !TextUtils.isEmpty(data.liveStreamingCountries)
    // Rows built from market models are never marked live.
    this.gameIsLive = false

    data.sportradarMatchId?.let {
      val matchId = it.toInt()

      // Only positive ids get an analytics link; zero or negative ids leave hasAnalytics false.
      if (matchId > 0) {
        this.hasAnalytics = true
        this.analyticsUrl = sportRadar.replace(
          "{selectedLanguage}",
          NoviAccountStorage.shared.currentLocale.language
        )
          .replace("{sportradarMatchId}", matchId.toString())
      }

    }
  }

  constructor(
    data: HighlightsBetViewItemModel,
    sportRadar: String = "https://s5.sir.sportradar.com/velbetec/{selectedLanguage}/match/{sportradarMatchId}"
  ) {
    this.time = ""
    this.homeScore = ""
    this.awayScore = ""
    this.gameType = GameType.UNDEFINED
    // This constructor checks only for null, so an empty liveStreamingCountries string still sets
    // hasStream, unlike the other constructors.
    this.hasStream = data.liveStreamingCountries != null

    data.sportradarMatchId?.let {
      val matchId = it.toInt()
      this.hasAnalytics = true
      this.analyticsUrl = sportRadar.replace(
        "{selectedLanguage}",
        NoviAccountStorage.shared.currentLocale.language
      )
        .replace("{sportradarMatchId}", matchId.toString())
    }
  }

  constructor(
    data: LiveEventsScheduledEventModel,
    sportRadar: String = "https://s5.sir.sportradar.com/velbetec/{selectedLanguage}/match/{sportradarMatchId}"
  ) {
    this.time = ""
    this.homeScore = ""
    this.awayScore = ""
    this.gameType = GameType.UNDEFINED
    this.hasStream = !TextUtils.isEmpty(data.liveStreamingCountries)


    data.sportradarMatchId?.let {
      val matchId = it.toInt()

      this.hasAnalytics = true
      this.analyticsUrl = sportRadar.replace(
        "{selectedLanguage}",
        NoviAccountStorage.shared.currentLocale.language
      )
        .replace("{sportradarMatchId}", matchId.toString())
    }
  }

  constructor(
    data: UpcomingEventsBetViewItemModel,
    sportRadar: String = "https://s5.sir.sportradar.com/velbetec/{selectedLanguage}/match/{sportradarMatchId}"
  ) {
    this.time = ""
    this.homeScore = ""
    this.awayScore = ""
    this.gameType = GameType.UNDEFINED
    this.hasStream = !TextUtils.isEmpty(data.liveStreamingCountries)

    data.sportradarMatchId?.let {
      val matchId = it.toInt()
      this.hasAnalytics = true
      this.analyticsUrl = sportRadar.replace(
        "{selectedLanguage}",
        NoviAccountStorage.shared.currentLocale.language
      )
        .replace("{sportradarMatchId}", matchId.toString())
    }

  }

  /**
   * Ignores gameType, time, gameIsLive, gameIsOver and timeAccelerationFactor. TextUtils.equals
   * treats two null strings as equal.
   */
  override fun equals(other: Any?): Boolean {

      if (other !is LiveGame) {
        return false
      } else {
        return TextUtils.equals(
          this.homeScore,
          other.homeScore
        ) && TextUtils.equals(
          this.awayScore,
          other.awayScore
        ) && this.hasStream == other.hasStream
            && this.hasAnalytics == other.hasAnalytics
            && this.elapsedDate == other.elapsedDate
            && this.stoppageTime == other.stoppageTime
            && TextUtils.equals(
          this.analyticsUrl,
          other.analyticsUrl
        )
            && this.ballPosition == other.ballPosition
          && this.iFrameUrl == other.iFrameUrl
          && this.homeCards == other.homeCards
          && this.awayCards == other.awayCards


      }
  }

  /**
   * Adds the seconds that getDifferenceInSeconds reports for latestTime; a null result adds
   * nothing. For example, elapsedDate 600 plus a 30-second difference gives 630.
   */
  fun updateIdleElapsedTime(latestTime: Long) {
    val elapsedSeconds = latestTime.getDifferenceInSeconds()
    val elapsedIdleDate = elapsedSeconds ?: 0L

    this.elapsedDate += elapsedIdleDate

  }

  fun getElapsedAsString(): String? {
    return elapsedDate.getElapsedAsString()
  }

  fun updateElapsedTime() {
    // The game type decides how far one step moves the clock, using the acceleration factor, which
    // may be null. Objects built by the non-feed constructors go through this with UNDEFINED.
    elapsedDate = gameType.getUpdatedElapsedTime(elapsedDate, timeAccelerationFactor)
  }

}
