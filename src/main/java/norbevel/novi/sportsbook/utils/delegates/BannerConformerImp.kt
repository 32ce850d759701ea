/*
 * Turns a tapped mini banner into navigation. showBannerAction hands back a handler that first
 * records a GA4 banner_click event, then compares the banner's actionName with BannerItemType
 * values in order and routes to a screen, web view, casino tab, deep link or bottom sheet. The
 * activity is held weakly and read again in each branch, and many branches end early through a
 * labeled return when it has been cleared. Branches that need a signed-in user check userViewModel
 * first; otherwise they open the login screen with a callback that repeats the navigation only on
 * LoginActionCallBack.SUCCESS.
 */
package norbevel.novi.sportsbook.utils.delegates

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.FlashBetsBottomSheetFragment
import norbevel.novi.sportsbook.fragments.casinoLoyalty.CasinoLoyaltyFragment
import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.DeepLinksManager
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.models.enums.WebViewActionName
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.BannersScreen

import java.lang.ref.WeakReference
import java.net.URLDecoder

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.request.PromotionSource
import novi.norbevel.library.sportsbook.response.BannerItemType
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues
import novi.norbevel.library.storage.NoviLanguageStorage

/**
 * Holding the activity in a WeakReference lets the returned handler outlive it without keeping it
 * alive, so every branch must call activity.get() again rather than cache it. analytics receives
 * the EVENTS mini-banner events and ga4Analytics the GA4 events, while actionBannerScreen hands
 * LIVE, PRELIVE, COUPON and VIRTUALS back to the host instead of navigating here.
 */
class BannerConformerImp(
    val activity: WeakReference<FragmentActivity?>,
    private val userViewModel: UserViewModel,
    private  val actionVirtual: ((Unit)-> Unit)? = null,
    private val analytics: NoviAnalytics,
    private  val actionBannerScreen: ((screen: BannersScreen)-> Unit),
    private val ga4Analytics: GA4Analytics
):BannerConformer {
    /**
     * Used only by the prelive branch, to route a banner link through the universal-link handling.
     */
    private val deepLinkManagerConformer = DeepLinkManagerConformerImpl()
    /**
     * Sends banner_click with the banner's action name and link, the current screen (from
     * checkScreen on the weak activity) and a fixed navigation_type of mini_banner. It runs before
     * any routing, so every tap is tracked even when no branch matches or the activity is gone.
     */
    private val bannerClick: (banner: BannerActionsValues) -> Unit = {
        ga4Analytics.trackGA4Event(
            GA4EventName.banner_click, extraParameters = mapOf(
                "navigation_click_text" to it.actionName,
                "navigation_click_to" to it.actionLink,
                "navigation_click_from" to ga4Analytics.checkScreen(activity).text,
                "navigation_type" to "mini_banner"),screenName = ga4Analytics.checkScreen(
                activity))
    }

    /**
     * The showBannerAction label lets the inner return@showBannerAction end the whole handler at
     * once. Only the first matching branch runs, and an actionName that matches none does nothing
     * beyond the analytics event.
     */
    override fun showBannerAction(): (bannerItemType: BannerActionsValues) -> Unit = showBannerAction@{ bannerItemType ->
        bannerClick(bannerItemType)
        when {
            bannerItemType.actionName.equals(BannerItemType.CasinoOffers.value) -> {
                // The banner's actionLink is appended as a path to a fixed mobile casino base
                // address.
                ActivityRouter.goToCasinoUrl(this.activity.get() ?: return@showBannerAction ,"https://m.betting-site.example/${bannerItemType.actionLink}")
            }
            bannerItemType.actionName.equals(BannerItemType.live.value) -> {
                actionBannerScreen.invoke(BannersScreen.LIVE)
            }
            // With a link, the path is turned into a full web address and routed as a universal
            // link; without one, the host shows its prelive screen.
            bannerItemType.actionName.equals(BannerItemType.prelive.value) -> {
                bannerItemType?.let {
                    if(bannerItemType.actionLink != null){
                        val link = "https://www.betting-site.example/${bannerItemType.actionLink ?: return@showBannerAction}"
                        // The route manager is built with extractTwoLastParts and may return null,
                        // in which case the safe call skips navigation.
                        deepLinkManagerConformer.universalLinksRouteManager(activity, DeepLinksManager.extractTwoLastParts)?.invoke(link)
                    }else {
                        actionBannerScreen.invoke(BannersScreen.PRELIVE)
                    }
                }
            }
            bannerItemType.actionName.equals(BannerItemType.shortTermSB.value) -> {
                // Both the activity and the promotion link are required; if either is missing the
                // handler ends silently.
                ActivityRouter.goToShortTermPromotion(this.activity.get() ?: return@showBannerAction,bannerItemType.actionLink ?: return@showBannerAction,
                    PromotionSource.SportsBook)
            }
            bannerItemType.actionName.equals(BannerItemType.Coupon.value) -> {
                actionBannerScreen.invoke(BannersScreen.COUPON)
            }
            bannerItemType.actionName.equals(BannerItemType.ExternalLink.value) -> {
                bannerItemType.actionLink?.let {
                    // The link is opened in the external browser, and only when it is present.
                    ActivityRouter.gotoBrowser(this.activity.get() ?: return@showBannerAction,bannerItemType.actionLink ?: return@showBannerAction)
                }
            }
            bannerItemType.actionName.equals(BannerItemType.InternalLink.value) -> {
                // Unlike ExternalLink, the link is opened inside the app's web view.
                ActivityRouter.gotoWebViewScreen(this.activity.get() ?: return@showBannerAction,bannerItemType.actionLink)

            }
            bannerItemType.actionName.equals(BannerItemType.Loyalty.value) -> {
                // The banner's link is handed to the loyalty fragment as is.
                LoyaltyFragment.showLoyaltyFragment(this.activity.get() ?: return@showBannerAction,bannerItemType.actionLink)

            }

            bannerItemType.actionName.equals(BannerItemType.CasinoLoyalty.value) -> {
                ActivityRouter.goToCasinoLoyaltyFragment(this.activity.get(),CasinoLoyaltyFragment.CasinoLoyaltyDestination.SportsBook)
            }
            bannerItemType.actionName.equals(BannerItemType.BetRadio.value) -> {
                this.activity.get()?.let { fragmentActivity ->
                    if (userViewModel.isAuthenticateUser()) {
                        // The GA4 radio_click event fires only on this direct path, not after a
                        // login.
                        ActivityRouter.goToBetRadio(fragmentActivity)
                        ga4Analytics.trackGA4Event(GA4EventName.radio_click,screenName = ga4Analytics.checkScreen(fragmentActivity))
                    } else {
                        ActivityRouter.gotoLoginScreen(fragmentActivity,actionCallBack = {
                            if (it == LoginActionCallBack.SUCCESS) {
                                ActivityRouter.goToBetRadio(fragmentActivity)
                            }
                        })
                    }
                }
                // Outside the let, so this event fires on every BetRadio tap, even when the
                // activity is gone or login is still pending.
                analytics.fireEvent(EVENTS.NOVI_RADIO_MINI_BANNER)
            }
            bannerItemType.actionName.equals(BannerItemType.Novibracket.value) -> {
                this.activity.get()?.let { fragmentActivity ->

                    val userSession = NoviAccountStorage.shared.userSession
                    // Decoding first makes percent-encoded placeholders literal, so
                    // "%24%7Blang%7D" becomes "${lang}" and can be replaced below.
                    val url = URLDecoder.decode(bannerItemType.actionLink ?: return@let, "UTF-8")

                    // Fill the link's placeholders with the session's language and user data
                    if (userViewModel.isAuthenticateUser()) {
                        // The app language is preferred over the session locale. A missing
                        // language, user name, session or application name ends the let with no
                        // navigation. After the userName check the compiler treats userSession as
                        // non-null, which lets the userid line read profileId directly. For
                        // example, "/${lang}/p/${userid}" with language "en" and profile 42
                        // becomes "/en/p/42".
                        val modifiedUrl = url
                            .replace("\${lang}", NoviLanguageStorage.shared.localAppLanguage ?: userSession?.localeLanguage ?: return@let)
                            .replace("\${useraname}", userSession?.userName ?: return@let)
                            .replace("\${userid}", userSession.profileId.toString())
                            .replace("\${application}", userSession.applicationName ?: return@let)

                        ActivityRouter.gotoWebViewScreen(fragmentActivity, modifiedUrl)
                    } else {
                        ActivityRouter.gotoLoginScreen(fragmentActivity, actionCallBack = {
                            if (it == LoginActionCallBack.SUCCESS) {
                                // The session is read again from storage inside the callback,
                                // because the one captured above was taken before the user signed
                                // in.
                                val modifiedUrl = url
                                    .replace("\${lang}", NoviLanguageStorage.shared.localAppLanguage ?: NoviAccountStorage.shared.userSession?.localeLanguage ?: return@gotoLoginScreen)
                                    .replace("\${useraname}", NoviAccountStorage.shared.userSession?.userName ?: return@gotoLoginScreen)
                                    .replace("\${userid}", NoviAccountStorage.shared.userSession?.profileId.toString())
                                    .replace("\${application}", NoviAccountStorage.shared.userSession?.applicationName ?: return@gotoLoginScreen)

                                ActivityRouter.gotoWebViewScreen(fragmentActivity, modifiedUrl)
                            }
                        })
                    }
                }
            }




            // Each of these casino and offers branches fires its EVENTS entry after navigating,
            // and skips both when the activity has been cleared.
            bannerItemType.actionName.equals(BannerItemType.Offers.value) -> {
                ActivityRouter.goToOffersScreen(this.activity.get() ?: return@showBannerAction)
                analytics.fireEvent(EVENTS.OFFERS_MINI_BANNER)

            }
            // Two action names lead to the same casino tab.
            bannerItemType.actionName.equals(BannerItemType.CasinoPage.value) || bannerItemType.actionName.equals(BannerItemType.Casino.value) -> {
                ActivityRouter.goToCasino(this.activity.get() ?: return@showBannerAction,CasinoNavigationTabs.casino)
                analytics.fireEvent(EVENTS.CASINO_MINI_BANNER)
            }
            bannerItemType.actionName.equals(BannerItemType.LiveCasino.value) -> {
                ActivityRouter.goToCasino(this.activity.get() ?: return@showBannerAction,CasinoNavigationTabs.liveCasino)
                analytics.fireEvent(EVENTS.LIVE_CASINO_MINI_BANNER)
            }
            bannerItemType.actionName.equals(BannerItemType.NoviLadies.value) -> {
                ActivityRouter.goToCasino(this.activity.get() ?: return@showBannerAction,CasinoNavigationTabs.noviLadies)
                analytics.fireEvent(EVENTS.NOVILADIES_MINI_BANNER)
            }
            bannerItemType.actionName.equals(BannerItemType.NoviLeague.value) -> {
                ActivityRouter.gotToNovileague(this.activity.get() ?: return@showBannerAction)
            }
            bannerItemType.actionName.equals(BannerItemType.Virtual.value) -> {
                // The host decides how to show virtuals; this class only fires the matching event.
                actionBannerScreen.invoke(BannersScreen.VIRTUALS)
                analytics.fireEvent(EVENTS.VIRTUALS_MINI_BANNER)
            }
            bannerItemType.actionName.equals(BannerItemType.Noviboard.value) -> {
                if (userViewModel.isAuthenticateUser()) {
                    // Opens the web view in action mode with the NOVIBOARD action instead of a
                    // URL.
                    ActivityRouter.gotoWebViewActionScreen(this.activity.get() ?: return@showBannerAction, WebViewActionName.NOVIBOARD.action)

                } else {
                    ActivityRouter.gotoLoginScreen(this.activity.get() ?: return@showBannerAction,actionCallBack = {
                        if (it == LoginActionCallBack.SUCCESS) {
                            // The activity is read again when login finishes, not when the banner
                            // was tapped.
                            ActivityRouter.gotoWebViewActionScreen(this.activity.get(), WebViewActionName.NOVIBOARD.action)
                        }
                    })
                }
            }
            bannerItemType.actionName.equals(BannerItemType.GiftWheel.value) -> {
                // The let captures a strong reference to the activity for the login callback, so
                // the callback uses the same activity that started the login.
                this@BannerConformerImp.activity.get()?.let { fragmentActivity ->
                    if (userViewModel.isAuthenticateUser()) {
                            ActivityRouter.gotoWebViewActionScreen(fragmentActivity, WebViewActionName.GIFTWHEEL.action)
                    } else {
                        ActivityRouter.gotoLoginScreen(fragmentActivity,actionCallBack = {
                            if (it == LoginActionCallBack.SUCCESS) {
                                ActivityRouter.gotoWebViewActionScreen(fragmentActivity, WebViewActionName.GIFTWHEEL.action)
                            }
                        })
                    }
                }
            }
            bannerItemType.actionName.equals(BannerItemType.BetRequest.value) -> {
                this.activity.get()?.let { fragmentActivity ->
                    if (userViewModel.isAuthenticateUser()) {
                        // Same login-gated pattern as the gift wheel, opening the bet request
                        // form.
                        ActivityRouter.gotoBetRequestForm(fragmentActivity)
                    } else {
                        ActivityRouter.gotoLoginScreen(fragmentActivity, actionCallBack = {
                            if (it == LoginActionCallBack.SUCCESS) {
                                ActivityRouter.gotoBetRequestForm(fragmentActivity)
                            }
                        })
                    }
                }
            }
            bannerItemType.actionName.equals(BannerItemType.Sportsbook_Relative.value) -> {
                // Joins the configured webviewsRelativeLink with the banner's path, so a base of
                // "/wv/" and a link of "promo" give "/wv/promo".
                ActivityRouter.gotoWebViewScreen(this.activity.get() ?: return@showBannerAction,
                    String.format("%s%s", NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink, bannerItemType.actionLink))

            }
            bannerItemType.actionName.equals(BannerItemType.Casino_Relative.value) -> {
                // Uses the same relative base as Sportsbook_Relative but opens it through the
                // casino URL route.
                ActivityRouter.goToCasinoUrl(this.activity.get() ?: return@showBannerAction,
                    String.format("%s%s", NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink, bannerItemType.actionLink))
            }
            bannerItemType.actionName.equals(BannerItemType.Poker.value) -> {
                // Same joined address as Sportsbook_Relative, shown over a gradient background.
                ActivityRouter.gotoWebViewScreen(this.activity.get() ?: return@showBannerAction,
                    String.format("%s%s", NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink, bannerItemType.actionLink),background = R.drawable.ic_gradient_background)
            }
            bannerItemType.actionName.equals(BannerItemType.Deposit.value) -> {
                if (userViewModel.isAuthenticateUser()) {
                    ActivityRouter.gotoDeposit(this.activity.get() ?: return@showBannerAction)
                } else {
                    ActivityRouter.gotoLoginScreen(this.activity.get() ?: return@showBannerAction,actionCallBack = {
                        if (it == LoginActionCallBack.SUCCESS) {
                            // If the activity was cleared while the user signed in, the deposit
                            // screen is skipped.
                            ActivityRouter.gotoDeposit(this.activity.get() ?: return@gotoLoginScreen)
                        }
                    })
                }
            }
            bannerItemType.actionName.equals(BannerItemType.Register.value) -> {
                if (userViewModel.isAuthenticateUser()) {
                    // A signed-in user is not sent to registration, and the tap has no further
                    // effect.
                    return@showBannerAction
                }else {
                    ActivityRouter.gotToRegistrationScreen(this.activity.get() ?: return@showBannerAction)
                }
            }


            bannerItemType.actionName.equals(BannerItemType.Info.value) -> {
                // The banner's link is ignored; this always opens the configured terms and
                // conditions page, with keepHistory off.
                ActivityRouter.gotoWebViewScreen(this.activity.get() ?: return@showBannerAction,
                    NoviAccountStorage.shared.configuration?.infoPages?.termsAndConditions
                    ,keepHistory = false)

            }
            bannerItemType.actionName.equals(BannerItemType.FlashBets.value) -> {
                if(userViewModel.isAuthenticateUser()){
                    // The bottom sheet is created with a null argument and shown under a fixed
                    // tag, and only when a fragment manager can be reached.
                    val bottomSheet = FlashBetsBottomSheetFragment.newInstance(null)
                    activity?.get()?.supportFragmentManager?.let { fragmentManager ->
                        bottomSheet.show(fragmentManager,"FlashBetsBottomSheetFragment")
                    }
                }else {
                    ActivityRouter.gotoLoginScreen(this.activity.get() ?: return@showBannerAction,actionCallBack = {
                        if (it == LoginActionCallBack.SUCCESS) {
                            activity?.get()?.supportFragmentManager?.let { fragmentManager ->
                                val bottomSheet = FlashBetsBottomSheetFragment.newInstance(null)
                                bottomSheet.show(fragmentManager,"FlashBetsBottomSheetFragment")
                            }
                        }
                    })
                }
            }



        }

    }

}
