/*
 * Shows the casino promotions screen as a Compose view that the injected view factory draws from
 * the promotions view model's state, and turns that model's events into navigation and analytics.
 * Observers for button actions, URL clicks and learn-more clicks are attached in onResume against
 * the view lifecycle, and data is fetched only after that. onPause removes the lifecycle observer.
 * Banner button actions are dispatched through the activity-scoped casino app model, using an
 * open-game delegate that is built lazily.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoAppViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoPromotionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoPromotionsViewFactory
import norbevel.novi.sportsbook.utils.delegates.OpenCasinoActionsDelegateImp
import java.lang.ref.WeakReference
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class
CasinoPromotionsFragment : Fragment() {

    private val viewFactory: CasinoPromotionsViewFactory by inject()
    // Koin scopes this model to the fragment, while the two shared models below are scoped to the
    // hosting activity and are shared with other screens.
    private val viewModel: CasinoPromotionsViewModel by viewModel()
    private val casinoAppViewModel: CasinoAppViewModel by sharedViewModel()
    private val userViewModel: UserViewModel by sharedViewModel()
    // Built on first use and holding only a weak reference to the activity attached at that
    // moment, so this reference alone does not keep the activity alive.
    private val casinoOpenGameDelegate by lazy { OpenCasinoActionsDelegateImp(WeakReference(activity), userViewModel) }
    private val gA4Analytics: GA4Analytics by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Reads the current state value when the content is composed, and the factory
                // decides what to draw for that state.
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration runs on every resume and is paired with the removal in onPause.
        viewModel.startObserverWithLifeCycle(viewLifecycleOwner)
        viewModel.observeAction(viewLifecycleOwner) {
            // The pair's first element carries the banner button data and the second the screen
            // name; missing button data gives null fields, and the action is still dispatched.
            val activationState = it.first?.firstButtonAction?.actionName
            val endPoint = it.first?.firstButtonAction?.actionLink
            val action = BannerActionsValues(actionName = activationState, actionLink = endPoint)
            // onAction returns a handler, which is invoked here straight away with the built
            // action.
            casinoAppViewModel.onAction(casinoOpenGameDelegate).invoke(action)
            // orEmpty turns a missing title into an empty string, so the analytics map never holds
            // null.
            val buttonTitle = it.first?.firstButtonTitle.orEmpty()
            val imageTitle = it.first?.imageTitle.orEmpty()

            gA4Analytics.trackGA4Event(
                GA4EventName.button_click, screenName = it.second, extraParameters = mapOf(
                    "button_click_text" to buttonTitle,
                    "button_click_from" to "Promotions",
                    "button_click_to" to imageTitle
                )
            )
        }
        // For example, with isShortTermOffers true and the extension offers/x, the extension is
        // appended to the site root after a slash; otherwise the extension is used unchanged as a
        // complete URL.
        viewModel.observeUrlClick(viewLifecycleOwner) { (isShortTermOffers, urlExtension) ->
            // Short-term offer links are relative to the site root
            val urlToOpen = if(isShortTermOffers) "https://www.sportsbook.example/$urlExtension" else urlExtension
            // If the fragment is no longer attached to an activity, the click is dropped.
            activity?.let {
                ActivityRouter.gotoWebViewScreen(
                    activity = it,
                    url = urlToOpen,
                    showBetslip = false
                )
            }
        }

        viewModel.observeLearnMoreClick(viewLifecycleOwner) {
            // The click text is the localized learn-more label, and the pair's first value is the
            // destination.
            gA4Analytics.trackGA4Event(
                GA4EventName.button_click, screenName = it.second, extraParameters = mapOf(
                    "button_click_text" to getString(R.string.learn_more),
                    "button_click_from" to "Promotions",
                    "button_click_to" to it.first
                )
            )
        }

        // Called on every resume, after all of the observers above are attached.
        viewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()
        viewModel.removeObserverWithLifeCycle(viewLifecycleOwner)
    }
}
