/*
 * Shows a navigation menu as a vertical list built from four row binders, and turns taps on its
 * rows into screen changes. Each binder receives one of the callback lambdas defined here (casino,
 * product, social or settings). Each callback routes through ActivityRouter or SocialMediaManager
 * and then calls onBackPressed. The list content comes from the shared UserViewModel. onResume
 * subscribes to the menu list and the radio flag and then requests a fetch, onPause calls
 * stopObservation, and a remote config callback triggers a refetch. The radio logo container is
 * shown or hidden from the observed flag and handled by onClick.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.FragmentProductMenuBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.managers.SocialMediaManager
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.models.enums.ProductCasino
import norbevel.novi.sportsbook.models.enums.ProductMenuDestinations
import norbevel.novi.sportsbook.models.enums.ProductSocial
import norbevel.novi.sportsbook.models.enums.WebViewActionName
import norbevel.novi.sportsbook.ui.adapters.binders.product_menu.ProductMenuHorizontalSectionBinder
import norbevel.novi.sportsbook.ui.adapters.binders.product_menu.ProductMenuSettingsBinder
import norbevel.novi.sportsbook.ui.adapters.binders.product_menu.ProductMenuSocialBinder
import norbevel.novi.sportsbook.ui.adapters.binders.product_menu.ProductMenuTitleBinder
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load
import java.lang.ref.WeakReference
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.UserModel
import novi.norbevel.library.sportsbook.SportBookStorage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements View.OnClickListener for the radio logo container, which registers this fragment as
 * its listener in handleBetRadioVisibility.
 */
class ProductMenuFragment : Fragment(), View.OnClickListener {
    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the host activity rather than to
     * this fragment.
     */
    private val userViewModel: UserViewModel by sharedViewModel()
    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses safe calls, so calls
     * made while no view exists do nothing.
     */
    private var binding: FragmentProductMenuBinding? = null
    private val analytics: NoviAnalytics by inject()
    private val gA4Analytics: GA4Analytics by inject()

    /**
     * Created once per fragment instance and kept across view recreation; initAdapter reattaches
     * it to each new RecyclerView.
     */
    private var adapterBinder: AdapterBinder? = null

    /**
     * The Triple holds the destination, an optional URL and an optional login intent code. The URL
     * is read only by WebViewAction, and a null intent code becomes 0. Nothing happens while the
     * fragment has no activity.
     */
    private val actionProduct: (Triple<ProductMenuDestinations, String?, Int?>) -> Unit = { tripleAction ->
        activity?.let { activity ->
            when (tripleAction.first) {
                // This branch ignores the Triple's URL and opens the promotions URL from
                // SportBookStorage. A logged-out user gets an alert whose action opens login with
                // the intent code, for example null becomes 0.
                ProductMenuDestinations.WebViewActionWithLogin -> {
                    if (NoviAccountStorage.shared.user is UserModel) {
                        ActivityRouter.gotoWebViewScreen(activity, SportBookStorage.promotions?.url)
                    } else {
                        ActivityRouter.showNoLoginAlert(activity) {
                            (tripleAction.third ?: 0).let { actionIntent ->
                                ActivityRouter.gotoLoginScreen(activity, actionIntent)
                            }
                        }.show()
                    }
                }
                ProductMenuDestinations.WebViewAction -> {
                    ActivityRouter.gotoWebViewScreen(activity, tripleAction.second)
                }
                ProductMenuDestinations.Login -> {
                    (tripleAction.third ?: 0).let { actionIntent ->
                        ActivityRouter.gotoLoginScreen(activity, actionIntent)
                    }
                }
                ProductMenuDestinations.Support -> {
                    ActivityRouter.gotoSupportScreen(activity)
                }
                // NoviBoard and GiftWheel use the same login gate as promotions but open an action
                // screen by name instead of a URL.
                ProductMenuDestinations.NoviBoard -> {
                    if (NoviAccountStorage.shared.user is UserModel) {
                        ActivityRouter.gotoWebViewActionScreen(activity, WebViewActionName.NOVIBOARD.action)
                    } else {
                        ActivityRouter.showNoLoginAlert(activity) {
                            (tripleAction.third ?: 0).let { actionIntent ->
                                ActivityRouter.gotoLoginScreen(activity, actionIntent)
                            }
                        }.show()
                    }
                }
                ProductMenuDestinations.GiftWheel -> {
                    if (NoviAccountStorage.shared.user is UserModel) {
                        ActivityRouter.gotoWebViewActionScreen(activity, WebViewActionName.GIFTWHEEL.action)
                    } else {
                        ActivityRouter.showNoLoginAlert(activity) {
                            (tripleAction.third ?: 0).let { actionIntent ->
                                ActivityRouter.gotoLoginScreen(activity, actionIntent)
                            }
                        }.show()
                    }
                }
                ProductMenuDestinations.LiveChat -> {
                    // The GA4 click event is logged before the chat form opens.
                    gA4Analytics.trackGA4Event(GA4EventName.live_chat_click,null, GA4ScreenName.Sportsbook)
                    ActivityRouter.gotoChatForm(activity)
                }
                ProductMenuDestinations.NoviLeague -> {
                    ActivityRouter.gotToNovileague(activity)
                }

                ProductMenuDestinations.GiftGala -> {
                    ActivityRouter.goToGiftCharity(activity)
                }

            }
            // This runs after every branch, including when only the login alert was shown.
            activity.onBackPressed()
        }
    }

    /**
     * Opens settings without closing the menu, unlike the other callbacks.
     */
    private val goToSettings: () -> Unit = {
        activity?.let {
            ActivityRouter.gotoSettingsScreen(it)
        }
    }

    /**
     * Blog opens a Chrome custom tab at a URL from string resources; every other platform is
     * handed to SocialMediaManager.
     */
    private val goToSocial: (ProductSocial) -> Unit = { product ->
        activity?.let {
            when (product) {
                ProductSocial.Facebook -> {
                    SocialMediaManager.handleFacebookClick(it)
                }
                ProductSocial.Instagram -> {
                    SocialMediaManager.handleInstagramClick(it)
                }
                ProductSocial.Twitter -> {
                    SocialMediaManager.handleTwitterClick(it)
                }
                ProductSocial.LinkedIn -> {
                    SocialMediaManager.handleLinkedInClick(it)
                }
                ProductSocial.Blog -> {
                    ActivityRouter.gotoChromeTabs(it, getString(R.string.social_blog))
                }
            }
            it.onBackPressed()
        }
    }

    /**
     * This property and the private function share a name. The two-argument call resolves to the
     * function, and the binder receives this lambda.
     */
    private val goToCasino: (ProductCasino) -> Unit = { casinoProduct ->
        activity?.let {
            goToCasino(casinoProduct, it)
        }
    }

    private fun goToCasino(casinoProduct: ProductCasino, it: FragmentActivity) {
        when (casinoProduct) {
            ProductCasino.Casino -> {
                // Only the Casino entry fires this analytics event.
                analytics.fireEvent(EVENTS.CASINO_BUTTON_LEFT)
                ActivityRouter.goToCasino(it, CasinoNavigationTabs.casino)
            }
            ProductCasino.LiveCasino -> {
                ActivityRouter.goToCasino(it, CasinoNavigationTabs.liveCasino)
            }
            ProductCasino.Virtuals -> {
                // The virtuals URL may be null and is passed through as is.
                ActivityRouter.gotoWebFragmentScreen(it, SportBookStorage.virtuals?.url)
            }
        }
        it.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentProductMenuBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Clear binding to avoid memory leak
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Load the radio logo, set up the list and refetch the menu when the remote config changes
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Plays the radio animation in the logo view through the project's load extension.
        binding?.betradioLogo?.load(R.drawable.gif_radio)
        initAdapter()
        // Every view creation replaces the library-wide callback with a WeakReference to a lambda
        // that refetches the product menu.
        NoviLibrary.remoteConfigCallback = (WeakReference{
            userViewModel.fetchProductMenu()
        })

    }

    private fun initAdapter() {
        // The guard keeps the same adapter, and its submitted list, when the view is recreated.
        if (adapterBinder == null) {
            adapterBinder = this.getAdapterBinder(ProductMenuHorizontalSectionBinder(goToCasino),
                    ProductMenuTitleBinder(actionProduct),
                    ProductMenuSocialBinder(goToSocial),
                    ProductMenuSettingsBinder(goToSettings)
            )
        }
        // A new layout manager is needed every time because each view creation inflates a new
        // RecyclerView.
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
        }
        if (binding?.recyclerView?.adapter == null) {
            binding?.recyclerView?.adapter = adapterBinder
        }
    }

    override fun onResume() {
        super.onResume()
        // Observation is scoped to viewLifecycleOwner and registered on every resume. onPause
        // passes this fragment to stopObservation. Each emitted list is diffed into the adapter.
        userViewModel.observeProductMenuList(viewLifecycleOwner) {
            adapterBinder?.submitList(it)
        }
        // The fetch is requested after the observer is in place, so its result reaches the
        // adapter.
        userViewModel.fetchProductMenu()
        activity.let {
            // Each emission of the radio flag updates the logo container's visibility.
            userViewModel.observeBetRadio(viewLifecycleOwner) {
                handleBetRadioVisibility(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        userViewModel.stopObservation(this)
    }

    /**
     * Only the radio logo container has a case here; a click from any other view just closes the
     * menu.
     */
    override fun onClick(v: View?) {
        activity?.let {
            when (v?.id) {
                R.id.betradio_logo_container -> {
                    // A signed-in user goes straight to the radio. Otherwise login opens, and its
                    // callback opens the radio only when the result is SUCCESS.
                    if (userViewModel.isAuthenticateUser()) {
                        ActivityRouter.goToBetRadio(it)
                            analytics.fireEvent(EVENTS.NOVI_RADIO_BURGER_MENU)
                    } else {
                        ActivityRouter.gotoLoginScreen(it){back->
                            if(back == LoginActionCallBack.SUCCESS){
                                ActivityRouter.goToBetRadio(it)
                            }
                        }
                    }
                }

            }
            // Runs for every click, so the menu closes even while the login screen is opening.
            it.onBackPressed()
        }
    }

    /**
     * A null or false status hides the container. The click listener is set again on every
     * emission.
     */
    private fun handleBetRadioVisibility(betRadioStatus: Boolean?) {
        binding?.betradioLogoContainer?.visibility = if (betRadioStatus == true) View.VISIBLE else View.GONE
        binding?.betradioLogoContainer?.setOnClickListener(this)
    }

}
