/*
 * Shows the casino daily offer as Compose content drawn by an injected view factory from
 * CasinoDailyOfferViewModel's state. Each onResume registers the view model's observers on the
 * view lifecycle, sets the sysname from the navigation arguments and fetches the offer. onPause
 * removes the observers. Observed events go three ways: actions go to the shared
 * CasinoAppViewModel with a game-opening delegate, URL clicks open a web view, and login prompts
 * open the login screen and fetch again once login succeeds.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoAppViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoDailyOfferViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoDailyOfferViewFactory
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import norbevel.novi.sportsbook.utils.delegates.OpenCasinoActionsDelegateImp
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CasinoDailyOfferFragment : Fragment() {

    private val viewModel: CasinoDailyOfferViewModel by viewModel()
    private val userViewModel: UserViewModel by sharedViewModel()
    private val viewFactory: CasinoDailyOfferViewFactory by inject()
    private val casinoAppViewModel : CasinoAppViewModel by sharedViewModel()
    private val args by navArgs<CasinoDailyOfferFragmentArgs>()

    /**
     * Built on first use and then reused; it holds the activity only through a WeakReference.
     */
    private val casinoOpenGameDelegate by lazy {
        OpenCasinoActionsDelegateImp(WeakReference(activity), userViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Reads viewState.value inside setContent, so the factory renders whatever value
                // that state holds each time this content composes.
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Observers are added here and removed in onPause, so each resume registers them again
        // rather than stacking a second set.
        viewModel.startObserverWithLifeCycle(viewLifecycleOwner)
        viewModel.observeAction(viewLifecycleOwner) {
            casinoAppViewModel.onAction(casinoOpenGameDelegate).invoke(it)
        }
        viewModel.observeUrlClick(viewLifecycleOwner) {(needPrefix,url)->
            val redirectUrl = if(needPrefix) "https://www.casino-site.example/"+url else url
            activity?.also { ActivityRouter.gotoWebViewScreen(it,redirectUrl) }
        }

        viewModel.observePromptLoginOptIn(viewLifecycleOwner) { isLogin->
            activity?.also {
                ActivityRouter.gotoLoginScreen(it){
                    // Only a SUCCESS result reloads the offer; any other login result leaves the
                    // screen as it was.
                    if(it == LoginActionCallBack.SUCCESS){
                        viewModel.fetchDataDailyOffer()
                    }
                }
            }
        }
        // The sysname is set before the fetch so the request uses this destination's argument.
        viewModel.sysname = args?.sysname
        // This runs on every resume, so coming back to the screen reloads the offer.
        viewModel.fetchDataDailyOffer()



    }

    override fun onPause() {
        super.onPause()
        // Uses the same view lifecycle owner that onResume registered with.
        viewModel.removeObserverWithLifeCycle(viewLifecycleOwner)
    }



}
