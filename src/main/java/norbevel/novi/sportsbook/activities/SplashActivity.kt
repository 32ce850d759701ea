/*
 * Runs the launch sequence and routes away from it. start() resets the message, retry link and
 * loading flipper, then asks for the application headers. Once they arrive, it opens a session or
 * logs in again from the stored refresh token. A failed session shows the retry link, which runs
 * start() again. Meanwhile observeStartErrors() reads the shared error stream on the main thread
 * and sends the user to the screen that matches the backend's error code. Both that route and
 * gotoHome() finish the splash, and onDestroy disposes the error subscription.
 */
package norbevel.novi.sportsbook.activities

import android.view.View
import androidx.lifecycle.lifecycleScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivitySplashBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.local.InternalServerError
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.viewmodels.activities.SplashViewModel
import novi.norbevel.library.ExceptionsCode
import novi.norbevel.library.sportsbook.NoviException
import novi.norbevel.library.streamErrors

/**
 * The launcher: gets the application headers, then logs the user in again with the stored refresh
 * token or opens an anonymous session, and goes on to the home screen with whatever the intent
 * brought (a deep link, a push notification's extras). An error the backend answers on the way in
 * (banned country, forced update, maintenance, a server error) leads to its own screen instead.
 */
class SplashActivity : BaseActivity<SplashViewModel>() {

    /**
     * Created on first read, which BaseActivity.onCreate makes when it sets the content view; no
     * lock is taken.
     */
    override val binding: ActivitySplashBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * Built on first access, which initLayout makes through observeErrors(); the lock keeps a
     * single instance even if two threads read it first.
     */
    override val viewModel: SplashViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SplashViewModelProvider(this, null, null).invoke()
    }

    /**
     * Held so that a new subscription replaces the old one and onDestroy can dispose it.
     */
    private var errorsDisposable: Disposable? = null

    override fun initLayout() {
        // Retry reruns the whole sequence, headers first, not just the failed step.
        binding.splashTxtRetry.setOnClickListener { start() }
        // Both error observers are in place before start() sends its first request, so an error in
        // the answer to that request has a listener.
        viewModel.observeErrors()
        observeStartErrors()
        start()
    }

    override fun render(viewState: ViewState) {
        // Only an internal server error leads away from here; any other state leaves the splash as
        // it is.
        if (viewState is ViewState.Error && viewState.error is InternalServerError) {
            ActivityRouter.goToGenericErrorActivity(this)
        }
    }

    private fun start() {
        binding.splashTxtMessage.visibility = View.GONE
        binding.splashTxtRetry.visibility = View.GONE
        // Goes back to the flipper's first child; showRetry leaves it on the last one.
        binding.splashFlipperLoading.displayedChild = 0
        // The token check runs only in this callback, after the headers have arrived.
        userViewModel.getApplicationHeaders {
            // With no stored token a new session is opened; with one the user is logged in again.
            FirstMatchingPairCondition<String?, Unit>(
                listOf(
                    EmptyStringCheck to { _ -> openSession() },
                    NonEmptyStringCheck to { token -> CurriedChain(FcmTokenSubscriber, autoLogin())(token.orEmpty()) }
                )
            ).invoke(LocalStorage.user.getRefreshToken())
        }
    }

    private fun openSession() {
        // A null user means the session could not be opened. showRetry changes views, so it is
        // moved to the UI thread.
        userViewModel.fetchSession { user ->
            if (user != null) EmptyAutologinTokenHandler(this).invoke(user)
            else runOnUiThread { showRetry() }
        }
    }

    /**
     * Returns a function of the refresh token, so that it can be the last step of the chain in
     * start(). The fingerprint setting is read when that function runs.
     */
    private fun autoLogin(): (String) -> Unit = { token ->
        userViewModel.autoLoginUser(
            refreshToken = token,
            enableFingerPrint = LocalStorage.user.getFingerPrint(),
            callBack = { user ->
                // A refused token logs the user out and the app goes on as a guest.
                lifecycleScope.launch(
                    block = if (user?.isAuthenticated == true) AutoLoginUserGoHome(this) else LoginAfterErrorGoHome(this)
                )
            }
        )
    }

    private fun showRetry() {
        binding.splashTxtMessage.text = getString(R.string.message_something_went_wrong)
        binding.splashTxtMessage.visibility = View.VISIBLE
        binding.splashTxtRetry.visibility = View.VISIBLE
        // Always the last child, whatever the count: with three children it shows index 2.
        binding.splashFlipperLoading.displayedChild = binding.splashFlipperLoading.childCount - 1
    }

    /**
     * The backend tells of a banned country, a forced update or maintenance through the error code
     * of any request made on the way in; an answer the app cannot read ends on the error screen.
     */
    private fun observeStartErrors() {
        // Disposing first keeps a second call from routing each error twice.
        errorsDisposable?.dispose()
        errorsDisposable = streamErrors
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { notification ->
                val code = (notification.value as? NoviException)?.code ?: return@subscribe
                // Once the activity is finishing, for example after going home, a later error
                // opens no second screen.
                if (isFinishing) return@subscribe
                // Each known code opens its own screen; any other code returns before finish(),
                // and the splash stays.
                when (code) {
                    ExceptionsCode.BANNEDCOUNTRY.code -> ActivityRouter.gotoBannedCountryScreen(this)
                    ExceptionsCode.FORCEUPDATE.code -> ActivityRouter.gotoUpdateScreen(this)
                    ExceptionsCode.MAINTANCE.code -> ActivityRouter.gotoMaintenanceScreen(this)
                    ExceptionsCode.SPORTSBOOKMAINTENANCE.code ->
                        ActivityRouter.goToMaintenancePage(this, MaintenanceType.SPORTSBOOK)
                    ExceptionsCode.INTERNALSERVER.code -> ActivityRouter.goToGenericErrorActivity(this)
                    else -> return@subscribe
                }
                // Reached only after one of the listed codes has been routed.
                finish()
            }
    }

    /**
     * Hands the push notification's extras and the opened link on to the home screen.
     */
    fun gotoHome() {
        // Stops a second route home, or a route home after an error screen has already finished
        // the splash.
        if (isFinishing) return
        // Extras may be null; the plain fields then become empty strings, while the link fields
        // stay null.
        val extras = intent?.extras
        ActivityRouter.gotoHomeScreen(
            this,
            eventId = extras?.getString("event_id").orEmpty(),
            sportId = extras?.getString("sport_id").orEmpty(),
            leaguesIds = extras?.getString("leagues_ids").orEmpty(),
            destination = extras?.getString("destination").orEmpty(),
            webDestination = extras?.getString("webdestination").orEmpty(),
            casinoDestination = extras?.getString("casinodestination").orEmpty(),
            casinoUrl = extras?.getString("casinourl").orEmpty(),
            flagState = intent?.flags,
            deepLinkPushUrl = extras?.getString("deeplink"),
            deepLinkUrl = intent?.dataString,
            novibracketsUrl = extras?.getString("novibrackets"),
            sportsLoyaltyUrl = extras?.getString("sportsloyalty"),
            casinoLoyaltyUrl = extras?.getString("casinoLoyalty")
        )
        // Takes the splash off the back stack, so Back from home does not come back to it.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the error routing once the activity is gone.
        errorsDisposable?.dispose()
    }
}
