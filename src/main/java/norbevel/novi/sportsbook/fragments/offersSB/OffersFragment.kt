/*
 * Shows casino promotions in a Compose view and connects them to app routing. The view factory
 * draws the view model's current view state. The view model also emits banner-action and URL-click
 * events, which the fragment turns into an app redirection or a web view screen. Observers are
 * attached in onResume before data is fetched, and the lifecycle observer is removed in onPause.
 */
package norbevel.novi.sportsbook.fragments.offersSB

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.RedirectionAppViewModel
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoPromotionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoPromotionsViewFactory
import norbevel.novi.sportsbook.utils.delegates.OpenCasinoActionsDelegateImp
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class OffersFragment : Fragment() {

    private val viewFactory: CasinoPromotionsViewFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<CasinoPromotionsViewFactory>()
    }

    /**
     * Scoped to this fragment, while the two shared view models below come from the activity
     * scope.
     */
    private val viewModel: CasinoPromotionsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<CasinoPromotionsViewModel>()
    }

    private val redirectionAppViewModel: RedirectionAppViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getSharedViewModel<RedirectionAppViewModel>()
    }

    private val userViewModel: UserViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getSharedViewModel<UserViewModel>()
    }

    /**
     * Created on first use inside the action observer. The activity is held only through a
     * WeakReference.
     */
    private val sportsbookOpenGameDelegate: OpenCasinoActionsDelegateImp by lazy{
        OpenCasinoActionsDelegateImp(
            activity = WeakReference(activity),
            userViewModel = userViewModel
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Renders whatever state value is current when the composition runs.
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per view creation, before onResume attaches observers and fetches.
        viewModel.selectTabFromSB()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startObserverWithLifeCycle(viewLifecycleOwner = viewLifecycleOwner)
        // Only the first button action of pair.first is forwarded. If pair.first or its
        // firstButtonAction is null, both name and link are null.
        viewModel.observeAction(viewLifecycleOwner = viewLifecycleOwner) { pair ->
            val response = BannerActionsValues(
                actionName = pair.first?.firstButtonAction?.actionName,
                actionLink = pair.first?.firstButtonAction?.actionLink
            )
            // onAction returns a handler function, which is called right away with the built
            // values.
            val invoke = redirectionAppViewModel.onAction(
                casinoActionsDelegate =  sportsbookOpenGameDelegate,
                activity = WeakReference(activity)
            )
            invoke(response)
        }
        viewModel.observeUrlClick(viewLifecycleOwner = viewLifecycleOwner) {
            val url = it.second

            // Relative links are resolved against the site root
            val newUrl = if (it.first) "https://www.sportsbook.example/$url" else url
            // When the fragment is detached, activity is null and no screen opens.
            activity?.let { activity ->
                ActivityRouter.gotoWebViewScreen(activity, url = newUrl)
            }
        }
        // Called on every resume, once the observers above exist.
        viewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()
        // Uses the same viewLifecycleOwner as onResume to undo startObserverWithLifeCycle.
        viewModel.removeObserverWithLifeCycle(viewLifecycleOwner = viewLifecycleOwner)
    }
}
