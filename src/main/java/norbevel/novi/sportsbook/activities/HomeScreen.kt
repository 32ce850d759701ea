/*
 * Hosts the home shell and routes what should open from it. initLayout wires the navigation graph
 * to the bottom tabs, fills the drawer, hooks up search, casino, back handling and the bet slip
 * manager, starts the user and update observers and handles the launching intent. onNewIntent
 * routes later intents the same way. The page, push and limit observers are attached in onResume,
 * and onPause removes all but the limit ones. Pop-ups such as welcome, country selection and
 * limits are queued as jobs on FairJobScheduler rather than shown directly.
 */
package norbevel.novi.sportsbook.activities

import android.content.Intent
import android.os.Bundle
import android.os.Build
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.location.LocationServices
import norbevel.novi.app_hint.conformer.HintConformer
import norbevel.novi.app_hint.conformer.ToolTipsSysname
import norbevel.novi.app_hint.tooltip.HintToolTipData
import norbevel.novi.shared_module.SpecialLeaguesConformer
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.FullToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivityHomeBinding
import norbevel.novi.sportsbook.dialogs.UserPopUpDialogWelcome
import norbevel.novi.sportsbook.dialogs.UserPopUpDialogWelcomeNextStep
import norbevel.novi.sportsbook.fragments.ProductMenuFragment
import norbevel.novi.sportsbook.fragments.PromptShareBetFragment
import norbevel.novi.sportsbook.fragments.SearchFragment
import norbevel.novi.sportsbook.fragments.casinoLoyalty.CasinoLoyaltyFragment.CasinoLoyaltyDestination
import norbevel.novi.sportsbook.fragments.compose.CountrySelectionBottomSheet
import norbevel.novi.sportsbook.fragments.compose.TermsAndConditionsFragment
import norbevel.novi.sportsbook.fragments.limits.LimitBottomSheetFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.managers.NotificationRoutingDestinations
import norbevel.novi.sportsbook.managers.pushnotifications.handleEventDestination
import norbevel.novi.sportsbook.managers.pushnotifications.handleNotificationDestination
import norbevel.novi.sportsbook.models.TopPopUpModel
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.account.models.RebetModel
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipActionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.DailyCouponPageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.FireBaseViewModel
import norbevel.novi.sportsbook.ui.viewmodels.LivePageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLivePageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PushViewModel
import norbevel.novi.sportsbook.ui.viewmodels.SearchViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.BannersScreen
import norbevel.novi.sportsbook.ui.viewmodels.activities.DeepLinkScreen
import norbevel.novi.sportsbook.ui.viewmodels.activities.HomeViewModel
import norbevel.novi.sportsbook.ui.viewmodels.userbets.OpenBetsViewModel
import norbevel.novi.sportsbook.utils.DialogBuilder
import norbevel.novi.sportsbook.utils.delegates.CmsWarningConformer
import norbevel.novi.sportsbook.utils.delegates.CmsWarningConformerImpl
import norbevel.novi.sportsbook.utils.delegates.DeepLinkInnerData
import norbevel.novi.sportsbook.utils.delegates.DeepLinkManagerConformer
import norbevel.novi.sportsbook.utils.delegates.DeepLinkManagerConformerImpl
import norbevel.novi.sportsbook.utils.delegates.RegistrationCheckStateConformer
import norbevel.novi.sportsbook.utils.delegates.RegistrationCheckStateConformerImpl
import norbevel.novi.sportsbook.utils.delegates.TopPopupConformer
import norbevel.novi.sportsbook.utils.delegates.accountverification.AMLConformer
import norbevel.novi.sportsbook.utils.delegates.accountverification.AMLConformerImpl
import norbevel.novi.sportsbook.utils.delegates.limits.LimitsReachedConformerImpl
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView
import norbevel.novi.sportsbook.utils.extensions.weakSelf
import norbevel.novi.sportsbook.managers.UrlToDestinationData
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.UniversalLinksDestinationsMap
import novi.norbevel.library.sportsbook.SportBookStorage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home shell: the bottom tabs (Sports, Live, Daily coupon, My bets) over the home navigation
 * graph, the casino button, the product drawer, the toolbar with the user's funds and search, the
 * bet slip, and the pop-ups queued after start and login. It also routes what it was opened with:
 * a preselected tab, a deep link, a push notification's extras.
 */
class HomeScreen : BaseActivity<HomeViewModel>() {

    /**
     * Built by HomeScreenBindingInflater on first access; with LazyThreadSafetyMode.NONE it must
     * only be touched from one thread, here the main thread.
     */
    override val binding: ActivityHomeBinding by lazy(LazyThreadSafetyMode.NONE) {
        HomeScreenBindingInflater(this).invoke() as ActivityHomeBinding
    }

    /**
     * Each home page view model is created on first use through its provider object, and the
     * SYNCHRONIZED lazy builds it at most once even if it is reached from another thread.
     */
    override val viewModel: HomeViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HomeScreenHomeViewModelProvider(this, null, null).invoke() as HomeViewModel
    }
    /**
     * This model is also driven from outside its page. Deep links and the intent's filter extra
     * switch it to the virtual filter tab, and forcePreLiveNavigation pushes leagues into it
     * before the pre-live tab opens.
     */
    private val preLivePageViewModel: PreLivePageViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HomeScreenPreLivePageViewModelProvider(this, null, null).invoke() as PreLivePageViewModel
    }
    private val livePageViewModel: LivePageViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HomeScreenLivePageViewModelProvider(this, null, null).invoke() as LivePageViewModel
    }
    private val dailyCouponPageViewModel: DailyCouponPageViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HomeScreenDailyCouponPageViewModelProvider(this, null, null).invoke() as DailyCouponPageViewModel
    }
    private val openBetsViewModel: OpenBetsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HomeScreenOpenBetsViewModelProvider(this, null, null).invoke() as OpenBetsViewModel
    }
    private val pushViewModel: PushViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HomeScreenPushViewModelProvider(this, null, null).invoke() as PushViewModel
    }
    private val fireBaseViewModel: FireBaseViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HomeScreenFireBaseViewModelProvider(this, null, null).invoke() as FireBaseViewModel
    }
    /** The search sheet's view model, shared with the sheet: a tapped result opens its event here. */
    private val searchViewModel: SearchViewModel by viewModel()
    /**
     * initLayout starts the global bet slip manager on this instance and then hands the instance
     * to viewModel.betSlipViewModel; onDestroy disposes its subscription.
     */
    private val betSlipActionsViewModel: BetSlipActionsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HomeScreenBetSlipActionsViewModelProvider(this, null, null).invoke() as BetSlipActionsViewModel
    }

    val ga4Analytics: GA4Analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED, HomeScreenGa4AnalyticsLookup(this, null, null))
    /**
     * The same instance is passed to the cms warning conformer, which shows its top pop-ups
     * through it.
     */
    val topPopupConformer: TopPopupConformer by lazy(HomeScreenTopPopupConformerFactory)
    private val hintConformer: HintConformer by lazy(HomeScreenHintConformerFactory)
    /**
     * Holds the screen only through a WeakReference, so the conformer does not keep a destroyed
     * activity alive.
     */
    val amlConformer: AMLConformer by lazy { AMLConformerImpl(WeakReference(this)) }
    /** Links to a tab of this screen open it in place: ActivityRouter.gotoHomeScreen starts nothing here. */
    val deepLinkManagerConformer: DeepLinkManagerConformer by lazy {
        // Only four destinations are handled here: live and offers both open the live tab, daily
        // coupon opens the coupon tab, and virtuals opens the pre-live tab on its virtual filter.
        // Every other destination falls through to the handler inherited from
        // DeepLinkManagerConformerImpl.
        object : DeepLinkManagerConformerImpl() {
            override fun deepLinkingHandler(activity: FragmentActivity): (UrlToDestinationData) -> Unit = { destData ->
                when (destData.destination) {
                    UniversalLinksDestinationsMap.live, UniversalLinksDestinationsMap.offers -> selectContent(R.id.livePage)
                    UniversalLinksDestinationsMap.dailyCoupon -> selectContent(R.id.couponPage)
                    UniversalLinksDestinationsMap.virtuals -> {
                        selectContent(R.id.preLivePage)
                        preLivePageViewModel.goToVirtualFilterTab()
                    }
                    else -> super.deepLinkingHandler(activity)(destData)
                }
            }
        }
    }
    private val cmsWarningConformer: CmsWarningConformer by lazy {
        CmsWarningConformerImpl(weakSelf(), userViewModel, topPopupConformer)
    }
    private val registrationCheckStateConformer: RegistrationCheckStateConformer by lazy {
        RegistrationCheckStateConformerImpl(userViewModel)
    }
    /**
     * Created on first use by startObserverLimits in onResume and kept for the screen's life;
     * limit pop-ups it raises are shown through HomeScreenTopPopupCallback.
     */
    private val limitsConformer by lazy {
        LimitsReachedConformerImpl(WeakReference(this), userViewModel, HomeScreenTopPopupCallback(this))
    }

    override var toolbarType: ToolbarType = FullToolbar()
    /**
     * Set by initGraph in initLayout. Back handling, forcePushReload and tab selection read it, so
     * none of them may run before initLayout, or the lateinit access throws.
     */
    lateinit var navController: NavController

    /**
     * The terms and conditions pop-up queued after login, held so that it is queued only once.
     */
    var userPopupDialogUrl: TermsAndConditionsFragment? = null

    /**
     * The extras of the last push notification opened, read again when its destination is known.
     */
    private var pushExtras: Bundle? = null

    /**
     * Tracks a deposit tapped in a pop-up.
     */
    val ga4DepositClick: () -> Unit = {
        ga4Analytics.trackGA4Event(GA4EventName.deposit_click, screenName = GA4ScreenName.Sportsbook)
    }

    /**
     * After the reset password screen returns RESULT_OK, the session is fetched again and a
     * non-null user goes to HomeScreenResetPasswordResultHandler; any other result does nothing.
     * Activity result launchers must be registered before the activity starts, hence field
     * initialisers.
     */
    private val resetPasswordLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) userViewModel.fetchSession(callBack = { user ->
                user?.let(HomeScreenResetPasswordResultHandler(this))
            })
        }

    /**
     * The forgot password screen's result is ignored; the launcher only starts it.
     */
    private val requestTokenLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun setCoordinators(): Array<CoordinatorTypes> =
        arrayOf(CoordinatorTypes.USER, CoordinatorTypes.BETSLIP)

    override fun initLayout() {
        // The graph is wired first because later steps need navController, such as the back
        // callback and handleIntent selecting a tab.
        initGraph()
        // commitNow puts the product menu into the drawer synchronously, before the rest of
        // initLayout runs.
        supportFragmentManager.beginTransaction()
            .replace(R.id.homeProductNavView, ProductMenuFragment())
            .commitNow()
        // The toolbar's navigation button opens and closes the product drawer.
        val drawerToggle = ActionBarDrawerToggle(
            this, binding.homeDrawerLayout, binding.content.commonToolbar.toolbar,
            R.string.app_name, R.string.app_name
        )
        binding.homeDrawerLayout.addDrawerListener(drawerToggle)
        // syncState makes the toggle icon match whether the drawer is currently open.
        drawerToggle.syncState()
        binding.content.commonToolbar.toolbarImgSearch.setSafeOnClickListener {
            SearchFragment.showSearch(this)
        }
        // A search result opens the horse event screen when it is a horse event, even a live one;
        // otherwise it opens the live or pre-live event screen.
        searchViewModel.observeItemSelection(this) { selection ->
            when {
                selection.isHorseEvent -> ActivityRouter.gotoHorseEventScreen(this, selection.id)
                selection.isLive -> ActivityRouter.gotoLiveEventScreen(this, selection.id)
                else -> ActivityRouter.gotoPreliveEventScreen(this, selection.id)
            }
        }
        binding.content.casinoButton.setSafeOnClickListener {
            ActivityRouter.goToCasino(this, CasinoNavigationTabs.casino)
        }
        // Back closes an open drawer first. Otherwise it pops the current back stack, and the
        // activity finishes only when there is nothing left to pop.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    binding.homeDrawerLayout.isDrawerOpen(Gravity.START) ->
                        binding.homeDrawerLayout.closeDrawer(Gravity.START)
                    !navController.popBackStack() -> finish()
                }
            }
        })
        betSlipActionsViewModel.initializeGlobalBetSlipManager()
        viewModel.betSlipViewModel = betSlipActionsViewModel
        // The user observers are attached once here, not in onResume like the page observers, and
        // onPause does not remove them.
        observeUser()
        // Only true shows the update dialog; false and null leave the screen alone.
        fireBaseViewModel.showUpdate.observe(this) { showUpdate ->
            if (showUpdate == true) showUpdateDialog()
        }
        fireBaseViewModel.fetchData()
        // A missing location permission sends the user to the location request screen before the
        // intent is handled.
        saveLastUserLocation()
        // The launching intent is routed here; later intents arrive through onNewIntent.
        handleIntent(intent)
        // A user the splash screen logged in gets the start-up pop-ups when the session arrives
        // (observeUser). The splash screen's user view model joined the account channels (funds,
        // limits, logout) and ran the session refresh; reading the session again hands both, and
        // fresh funds, to this screen's one.
        NoviAccountStorage.shared.userSession?.takeIf { it.isAuthenticated == true }?.let {
            userViewModel.fetchSession { }
        }
    }

    override fun render(viewState: ViewState) {
    }

    private fun initGraph() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        navController = navHostFragment.navController
        val bottomNavigation = binding.content.bottomNavigationView
        // Returning false from this listener leaves the bottom navigation on its previous item,
        // which happens when onNavDestinationSelected cannot navigate.
        bottomNavigation.setOnItemSelectedListener { item -> onNavDestinationSelected(item) }
        bottomNavigation.setOnItemReselectedListener {
            // Tapping the selected tab again goes back to its first page.
            navController.popBackStack(it.itemId, false)
        }
        // The listener keeps the bottom navigation view only through a WeakReference.
        navController.addOnDestinationChangedListener(
            HomeScreenDestinationListener(WeakReference(bottomNavigation), this)
        )
    }

    private fun onNavDestinationSelected(item: MenuItem): Boolean {
        // Single top prevents a second copy of the same tab page, and restore state brings back
        // the pages a tab had when it was left.
        val builder = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
        // Switching tabs never stacks one tab on top of another.
        if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
            // Only items whose order lacks the CATEGORY_SECONDARY bit pop back to the start
            // destination. The third argument saves the popped pages' state, which setRestoreState
            // brings back when that tab is chosen again.
            builder.setPopUpTo(navController.graph.findStartDestination().id, false, true)
        }
        // navigate throws IllegalArgumentException for an id the graph does not know. Returning
        // false then keeps the previous tab selected, and lastSelectedTabPosition is not updated.
        return try {
            navController.navigate(item.itemId, null, builder.build())
            viewModel.lastSelectedTabPosition = item.itemId
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * Hides the bottom tabs while the maintenance page is shown.
     */
    fun handleMaintenancePageDestination(): (NavDestination) -> Unit = { destination ->
        binding.content.bottomNavigationCasinoContainer.toggleView(destination.id != R.id.maintenancePage)
        binding.content.bottomNavigationView.toggleView(destination.id != R.id.maintenancePage)
    }

    /**
     * Gives the screen the background of the current page; pages of a special league bring their
     * own.
     */
    fun setBackgroundOfView(background: Int = R.drawable.ic_gradient_background) {
        viewModel.currentBackgroundOfHomePage = background
        binding.homeDrawerLayout.setBackgroundResource(background)
    }

    /**
     * Opens the given tab (R.id.preLivePage, livePage, couponPage or betsPage).
     */
    fun selectContent(contentId: Int) {
        // An id that is not a bottom tab is ignored. Setting selectedItemId otherwise runs the
        // same listeners as a tap: onNavDestinationSelected for another tab, or the reselect
        // listener, which pops to the first page, when it is already selected.
        if (binding.content.bottomNavigationView.menu.findItem(contentId) == null) return
        binding.content.bottomNavigationView.selectedItemId = contentId
    }

    /**
     * A push notification opens its tab from the tab's first page.
     */
    fun forcePushReload(contentId: Int) {
        // If the tab's own page is the current destination, the stack is popped back to it. In
        // every other case selectContent opens the tab, or, when that tab is already selected, its
        // reselect listener pops it to the first page.
        if (navController.currentDestination?.id == contentId) {
            navController.popBackStack(contentId, false)
        } else {
            selectContent(contentId)
        }
    }

    fun forcePreLiveNavigation(data: DeepLinkInnerData?, isPopular: Boolean) {
        data ?: return
        // Null entries are dropped from the league list before the leagues are pushed, and the
        // pre-live tab is opened only afterwards.
        preLivePageViewModel.pushLeagues(data.sportId, data.listOfLeagues?.filterNotNull(), isPopular)
        forcePushReload(R.id.preLivePage)
    }

    fun postBetRadioStatus(status: Boolean?) {
        userViewModel.postBetRadioStatus(status)
    }

    /**
     * The returned function asks the view model for its rebet handler on every call and passes the
     * model on.
     */
    fun initRebet(): (RebetModel) -> Unit = { rebetModel ->
        viewModel.postRebetBetSlip().invoke(rebetModel)
    }

    fun goTosharedBetParams(url: String?) {
        viewModel.postShareBetSlip().invoke(url)
    }

    /**
     * Hands back the view model's handler itself, whereas initRebet wraps it.
     */
    fun addToBetSlipDeepLink(): (Triple<String?, String?, String?>) -> Unit =
        viewModel.addToBetSlipFromDeepLink()

    /**
     * Only the link's url goes to the view model. observeHome later opens the reset password
     * screen with viewModel.token when the view model reports RESET_PASSWORD.
     */
    fun handleResetPassword(): (UrlToDestinationData) -> Unit = { destData ->
        viewModel.handleResetToken().invoke(destData.url)
    }

    fun showTopUpAction(model: TopPopUpModel) {
        HomeScreenTopPopupCallback(this).invoke(model)
    }

    /**
     * Opens the brackets game; a guest is asked to log in first.
     */
    fun showNoviBracketsWith(url: String) {
        if (userViewModel.isAuthenticateUser()) {
            ActivityRouter.gotoWebViewScreen(this, url)
        } else {
            ActivityRouter.gotoLoginScreen(this, actionCallBack = HomeScreenSocialLoginCallback(this, url))
        }
    }

    /**
     * Fetches the user's funds again after a login made on this screen.
     */
    fun onSuccessLogin() {
        // Launched on lifecycleScope, so the delayed funds update is cancelled if the screen is
        // destroyed first.
        lifecycleScope.launch { updateFundsAfterDelay() }
    }

    /**
     * Queues the welcome pop-up for a user who has not deposited yet.
     */
    fun showUserAlertDialog() {
        // The account storage flag decides whether to show it. The pop-up is queued on
        // FairJobScheduler, not shown at once. Each choice (chat, KYC, email, deposit) runs its
        // own job wrapper, and Close does nothing.
        if (!NoviAccountStorage.shared.showNoDepositors) return
        val dialog = UserPopUpDialogWelcome.show(this) { nextStep ->
            when (nextStep) {
                UserPopUpDialogWelcomeNextStep.Chat -> HomeScreenChatJobWrapper(this).invoke()
                UserPopUpDialogWelcomeNextStep.Kyc -> HomeScreenKycJobWrapper(this).invoke()
                UserPopUpDialogWelcomeNextStep.SendEmail -> HomeScreenEmailJobWrapper(this).invoke()
                UserPopUpDialogWelcomeNextStep.Deposit -> HomeScreenDepositJobWrapper(this).invoke()
                UserPopUpDialogWelcomeNextStep.Close -> Unit
            }
        }
        FairJobScheduler.shared.insertJob(dialog)
    }

    /**
     * Points the user at the survey in the account menu, once.
     */
    fun showSurveyHint() {
        // The tooltip is anchored to the toolbar's funds view and carries only the survey text;
        // ToolTipsSysname.Survey names it for the hint conformer.
        hintConformer.createTooltip(
            this,
            binding.content.commonToolbar.toolbarFundsCnt,
            listOf(HintToolTipData(getString(R.string.user_survey_button_text), null, null, null))
        ).invoke(ToolTipsSysname.Survey)
    }

    /**
     * Set when the sheet is queued and never cleared, so the sheet is queued at most once per
     * screen instance, even though observeUser calls showCountrySelection for every session value.
     */
    private var countrySelection: CountrySelectionBottomSheet? = null

    /**
     * A user who has not yet given an identity document and the country that issued it is asked for
     * them once, among the queued pop-ups that fireJobsAfterDelay starts.
     */
    private fun showCountrySelection(user: GenericUserModel) {
        if (user.isAuthenticated != true || !user.isVerificationDocumentRequired || countrySelection != null) return
        countrySelection = CountrySelectionBottomSheet.showAsJob(this).also { FairJobScheduler.shared.insertJob(it) }
    }

    /**
     * A user whose deposits are restricted until limits are set is asked for them in the limits
     * sheet, queued among the pop-ups that fireJobsAfterDelay starts.
     */
    fun showRegistrationLimits() {
        // A null session, or a false or null restriction flag, skips the sheet.
        if (NoviAccountStorage.shared.userSession?.depositLimitRestriction != true) return
        FairJobScheduler.shared.insertJob(LimitBottomSheetFragment.showAsJob(this, {}, 1100, 1060))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, so later readers see it rather than the
        // one that started the screen.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Opens what the intent asks for: a tab, a filter of the sports page, pre-live leagues from a
     * deep link, a link, or the destination of a push notification.
     */
    private fun handleIntent(intent: Intent?) {
        val extras = intent?.extras ?: return
        // -1 means no tab was preselected.
        val preselectedContent = extras.getInt("EXTRA_PRESELECTED_CONTENT", -1)
        if (preselectedContent != -1) selectContent(preselectedContent)
        // Only the VIRTUAL filter tag is acted on; any other filter value is ignored.
        if (extras.getString("EXTRA_PRESELECTED_FILTER_TAB") == FilterModel.FilterEnum.VIRTUAL.tag) {
            preLivePageViewModel.goToVirtualFilterTab()
        }
        // The typed getParcelable exists from Android 13 (TIRAMISU); older versions use the
        // deprecated untyped call.
        val deepLinkData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.getParcelable("DATA_FROM_DEEPLINK", DeepLinkInnerData::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras.getParcelable("DATA_FROM_DEEPLINK")
        }
        // The popular flag defaults to true when the extra is missing.
        deepLinkData?.let { forcePreLiveNavigation(it, extras.getBoolean("DATA_FROM_DEEPLINK_IS_POPULAR", true)) }
        // A non-empty url goes through the universal links manager, whose handler above opens tab
        // links in place.
        extras.getString("DEEP_LINK_URL")?.takeIf { it.isNotEmpty() }?.let { url ->
            deepLinkManagerConformer.universalLinksRouteManager(weakSelf()).invoke(url)
        }
        // The extras are copied because the intent's extras are replaced below; the copy is what
        // observePush hands to handleNotificationDestination when the push destination arrives.
        pushExtras = Bundle(extras)
        // Every intent with extras goes to the push view model, which answers through the LiveData
        // that observePush watches.
        pushViewModel.handle(extras)
        // Each extra is handled once, not again when the screen is recreated.
        intent.replaceExtras(Bundle())
    }

    override fun onResume() {
        super.onResume()
        // observeHome and observePush are removed again in onPause, so they act only while the
        // screen is in front; the limit observers are not removed.
        observeHome()
        observePush()
        startObserverLimits()
        cmsWarningConformer.handleCmsWarningPopup(binding.content.commonToolbar.topUpVIewCnt, false)
        userViewModel.fetchProductMenu()
    }

    private fun observeHome() {
        // Banners that point at a tab switch to it. Virtuals opens its web page from
        // SportBookStorage and bet request opens its form; other values do nothing.
        viewModel.observeBannersNavigation(this) { bannersScreen ->
            when (bannersScreen) {
                BannersScreen.PRELIVE -> selectContent(R.id.preLivePage)
                BannersScreen.LIVE -> selectContent(R.id.livePage)
                BannersScreen.COUPON -> selectContent(R.id.couponPage)
                BannersScreen.VIRTUALS -> ActivityRouter.gotoWebViewScreen(this, SportBookStorage.virtuals?.url)
                BannersScreen.BETREQUEST -> ActivityRouter.gotoBetRequestForm(this)
                else -> {}
            }
        }
        // Only a true flag changes the background; false or null keeps the current one, so a
        // special league's background stays until another is set.
        viewModel.observeSpecialView(this) { (needToShowBackground, specialLeague) ->
            if (needToShowBackground == true) {
                setBackgroundOfView(SpecialLeaguesConformer.backgroundResources(specialLeague))
            }
        }
        viewModel.observeShareBetslip(this) { stateAndSource ->
            PromptShareBetFragment.newInstance(stateAndSource)
                .show(supportFragmentManager, PromptShareBetFragment.TAG)
        }
        // RESET_PASSWORD opens its screen only when the view model holds a token; a null token
        // does nothing.
        viewModel.observeDeepLinkScreens(this) { screen ->
            when (screen) {
                DeepLinkScreen.RESET_PASSWORD -> viewModel.token?.let {
                    ActivityRouter.gotoResetPasswordScreen(it, resetPasswordLauncher, this)
                }
                DeepLinkScreen.REQUEST_TOKEN ->
                    ActivityRouter.gotoForgotPasswordScreen(true, requestTokenLauncher, this)
                else -> {}
            }
        }
        // The badge on the bets tab is created on the first count and hidden at zero, but its
        // number is set either way.
        openBetsViewModel.observeBetCount(this) { count ->
            val badge = binding.content.bottomNavigationView.getOrCreateBadge(R.id.betsPage)
            badge.isVisible = count > 0
            badge.number = count
        }
    }

    private fun observePush() {
        // The handler gets pushExtras, the copy made in handleIntent, so the notification's other
        // values are still available.
        pushViewModel.pushMarketingResponse.observe(this) { destination ->
            handleNotificationDestination(pushExtras).invoke(destination)
        }
        pushViewModel.pushEventResponse.observe(this) { eventAndLive ->
            handleEventDestination().invoke(eventAndLive)
        }
        pushViewModel.deepLinkManagerResponse.observe(this) { url ->
            url?.let(HomeScreenPushDeepLinkHandler(this))
        }
        // A null pair is skipped. Only brackets and the two loyalty destinations are handled here;
        // other destinations do nothing.
        pushViewModel.socialResponse.observe(this) { destinationAndUrl ->
            val (destination, url) = destinationAndUrl ?: return@observe
            when (destination) {
                NotificationRoutingDestinations.novibrackets -> showNoviBracketsWith(url)
                NotificationRoutingDestinations.sportloyalty ->
                    ActivityRouter.goToCasinoLoyaltyFragment(this, CasinoLoyaltyDestination.SportsBook)
                NotificationRoutingDestinations.casinoLoyalty ->
                    ActivityRouter.goToCasinoLoyaltyFragment(this, CasinoLoyaltyDestination.Casino)
                else -> {}
            }
        }
    }

    private fun observeUser() {
        // Every session value that arrives runs the registration check, the country sheet check
        // and the queued pop-ups; a null response or value does nothing.
        userViewModel.observeUserSingleStream(this) { response ->
            val user = response?.value ?: return@observeUserSingleStream
            registrationCheckStateConformer.checkRegistrationState(HomeScreenRegistrationRedirect(this))
            showCountrySelection(user)
            // Runs on lifecycleScope, so it is cancelled with the screen.
            lifecycleScope.launch { fireJobsAfterDelay(this@HomeScreen, user) }
        }
        userViewModel.observeForcedPlayerLogout(this) { forced ->
            if (forced == true) ActivityRouter.gotoSplashScreen(this)
        }
    }

    private fun startObserverLimits() {
        // These observers are started on every resume and are not removed in onPause.
        limitsConformer.showSystemLogoutMessage()
        limitsConformer.showDepositLimit()
        limitsConformer.showStopLossLimit()
        limitsConformer.showTimeLimit()
        limitsConformer.showTimeReached()
    }

    private fun showUpdateDialog() {
        // Showing a dialog on a finishing activity can throw a BadTokenException, so it is
        // skipped.
        if (isFinishing) return
        DialogBuilder(this)
            .addMessage(getString(R.string.update_app_new_version_button))
            .addPositiveAction { ActivityRouter.gotoUpdateScreen(this) }
            .addDefaultNegativeAction()
            .create()
            .show()
    }

    /**
     * Keeps the user's last known location for the requests that send it (login, geolocation).
     */
    private fun saveLastUserLocation() {
        // Without location permission the provider throws SecurityException, and the user is sent
        // to the location request screen. A successful call with no known location (null) saves
        // nothing.
        try {
            LocationServices.getFusedLocationProviderClient(this).lastLocation
                .addOnSuccessListener { location -> location?.let(LastUserLocationSaver) }
        } catch (e: SecurityException) {
            ActivityRouter.gotoLocationRequestActivity(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes what observeHome and observePush attached in onResume.
        viewModel.stopObservation(this)
        viewModel.stopBannerObservation(this)
        pushViewModel.clearObservations(this)
        openBetsViewModel.removeCountObservation(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the subscription started by initializeGlobalBetSlipManager in initLayout.
        betSlipActionsViewModel.disposeGlobalSubscription()
    }
}
