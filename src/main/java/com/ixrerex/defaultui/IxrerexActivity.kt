/*
 * Hosts the default UI flow. onCreate reads the launch extras into a view model factory, builds
 * the navigation graph in code and observes the view model's state, result and error, each passed
 * to its own handler class, before starting the session. Screens change through navigateTo; the
 * loading view shows progress and errors with an optional retry, and finishActivity returns the
 * result under EXTRA_RESULT. Back and the toolbar's close button both cancel the session instead
 * of closing the activity directly.
 */
package com.ixrerex.defaultui

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.navigation.navOptions
import com.ixrerex.defaultui.view.BaseFragment
import com.ixrerex.defaultui.view.FaceRetryFragment
import com.ixrerex.defaultui.view.IDScanFragment
import com.ixrerex.defaultui.view.LivenessScanFragment
import com.ixrerex.defaultui.view.LoadingView
import com.ixrerex.defaultui.view.MethodSelectionFragment
import com.ixrerex.defaultui.view.RejectFragment
import com.ixrerex.defaultui.view.StartFragment
import com.ixrerex.defaultui.view.UploadDocumentFragment
import com.ixrerex.sdk.enums.IxrerexDataCenter
import com.ixrerex.sdk.error.IxrerexError
import com.ixrerex.sdk.result.IxrerexResult
import ixrerex.dui.ActivityExtrasReader
import ixrerex.dui.CreationExtrasProvider
import ixrerex.dui.DelayedFinishAction
import ixrerex.dui.DelayedLoadingAction
import ixrerex.dui.FunctionObserver
import ixrerex.dui.IxrerexViewModel
import ixrerex.dui.NavOptionsAction
import ixrerex.dui.ViewModelStoreProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The SDK's default UI. Start it with the SDK token ([EXTRA_TOKEN]), the data centre
 * ([EXTRA_DATACENTER], a [IxrerexDataCenter] name) and optionally a theme
 * ([EXTRA_CUSTOM_THEME]); it returns the [IxrerexResult] of the session in [EXTRA_RESULT].
 */
class IxrerexActivity : AppCompatActivity(), BaseFragment.FragmentCallback {

    var token: String = ""
    var datacenter: IxrerexDataCenter = IxrerexDataCenter.US
    var customThemeId: Int = 0

    lateinit var ixrerexViewModel: IxrerexViewModel
        private set

    var loadingView: LoadingView? = null
        private set

    /** The error shown now; null while none is. */
    var error: IxrerexError? = null
        private set

    private var toolbar: Toolbar? = null
    private lateinit var navController: NavController
    private var loadingJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read into the factory before super.onCreate; the view model is then
        // obtained with that factory and the activity's creation extras.
        val factory = ActivityExtrasReader(this)()
        super.onCreate(savedInstanceState)
        ixrerexViewModel = ViewModelProvider(ViewModelStoreProvider(this)(), factory, CreationExtrasProvider(this)())[IxrerexViewModel::class.java]

        setContentView(R.layout.ixrerex_activity)
        supportActionBar?.hide()
        // The toolbar's navigation button and back both go through quit.
        toolbar = findViewById<Toolbar>(R.id.ixrerex_toolbar)?.also { it.setNavigationOnClickListener { quit() } }
        setActionBarQuitIcon(R.drawable.ixrerex_ic_close)
        loadingView = findViewById(R.id.ixrerex_loading_view)

        val navHost = supportFragmentManager.findFragmentById(R.id.ixrerex_nav_host) as NavHostFragment
        navController = navHost.navController
        // StartFragment opens first, and each screen id maps to one fragment class.
        navController.graph = navController.createGraph(startDestination = R.id.startFragment) {
            fragment<StartFragment>(R.id.startFragment)
            fragment<MethodSelectionFragment>(R.id.methodSelectionFragment)
            fragment<UploadDocumentFragment>(R.id.uploadDocumentFragment)
            fragment<IDScanFragment>(R.id.idScanFragment)
            fragment<LivenessScanFragment>(R.id.livenessScanFragment)
            fragment<RejectFragment>(R.id.rejectFragment)
            fragment<FaceRetryFragment>(R.id.faceRetryFragment)
        }

        // The callback is always enabled, so back never pops screens; it cancels the session.
        onBackPressedDispatcher.addCallback(this) { quit() }
        // Each observer ignores values of another type and lives as long as this activity's
        // lifecycle.
        ixrerexViewModel.uiState.observe(this, FunctionObserver { state ->
            (state as? ixrerex.dui.UiState)?.let { SdkStateHandler(this)(it) }
        })
        ixrerexViewModel.result.observe(this, FunctionObserver { result ->
            (result as? IxrerexResult)?.let { ResultObserver(this)(it) }
        })
        ixrerexViewModel.error.observe(this, FunctionObserver { error ->
            (error as? IxrerexError)?.let { ErrorObserver(this)(it) }
        })
        // The observers are registered before the session starts.
        ixrerexViewModel.start()
    }

    /** The user quits: the session is cancelled and its (unsuccessful) result returned. */
    private fun quit() {
        ixrerexViewModel.cancel()
    }

    fun setActionBarQuitIcon(iconRes: Int) {
        toolbar?.setNavigationIcon(iconRes)
    }

    /** Goes to [destinationId]; [popUpToId] pops the back stack down to that screen first. */
    fun navigateTo(destinationId: Int, popUpToId: Int? = null, animBuilder: AnimBuilder.() -> Unit = SlideInAnimBuilder) {
        // Going to the current screen without popping is ignored, so repeated states don't stack
        // copies; with popUpToId it always navigates. Example: on idScanFragment,
        // navigateTo(idScanFragment) does nothing, while navigateTo(idScanFragment, startFragment)
        // pops back to startFragment and opens it again.
        if (navController.currentDestination?.id == destinationId && popUpToId == null) return
        navController.navigate(destinationId, null, navOptions(NavOptionsAction(popUpToId, animBuilder)))
    }

    /** Shows the loading view, after [delayMillis] when given. */
    fun showLoading(delayMillis: Long = 0L) {
        // A new request replaces one still waiting, so only the last delay counts.
        loadingJob?.cancel()
        loadingJob = lifecycleScope.launch { DelayedLoadingAction(delayMillis, this@IxrerexActivity)() }
    }

    fun hideLoading() {
        // Cancelling stops a delayed show that hasn't run yet; while an error is shown the view
        // stays up.
        loadingJob?.cancel()
        if (error == null) loadingView?.hide()
    }

    override fun updateLoadingState(state: LoadingView.State) {
        if (loadingView?.isShowing == false) loadingView?.show()
        loadingView?.update(state)
    }

    /** Shows [ixrerexError]; a retryable one gets a retry button. */
    fun showError(ixrerexError: IxrerexError) {
        // Storing the error first makes hideLoading leave the view up until retry clears it; a
        // pending delayed loading is cancelled so it doesn't run after the error appears.
        error = ixrerexError
        loadingJob?.cancel()
        loadingView?.apply {
            retryButton.setText(R.string.ixrerex_button_retry)
            // Retry clears the error after the retry listener runs, so hideLoading works again; a
            // non-retryable error removes any earlier listener.
            if (ixrerexError.isRetryable) {
                retryButton.setOnClickListener { v ->
                    RetryClickListener(this@IxrerexActivity).onClick(v)
                    error = null
                }
            } else {
                retryButton.setOnClickListener(null)
            }
            if (!isShowing) show()
            update(LoadingView.State(LoadingView.ViewState.ERROR, ixrerexError.message, ixrerexError.code, forceUpdate = true))
        }
    }

    /** Returns [result] to the caller; a success stays on screen for a moment first. */
    fun finishActivity(result: IxrerexResult) {
        // RESULT_OK is set for failures too; callers tell them apart by the result's isSuccess.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT, result))
        // A success closes only after DelayedFinishAction runs; any other result closes at once.
        if (result.isSuccess) {
            lifecycleScope.launch { DelayedFinishAction(this@IxrerexActivity)() }
        } else {
            finish()
        }
    }

    /**
     * The extra keys are prefixed with the activity's full class name to keep them unique.
     */
    companion object {
        const val TAG = "IxrerexActivity"
        const val EXTRA_TOKEN = "com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN"
        const val EXTRA_DATACENTER = "com.ixrerex.defaultui.IxrerexActivity.EXTRA_DATACENTER"
        const val EXTRA_CUSTOM_THEME = "com.ixrerex.defaultui.IxrerexActivity.EXTRA_CUSTOM_THEME"
        const val EXTRA_RESULT = "com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT"
    }
}
