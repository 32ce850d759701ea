/*
 * Builds the navigation directions for global actions in the casino navigation graph, each pairing
 * an action id from R.id with a Bundle of arguments. The companion factories are the only way in.
 * Actions with no arguments use ActionOnlyNavDirections, and the rest use private data classes
 * whose arguments getter packs their constructor values under fixed string keys. Because they are
 * data classes, two directions built from equal values compare equal.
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
 * The private constructor means this class is never instantiated, so callers use only the
 * companion functions.
 */
class NavGraphCasinoDirections private constructor() {
  /**
   * The template default is the four-character string "null", not a null reference, so the Bundle
   * always holds a non-null template string. The factory at actionGlobalAllGames repeats this
   * default and always passes it explicitly, so the two defaults must be changed together.
   */
  private data class ActionGlobalAllGames(
    val sysname: String,
    val origin: Int,
    val title: String,
    val template: String = "null"
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_all_games
    /**
     * The getter builds a new Bundle on every read, so changing a returned Bundle has no effect on
     * later reads. The string keys are what the receiving side must look up, so renaming a key
     * here alone breaks that lookup.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sysname", this.sysname)
        result.putInt("origin", this.origin)
        result.putString("title", this.title)
        result.putString("template", this.template)
        return result
      }
  }

  private data class ActionGlobalBingo(
    val origin: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_bingo
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("origin", this.origin)
        return result
      }
  }

  private data class ActionGlobalCalendar(
    val origin: Int,
    val title: String,
    val calendarRequestParam: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_calendar
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("origin", this.origin)
        result.putString("title", this.title)
        result.putString("calendarRequestParam", this.calendarRequestParam)
        return result
      }
  }

  private data class ActionGlobalCasinoMaintenancePageFragment(
    val maintenanceType: MaintenanceType
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_casinoMaintenancePageFragment
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not the runtime value, so the branch is the
        // same for every instance. Parcelable is tested first, so a type implementing both is
        // stored as Parcelable. An enum that is not Parcelable takes the Serializable branch,
        // because every Java enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceType::class.java)) {
          result.putParcelable("maintenanceType", this.maintenanceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceType::class.java)) {
          result.putSerializable("maintenanceType", this.maintenanceType as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the factory builds the object. A
          // bad type therefore fails at the point of navigation rather than at the call site.
          throw UnsupportedOperationException(MaintenanceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionGlobalDailyOffer(
    val title: String,
    val sysname: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_daily_offer
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("sysname", this.sysname)
        return result
      }
  }

  private data class ActionGlobalPromotions(
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_promotions
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionGlobalRoadMap(
    val origin: Int,
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_roadMap
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("origin", this.origin)
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionGlobalShortTermPromotions(
    val title: String,
    val sysname: String,
    val source: PromotionSource
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_short_term_promotions
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("sysname", this.sysname)
        // Same storage rule as maintenanceType. If the throw below fires, the title and sysname
        // already put are discarded with the Bundle.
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

  private data class ActionGlobalSkillz(
    val origin: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_skillz
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("origin", this.origin)
        return result
      }
  }

  private data class ActionGlobalTournament(
    val origin: Int,
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_tournament
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("origin", this.origin)
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, so callers never depend on the private
   * classes. Argument values are passed through unchecked, for example any Int for origin.
   */
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, so this destination receives an empty
     * argument Bundle.
     */
    public fun actionGlobalCasino(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_casino)

    /**
     * Callers that omit template get "null" as a string, matching the class default.
     */
    public fun actionGlobalAllGames(
      sysname: String,
      origin: Int,
      title: String,
      template: String = "null"
    ): NavDirections = ActionGlobalAllGames(sysname, origin, title, template)

    public fun actionGlobalLiveCasino(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_live_casino)

    public fun actionGlobalNoviladies(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_noviladies)

    public fun actionGlobalSkillz(origin: Int): NavDirections = ActionGlobalSkillz(origin)

    public fun actionGlobalBingo(origin: Int): NavDirections = ActionGlobalBingo(origin)

    public fun actionGlobalTournament(origin: Int, title: String): NavDirections =
        ActionGlobalTournament(origin, title)

    public fun actionGlobalCalendar(
      origin: Int,
      title: String,
      calendarRequestParam: String
    ): NavDirections = ActionGlobalCalendar(origin, title, calendarRequestParam)

    public fun actionGlobalRoadMap(origin: Int, title: String): NavDirections =
        ActionGlobalRoadMap(origin, title)

    public fun actionGlobalShortTermPromotions(
      title: String,
      sysname: String,
      source: PromotionSource
    ): NavDirections = ActionGlobalShortTermPromotions(title, sysname, source)

    public fun actionGlobalPromotions(title: String): NavDirections = ActionGlobalPromotions(title)

    public fun actionGlobalDailyOffer(title: String, sysname: String): NavDirections =
        ActionGlobalDailyOffer(title, sysname)

    /**
     * MaintenanceType must be Parcelable, Serializable or an enum, or reading the arguments throws
     * UnsupportedOperationException.
     */
    public fun actionGlobalCasinoMaintenancePageFragment(maintenanceType: MaintenanceType):
        NavDirections = ActionGlobalCasinoMaintenancePageFragment(maintenanceType)
  }
}
