/*
 * Binds a headline promotion banner (background image, title, subtitle) and, on tap, opens a
 * destination chosen from the promotion's url, then logs a GA4 banner click. bind stores the item
 * in localData, and the click listener set up in init reads that field later. Until the first
 * bind, a tap does nothing. Routing first tests fixed url substrings, and each match returns
 * early. Any other url is classified by checkUrlType into casino, browser and sportsbook branches.
 * Popular ids go out through popularAction and sport contexts through internalPromoAction, so the
 * owner of this holder handles those two cases.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.databinding.HolderHeadlinePromoV2Binding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.DeepLinksManager
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.enums.WebViewActionName
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.models.local.prelive.HeadLinePromotion
import norbevel.novi.sportsbook.utils.UrlType
import norbevel.novi.sportsbook.utils.checkUrlType
import norbevel.novi.sportsbook.utils.delegates.DeepLinkManagerConformerImpl
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.weakSelf
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.request.PromotionSource

class HeadLinePromotionViewHolder(
    private val binding: HolderHeadlinePromoV2Binding,
    private val popularAction: (FilterItemModelPopular) -> Unit,
    private val analytics: GA4Analytics,
    private val deepLinksManager: DeepLinkManagerConformerImpl
) : BaseItemViewHolder<HeadLinePromotion>(binding.root) {

    /**
     * Set by the owner after construction; while it is null, a SportsBookApp url with a valid
     * contextId leads nowhere.
     */
    var internalPromoAction: ((Filter) -> Unit)? = null
    /**
     * Last bound item, read at click time; it stays null until bind runs, so both routing and
     * analytics are skipped before then.
     */
    private var localData: HeadLinePromotion? = null

    init {
        // Routing runs first and analytics second; the early returns inside handleItemViewClick
        // end only that call, so the click is logged whichever branch ran.
        itemView.setOnClickListener {
            handleItemViewClick(it)
            ga4NavigationClick(localData?.url)
        }
    }

    override fun bind(data: HeadLinePromotion) {
        localData = data
        /// Background img
        setupBackgroundImg(binding.headlinePromoBgImg, data.image)
        binding.promoTitle.text = data.title
        binding.headlinePromoText.text = data.subTitle
    }


    /**
     * A null url still calls load() with no argument, so a recycled view gets the load extension's
     * default rather than the previous item's image.
     */
    private fun setupBackgroundImg(img: ImageView, url: String?) {
        if (url == null) {
            img.load()
        } else {
            img.load(url = url)
        }
    }

    private fun handleItemViewClick(view: View) {

        // Every route casts the context to FragmentActivity, so a view with any other context gets
        // no navigation at all.
        if(view.context !is FragmentActivity) {
            return
        }

        localData ?: return

        localData?.let {
            //Popular section deeplink
            when {
                // These branches are checked in order and the first match wins. The tests look for
                // substrings anywhere in the url, so "/popular/novi-league" takes the popular
                // branch.
                it.url?.contains("/dimofili") == true || it.url?.contains("/popular") == true -> {

                    // Takes the last path segment as the popular id, e.g. "/popular/42" gives 42;
                    // a non-numeric or empty segment gives null and the click is ignored.
                    val id = it.url?.split("/")?.lastOrNull()?.toIntOrNull() ?: return

                    // Only the id comes from the url; the other constructor arguments are fixed
                    // values.
                    val popularModel = FilterItemModelPopular(id, "", null, "", SharedSportBookRepository.getFilterIcon(null), 0)

                    popularAction.invoke(popularModel)
                    return

                }


                //Novi League promo Deeplink
                it.url?.contains("/novi-league") == true -> {
                    ActivityRouter.gotToNovileague(view.context as FragmentActivity)
                    return
                }

                //Novi Board promo Deeplink
                it.url?.contains("/noviboard") == true -> {
                    ActivityRouter.gotoWebViewActionScreen(
                        view.context as FragmentActivity,
                        WebViewActionName.NOVIBOARD.action
                    )
                    return
                }

                //Gift Wheel promo Deeplink
                it.url?.contains("/novi-giftwheel") == true -> {
                    ActivityRouter.gotoWebViewActionScreen(
                        view.context as FragmentActivity,
                        WebViewActionName.GIFTWHEEL.action
                    )
                    return
                }

                //Charity promo Deeplink
                it.url?.contains("/gala") == true -> {
                    // The charity screen needs an authenticated user; otherwise an alert is shown
                    // whose action opens the login screen with 1000.
                    val userAuth = NoviAccountStorage.shared.user?.isAuthenticated == true
                    if (userAuth) {
                        ActivityRouter.goToGiftCharity(view.context as FragmentActivity)
                    } else {
                        ActivityRouter.showNoLoginAlert((view.context as FragmentActivity)) {
                            ActivityRouter.gotoLoginScreen(view.context as FragmentActivity, 1000)
                        }.show()
                    }
                    return
                }

                else -> {}
            }
        }
        //EndPopular Section

        when (checkUrlType(localData?.url)) {
            UrlType.CasinoApp -> {
                ActivityRouter.gotToBrowserCasino(
                    view.context as FragmentActivity,
                    localData?.url ?: return
                )
            }
            UrlType.None -> {
                // The url is treated as a path and is prefixed with the site base in
                // loadUrlToBrowser.
                loadUrlToBrowser(
                    view.context as FragmentActivity,
                    localData?.url?: return
                )
            }
            UrlType.SportsBookUrl -> {
                // localData was checked to be non-null above, and nothing in this call reassigns
                // it.
                handleSportsBookUrl(view.context as FragmentActivity, localData!!)
            }
            UrlType.SportsBookApp -> {
                localData?.let {
                    // for sport related
                    val contextId = it.contextId
                    // Both null and -1 mean there is no sport context. A null title or subtitle
                    // also suppresses the callback.
                    if (contextId != null && contextId != -1) {
                        (localData?.title)?.let { title ->
                            internalPromoAction?.invoke(
                                Filter(
                                    contextId,
                                    title,
                                    (localData?.subTitle ?: return),
                                    null
                                )
                            )
                        }
                    }
                }
            }
            UrlType.CasinoUrl -> {
                // Casino urls containing "/game" open the game screen directly; all other casino
                // urls go through handleCasinoUrl.
                if (localData?.url?.contains("/game") == true) {
                    ActivityRouter.goToCasinoGame(
                        view.context as FragmentActivity,
                        (localData?.url ?: return)
                    )
                } else {
                    // open promotion,
                    // check if it is a promotion and do not open a separate view controller for casino
                    handleCasinoUrl(view.context as FragmentActivity, localData)
                }
            }
            else -> {}
        }
    }

    /**
     * Only urls containing "promotion" act here, with the id taken after the last slash, e.g.
     * ".../promotion/77" gives "77"; any other sportsbook url does nothing.
     */
    private fun handleSportsBookUrl(context: FragmentActivity, data: HeadLinePromotion) {
        if (data.url?.contains("promotion") == true) {
            ActivityRouter.goToShortTermPromotion(
                context,
                (data.url?.substringAfterLast("/") ?: return),
                PromotionSource.SportsBook
            )
        }
    }

    /**
     * Unlike the sportsbook variant, a casino url without "promotion" still opens, through
     * goToCasinoUrl.
     */
    private fun handleCasinoUrl(context: FragmentActivity, data: HeadLinePromotion?) {
        if (data?.url?.contains("promotion") == true) {
            ActivityRouter.goToShortTermPromotion(context,
                data.url?.substringAfterLast("/") ?: return,
                PromotionSource.Casino)
        } else {
            ActivityRouter.goToCasinoUrl(
                context,
                (data?.url ?: return)
            )
        }
    }

    private fun loadUrlToBrowser(context: FragmentActivity,url: String) {
        val fullUrl = "https://www.bookmaker.example/" + url
        deepLinksManager.universalLinksRouteManager(context.weakSelf(), DeepLinksManager.extractTwoLastParts)
            .invoke(fullUrl)
    }



    /**
     * The value passed in is the promotion url, and it fills both the click text and the click
     * target; a null url logs no event.
     */
    private fun ga4NavigationClick(title: String?) {
        title?.let {
            analytics.trackGA4Event(
                eventName = GA4EventName.banner_click,
                screenName = GA4ScreenName.PreLive,
                extraParameters = mapOf(
                    "navigation_click_text" to it,
                    "navigation_type" to "promo_banner",
                    "navigation_click_from" to GA4ScreenName.PreLive.text,
                    "navigation_click_to" to it
                )
            )
        }
    }
}
