/*
 * Carries three integer navigation arguments for the player statistics screen and converts them to
 * and from a Bundle or a SavedStateHandle under the same three string keys. toBundle pairs with
 * fromBundle and toSavedStateHandle pairs with fromSavedStateHandle. Each reader falls back to 0
 * for a missing key, matching the constructor defaults.
 */
package norbevel.novi.sportsbook.fragments.special_competition

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Each id defaults to 0, so an absent argument and an explicit 0 look the same to callers.
 */
data class PlayerStatisticsFragmentArgs(
  val teamId: Int = 0,
  val playerId: Int = 0,
  val competitionHistoryBetContextId: Int = 0
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // The keys written here must match the keys fromBundle reads, or the values silently revert to
    // 0.
    val result = Bundle()
    result.putInt("teamId", this.teamId)
    result.putInt("playerId", this.playerId)
    result.putInt("competitionHistoryBetContextId", this.competitionHistoryBetContextId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("teamId", this.teamId)
    result.set("playerId", this.playerId)
    result.set("competitionHistoryBetContextId", this.competitionHistoryBetContextId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlayerStatisticsFragmentArgs {
      bundle.setClassLoader(PlayerStatisticsFragmentArgs::class.java.classLoader)
      val __teamId : Int
      // containsKey is checked first so that a missing key yields 0. For example, a bundle holding
      // only playerId=7 gives teamId 0, playerId 7 and competitionHistoryBetContextId 0.
      if (bundle.containsKey("teamId")) {
        __teamId = bundle.getInt("teamId")
      } else {
        __teamId = 0
      }
      val __playerId : Int
      if (bundle.containsKey("playerId")) {
        __playerId = bundle.getInt("playerId")
      } else {
        __playerId = 0
      }
      val __competitionHistoryBetContextId : Int
      if (bundle.containsKey("competitionHistoryBetContextId")) {
        __competitionHistoryBetContextId = bundle.getInt("competitionHistoryBetContextId")
      } else {
        __competitionHistoryBetContextId = 0
      }
      return PlayerStatisticsFragmentArgs(__teamId, __playerId, __competitionHistoryBetContextId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PlayerStatisticsFragmentArgs {
      val __teamId : Int?
      if (savedStateHandle.contains("teamId")) {
        // Unlike fromBundle, a key that is present but holds null is rejected with
        // IllegalArgumentException rather than defaulting to 0, because these Int arguments cannot
        // be null.
        __teamId = savedStateHandle["teamId"]
        if (__teamId == null) {
          throw IllegalArgumentException("Argument \"teamId\" of type integer does not support null values")
        }
      } else {
        // An absent key falls back to the same 0 default as the constructor.
        __teamId = 0
      }
      val __playerId : Int?
      if (savedStateHandle.contains("playerId")) {
        __playerId = savedStateHandle["playerId"]
        if (__playerId == null) {
          throw IllegalArgumentException("Argument \"playerId\" of type integer does not support null values")
        }
      } else {
        __playerId = 0
      }
      val __competitionHistoryBetContextId : Int?
      if (savedStateHandle.contains("competitionHistoryBetContextId")) {
        __competitionHistoryBetContextId = savedStateHandle["competitionHistoryBetContextId"]
        if (__competitionHistoryBetContextId == null) {
          throw IllegalArgumentException("Argument \"competitionHistoryBetContextId\" of type integer does not support null values")
        }
      } else {
        __competitionHistoryBetContextId = 0
      }
      return PlayerStatisticsFragmentArgs(__teamId, __playerId, __competitionHistoryBetContextId)
    }
  }
}
