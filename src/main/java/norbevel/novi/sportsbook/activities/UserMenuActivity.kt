/*
 * Hosts a tabbed user menu: a ViewPager2 whose pages and tab labels come from the view model's tab
 * list, which is chosen by intent extras. The layout setup saves the list type from the intent,
 * fetches data, then wires the pager adapter, tab mediator and toolbar clicks; onPostCreate then
 * jumps to the tab named in the intent. On each resume it shows limit popups, registers the user
 * observers once, and observes tab selection from the view model, which onPause releases. Swiping
 * is disabled, so only tab taps or view-model selection change the page.
 */
package norbevel.novi.sportsbook.activities

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory
import norbevel.novi.sportsbook.databinding.ActivityUserMenuBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.delegates.TopPopupConformer
import norbevel.novi.sportsbook.utils.delegates.TopPopupConformerImpl
import norbevel.novi.sportsbook.utils.delegates.accountverification.AMLConformer
import norbevel.novi.sportsbook.utils.delegates.accountverification.AMLConformerImpl
import norbevel.novi.sportsbook.utils.delegates.limits.LimitsReachedConformerImpl
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.ref.WeakReference
import novi.norbevel.library.JobManager.FairJobScheduler
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserMenuActivity : BaseActivity<UserMenuViewModel>() {

    /**
     * Intent extra keys. TABS_TYPE must hold a ListOfTabs constant name, and TAB_SELECTION is
     * resolved to an index by the view model.
     */
    companion object {
        const val TABS_TYPE = "UserMenuActivity.SELECTION"
        const val TAB_SELECTION = "UserMenuActivity.TAB"
        const val ORIGIN = "ORIGIN"
        const val SHOW_PENDING_WITHDRAWS_BS = "ShowPendingWithdraws"
    }

    override val viewModel: UserMenuViewModel by viewModel()
    override val binding: ActivityUserMenuBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUserMenuBinding.inflate(layoutInflater)
    }
    override fun getLayoutRes(): Int = R.layout.activity_user_menu

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Keeps onResume from adding the KYC and user-stream observers more than once per activity
     * instance.
     */
    private var userObserversAdded = false

    /**
     * Switches page without animation when the view model reports a selected index.
     */
    private val moveToSelectedTab: (Int) -> Unit = { index ->
        binding.pager.setCurrentItem(index, false)
    }

    val topPopupConformer: TopPopupConformer by lazy {
        TopPopupConformerImpl()
    }

    private val limitsConformerImpl by lazy {
        // The conformer holds the activity only weakly, and its popup callback places unique top
        // popups inside the toolbar's container.
        LimitsReachedConformerImpl(WeakReference(this), userViewModel) {
            topPopupConformer.showUniqueTopPopUpAction(
                containedViewGroup = binding.menuToolbar.topUpVIewCnt
            ).invoke(it)
        }
    }

    private val amlConformer: AMLConformer by lazy {
        AMLConformerImpl(WeakReference(this))
    }

    /**
     * Stored in the view model, so the flag lives as long as the view model rather than this
     * activity object.
     */
    var showPendingWithdrawsBs: Boolean
        get() = viewModel.showPendingWithdrawsBs
        set(value) {
            viewModel.showPendingWithdrawsBs = value
        }

    override fun onResume() {
        super.onResume()
        // These run on every resume, so each limit message is checked again whenever the user
        // returns to the menu.
        limitsConformerImpl.showDepositLimit()
        limitsConformerImpl.showStopLossLimit()
        limitsConformerImpl.showTimeLimit()
        limitsConformerImpl.showTimeReached()
        limitsConformerImpl.showSystemLogoutMessage()
        if (!userObserversAdded) {
            userObserversAdded = true
            userViewModel.showKYCVerification?.observe(this) { showKYCVerification ->
                if (!showKYCVerification!!) return@observe
                showKycVerification()
            }

            // User observers are registered once and kept for the activity's lifetime; the view
            // model observers below are registered on every resume and released in onPause
            // through stopObservation.
            userViewModel.observeUserSingleStream(this) { response ->
                // Close the menu once the user is unauthenticated and no refresh token is left
                if (response?.value?.isAuthenticated == false && LocalStorage.user.getRefreshToken().isNullOrEmpty()) {
                    finish()
                    return@observeUserSingleStream
                }
                amlConformer.showAMLRiskFragment(response?.value?.showAMLMedium)
                amlConformer.showAMLThresholdFragment(response?.value?.showAMLThressHold)
                // Fires the shared scheduler's queued jobs after each user update, unless the menu
                // was just closed above.
                FairJobScheduler.shared.fireJobs()
            }
        }

        viewModel.observeSelectedTab(this) { index ->
            index?.let { moveToSelectedTab(it) }
        }
    }

    override fun setCoordinators(): Array<CoordinatorTypes> = arrayOf(CoordinatorTypes.USER)

    override fun initLayout() {
        initList()
        initAdapter()
        initTabLayout()
        initListeners()
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> {
            }
            is ViewState.Loaded<*> -> {
            }
            is ViewState.Error -> {
            }
            else -> {}
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // getInitialTab returns a lambda that is invoked at once with the intent; a missing
        // TAB_SELECTION is passed on as an empty string.
        val selectedTab = getInitialTab()(intent)
        // Defaults to true when the extra is absent.
        showPendingWithdrawsBs = intent.getBooleanExtra(SHOW_PENDING_WITHDRAWS_BS, true)
        binding.pager.setCurrentItem(selectedTab, false)
    }

    override fun onPause() {
        super.onPause()
        // Releases the tab-selection observer added in onResume, so repeated resumes don't stack
        // observers.
        viewModel.stopObservation(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initAdapter() {
        binding.pager.adapter = UserMenuViewPagerAdapter(
            supportFragmentManager,
            lifecycle,
            viewModel.listOfTabs
        )
        reduceDragSensitivity(binding.pager)
        // Keeps one page on each side of the current page alive.
        binding.pager.offscreenPageLimit = 1

        // Swiping is disabled, so pages change only through the tabs or setCurrentItem.
        binding.pager.isUserInputEnabled = false
    }

    private fun initList(){
        // Must run before fetchData and before the adapter and tabs read listOfTabs. Enum valueOf
        // throws IllegalArgumentException when TABS_TYPE is missing, because it becomes an empty
        // string, or when it is unknown.
        getInitialType()(intent)
        viewModel.fetchData()
    }

    private fun getInitialTab(): (Intent) -> Int = {
        viewModel.selectedTab(it.getStringExtra(TAB_SELECTION) ?: "")
    }

    private fun getInitialType(): (Intent) -> Unit = {
        val type = intent.getStringExtra(TABS_TYPE)
        viewModel.saveTypeOfList(UserMenuDataFactory.ListOfTabs.valueOf(type ?: ""))
    }

    private fun initTabLayout() {
        // Detaching any earlier mediator lets this method run again without two mediators attached
        // to the same pager.
        tabLayoutMediator?.detach()

        // autoRefresh is off and smoothScroll is on; each tab's label is the string resource of
        // the listOfTabs entry at the same index.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.pager,
            false,
            true,
        ) { tab, index ->
            tab.text = getString(viewModel.listOfTabs[index].tabValue)
        }

        // Shows or hides the tab bar as the view model decides.
        binding.tabLayout.toggleView(viewModel.showTabLayout)
        tabLayoutMediator?.attach()
    }

    /**
     * Multiplies the touch slop of the inner RecyclerView of [viewPager2] by six (via reflection),
     * so a longer drag is needed before a swipe starts.
     */
    private fun reduceDragSensitivity(viewPager2: ViewPager2) {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(viewPager2) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        // For example, a slop of 8 px becomes 48 px. getDeclaredField throws NoSuchFieldException
        // if either private field is missing from the library in use.
        val touchSlop = touchSlopField.get(recyclerView) as Int
        touchSlopField.set(recyclerView, touchSlop * 6)
    }

    private fun initListeners() {
        // The close icon finishes the activity, returning to whatever screen lies below it.
        binding.menuToolbar.closeImg.setSafeOnClickListener { finish() }
        binding.menuToolbar.needHelpContainer.setSafeOnClickListener {
            // The help area opens the chat form through the router.
            ActivityRouter.gotoChatForm(this)
        }
    }
}
