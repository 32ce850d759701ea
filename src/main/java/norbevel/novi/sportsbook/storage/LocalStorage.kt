/*
 * Keeps the app's persistent state in one SharedPreferences instance, split by topic into nested
 * storage classes that all wrap the instance passed to init. init must run before any store field
 * is read, or the lateinit access throws. Simple values are read and written directly under the
 * string keys below. Favourites and pinned bet ids are stored as Gson JSON arrays and cached in
 * memory after their first load. Their add and remove helpers build lambdas that map a previous
 * state to the new one: true after an add, false after a removal, and null when the id is null.
 */
package norbevel.novi.sportsbook.storage

import android.content.SharedPreferences
import norbevel.novi.sportsbook.base.LocalStorageMarket
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal object LocalStorage {

    /**
     * These strings are the stored keys. Changing one leaves the values already saved under the
     * old key unread.
     */
    const val REFRESHTOKEN = "AppRepository.REFRESHTOKEN"
    const val AFFILIATECOOKIEID = "AppRepository.AFFILIATE.COOKIEID"
    const val AFFILIATECOOKIETYPE = "AppRepository.AFFILIATE.COOKIETYPE"
    const val AFFILIATETIME = "AppRepository.AFFILIATE.TIME"
    const val STORETIMETAG = "AppRepository.AFFILIATE.STORETIME"
    const val UPDATEDIALOGVERSION = "AppRepository.UPDATEDIALOG.VERSION"
    const val WHATSNEWDIALOGVERSION = "AppRepository.WHATSNEWDIALOG.VERSION"
    const val FIRSTOPENTAG = "AppRepository.AFFILIATE.FIRSTOPEN"
    const val PINNED_BETS = "AppRepository.PINNEDBETS"
    const val FAVOURITES = "AppRepository.FAVOURITES"
    const val FCM_TOKEN = "AppRepository.FCMTOKEN"
    const val UPDATE_URL = "AppRepository.UPDATEURL"
    const val FUND_VISIBILITY = "AppRepository.FUNDS"
    const val FIRST_DEPOSIT = "AppRepository.FIRST_DEPOSIT"
    const val USER_DEPOSIT_AFTER_REGISTERATION = "AppRepository.USER_DEPOSIT_AFTER_REGISTER"
    const val FINGERPRINT = "AppRepository.FINGERPRINT"
    const val DEVICE_ID = "AppRepository.DEVICE_ID"
    const val GALA_COMPETITION = "AppRepository.GALA_COMPETITION"
    const val CASINO_PUSH = "AppRepository.CASINO_PUSH"
    const val SB_PUSH = "AppRepository.SB_PUSH"

    /**
     * Each store is set only by init, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var preferences: PreferencesStorage
    internal lateinit var user: UserStorage
    internal lateinit var favourites: FavouritesStorage
    internal lateinit var affiliate: AffiliateStorage
    internal lateinit var tracking: TrackingStorage
    internal lateinit var pinnedBets: PinnedOpenBetsStorage

    /**
     * Each call replaces all six stores with new instances, which drops the in-memory favourites
     * and pinned-bet caches.
     */
    fun init(sharedPreferences: SharedPreferences) {
        user = UserStorage(sharedPreferences)
        preferences = PreferencesStorage(sharedPreferences)
        favourites = FavouritesStorage(sharedPreferences)
        affiliate = AffiliateStorage(sharedPreferences)
        tracking = TrackingStorage(sharedPreferences)
        pinnedBets = PinnedOpenBetsStorage(sharedPreferences)
    }

    internal class PreferencesStorage(private val sharedPreferences: SharedPreferences) {

        fun putUpdateDialogVersion(version: String) =
            sharedPreferences.edit().putString(UPDATEDIALOGVERSION, version).apply()

        /**
         * commit writes synchronously and returns whether it succeeded, while the other setters
         * here use apply, which writes asynchronously.
         */
        fun putFundsVisibility(isFundsVisible: Boolean) =
            sharedPreferences.edit().putBoolean(FUND_VISIBILITY, isFundsVisible).commit()

        fun putWhatsNewDialogVersion(version: String) =
            sharedPreferences.edit().putString(WHATSNEWDIALOGVERSION, version).apply()

        fun getUpdateDialogVersion(): String? =
            sharedPreferences.getString(UPDATEDIALOGVERSION, null)

        /**
         * Returns false until a value has been stored.
         */
        fun getFundsVisibility(): Boolean =
            sharedPreferences.getBoolean(FUND_VISIBILITY, false)

        fun getWhatsNewDialogVersion(): String? =
            sharedPreferences.getString(WHATSNEWDIALOGVERSION, null)

    }

    internal class TrackingStorage(private val sharedPreferences: SharedPreferences) {
        /**
         * Reading this property also writes to storage. The first read gets the default true and
         * stores false, so every later read returns false.
         */
        val isFirstDeposit: Boolean
            get() {
                val firstDeposit = sharedPreferences.getBoolean(
                    FIRST_DEPOSIT,
                    true
                )
                if (firstDeposit) {
                    saveFirstDeposit()
                }
                return firstDeposit
            }

        /**
         * Stays false until saveDepositAfterRegister(true) is called.
         */
        val isFirstDepositAccessAfterRegistration: Boolean
            get() = sharedPreferences.getBoolean(
                USER_DEPOSIT_AFTER_REGISTERATION,
                false
            )

        private fun saveFirstDeposit() =
            sharedPreferences.edit().putBoolean(FIRST_DEPOSIT, false).commit()

        fun saveDepositAfterRegister(firstDepositAccess: Boolean) =
            sharedPreferences.edit()
                .putBoolean(USER_DEPOSIT_AFTER_REGISTERATION, firstDepositAccess).commit()
    }

    internal class UserStorage(private val sharedPreferences: SharedPreferences) {

        /**
         * Removes both keys in one synchronous commit and returns whether it succeeded.
         */
        fun clearCredentials() =
            sharedPreferences.edit().remove(REFRESHTOKEN).remove(FINGERPRINT).commit()

        /**
         * In SharedPreferences, putting a null string is the same as removing the key, so a null
         * refreshToken deletes the stored token.
         */
        fun putCredentials(refreshToken: String?, fingerPrint: Boolean) =
            sharedPreferences.edit().putString(REFRESHTOKEN, refreshToken)
                .putBoolean(FINGERPRINT, fingerPrint)
                .apply()

        fun setDeviceId(default: String = "") =
            sharedPreferences.edit().putString(DEVICE_ID, default).apply()

        fun getRefreshToken(refreshToken: String? = null): String? =
            sharedPreferences.getString(REFRESHTOKEN, refreshToken)

        fun getFingerPrint(defaultValue: Boolean = false): Boolean =
            sharedPreferences.getBoolean(FINGERPRINT, defaultValue)

        /**
         * Yields "" both when the key is unset and when getString returns null.
         */
        fun getDeviceId(): String =
            sharedPreferences.getString(DEVICE_ID, "") ?: ""

        /**
         * The default stores an empty string, which reads back as "" rather than null.
         */
        fun setFCMToken(fcmToken: String? = "") =
            sharedPreferences.edit().putString(FCM_TOKEN, fcmToken).apply()

        fun getFCMToken(fcmToken: String? = null): String? =
            sharedPreferences.getString(FCM_TOKEN, fcmToken)

        fun getPromotionGalaCompetition(): String? =
            sharedPreferences.getString(GALA_COMPETITION, null)

        fun setPromotionGalaCompetition(galaCompetition: String? = null) {
            sharedPreferences.edit().putString(GALA_COMPETITION, galaCompetition).apply()
        }

        /**
         * Returns null when no choice was ever stored, which callers can tell apart from an
         * explicit false. Once the key exists, the stored value is returned and defaultValue has
         * no effect.
         */
        fun getCasinoPushSubscription(defaultValue: Boolean = false): Boolean? {
            if (!sharedPreferences.contains(CASINO_PUSH))
                return null

            return sharedPreferences.getBoolean(CASINO_PUSH, defaultValue)
        }

        fun setCasinoPushSubscription(isSubscribed: Boolean) {
            sharedPreferences.edit().putBoolean(CASINO_PUSH, isSubscribed).apply()
        }

        /**
         * Unlike the casino setting, this defaults to true when unset.
         */
        fun getSportsBookPushSubscription(defaultValue: Boolean = true): Boolean =
            sharedPreferences.getBoolean(SB_PUSH, defaultValue)

        fun setSportsBookPushSubscription(isSubscribed: Boolean) {
            sharedPreferences.edit().putBoolean(SB_PUSH, isSubscribed).apply()
        }
    }

    internal class FavouritesStorage(private val sharedPreferences: SharedPreferences) {

        /**
         * Lazily loaded by getFavouritesList. add and remove mutate this same list object before
         * saving it, so the cache and storage stay in step.
         */
        private var listOfFavoriteItems: MutableList<String>? = null

        // Returns a function that takes the current state and yields the new favourite state
        fun toggleFavorite(market: LocalStorageMarket) =
            toggleFavorite(market, market.localStorageValueForFavorites)

        /**
         * A market that is already a favourite gets the removing lambda; any other gets the adding
         * one. Neither runs until the caller invokes it.
         */
        private fun toggleFavorite(market: LocalStorageMarket, favourite: String?) =
            if (market.isFavorite)
                removeFavorite(favourite)
            else
                addFavorite(favourite)


        /**
         * Example: for "x" with a stored list [], the lambda adds "x", saves ["x"] and returns
         * true. If "x" is already present, it returns its input unchanged. A null favourite gives
         * a lambda that always returns null.
         */
        private fun addFavorite(favorite: String?): (Boolean?) -> Boolean? {
            return favorite?.let {
                {
                    val list = getFavouritesList() ?: mutableListOf()
                    if (list.contains(favorite).not()) {
                        list.add(favorite)
                        saveFavorites(list)
                        true
                    } else it
                }
            } ?: { null }
        }

        /**
         * When the item is absent, it?.and(true) returns the input state unchanged, and a null
         * input stays null.
         */
        private fun removeFavorite(favorite: String?): (Boolean?) -> Boolean? {
            return favorite?.let {
                {
                    val list = getFavouritesList() ?: mutableListOf()
                    if (list.contains(favorite)) {
                        list.remove(favorite)
                        saveFavorites(list)
                        false
                    } else it?.and(true)
                }
            } ?: { null }
        }

        private fun saveFavorites(favorites: List<String>) {
            val json = Gson().toJson(favorites)
            sharedPreferences.edit().putString(FAVOURITES, json).apply()
        }

        /**
         * Without stored JSON, Gson returns null and the map call throws, which is caught and
         * gives null. Elements that are not strings become "", so ["a", 1] loads as ["a", ""].
         */
        private fun getSavedFavourites(): MutableList<String>? {
            val json = sharedPreferences.getString(FAVOURITES, null)
            return try {
                Gson().fromJson(json, List::class.java)
                    .map { it as? String ?: "" }
                    .toMutableList()
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Returns the cached list itself rather than a copy, so a caller that mutates it also
         * changes the cache. A null load is not cached, so the next call reads storage again.
         */
        fun getFavouritesList() =
            listOfFavoriteItems ?: run {
                listOfFavoriteItems = getSavedFavourites()
                listOfFavoriteItems
            }

    }

    internal class AffiliateStorage(private val sharedPreferences: SharedPreferences) {

        fun setCookieID(tag: String) =
            sharedPreferences.edit().putString(AFFILIATECOOKIEID, tag).apply()

        fun setCookieType(tag: String) =
            sharedPreferences.edit().putString(AFFILIATECOOKIETYPE, tag).apply()

        fun setCookieTime(unixTime: Long) =
            sharedPreferences.edit().putLong(AFFILIATETIME, unixTime).apply()

        fun getCookieID(): String? = sharedPreferences.getString(AFFILIATECOOKIEID, null)
        fun getCookieType(): String? = sharedPreferences.getString(AFFILIATECOOKIETYPE, null)
        /**
         * Returns 0 when unset. resetAffiliateRegisterTime and clearCookieTime both make this read
         * 0 afterwards.
         */
        fun getAffiliateRegisterTime(): Long = sharedPreferences.getLong(AFFILIATETIME, 0)

        fun resetAffiliateRegisterTime() = sharedPreferences.edit().putLong(AFFILIATETIME, 0).apply()

        fun clearCookieID() = sharedPreferences.edit().remove(AFFILIATECOOKIEID).apply()

        fun clearCookieType() = sharedPreferences.edit().remove(AFFILIATECOOKIETYPE).apply()

        fun clearCookieTime() = sharedPreferences.edit().remove(AFFILIATETIME).apply()
    }

    internal class PinnedOpenBetsStorage(private val sharedPreferences: SharedPreferences) {

        /**
         * Filled from storage by getUpdatedPinnedOpenBets or by the first save. Until then, remove
         * starts from an empty list.
         */
        private var pinnedOpenBets: MutableList<Int>? = null

        /**
         * A null state does nothing. true adds the id on the caller's thread. false removes it
         * asynchronously through forceRemoveItem.
         */
        fun togglePinned(openBetId: Int?, state: Boolean?) {
            state?.let { isPinned ->
                if (isPinned) {
                    savePinned(openBetId).invoke(isPinned)
                } else {
                    forceRemoveItem(openBetId)
                }
            }
        }

        /**
         * Starts the removal on the IO dispatcher in a new scope and discards the Deferred, so
         * this returns before the removal has run.
         */
        fun forceRemoveItem(pinnedOpenBetId: Int?) {
            CoroutineScope(Dispatchers.IO).async {
                removedPinned(pinnedOpenBetId).invoke(true)
            }
        }

        /**
         * If the cache is empty, it loads from storage (or starts an empty list) and keeps that
         * list as the cache before adding the id.
         */
        private fun savePinned(pinned: Int?): (Boolean?) -> Boolean? {
            return pinned?.let { pin ->
                {
                    val list = pinnedOpenBets
                        ?: (getSavedPinned() ?: mutableListOf()).also { pinnedOpenBets = it }
                    if (list.contains(pin).not()) {
                        list.add(pin)
                        savePinned(list)
                        true
                    } else it
                }
            } ?: { null }
        }

        /**
         * Works only on the cache. If it was never loaded, the empty list removes nothing and
         * nothing is saved. Since forceRemoveItem invokes this with true, a missing id returns
         * true.
         */
        private fun removedPinned(pinned: Int?): (Boolean?) -> Boolean? {
            return pinned?.let { pinnedOpen ->
                {
                    val list = pinnedOpenBets ?: mutableListOf()
                    if (list.removeIf { it == pinnedOpen }) {
                        savePinned(list)
                        false
                    } else it?.and(true)
                }
            } ?: { null }
        }

        private fun savePinned(pinnedItems: List<Int>) {
            val json = Gson().toJson(pinnedItems)
            sharedPreferences.edit().putString(PINNED_BETS, json).apply()
        }

        /**
         * Without stored JSON, Gson returns null and toMutableList throws, which is caught and
         * gives null, as malformed JSON does too.
         */
        private fun getSavedPinned(): MutableList<Int>? {
            val json = sharedPreferences.getString(PINNED_BETS, null)
            return try {
                Gson().fromJson(json, Array<Int>::class.java).toMutableList()
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Returns a copy, so callers cannot change the cached list. A null load is not cached, so
         * the next call reads storage again.
         */
        fun getUpdatedPinnedOpenBets(): MutableList<Int>? =
            pinnedOpenBets?.toMutableList() ?: run {
                pinnedOpenBets = getSavedPinned()
                pinnedOpenBets?.toMutableList()
            }
    }
}
