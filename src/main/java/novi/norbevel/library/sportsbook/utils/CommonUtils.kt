/*
 * Groups stateless helpers in a companion object so they are called through the class name: date
 * formatting, a null-or-empty check, a cash-out progress percentage and decoding of sport live
 * data. handleLiveDataResponse takes a Gson tree plus a type string and maps each LiveDataTypes
 * value, prematch and live variants alike, onto one typed model returned as GenericEventLiveData.
 * No helper keeps state between calls.
 */
package novi.norbevel.library.sportsbook.utils

import com.google.gson.Gson
import com.google.gson.JsonElement

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import novi.norbevel.library.sportsbook.internal.models.AmericanFootballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.BadmintonMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.BaseballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.BasketballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.CSMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.CricketMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.DartsGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.EGamesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.HandballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.IceHockeyGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.LiveDataTypes
import novi.norbevel.library.sportsbook.internal.models.RugbyGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.SnookerGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.SoccerMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.TableTennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.VolleyballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.WaterPoloLiveDataModel

class CommonUtils {
    companion object {
        /**
         * Patterns for SimpleDateFormat: "EEEE" gives the full weekday name in the locale passed
         * to getDateForm.
         */
        val DATE_FORMAT: String = "EEEE, dd/MM/yyyy"
        val DATE_FORMAT_2: String = "dd/MM/yyyy"
        val TIME_FORMAT: String = "HH:mm:ss"

        /**
         * A null date yields an empty string instead of throwing. A new formatter is built on
         * every call, so no SimpleDateFormat instance is shared between callers.
         */
        fun getDateForm(format: String, locale: Locale, data: Date?): String =
            data?.run {
                SimpleDateFormat(format, locale).format(data)
            } ?: ""

        fun isEmptyOrNull(value: Any?): Boolean {
            // Only String and StringBuilder are checked for emptiness. A whitespace-only string
            // counts as non-empty, and any other non-null type returns false.
            return value == null || (value is String && value.isEmpty()) || (value is StringBuilder && value.isEmpty())
        }

        /**
         * Maps cash-out value onto 0-100: the stake maps to 50 and full returns map to 100.
         * Example: cost 10, cashOut 5 gives 5/10*100/2 = 25. Cost 10, returns 30, cashOut 15 gives
         * 50 + (5/20*100)/2 = 62.5.
         */
        fun calculateCashoutPercentage(cashOut: Double?, betCost: Double?, betReturns: Double?): Double {
            // Any missing amount gives 0.0 rather than a partial result.
            if (cashOut == null || betCost == null || betReturns == null) return 0.0
            return if (cashOut <= betCost){
                (cashOut / betCost * 100) / 2
            } else {
                // Above the stake, progress is the share of the gap between cost and returns that
                // has been covered, halved and added on top of 50.
                50 + ((cashOut - betCost) / (betReturns - betCost) * 100) / 2
            }
        }

        /**
         * Returns null when the tree is null or a JSON null, or when the type matches none of the
         * known strings. The first branch whose type matches wins.
         */
        fun handleLiveDataResponse(type: String?, liveData: JsonElement?): GenericEventLiveData? {
            var data: GenericEventLiveData? = null
            if (liveData != null && !liveData.isJsonNull) {
                // Each branch accepts both the prematch and the live type string for a sport, so
                // both decode into the same model.
                if (type == LiveDataTypes.SOCCER_MATCH.type || type == LiveDataTypes.LIVE_SOCCER_MATCH.type)
                    data = Gson().fromJson(liveData, SoccerMatchLiveDataModel::class.java)
                else if (type == LiveDataTypes.AMERICAN_FOOTBALL_GAME.type || type == LiveDataTypes.LIVE_AMERICAN_FOOTBALL_GAME.type)
                    data = Gson().fromJson(liveData, AmericanFootballGameLiveDataModel::class.java)
                else if (type == LiveDataTypes.VOLLEYBALL_GAME.type || type == LiveDataTypes.LIVE_VOLLEYBALL_GAME.type
                    || type == LiveDataTypes.LIVE_BEACH_VOLLEY.type || type == LiveDataTypes.BEACH_VOLLEY_GAME.type
                )
                    // Indoor and beach volleyball share one model.
                    data = Gson().fromJson(liveData, VolleyballGameLiveDataModel::class.java)
                else if (type == LiveDataTypes.TENNIS_SINGLES_MATCH.type || type == LiveDataTypes.LIVE_TENNIS_SINGLES_MATCH.type)
                    data = Gson().fromJson(liveData, TennisSinglesMatchLiveDataModel::class.java)
                else if (type == LiveDataTypes.RUGBY_GAME.type || type == LiveDataTypes.LIVE_RUGBY_GAME.type)
                    data = Gson().fromJson(liveData, RugbyGameLiveDataModel::class.java)
                else if (type == LiveDataTypes.ICE_HOCKEY_GAME.type || type == LiveDataTypes.LIVE_ICE_HOCKEY_GAME.type)
                    data = Gson().fromJson(liveData, IceHockeyGameLiveDataModel::class.java)
                else if (type == LiveDataTypes.HANDBALL_GAME.type || type == LiveDataTypes.LIVE_HANDBALL_GAME.type)
                    data = Gson().fromJson(liveData, HandballGameLiveDataModel::class.java)
                else if (type == LiveDataTypes.DARTS_GAME.type || type == LiveDataTypes.LIVE_DARTS_GAME.type)
                    data = Gson().fromJson(liveData, DartsGameLiveDataModel::class.java)
                else if (type == LiveDataTypes.CRICKET_MATCH.type || type == LiveDataTypes.LIVE_CRICKET_MATCH.type)
                    data = Gson().fromJson(liveData, CricketMatchLiveDataModel::class.java)
                else if (type == LiveDataTypes.BASKETBALL_HALFTIME_GAME.type || type == LiveDataTypes.BASKETBALL_GAME.type
                    || type == LiveDataTypes.LIVE_BASKETBALL_GAME.type
                )
                    // Halftime, regular and live basketball types all decode as the basketball
                    // model.
                    data = Gson().fromJson(liveData, BasketballGameLiveDataModel::class.java)
                else if (type == LiveDataTypes.BASEBALL_GAME.type || type == LiveDataTypes.LIVE_BASEBALL_GAME.type)
                    data = Gson().fromJson(liveData, BaseballGameLiveDataModel::class.java)
                else if (type == LiveDataTypes.SNOOKER_GAME.type)
                    // Snooker is matched only by its single type, without a live variant.
                    data = Gson().fromJson(liveData, SnookerGameLiveDataModel::class.java)
                else if (type == LiveDataTypes.BADMINTON_MATCH.type || type == LiveDataTypes.LIVE_BADMINTON.type)
                    data = Gson().fromJson(liveData, BadmintonMatchLiveDataModel::class.java)
                else if (type == LiveDataTypes.TABLE_TENNIS_SINGLES_MATCH.type || type == LiveDataTypes.LIVE_TABLE_TENNIS_GAME.type)
                    data = Gson().fromJson(liveData, TableTennisSinglesMatchLiveDataModel::class.java)
                else if (type == LiveDataTypes.LEAGUE_OF_LEGENDS_MATCH.type || type == LiveDataTypes.LIVE_LOL_GAME.type)
                    // League of Legends and, further down, Dota both decode into
                    // EGamesMatchLiveDataModel, while Counter-Strike has its own model.
                    data = Gson().fromJson(liveData, EGamesMatchLiveDataModel::class.java)
                else if (type == LiveDataTypes.COUNTER_STRIKE_MATCH.type || type == LiveDataTypes.LIVE_CS_GAME.type)
                    data = Gson().fromJson(liveData, CSMatchLiveDataModel::class.java)
                else if (type == LiveDataTypes.DOTA_MATCH.type || type == LiveDataTypes.LIVE_DOTA_GAME.type)
                    data = Gson().fromJson(liveData, EGamesMatchLiveDataModel::class.java)
                else if (type == LiveDataTypes.WATERPOLO_GAME.type || type == LiveDataTypes.LIVE_WATER_POLO.type)
                    data = Gson().fromJson(liveData, WaterPoloLiveDataModel::class.java)
                // Runs on the decoded model before it is returned. Any value it returns is
                // discarded, so only changes made to the model itself take effect. The safe call
                // skips it when no branch matched.
                data?.tranformToEventLiveData()
            }
            return data
        }
    }
}
