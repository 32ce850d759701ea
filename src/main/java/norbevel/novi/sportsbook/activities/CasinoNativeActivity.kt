/*
 * Hosts the casino section: a navigation graph inside a NavHostFragment, driven by a bottom
 * navigation bar, with a toolbar that switches per destination between the main casino toolbar and
 * an alternate one. initGraph wires the NavController, and a destination-changed listener picks
 * the toolbar, drawer background, title, search and providers controls from the destination id and
 * its arguments. onResume subscribes to view-model and user streams, starts the limit popups and
 * gameplay-time observation, and reads intent extras. onPause unsubscribes, stops view-model
 * observation and drops the intent. The process lifecycle observer is added in onCreate and
 * removed in onDestroy.
 */
package norbevel.novi.sportsbook.activities

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import norbevel.novi.shared_module.utils.TimerManager
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CasinoAlternateToolbar
import norbevel.novi.sportsbook.base.CasinoToolbar
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivityCasinoNativeBinding
import norbevel.novi.sportsbook.fragments.casino.ProvidersBottomSheetFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.PlaytimeReminderHelper
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.models.casino.models.SortingOptions
import norbevel.novi.sportsbook.models.enums.LandingPage
import norbevel.novi.sportsbook.ui.viewmodels.activities.BannersScreen
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoAppViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.SortingAction
import norbevel.novi.sportsbook.ui.views.CasinoSpinnerAdapter
import norbevel.novi.sportsbook.utils.CasinoActivityLifecycleObserver
import norbevel.novi.sportsbook.utils.delegates.CmsWarningConformer
import norbevel.novi.sportsbook.utils.delegates.CmsWarningConformerImpl
import norbevel.novi.sportsbook.utils.delegates.RegistrationCheckStateConformer
import norbevel.novi.sportsbook.utils.delegates.RegistrationCheckStateConformerImpl
import norbevel.novi.sportsbook.utils.delegates.TopPopupConformer
import norbevel.novi.sportsbook.utils.delegates.TopPopupConformerImpl
import norbevel.novi.sportsbook.utils.delegates.accountverification.AMLConformer
import norbevel.novi.sportsbook.utils.delegates.accountverification.AMLConformerImpl
import norbevel.novi.sportsbook.utils.delegates.limits.LimitsReachedConformerImpl
import norbevel.novi.sportsbook.utils.extensions.navigateToAction
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView
import norbevel.novi.sportsbook.utils.extensions.weakSelf
import java.lang.ref.WeakReference
import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.request.PromotionSource
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.Subscription

class CasinoNativeActivity : BaseActivity<CasinoAppViewModel>() {
    /**
     * Lazy with NONE takes no lock, so it must be touched from one thread; every use shown is in
     * activity callbacks or view listeners on the main thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCasinoNativeBinding.inflate(layoutInflater)
    }

    protected override var toolbarType: ToolbarType = CasinoToolbar()
    /**
     * Used for inner pages, search and bingo; toolbarType serves the root tabs.
     */
    private var toolbarCasinoAlternate: ToolbarType = CasinoAlternateToolbar()
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Holds the gameplay-timer subscription; observeGameplayTime replaces it and onPause
     * unsubscribes it.
     */
    private var timeDisposable: Subscription? = null
    /**
     * One shared instance, so both the limits helper and the CMS warning helper show their popups
     * through the same object.
     */
    private val topPopupConformer: TopPopupConformer by lazy {
        TopPopupConformerImpl()
    }

    /**
     * Each value the limits helper emits goes to showUniqueTopPopUpAction, bound to the toolbar's
     * topUpVIewCnt container; built on the first startObserverLimits call from onResume.
     */
    private val limitsConformerImpl by lazy {
        LimitsReachedConformerImpl(
            WeakReference(this),
            userViewModel,
            {
                topPopupConformer.showUniqueTopPopUpAction(
                    containedViewGroup = binding.toolbarHomeScreen.topUpVIewCnt
                )(it)
            }
        )
    }

    private val cmsWarningConformer: CmsWarningConformer by lazy {
        CmsWarningConformerImpl(
            weakSelf(), userViewModel, topPopupConformer
        )
    }

    private val registrationCheckStateConformer: RegistrationCheckStateConformer by lazy {
        RegistrationCheckStateConformerImpl(
            userViewModel
        )
    }

    private val amlConformer: AMLConformer by lazy {
        AMLConformerImpl(WeakReference(this))
    }

    /**
     * Assigned in onCreate and removed in onDestroy, so it is initialized before any removal.
     */
    private lateinit var lifecycleObserver: CasinoActivityLifecycleObserver

    /**
     * Maps a banner target to a screen: the three sportsbook pages open the home screen at a given
     * page id, VIRTUALS opens a web view, and any other value does nothing.
     */
    private val actionBannerScreen: (BannersScreen) -> Unit = { bannerScreen ->
        when (bannerScreen) {
            BannersScreen.PRELIVE -> ActivityRouter.gotoHomeScreen(
                this,
                R.id.preLivePage
            )
            BannersScreen.LIVE -> ActivityRouter.gotoHomeScreen(
                this,
                R.id.livePage
            )
            BannersScreen.COUPON -> ActivityRouter.gotoHomeScreen(
                this,
                R.id.couponPage
            )
            // The virtuals URL may be null and is passed on as is.
            BannersScreen.VIRTUALS -> ActivityRouter.gotoWebViewScreen(
                this, SportBookStorage.virtuals?.url
            )
            else -> {}
        }
    }

    private lateinit var navController: NavController

    /**
     * The three bottom-tab roots; used to decide whether re-tapping a tab pops an inner page and
     * whether the account actions are hidden. It is narrower than topLevelDestinations in
     * initGraph.
     */
    private val topLevelNavigationSet = setOf(
        R.id.casinoDest,
        R.id.liveCasinoDest,
        R.id.noviladiesDest
    )

    override val viewModel: CasinoAppViewModel by viewModel()

    /**
     * Left empty: the screen is driven by the observers registered in onResume, not by view
     * states.
     */
    override fun render(viewState: ViewState) {
    }

    override fun preCreate() {
        super.preCreate()
        // Registers the drawer layout and its account navigation view with the base class.
        setDrawer(binding.drawerLayout, binding.mainAccountNaview)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is attached to the process lifecycle (the whole app going to foreground or
        // background), not to this activity, which is why onDestroy removes it by hand.
        lifecycleObserver = CasinoActivityLifecycleObserver()
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(lifecycleObserver)
        setCasinoLoyaltyResultListener()
    }

    /**
     * initGraph runs first because it assigns navController, which the tab click listeners below
     * use when tapped.
     */
    override fun initLayout() {
        initGraph()
        handleMenuActivation()

        // Returning false leaves the tap unconsumed, so the bar's normal item selection still runs
        // after updateBottomNavigationMenu.
        binding.bottomNavigationView.menu.findItem(R.id.casinoDest)?.setOnMenuItemClickListener { item ->
            updateBottomNavigationMenu(item)
            false
        }

        binding.bottomNavigationView.menu.findItem(R.id.liveCasinoDest)?.setOnMenuItemClickListener { item ->
            updateBottomNavigationMenu(item)
            false
        }

        binding.bottomNavigationView.menu.findItem(R.id.noviladiesDest)?.setOnMenuItemClickListener { item ->
            updateBottomNavigationMenu(item)
            false
        }

        binding.casinoBackToHome.setSafeOnClickListener {
            // Branches on CASINO's position in LandingPage: ordinal 0 opens the home screen, any
            // other position just finishes this activity.
            when (LandingPage.CASINO.ordinal) {
                0 -> ActivityRouter.gotoHomeScreen(this)
                else -> finish()
            }
        }
    }

    /**
     * A tap on the already-checked tab means "back to this tab's root": with the casino tab
     * showing flatGamesFragment, tapping casino pops that page; a tap on another tab just marks it
     * checked.
     */
    private fun updateBottomNavigationMenu(item: MenuItem) {
        if (item.isChecked) {
            checkForInnerNavigationPop()
        } else {
            item.isChecked = true
        }
    }

    /**
     * Pops one entry when the current destination is not a tab root; a null destination id is also
     * not in the set, so it pops as well. On a root nothing happens.
     */
    private fun checkForInnerNavigationPop() {
        when (navController.currentDestination?.id) {
            !in topLevelNavigationSet -> navController.popBackStack()
        }
    }

    /**
     * With the configuration from initGraph, the five top-level destinations have no up action;
     * the fallback returns false, so the base class handles it.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    private fun initGraph() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        navController = navHostFragment.navController
        // Destinations where the toolbar shows no up arrow; wider than topLevelNavigationSet
        // because skillz and maintenance also count as roots here.
        val topLevelDestinations = setOf(
            R.id.casinoDest,
            R.id.liveCasinoDest,
            R.id.noviladiesDest,
            R.id.skillzDest,
            R.id.casinoMaintenancePage
        )
        // No openable layout, so the toolbar never shows a drawer icon; the fallback listener
        // returns false when there is nothing to navigate up to.
        appBarConfiguration = AppBarConfiguration
            .Builder(topLevelDestinations).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        binding.toolbarHomeScreen.toolbar.setupWithNavController(navController, appBarConfiguration)
        // Selection goes through onNavDestinationSelected with isNotFromUserAction false, so a
        // failed navigation is not popped back.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            onNavDestinationSelected(item)
        }
        // The listener lives as long as the NavController, so it holds the bar only weakly.
        val weakMenuNav = WeakReference(binding.bottomNavigationView)
        navController.addOnDestinationChangedListener { _, destination, bundle ->
            when (destination.id) {
                R.id.casinoDest, R.id.liveCasinoDest, R.id.skillzDest -> {
                    setUpMainToolbar()
                    getDrawer()?.setBackgroundResource(R.drawable.ic_gradient_background)
                }
                R.id.noviladiesDest -> {
                    setUpMainToolbar()
                    getDrawer()?.setBackgroundResource(R.drawable.ic_gradient_noviladies)
                }
                // Inner pages use the alternate toolbar; only flatGamesFragment gets providers and
                // sorting controls (removeProviders true is passed as hasProviders and
                // hasSorting), and all others get neither. None shows search.
                R.id.flatGamesFragment, R.id.promotionsDest,
                R.id.calendarDest, R.id.roadMapDes,
                R.id.dailyOfferDest, R.id.tournamentDest,
                R.id.tournamentDetailDest, R.id.roadMapDetail,
                R.id.shortTermPromDest -> {
                    val removeProviders = R.id.flatGamesFragment == destination.id
                    setUpBackground(bundle)
                    setUpAlternateToolbar(
                        removeProviders,
                        hasSearch = false,
                        hasSorting = removeProviders
                    )
                    // Title comes from the "title" argument; the providers button uses the
                    // "origin" argument.
                    setUpTitle(bundle)
                    setUpProvidersToolbarListener(bundle)
                }
                // Search page: search field only, with focus and the soft keyboard requested in
                // setUpSearch.
                R.id.casinoSearchFragment -> {
                    setUpBackground(bundle)
                    setUpAlternateToolbar(hasProviders = false, hasSearch = true, hasSorting = false)
                    setUpSearch()
                }
                // Bingo uses the alternate toolbar but keeps the account actions visible, unlike
                // the inner pages.
                R.id.bingoDest -> {
                    setUpToolbarBingo()
                    getDrawer()?.setBackgroundResource(R.drawable.ic_gradient_background)
                }
            }

            // Runs for every destination; toggleView receives false only on the maintenance page.
            handleMaintenancePageDestination()(destination)

            // Checks the bar item whose id matches the current destination; on inner pages no item
            // id matches, so the previous tab stays checked.
            weakMenuNav.get()?.menu?.children?.firstOrNull { item ->
                item.itemId == navController.currentDestination?.id
            }?.isChecked =
                true
        }
    }

    /**
     * Returns a lambda that the destination listener calls at once with the new destination.
     */
    private fun handleMaintenancePageDestination(): (NavDestination) -> Unit {
        return { destination ->
            binding.bottomNavigationCasinoContainer.toggleView(destination.id != R.id.casinoMaintenancePage)
        }
    }


    /**
     * Navigates to the destination whose id equals the menu item id, keeping a single top instance
     * and restoring saved state. Returns true only if the controller ends up on that id, which
     * tells the bar to select the item; a caller can set isNotFromUserAction so a navigation that
     * lands elsewhere is popped back.
     */
    private fun onNavDestinationSelected(
        item: MenuItem,
        isNotFromUserAction: Boolean = false
    ): Boolean {
        val builder = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
        // Items whose order lacks CATEGORY_SECONDARY (e.g. order 0: 0 and the flag gives 0) pop to
        // the graph start, not inclusive and without saving state, so tabs do not stack on each
        // other.
        if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
            builder.setPopUpTo(navController.graph.findStartDestination().id, false, false)
        }
        val optionsBuilder = builder.build()
        return try {
            navController.navigate(
                item.itemId,
                null,
                optionsBuilder
            )
            if (navController.currentDestination?.id != item.itemId && isNotFromUserAction) {
                navController.popBackStack()
            }
            navController.currentDestination?.id == item.itemId
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * On any destination outside the three tab roots, skillz, bingo and the maintenance page, the
     * four account actions are hidden and false is returned, which keeps the options menu from
     * being shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {

        if (navController.currentDestination?.id !in topLevelNavigationSet && navController.currentDestination?.id != R.id.skillzDest
            && navController.currentDestination?.id != R.id.bingoDest
            && navController.currentDestination?.id != R.id.casinoMaintenancePage) {

            menu?.findItem(R.id.action_user_login)?.isVisible = false
            menu?.findItem(R.id.action_user_deposit)?.isVisible = false
            menu?.findItem(R.id.action_user_account)?.isVisible = false
            menu?.findItem(R.id.action_user_register)?.isVisible = false

            return false
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onBackPressed() {
        // Fragments on the activity's fragment back stack are popped before the activity's own
        // back handling.
        if (supportFragmentManager.backStackEntryCount != 0) {
            supportFragmentManager.popBackStack()
        } else {
            if (getDrawer()?.isDrawerOpen(Gravity.START) == true
                || getDrawer()?.isDrawerOpen(Gravity.END) == true
            ) {
                super.onBackPressed()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Root tabs show the account actions and the main casino toolbar.
     */
    private fun setUpMainToolbar() {
        showUserAccount()
        toolbarType.setup(this)
    }

    private fun setUpToolbarBingo() {
        showUserAccount()
        toolbarCasinoAlternate.setup(this)
        toolbarCasinoAlternate.setUpCasinoToolbar(
            this,
            hasProviders = false,
            hasSearch = false,
            hasExtraSorting = false,
            handlePopUp = handlePopUpSorting()
        )
    }

    /**
     * Inner pages hide the account actions before setting up the alternate toolbar with the
     * requested controls.
     */
    private fun setUpAlternateToolbar(
        hasProviders: Boolean,
        hasSearch: Boolean,
        hasSorting: Boolean
    ) {
        hideUserAccount()
        toolbarCasinoAlternate.setup(this)
        toolbarCasinoAlternate.setUpCasinoToolbar(
            this,
            hasProviders,
            hasSearch,
            hasSorting,
            handlePopUp = handlePopUpSorting()
        )
    }

    /**
     * Returns the click handler for the sorting control; each click inflates a new popup whose
     * rows come from providers_sort_array. Rows 0 and 1 are marked selected when the view model's
     * current sorting is POPULAR or ALPHABETIC; other rows are never marked.
     */
    private fun handlePopUpSorting() = { it: View ->
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.custom_casino_sorting_dialog, null)
        val listView: ListView = popupView.findViewById(R.id.sortingListView)
        val listIt = ArrayList<SortingOptions>()
        val sorting = resources.getStringArray(R.array.providers_sort_array)
        sorting.forEachIndexed { index, item ->
            val isSelected = when (index) {
                0 -> viewModel.getCurrentSortingCategory() == SortingAction.POPULAR
                1 -> viewModel.getCurrentSortingCategory() == SortingAction.ALPHABETIC
                else -> false
            }
            listIt.add(SortingOptions(item, isSelected))
        }
        val adapter = CasinoSpinnerAdapter(this, listIt)
        listView.adapter = adapter
        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val focusable = true
        val popupWindow =
            PopupWindow(popupView, width, height, focusable)

        listView.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                // Row 0 sends POPULAR and row 1 ALPHABETIC through the view model's optional
                // sortingAction; any other row only closes the popup.
                0 -> viewModel.sortingAction?.invoke(SortingAction.POPULAR)
                1 -> viewModel.sortingAction?.invoke(SortingAction.ALPHABETIC)
            }
            popupWindow.dismiss()
        }

        popupWindow.isTouchable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(
            it,
            (it.width) - popupView.width,
            0
        )
    }

    /**
     * A missing "title" argument or a missing bundle gives an empty title.
     */
    private fun setUpTitle(arguments: Bundle?) {
        val toolTitle: TextView? =
            toolbarCasinoAlternate.getAlternateToolbar(this)?.findViewById(R.id.casinoToolbarTitle)
        val txt = arguments?.getString("title")
        val text = txt ?: ""
        toolTitle?.text = text
    }

    /**
     * Called from the view model's game-size observer set up in onResume.
     */
    private fun setUpGameSize(size: String) {
        val gameSize: TextView? =
            toolbarCasinoAlternate.getAlternateToolbar(this)?.findViewById(R.id.casinoToolbarSize)
        gameSize?.text = size
    }

    private fun setUpProvidersSize(size: String?) {
        val providers: TextView? =
            toolbarCasinoAlternate.getAlternateToolbar(this)?.findViewById(R.id.providersTxt)
        // A null or empty count hides the providers label; the text is still assigned.
        providers?.visibility = if (size.isNullOrEmpty()) View.GONE else View.VISIBLE
        providers?.text = size
    }

    /**
     * The providers bottom sheet gets the "origin" argument (0 when absent) and skipNavigation
     * true, and is shown under the "ProvidersBottomSheet" tag.
     */
    private fun setUpProvidersToolbarListener(arguments: Bundle?) {
        toolbarCasinoAlternate.getAlternateToolbar(this)
            ?.findViewById<ConstraintLayout>(R.id.providersLayout)?.setSafeOnClickListener {
                val fragment =
                    ProvidersBottomSheetFragment.newInstance(
                        arguments?.getInt("origin") ?: 0,
                        skipNavigation = true
                    )
                fragment.show(supportFragmentManager, "ProvidersBottomSheet")
            }.weakSelf()
    }

    private fun setUpSearch() {
        val search: EditText? =
            toolbarCasinoAlternate.getAlternateToolbar(this)?.findViewById(R.id.searchEditext)
        search?.requestFocus()
        // Each edit posts the whole field text to the view model; a null Editable posts null.
        search?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edittext: Editable?) {
                viewModel.postTextChange(edittext?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Runs when the view model signals a focus reset; returns early when the search field is
     * missing or not attached to a window.
     */
    private fun removeSearchFocus() {
        val search: EditText? =
            toolbarCasinoAlternate.getAlternateToolbar(this)?.findViewById(R.id.searchEditext)
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(search?.windowToken ?: return, 0)
        // Clearing the text also fires the TextWatcher from setUpSearch, so the view model
        // receives an empty string.
        search.text?.clear()
    }

    /**
     * Picks the drawer background from the tab the page was opened from; a missing "origin" reads
     * as 0, matches no case and leaves the background as it was.
     */
    private fun setUpBackground(arguments: Bundle?) {
        arguments?.run {
            when (getInt("origin")) {
                R.id.casinoDest, R.id.liveCasinoDest, R.id.skillzDest -> {
                    getDrawer()?.setBackgroundResource(R.drawable.ic_gradient_background)
                }
                R.id.noviladiesDest -> {
                    getDrawer()?.setBackgroundResource(R.drawable.ic_gradient_noviladies)
                }
            }
        }
    }

    /**
     * Only the end drawer is locked closed; the start drawer is not touched.
     */
    private fun handleMenuActivation() {
        val lockMode = DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        val gravity = Gravity.END
        getDrawer()?.setDrawerLockMode(lockMode, gravity)
    }

    /**
     * Starts all five limit popups on each resume; the helper is built lazily on the first call.
     */
    private fun startObserverLimits() {
        limitsConformerImpl.showSystemLogoutMessage()
        limitsConformerImpl.showDepositLimit()
        limitsConformerImpl.showStopLossLimit()
        limitsConformerImpl.showTimeLimit()
        limitsConformerImpl.showTimeReached()
    }

    override fun setCoordinators(): Array<CoordinatorTypes> {
        return arrayOf(CoordinatorTypes.USER)
    }

    /**
     * Drops any earlier subscription first, so repeated calls from onResume and the user stream
     * leave exactly one; each timer value is checked against the playtime limit.
     */
    private fun observeGameplayTime() {
        timeDisposable?.unsubscribe()
        timeDisposable = TimerManager.gameplayTimer.subscribe {
            PlaytimeReminderHelper.showReminderIfLimitReached(it, this)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.observeGameSizeToolBar(this) {
            setUpGameSize(it)
        }
        // The banner action is a pair of an optional direction and an optional flag; a null action
        // or null direction navigates nowhere.
        viewModel.observeBannerSelection(this) {
            val bannerAction = it ?: return@observeBannerSelection
            val (navDirection: NavDirections?, shouldToggleGraphOnBackStack: Boolean?) = bannerAction

            val optionsBuilder = NavOptions.Builder()
            optionsBuilder.setLaunchSingleTop(true)
            optionsBuilder.setRestoreState(true)
            // Only an explicit true pops back to the graph start, not inclusive, before
            // navigating.
            if (shouldToggleGraphOnBackStack == true) {
                optionsBuilder.setPopUpTo(navController.graph.findStartDestination().id, false)
            }
            if (navDirection == null) {
                return@observeBannerSelection
            }
            navController.navigate(navDirection, optionsBuilder.build())
        }
        viewModel.observeSearchFocus(this) {
            removeSearchFocus()
        }
        viewModel.observeProvidersSizeToolBar(this) {
            setUpProvidersSize(it)
        }
        userViewModel.observeUserSingleStream(this) {
            // A user banned from the casino closes this activity, and the rest of the handler is
            // skipped.
            if (it?.value?.bannedFromCasino == true) {
                finish()
                return@observeUserSingleStream
            }
            if (it?.value?.isAuthenticated == true) {
                TimerManager.startGameplayTimer()
                observeGameplayTime()
            }
            // Both false and a null user count as signed out: the handled flag is reset and the
            // gameplay timer stopped.
            if (it?.value?.isAuthenticated != true) {
                NoviAccountStorage.shared.isUserStateBeenHandled = false
                TimerManager.stopGameplayTimer()
            }
            // If the registration check calls back, the state is marked handled, flagged as a
            // casino bonus, and the registration screen opens.
            registrationCheckStateConformer.checkRegistrationState {
                NoviAccountStorage.shared.isUserStateBeenHandled = true
                NoviAccountStorage.shared.isBonusFromCasino = true
                ActivityRouter.gotToRegistrationScreen(this, true)
            }
            amlConformer.showAMLRiskFragment(it?.value?.showAMLMedium)
            amlConformer.showAMLThresholdFragment(it?.value?.showAMLThressHold)
            FairJobScheduler.shared.fireJobs()

            viewModel.fetchFavourites()
        }
        cmsWarningConformer.handleCmsWarningPopup(binding.toolbarHomeScreen.topUpVIewCnt, isCasino = true)

        startObserverLimits()

        // Covers a user already known at resume time; a null user skips it and relies on the
        // stream above.
        val authenticated = userViewModel.user?.isAuthenticated
        if (authenticated == true) observeGameplayTime()
        // Reads CASINO_CATEGORY before clearExtras runs.
        handleIntentCategory()
        TimerManager.start()
        clearExtras()
    }

    private fun clearExtras() {
        intent?.extras?.remove(TAB_SELECTION)
        intent?.extras?.remove(CASINO_CATEGORY)
        intent?.extras?.remove(CASINO_GAME)
        intent?.extras?.remove(INNER_TAB)
        intent?.extras?.remove(CASINO_SHORT_TERM_PROMOTIONS)
    }

    /**
     * Intent extra keys read by this activity: tab, category, game, inner route and short-term
     * promotion.
     */
    companion object {
        const val TAB_SELECTION = "CasinoActivity.TAB"
        const val CASINO_CATEGORY = "CasinoActivity.CATEGORY"
        const val CASINO_GAME = "CasinoActivity.GAME"
        const val INNER_TAB = "CasinoActivity.INNER_TAB"
        const val CASINO_SHORT_TERM_PROMOTIONS = "CasinoActivity.CASINO_SHORT_TERM_PROMOTIONS"
    }

    /**
     * Tab selection runs before the inner route, so an inner page opens on top of the chosen tab.
     */
    override fun onResumeFromStart() {
        super.onResumeFromStart()
        handleTabSelection()
        handleInnerDestinations(subRoute())
    }

    /**
     * Turns the INNER_TAB extra into a route; names must match a constant exactly, e.g. "roadmap"
     * gives roadmap. A missing extra becomes "", valueOf throws, and noroot is returned.
     */
    private val subRoute: () -> CasinoInnerDestinations = {
        try {
            val destString =
                intent?.extras?.getString(INNER_TAB) ?: ""
            CasinoInnerDestinations.valueOf(destString)
        } catch (e: Exception) {
            CasinoInnerDestinations.noroot
        }
    }

    /**
     * promotions, roadmap and calendar all open the same promotions action, differing only in the
     * title string; noroot and null do nothing.
     */
    private fun handleInnerDestinations(route: CasinoInnerDestinations?) {
        when(route){
            CasinoInnerDestinations.promotions -> {
                navigateToAction(
                    NavGraphCasinoDirections.actionGlobalPromotions(
                        getString(R.string.menu_promotions)
                    )
                )
            }
            CasinoInnerDestinations.roadmap -> {
                navigateToAction(
                    NavGraphCasinoDirections.actionGlobalPromotions(
                        getString(R.string.road_map)
                    )
                )
            }
            CasinoInnerDestinations.calendar -> {
                navigateToAction(
                    NavGraphCasinoDirections.actionGlobalPromotions(
                        getString(R.string.calendar)
                    )
                )
            }
            CasinoInnerDestinations.casino -> {
                // Skips navigation when the casino root is already shown.
                if(navController.currentDestination?.id != R.id.casinoDest){
                    navigateToAction(
                        NavGraphCasinoDirections.actionGlobalCasino()
                    )
                }
            }
            CasinoInnerDestinations.liveCasino -> {
                navigateToAction(
                    NavGraphCasinoDirections.actionGlobalLiveCasino()
                )
            }
            CasinoInnerDestinations.noviladies -> {
                navigateToAction(
                    NavGraphCasinoDirections.actionGlobalNoviladies()
                )
            }
            CasinoInnerDestinations.shortTermPromotion -> {
                // Without the CASINO_SHORT_TERM_PROMOTIONS extra this route does nothing.
                intent?.extras?.getString(CASINO_SHORT_TERM_PROMOTIONS)?.let {
                    val title = resources.getString(R.string.product_menu_short_promotions)
                    navigateToAction(
                        NavGraphCasinoDirections.actionGlobalShortTermPromotions(
                            title,
                            it,
                            PromotionSource.Casino
                        )
                    )
                }
            }
            else -> {
            }

        }
    }

    /**
     * Opens the bottom tab the caller asked for (CasinoNavigationTabs name); the casino tab is the
     * graph's start, so only the other two move.
     */
    private fun handleTabSelection() {
        // Assigning selectedItemId goes through the bar's item-selected listener, i.e.
        // onNavDestinationSelected; a missing or unknown value returns before any assignment.
        binding.bottomNavigationView.selectedItemId = when (intent?.getStringExtra(TAB_SELECTION)) {
            CasinoNavigationTabs.liveCasino.name -> R.id.liveCasinoDest
            CasinoNavigationTabs.noviLadies.name -> R.id.noviladiesDest
            else -> return
        }
    }

    private fun handleIntentCategory() {
        // Only the presence of the extra matters; its value is not used.
        intent?.getStringExtra(CASINO_CATEGORY)?.apply {
           viewModel.handleCasinoVirtuals()
        }
    }

    private fun setCasinoLoyaltyResultListener() {
        // A fragment result under this key pops back to casinoDest, keeping it on the stack.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_GO_TO_MAIN_CASINO_DEST",
            this
        ) { _, _ ->
            navController.popBackStack(R.id.casinoDest, false)
        }
    }

    override fun onPause() {
        super.onPause()
        timeDisposable?.unsubscribe()
        viewModel.stopObservation(this)
        // With the intent set to null, later null-safe reads find no extras: subRoute returns
        // noroot and handleTabSelection returns at once until a new intent is set.
        intent = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops TimerManager, which onResume starts each time, then detaches the process observer
        // added in onCreate.
        TimerManager.stop()
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.removeObserver(lifecycleObserver)
    }
}
