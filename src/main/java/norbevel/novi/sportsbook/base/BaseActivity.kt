/*
 * Creates every screen in a fixed order: content view from binding or getLayoutRes, then
 * preCreate, toolbar, initLayout, coordinators, and last the view-model subscription that feeds
 * render. A flag cleared in onPause splits resumes into the first one and those after a pause.
 * Toolbar parts are found by shared view ids and shown or hidden according to toolbarType. The
 * user coordinator keeps the funds in step with the user observer, and the bet slip coordinator
 * adds the slip over the content. A permission request stores one pending callback, which the
 * result launcher runs and then clears.
 */
package norbevel.novi.sportsbook.base

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.navigation.NavigationView
import com.transifex.txnative.activity.TxBaseAppCompatActivity
import kotlinx.coroutines.launch
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.showBetSlipJob
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import norbevel.novi.sportsbook.utils.DialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Base of the app's screens: sets the content from [binding] or [getLayoutRes], sets up the
 * toolbar that [toolbarType] describes, renders the view model's states and starts the
 * coordinators the screen asks for (the bet slip and the user's funds and account).
 */
abstract class BaseActivity<V : BaseViewModel> : TxBaseAppCompatActivity() {

    abstract val viewModel: V

    /**
     * A screen that inflates a view binding gives it here; the others give [getLayoutRes].
     */
    open val binding: ViewBinding? = null

    /**
     * Read during onCreate by setupToolbar, so an override must hold its value by then.
     */
    protected open var toolbarType: ToolbarType = NoToolbar()

    val userViewModel: UserViewModel by viewModel()

    /**
     * True until the first onPause.
     */
    private var isResumeFromStart = true
    private var drawer: DrawerLayout? = null
    private var drawerNavigationView: NavigationView? = null
    /**
     * Only one request can wait at a time; a second request before the answer replaces the
     * callback.
     */
    private var onPermissionGranted: (() -> Unit)? = null

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val granted = results.isNotEmpty() && results.values.all { it }
            if (granted) onPermissionGranted?.invoke()
            // Cleared either way, so a later result cannot run a stale callback.
            onPermissionGranted = null
        }

    /**
     * Used only when binding is null.
     */
    open fun getLayoutRes(): Int = 0

    abstract fun initLayout()

    abstract fun render(viewState: ViewState)

    /**
     * Runs after the content is set and before [initLayout].
     */
    open fun preCreate() {
    }

    /**
     * The coordinators started once the layout is ready; none by default.
     */
    open fun setCoordinators(): Array<CoordinatorTypes>? = null

    // Called on the first resume of the activity
    open fun onResumeFromStart() {
    }

    // Called on resumes that follow a pause
    open fun onResumeFromPause() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A binding, when given, takes precedence over the layout resource.
        binding?.let { setContentView(it.root) } ?: setContentView(getLayoutRes())
        // Runs after the content is set, so views can already be found; the toolbar comes before
        // initLayout and the coordinators after it.
        preCreate()
        setupToolbar()
        initLayout()
        setupCoordinators(setCoordinators())
        // Subscribed last, so render only ever sees a fully set-up screen.
        viewModel.observe(this) { render(it) }
    }

    override fun onResume() {
        super.onResume()
        // The first resume calls onResumeFromStart; every resume after a pause calls
        // onResumeFromPause.
        if (isResumeFromStart) onResumeFromStart() else onResumeFromPause()
    }

    override fun onPause() {
        super.onPause()
        isResumeFromStart = false
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow goes through the back dispatcher, so registered back callbacks still apply.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun setupToolbar() {
        // Layouts without the common toolbar keep no action bar.
        if (findViewById<View>(R.id.toolbar) == null) return
        // When toolbarType gives no toolbar, no action bar is set, but the visibility steps below
        // still run.
        toolbarType.getToolbar(this)?.let { toolbar ->
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(toolbarType.hasBack)
        }
        // Type-specific setup needs the main toolbar container.
        if (findViewById<View>(R.id.toolbarMainCnt) != null) toolbarType.setup(this)
        findViewById<View>(R.id.toolbarImgSearch)?.isVisible = toolbarType.hasSearch
        findViewById<View>(R.id.quickDepositBtn)?.isVisible = toolbarType.hasDepositBtn
        findViewById<View>(R.id.toolbarCloseLayout)?.isVisible = toolbarType.hasClose
        toolbarType.getCloseButtonView(this)?.setOnClickListener { finish() }
    }

    fun setupCoordinators(coordinators: Array<CoordinatorTypes>?) {
        // A null array sets up nothing. Coordinators are set up in array order, and a duplicate is
        // set up twice.
        coordinators?.forEach { coordinator ->
            when (coordinator) {
                CoordinatorTypes.BETSLIP -> setupBetSlipCoordinator()
                CoordinatorTypes.USER -> setupUserCoordinator()
            }
        }
    }

    /**
     * Adds the bet slip over the screen's content; [hideShowBetSlip] shows and hides it.
     */
    private fun setupBetSlipCoordinator() {
        lifecycleScope.launch {
            // Placed in android.R.id.content, so the slip sits over the screen's whole content.
            showBetSlipJob(null, this@BaseActivity, false, null, android.R.id.content) { }
        }
    }

    /**
     * Shows the user's funds in the toolbar; the funds open the account (the drawer when the
     * screen has one), the deposit button the deposit page, and a guest is asked to log in.
     */
    private fun setupUserCoordinator() {
        val funds = findViewById<TextView>(R.id.toolbarTxtFunds)
        // Keeps the funds text and their visibility up to date whenever the user changes.
        userViewModel.observeUser(this) {
            funds?.text = userViewModel.userFunds
            if (userViewModel.isAuthenticateUser()) showUserAccount() else hideUserAccount()
        }
        findViewById<View>(R.id.toolbarFundsCnt)?.setOnClickListener {
            when {
                !userViewModel.isAuthenticateUser() -> ActivityRouter.gotoLoginScreen(this)
                // The drawer opens only when setDrawer has supplied both the layout and its
                // navigation view.
                drawer != null && drawerNavigationView != null -> drawer?.openDrawer(Gravity.END)
                else -> ActivityRouter.gotoAccount(this, MenuFragmentTypes.AccountDetails)
            }
        }
        findViewById<View>(R.id.quickDepositBtn)?.setOnClickListener {
            if (userViewModel.isAuthenticateUser()) ActivityRouter.gotoDeposit(this)
            else ActivityRouter.gotoLoginScreen(this)
        }
        // Applies the current user state now, without waiting for the observer's next update.
        funds?.text = userViewModel.userFunds
        if (userViewModel.isAuthenticateUser()) showUserAccount() else hideUserAccount()
    }

    fun showUserAccount() {
        findViewById<View>(R.id.toolbarFundsCnt)?.visibility = View.VISIBLE
    }

    fun hideUserAccount() {
        findViewById<View>(R.id.toolbarFundsCnt)?.visibility = View.GONE
    }

    fun hideShowBetSlip(hide: Boolean) {
        // Does nothing if the slip fragment is not added yet or has no view.
        supportFragmentManager.findFragmentByTag(BET_SLIP_TAG)?.view?.isVisible = !hide
    }

    fun setDrawer(drawerLayout: DrawerLayout, navigationView: NavigationView) {
        drawer = drawerLayout
        drawerNavigationView = navigationView
    }

    fun getDrawer(): DrawerLayout? = drawer

    fun displayErrorDialog() {
        // No dialog is shown on an activity that is finishing.
        if (isFinishing) return
        DialogBuilder(this)
            .addMessage(getString(R.string.message_something_went_wrong))
            .addDefaultPositiveAction()
            .create().show()
    }

    /**
     * Asks the user to verify the account; the positive answer opens the verification (KYC) page.
     */
    fun showKycVerification() {
        if (isFinishing) return
        DialogBuilder(this)
            .addTitle(getString(R.string.non_kyc_user_warning))
            .addMessage(getString(R.string.non_kyc_user_info))
            .addPositiveAction(getString(R.string.kyc_request)) { ActivityRouter.goToKyc(this) }
            .addDefaultNegativeAction()
            .create().show()
    }

    /**
     * Runs [onGranted] once every permission is granted, asking the user for the missing ones.
     */
    fun requestPermission(permissions: Array<String>, onGranted: () -> Unit) {
        // Only permissions not yet granted are requested.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }
        // Everything is already granted: the callback runs at once, without a prompt.
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        onPermissionGranted = onGranted
        permissionLauncher.launch(missing.toTypedArray())
    }

    companion object {
        // The tag showBetSlipJob gives the bet slip when no view id is passed
        private const val BET_SLIP_TAG = "BetSlipFragment"
    }
}
