/*
 * Sets up the library's shared state once at app start. init builds a storage config from a
 * private SharedPreferences file and three preferences DataStores, records the build flavor,
 * starts a remote-config fetch, and copies endpoints, locale, version, device id and odds format
 * into shared singletons. The fetch finishes later: on success an IO coroutine parses several JSON
 * values into storage and then runs the weakly held callback. The flavor checks all read the
 * string that init stores. setLogger should come before setClient, which reads the logger to
 * replace the global HTTP client.
 */
package novi.norbevel.library

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

import com.github.kittinunf.fuel.core.FuelManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.velbetec.novilogger.NoviLogger
import com.velbetec.novilogger.managers.PrintLogger

import java.lang.ref.WeakReference
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddType
import novi.norbevel.library.account.controllers.OddTypesEnum
import novi.norbevel.library.account.models.ChatbotGovernorModel
import novi.norbevel.library.account.models.DeepLinkDestinations
import novi.norbevel.library.account.models.FcmUsernameResponse
import novi.norbevel.library.account.response.ChatDepartmentsResponse
import novi.norbevel.library.managers.ConsulConfigManager
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.response.models.CasinoBonusRemoteConfig
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.storage.NoviLocalStorage

object NoviLibrary {

    /**
     * Null until setLogger is called. Internal, so other code in this module can read it directly.
     */
    internal var logger: NoviLogger? = null

    fun getLogger(): NoviLogger? = logger

    fun setLogger(logger: NoviLogger) {
        this.logger = logger
    }

    /**
     * The flavor is stored before anything else, so the build-type checks give flavor-based
     * answers as soon as init has run. Local storage is initialised before the remote-config fetch
     * is started.
     */
    fun init(app: Application,
             baseUrl: String,
             baseSBUrl: String,
             newBaseSBUrl: String,
             accepthostage: String,
             signalRendPoint: String,
             signalRSBCoreEndPoint: String,
             signalRAccountendPoint: String,
             locale: Locale,
             oddType: OddTypesEnum,
             versionNumber: String,
             fireBase: FirebaseCrashlytics,
             flavor: String
        ) {
        val sharedPreferences: SharedPreferences = app.getSharedPreferences("novi_library", Context.MODE_PRIVATE)
        val storageConfig = StorageConfig(
                sharedPreferences,
                app.featureFlagsDataStore,
                app.sportBookConfigDataStore,
                app.casinoBonusConfigDataStore,
            )
        this.flavor = flavor
        NoviLocalStorage.init(storageConfig)
        getRemoteConfig()
        ConnectionManagerStorage.shared.baseUrl = baseUrl
        ConnectionManagerStorage.shared.newBaseSBUrl = newBaseSBUrl
        ConnectionManagerStorage.shared.baseSBUrl = baseSBUrl
        // Joins language and country with a dash: English in Great Britain gives "en-GB". A locale
        // with no country gives "en-", with a trailing dash.
        ConnectionManagerStorage.shared.defaultLocal = locale.language + "-" + locale.country
        ConnectionManagerStorage.shared.acceptHostage = accepthostage
        ConnectionManagerStorage.shared.version = versionNumber
        ConnectionManagerStorage.shared.signalRendPoint = signalRendPoint
        ConnectionManagerStorage.shared.signalRSBCoreEndPoint = signalRSBCoreEndPoint
        ConnectionManagerStorage.shared.signalRAccountendPoint = signalRAccountendPoint
        NoviAccountStorage.shared.deviceId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        NoviAccountStorage.shared.putOddsRepresentation(OddType(oddType, true))
        Tracker.fireBase = fireBase
    }

    /**
     * Returns true when init has not run yet and flavor is still null. Otherwise it returns true
     * only when the flavor contains neither "uat" nor "uiux". For example, "devUAT" lowercases to
     * "devuat", which matches "uat", so the build is not prod.
     */
    fun isProdBuild(): Boolean {
        return flavor?.let {
            !(isUATBuild() || isUIUXBuild())
        } ?: true
    }

    fun isUIUXBuild(): Boolean {
        // Lowercases with Locale.ROOT so the device language cannot change the result. Under a
        // Turkish locale, "UIUX" would otherwise lowercase with a dotless i and fail to match.
        return flavor?.lowercase(Locale.ROOT)?.contains("uiux") ?: false
    }

    fun isUATBuild(): Boolean {
        return flavor?.lowercase(Locale.ROOT)?.contains("uat") ?: false
    }

    @SuppressLint("VisibleForTests")
    fun fetchConsulConfig() {
        ConsulConfigManager().apply {
            dispose()
            initRequests()
        }
    }

    fun setClient() {
        // Replaces Fuel's global client only when a logger is set and it exposes a client. In
        // every other case the current client is left unchanged.
        logger?.fuelClient?.let { client ->
            FuelManager.instance.client = client
        }
    }

    /**
     * A minimum fetch interval of zero makes each call fetch from the server rather than reuse
     * cached values. fetchAndActivate activates the fetched values before the listener reads them.
     * If the task fails, nothing is stored and the callback is not run.
     */
    private fun getRemoteConfig() {
        val config = FirebaseRemoteConfig.getInstance()
        config.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build()
        )
        config.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Parsing runs on the IO dispatcher, off the main thread. The scope is created
                // fresh and is not tied to any lifecycle.
                CoroutineScope(Dispatchers.IO).launch {
                    // One try block covers every key, so the first failure stops the rest. If
                    // "chat_departments_vip" holds malformed JSON, the chat departments parsed
                    // before it stay stored. The later keys, the gateway flag and the callback are
                    // all skipped.
                    try {
                        val gson = Gson()
                        if (config.getString("included_chat_departments") != null){
                            val chatDepartmentsResponse = gson.fromJson(
                                config.getValue("included_chat_departments").asString(),
                                ChatDepartmentsResponse::class.java
                            )
                            SportBookStorage.chatDepartments = chatDepartmentsResponse
                        }

                        if (config.getString("chat_departments_vip") != null){
                            val chatDepartmentsVip = gson.fromJson(
                                config.getValue("chat_departments_vip").asString(),
                                ChatDepartmentsResponse::class.java
                            )
                            SportBookStorage.chatDepartmentsVip = chatDepartmentsVip
                        }

                        // An empty or missing tester list is not parsed, so any usernames stored
                        // earlier are left unchanged.
                        val fcmVisibleUsernames = config.getString("push_notification_testers")
                        if(!fcmVisibleUsernames.isNullOrEmpty()){
                            val fcmUsernameResponse = gson.fromJson(
                                config.getValue("push_notification_testers").asString(),
                                FcmUsernameResponse::class.java
                            )
                            NoviAccountStorage.shared.fcmVisibleUsernames = fcmUsernameResponse.usernames
                        }

                        if (config.getString("casino_history_bonus") != null) {
                            val casinoBonusRemoteConfig = gson.fromJson(
                                config.getValue("casino_history_bonus").asString(),
                                CasinoBonusRemoteConfig::class.java
                            )
                            NoviAccountStorage.shared.casinoBonusRemoteConfig = casinoBonusRemoteConfig
                        }

                        if(config.getString("chatbot_governor_android") != null){
                            val chatbotGovernorModel = gson.fromJson(
                                config.getValue("chatbot_governor_android").asString(),
                                ChatbotGovernorModel::class.java
                            )
                            NoviAccountStorage.shared.chatbotGovernorModel = chatbotGovernorModel
                        }
                        if(config.getString("deep_link_destinations_temp") != null){
                            val deepLinkDestinations = gson.fromJson(
                                config.getValue("deep_link_destinations_temp").asString(),
                                DeepLinkDestinations::class.java
                            )
                            NoviAccountStorage.shared.deepLinkDestinations = deepLinkDestinations
                        }
                        // FirebaseRemoteConfig returns false for a missing boolean key, so the
                        // gateway flag is switched off when the key is absent.
                        NoviAccountStorage.shared.casinoGateWay = config.getBoolean("casino_game_gateway")
                        // Runs on the IO thread, not the main thread. If the holder of the lambda
                        // has already been collected, get() returns null and nothing runs.
                        remoteConfigCallback?.get()?.invoke()
                    } catch (e: Exception) {
                        PrintLogger.simpleLog("FirebaseRemoteConfig", e.message ?: "FirebaseRemoteConfig failed ")
                    }
                }
            }
        }
    }

    /**
     * Works independently of init. Each call overwrites all eight URLs in the shared connection
     * storage.
     */
    fun setConfigStaticUrls(dbMediaUrl: String, paMediaUrl: String, eventIFrame: String, virtualsUrl: String,
                            promotionsUrl: String, shortTermPromotions: String, horseEventIFrame: String,
                            casinoHistory: String) {
        ConnectionManagerStorage.shared.dbMediaUrl = dbMediaUrl
        ConnectionManagerStorage.shared.paMediaUrl = paMediaUrl
        ConnectionManagerStorage.shared.eventIFrame = eventIFrame
        ConnectionManagerStorage.shared.virtualsUrl = virtualsUrl
        ConnectionManagerStorage.shared.promotionsUrl = promotionsUrl
        ConnectionManagerStorage.shared.shortTermPromotions = shortTermPromotions
        ConnectionManagerStorage.shared.horseEventIFrame = horseEventIFrame
        ConnectionManagerStorage.shared.casinoHistory = casinoHistory
    }

    /**
     * Has to be set before the fetch completes, because a callback assigned afterwards is never
     * called for that fetch. It is held weakly so that registering a lambda does not keep its
     * owner alive.
     */
    var remoteConfigCallback: WeakReference<() -> Unit>? = null
    /**
     * Set only by init. While it is null, isProdBuild reports true and both the UAT and UIUX
     * checks report false.
     */
    private var flavor: String? = null

    /**
     * The preferencesDataStore delegate keeps one DataStore per file name in the process. Each of
     * these three stores uses its own file name, so their keys never collide. They are extensions
     * on Context so init can pass the Application as the receiver.
     */
    val Context.featureFlagsDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "feature_flags"
    )

    val Context.sportBookConfigDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "sport_book_config"
    )

    val Context.casinoBonusConfigDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "casino_bonus_config"
    )
}
