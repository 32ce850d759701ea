/*
 * Builds the NavDirections objects used for global navigation actions. Each companion factory
 * either wraps a bare action id in ActionOnlyNavDirections or returns a private data class that
 * pairs the action id with an arguments Bundle. A caller hands the result to a navigation
 * controller, which reads actionId and arguments. The Bundle is rebuilt on every read of
 * arguments, so each read gives a fresh Bundle holding the current field values. The string keys
 * are the names the destinations read their arguments by.
 */
package norbevel.novi.sportsbook

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import java.io.Serializable
import novi.norbevel.library.sportsbook.request.PromotionSource

/**
 * The private constructor leaves the companion factories as the only way in, and the class itself
 * keeps no state.
 */
class NavGraphDirections private constructor() {
  public companion object {
    public fun actionGlobalBets(): NavDirections = ActionOnlyNavDirections(R.id.action_global_bets)

    public fun actionGlobalWebFragment(url: String): NavDirections = ActionGlobalWebFragment(url)

    /**
     * A default of 0 goes into the Bundle like any other value, so the destination cannot tell an
     * omitted id from an explicit 0.
     */
    public fun actionGlobalHorseEvent(eventId: Int = 0, marketId: Int = 0): NavDirections =
        ActionGlobalHorseEvent(eventId, marketId)

    /**
     * Unlike the other event actions, eventId defaults to -1 here, so actionGlobalLivePageEvent()
     * puts eventId = -1 into the Bundle.
     */
    public fun actionGlobalLivePageEvent(eventId: Int = -1): NavDirections =
        ActionGlobalLivePageEvent(eventId)

    public fun actionGlobalOffersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_offersFragment)

    public fun actionGlobalPreLiveEventFragment(eventId: Int = 0): NavDirections =
        ActionGlobalPreLiveEventFragment(eventId)

    public fun actionGlobalShortTermPromotions(
      title: String,
      sysname: String,
      source: PromotionSource,
    ): NavDirections = ActionGlobalShortTermPromotions(title, sysname, source)

    public fun actionGlobalMaintenancePageFragment(maintenanceType: MaintenanceType):
        NavDirections = ActionGlobalMaintenancePageFragment(maintenanceType)

    public fun actionGlobalMainLiveToVirtuals(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_main_LiveToVirtuals)
  }

  /**
   * As a data class it compares by url, so two directions built with the same url are equal.
   */
  private data class ActionGlobalWebFragment(
    public val url: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_webFragment

    /**
     * The getter builds a new Bundle on each access instead of caching one.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionGlobalHorseEvent(
    public val eventId: Int = 0,
      public val marketId: Int = 0,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_horseEvent

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        result.putInt("marketId", this.marketId)
        return result
      }
  }

  private data class ActionGlobalLivePageEvent(
    public val eventId: Int = -1,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_livePageEvent

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        return result
      }
  }

  private data class ActionGlobalPreLiveEventFragment(
    public val eventId: Int = 0,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_preLiveEventFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        return result
      }
  }

  private data class ActionGlobalShortTermPromotions(
    public val title: String,
    public val sysname: String,
    public val source: PromotionSource,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_short_term_promotions

    /**
     * The casts below are checked only at run time through isAssignableFrom, which is why the cast
     * warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("sysname", this.sysname)
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable. If it implements neither, the failure comes when arguments is read, not
        // when the directions object is built.
        if (Parcelable::class.java.isAssignableFrom(PromotionSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(PromotionSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionGlobalMaintenancePageFragment(
    public val maintenanceType: MaintenanceType,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_maintenancePageFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The order of checks and the failure mode match the promotion action: Parcelable wins
        // over Serializable, and any other type throws UnsupportedOperationException on reading
        // arguments.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceType::class.java)) {
          result.putParcelable("maintenanceType", this.maintenanceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceType::class.java)) {
          result.putSerializable("maintenanceType", this.maintenanceType as Serializable)
        } else {
          throw UnsupportedOperationException(MaintenanceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
