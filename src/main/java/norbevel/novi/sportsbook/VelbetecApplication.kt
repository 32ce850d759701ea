/*
 * Runs the whole process set-up in onCreate, which Android calls before any activity, service or
 * receiver of the app is created. The steps go in a fixed order: the global Rx error handler and
 * local storage first, then the library's URLs and init, its logger and client, then the Koin
 * container with all module lists, and last the remote config fetch and the library ticker. Every
 * backend address is derived from one base URL.
 */
package norbevel.novi.sportsbook

import android.app.Application
import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velbetec.novilogger.LoggerDI
import com.velbetec.novilogger.NoviLogger
import io.reactivex.plugins.RxJavaPlugins
import norbevel.novi.betrequestmodule.ui.BetRequestDI
import norbevel.novi.resetpasswordmodule.ResetPasswordDI
import norbevel.novi.sportbook.defaultLocale
import norbevel.novi.sportbook.defaultOddType
import norbevel.novi.sportsbook.managers.FirebaseManager
import norbevel.novi.sportsbook.storage.LocalStorage
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.utils.TimerManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The application: sets up local storage, the data library with the backend's base URLs, the
 * network logger, Firebase and the Koin container, then starts the start-up config fetch.
 */
open class VelbetecApplication : Application() {

    companion object {
        /**
         * One manager for the process; it holds the application context once onCreate has run.
         */
        val firebaseManager = FirebaseManager()

        /**
         * Name of the private shared preferences file handed to LocalStorage.
         */
        private const val PREFERENCES = "novi_app"
    }

    override fun onCreate() {
        super.onCreate()
        // A failed request ends its controller's subject with the error and reaches the screens
        // through the library's error stream; subscribers that take no error of their own must
        // not end the app.
        RxJavaPlugins.setErrorHandler { error -> Log.w("VelbetecApplication", "Unhandled stream error", error) }
        LocalStorage.init(getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE))
        firebaseManager.initialize(this)

        // Every path family and the three hubs are served under the one backend origin, which the
        // setting "backend.url" gives.
        val baseUrl = System.getProperty("backend.url") ?: BuildConfig.BACKEND_URL
        // When the property is unset, getProperty returns null and BuildConfig.BACKEND_URL becomes
        // the base. Each address is the base plus a suffix by plain concatenation, so the base
        // must end in a slash: base B/ makes dbMediaUrl B/media/db/, while B without one would
        // make Bmedia/db/. The {lang} and {betContextId} markers stay in the strings as literal
        // text, and casinoHistory is the bare base.
        NoviLibrary.setConfigStaticUrls(
            dbMediaUrl = baseUrl + "media/db/",
            paMediaUrl = baseUrl + "media/pa/",
            eventIFrame = baseUrl + "{lang}/event-tracker/{betContextId}",
            virtualsUrl = baseUrl + "{lang}/virtuals",
            promotionsUrl = baseUrl + "{lang}/promotions",
            shortTermPromotions = baseUrl + "{lang}/short-term-promotions",
            horseEventIFrame = baseUrl + "{lang}/horse-racing/{betContextId}",
            casinoHistory = baseUrl
        )
        // The REST bases and the generic SignalR endpoint all receive the same base; only the two
        // notification hubs add a path. Locale and odd type start from defaultLocale and
        // defaultOddType, while version, flavor and accept host come from BuildConfig and so
        // differ per build variant.
        NoviLibrary.init(
            app = this,
            baseUrl = baseUrl,
            baseSBUrl = baseUrl,
            newBaseSBUrl = baseUrl,
            accepthostage = BuildConfig.ACCEPT_HOST,
            signalRendPoint = baseUrl,
            signalRSBCoreEndPoint = baseUrl + "signalr/cacheSBNotifications/",
            signalRAccountendPoint = baseUrl + "signalr/accountNotifications/",
            locale = defaultLocale,
            oddType = defaultOddType,
            versionNumber = BuildConfig.VERSION_NAME,
            fireBase = FirebaseCrashlytics.getInstance(),
            flavor = BuildConfig.FLAVOR
        )

        // The logger gets the same base URL, version name and accept host as the library before
        // NoviLibrary receives it through setLogger; setClient is called only after that.
        val logger = NoviLogger.create(this)
        logger.baseUrl = baseUrl
        logger.version = BuildConfig.VERSION_NAME
        logger.acceptHost = BuildConfig.ACCEPT_HOST
        NoviLibrary.setLogger(logger)
        NoviLibrary.setClient()

        val modules = Modules(this)
        // Koin allows one start per global context and a second startKoin throws, so the container
        // must not also be started elsewhere. androidContext registers this application so
        // definitions can ask for the Android context.
        startKoin {
            androidContext(this@VelbetecApplication)
            modules(
                listOf(
                    modules.modules,
                    modules.casinoModule,
                    modules.wearables,
                    modules.composable,
                    BetRequestDI.modules(this@VelbetecApplication),
                    ResetPasswordDI.modules(this@VelbetecApplication),
                    LoggerDI.logger(this@VelbetecApplication)
                )
            )
        }

        NoviLibrary.fetchConsulConfig()
        // The library's one-second ticker drives its cron jobs and countdowns (hub joins and
        // reconnects, the session refresh).
        TimerManager.start()
    }
}
