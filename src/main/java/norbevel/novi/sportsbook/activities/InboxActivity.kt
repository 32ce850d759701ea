/*
 * Shows the user's inbox as a vertical list and routes taps on its messages and on the toolbar's
 * quick-deposit button. initRecyclerView registers one binder per model class into an
 * AdapterBinder, and render hands it each list the view model loads. A message action goes first
 * through handleInboxNavigation. That step either turns an internal link into an InboxInternalType
 * via the view model, or opens a browser or web view and yields null. The result then goes to
 * handleInternalNavigation. A quick-deposit tap shows a spinner and requests pending withdrawals,
 * and the observer registered in onResume hides the spinner and chooses where to go.
 */
package norbevel.novi.sportsbook.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.MenuToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivityInboxBinding
import norbevel.novi.sportsbook.fragments.bottomSheets.QuickDepositBottomSheetFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.cancelWithdraw.CancelWithdrawAccountBottomSheetFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders.InboxMessageBinder
import norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders.InboxMessageTitleBinder
import norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders.InboxNoMessageBinder
import norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders.InboxNoPromosBinder
import norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders.InboxPromoBinder
import norbevel.novi.sportsbook.ui.viewmodels.InboxInternalType
import norbevel.novi.sportsbook.ui.viewmodels.InboxViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.InboxAction
import novi.norbevel.library.account.models.InboxNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class InboxActivity : BaseActivity<InboxViewModel>() {

    private val analytics: NoviAnalytics by inject()

    /**
     * Stays null until initRecyclerView runs, so render's safe call drops any list that arrives
     * before then.
     */
    private var adapterBinder: AdapterBinder? = null

    override val viewModel: InboxViewModel by viewModel()

    /**
     * Inflated on first access, without synchronization.
     */
    override val binding: ActivityInboxBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityInboxBinding.inflate(layoutInflater)
    }

    override fun setCoordinators(): Array<CoordinatorTypes> = arrayOf(CoordinatorTypes.USER)

    override fun initLayout() {
        analytics.fireEvent(EVENTS.INBOX)
        setupCoordinators(arrayOf(CoordinatorTypes.USER))

        initRecyclerView()

        binding.commonToolbar?.quickDepositBtn?.root?.setSafeOnClickListener {
            navigateToDeposit(this)
        }
    }

    private fun initRecyclerView() {

        // Keyed by each binder's modelClass, so a second binder with the same modelClass would
        // overwrite the first entry; the casts are unchecked and only widen the type so all
        // binders fit one map.
        val inboxBinders = mutableMapOf<Class<out Any>, BaseItemViewBinder<Any, RecyclerView.ViewHolder>>()
        val inboxMessageTitleBinder = InboxMessageTitleBinder()
        val inboxNoMessageBinder = InboxNoMessageBinder()
        val inboxNoPromosBinder = InboxNoPromosBinder()
        // inbox action -> internal type -> internal navigation
        val inboxMessageBinder = InboxMessageBinder(
                handleInboxNavigation().curriedChain(handleInternalNavigation()),
                expandClickListener
        )
        val inboxPromoBinder = InboxPromoBinder()
        // The message binder gets the two navigation handlers chained into one function, so that a
        // message action ends in at most one navigation.
        inboxBinders[inboxMessageTitleBinder.modelClass] = inboxMessageTitleBinder as BaseItemViewBinder<Any, RecyclerView.ViewHolder>
        inboxBinders[inboxNoMessageBinder.modelClass] = inboxNoMessageBinder as BaseItemViewBinder<Any, RecyclerView.ViewHolder>
        inboxBinders[inboxNoPromosBinder.modelClass] = inboxNoPromosBinder as BaseItemViewBinder<Any, RecyclerView.ViewHolder>
        inboxBinders[inboxMessageBinder.modelClass] = inboxMessageBinder as BaseItemViewBinder<Any, RecyclerView.ViewHolder>
        inboxBinders[inboxPromoBinder.modelClass] = inboxPromoBinder as BaseItemViewBinder<Any, RecyclerView.ViewHolder>
        adapterBinder = AdapterBinder(inboxBinders)

        binding.inboxRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = adapterBinder
        }
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> {
            }
            is ViewState.Loaded<*> -> {
                // A Loaded result that is not a List becomes null through the safe cast before it
                // is submitted; Loading and Error leave the current list untouched.
                adapterBinder?.submitList(viewState.result as? List<Any>)
            }
            is ViewState.Error -> {
            }
            else -> {}
        }
    }

    /**
     * Receives the Long id of a message from InboxMessageBinder and lets the view model toggle
     * that message's expanded state.
     */
    private val expandClickListener: Function1<Long, Unit> = {
        viewModel.handleExpandAtMessage(it)
    }

    // region navigation handlers
    private fun handleInboxNavigation(): Function1<InboxAction, InboxInternalType?> {
        // Every branch except Internal returns null, so the chained internal handler reaches its
        // else branch and does nothing more.
        return {
            when (it.getNavgiationInboxType()) {
                InboxNavigation.Internal -> {
                    viewModel.getInternalType(it.link)
                }
                InboxNavigation.External -> {
                    // A null link becomes an empty string here rather than skipping the call.
                    openExternalUrl().invoke(it.link.orEmpty())
                    null
                }
                InboxNavigation.WebView -> {
                    ActivityRouter.gotoWebViewScreen(this,
                            it.link)
                    null
                }
                InboxNavigation.Unknown -> {
                    null
                }
            }
        }
    }

    private fun handleInternalNavigation(): Function1<InboxInternalType?, Unit> {
        return {
            // A null type, which comes from any non-internal action, lands in else.
            when (it) {
                InboxInternalType.KYC -> {
                    ActivityRouter.gotoAccount(
                            this,
                            UserMenuViewModel.MenuFragmentTypes.KYC
                    )
                }

                InboxInternalType.DEPOSITLIMITS -> {
                    ActivityRouter.gotoAccount(
                            this,
                            UserMenuViewModel.MenuFragmentTypes.AccountDetails
                    )
                }

                // Reports back to whichever screen started this one, passing RESULT_OK with a
                // "Prelive" extra set to true, then closes the inbox.
                InboxInternalType.PRELIVE -> {
                    val returnIntent = Intent()
                    returnIntent.putExtra("Prelive", true)
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    private fun openExternalUrl(): Function1<String, Unit> {
        // The URL only opens after a session token is fetched; the token is appended as a query
        // parameter named sessionAccessToken, and a missing token shows the error dialog instead.
        return { url ->
            userViewModel.fetchSessionAccessToken { sessionAccessToken ->
                // if sessionAccessToken returns null then display common error and
                // don't open url
                if (sessionAccessToken?.accessToken == null) displayErrorDialog()
                else {
                    val browserIntent = Intent(Intent.ACTION_VIEW,
                            Uri.parse(url + "?sessionAccessToken=${sessionAccessToken.accessToken}"))
                    // If no app can handle ACTION_VIEW, the exception is caught and only its stack
                    // trace is printed, so the user sees nothing happen.
                    try {
                        startActivity(browserIntent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
    // endregion

    private var toolbarTypeValue: ToolbarType = MenuToolbar()

    /**
     * Backed by toolbarTypeValue, so a value set from outside persists and is returned unchanged;
     * it starts as MenuToolbar.
     */
    override var toolbarType: ToolbarType
        get() = toolbarTypeValue
        set(toolbarType) {
            toolbarTypeValue = toolbarType
        }

    override fun onResume() {
        super.onResume()

        // Refetched on every resume so that the list reflects changes made on screens the user
        // came back from.
        viewModel.fetchData()

        // region pending withdrawal in process flow
        userViewModel.observerPendingWithdrawals(this) { hasPendingWithdrawal ->
            changeStateOfDeposit(false)

            // Resolves a quick-deposit tap. A pending withdrawal shows the cancel-withdraw sheet.
            // Otherwise, lastDepositFlag being true clears the pending withdrawals and shows the
            // quick-deposit sheet. If the flag is false or null, the full deposit screen opens.
            if (hasPendingWithdrawal) {
                CancelWithdrawAccountBottomSheetFragment.show(this)
            } else {
                // The comparison with true treats a null flag the same as false.
                if (NoviAccountStorage.shared.lastDepositFlag == true) {
                    userViewModel.clearPendingWithdrawals()
                    QuickDepositBottomSheetFragment.newInstance().show(
                            supportFragmentManager,
                            "QuickDepositBottomSheetFragment"
                    )
                } else {
                    ActivityRouter.gotoDeposit(this)
                }
            }
        }
        // endregion
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun navigateToDeposit(activity: FragmentActivity) {

        // if the user needs to do Source Of Wealth then
        // navigate them to perform that action
        if (NoviAccountStorage.shared.needSOW()) {
            // Source of Wealth goes through the KYC menu page; neither the spinner nor the
            // withdrawal check runs in this case.
            ActivityRouter.gotoAccount(activity, UserMenuViewModel.MenuFragmentTypes.KYC)
        }
        // otherwise navigate to Deposit flow
        else {
            // Only the spinner starts here; the answer to getPendingWithdrawals arrives in the
            // observer set up in onResume, which turns the spinner off again.
            changeStateOfDeposit(true)
            userViewModel.getPendingWithdrawals()
        }
    }

    private fun changeStateOfDeposit(isLoading: Boolean) {
        // While loading, the progress view is VISIBLE and the action label is INVISIBLE, so the
        // label keeps its space and the button does not resize; afterwards the progress view is
        // GONE.
        binding.commonToolbar.quickDepositBtn.depositLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.commonToolbar.quickDepositBtn.userAction.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }
}
