/*
 * Turns casino screen events (banner taps, game taps, calendar links and lucky-game panels) into
 * navigation through ActivityRouter, login prompts, dialogs and Compose views. Most public methods
 * return lambdas instead of acting at once, so callers can hand them to views as click handlers.
 * Every route reads the weakly held activity when the lambda runs and does nothing if it is gone.
 * Actions that need a signed-in user first open the login screen and only continue when the
 * callback reports SUCCESS. openNormalGame is the single place that checks login before a game is
 * launched, and the other game paths lead into it.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.dialogs.CasinoPipInfoDialog
import norbevel.novi.sportsbook.fragments.casino.CasinoGameDemoBottomSheet
import norbevel.novi.sportsbook.fragments.casinoLoyalty.CasinoLoyaltyFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.DeepLinksManager
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.PipManager
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.LuckyGameData
import norbevel.novi.sportsbook.models.enums.WebViewActionName
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.views.casino.CasinoLuckyGameComposable
import norbevel.novi.sportsbook.utils.delegates.casino_pip_dialog.CasinoPipSameGameAlreadyActiveConformerImpl
import java.lang.ref.WeakReference
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.request.PromotionSource
import novi.norbevel.library.sportsbook.response.BannerItemType
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

/**
 * The delegate holds the activity only through a WeakReference, so returned lambdas can outlive
 * the screen; each later get() may return null, and the guarded steps are then skipped without
 * error.
 */
class OpenCasinoActionsDelegateImp(
    val activity: WeakReference<FragmentActivity>,
    private val userViewModel: UserViewModel
) : OpenCasinoActionsDelegate {

    /**
     * Kept as one instance and reused for every prelive banner, which routes through
     * universalLinksRouteManager.
     */
    private val deepLinkManagerConformer = DeepLinkManagerConformerImpl()

    override fun getCalendarRequestParam(actionLink: String): String {
        // Matching is exact and case-sensitive, so "calendar" maps to the calendar path,
        // "livecalendar" to the live one, and anything else, such as "Calendar" or "", yields an
        // empty string.
        return when (actionLink) {
            "calendar" -> {
                CasinoCalendarPathUrl.calendar.value
            }
            "livecalendar" -> {
                CasinoCalendarPathUrl.liveCalendar.value
            }
            else -> ""
        }
    }

    override fun goToCasinoLoyalty(destination: CasinoLoyaltyFragment.CasinoLoyaltyDestination) {
        // The activity is passed as it stands, so it may be null here.
        ActivityRouter.goToCasinoLoyaltyFragment(activity.get(), destination)
    }

    override fun openNormalGame(): (String?) -> Unit {
        // The label lets the early return leave only this lambda, not the enclosing function.
        return openGame@{ sysName ->
            if (!userViewModel.isAuthenticateUser()) {
                activity.get()?.let { currentActivity ->
                    ActivityRouter.gotoLoginScreen(activity = currentActivity) {
                        // Any result other than SUCCESS, for example a cancelled login, ends the
                        // flow without opening the game.
                        if (it == LoginActionCallBack.SUCCESS) {
                            ActivityRouter.goToWebCasinoGameActivity(
                                activity.get(),
                                sysName
                            )
                        }
                    }
                }
                // Stops a signed-out user from reaching the launch below; for them the game opens
                // only from the login callback.
                return@openGame
            }

            ActivityRouter.goToWebCasinoGameActivity(activity.get(), sysName)
        }
    }

    /**
     * Same login flow as openNormalGame, but the game is always started with keepHistory
     * set.
     */
    fun openGameWithoutGameToolbarAnd1x2x(): (String?) -> Unit {
        return openGame@{ sysName ->
            if (!userViewModel.isAuthenticateUser()) {
                activity.get()?.let { currentActivity ->
                    ActivityRouter.gotoLoginScreen(activity = currentActivity) {
                        if (it == LoginActionCallBack.SUCCESS) {
                            ActivityRouter.goToWebCasinoGameActivity(
                                activity.get(),
                                sysName,
                                keepHistory = true
                            )
                        }
                    }
                }
                return@openGame
            }

            // Same route as openNormalGame's final launch, but with keepHistory passed as true.
            ActivityRouter.goToWebCasinoGameActivity(
                activity.get(),
                sysName,
                keepHistory = true
            )
        }
    }

    override fun showBannerAction(): (BannerActionsValues) -> Unit {
        // The label lets the prelive branch abandon the whole action when its link is missing.
        return bannerAction@{ casinoBanner ->
            with(ActivityRouter) {
                // actionName is compared with the string values of BannerItemType; a name that
                // matches no branch does nothing.
                when (casinoBanner.actionName) {
                    BannerItemType.Deposit.value -> {
                        if (userViewModel.isAuthenticateUser()) {
                            activity.get()?.also { gotoDeposit(it) }
                        } else {
                            activity.get()?.let { activity ->
                                gotoLoginScreen(activity = activity) {
                                    if (it == LoginActionCallBack.SUCCESS) {
                                        // The lambda parameter named activity shadows the field,
                                        // so the qualified form is needed to read the weak
                                        // reference again after login.
                                        this@OpenCasinoActionsDelegateImp.activity.get()?.also { gotoDeposit(it) }
                                    }
                                }
                            }

                        }
                    }

                    BannerItemType.Register.value -> {
                        // A signed-in user who taps a register banner gets no response.
                        if (!userViewModel.isAuthenticateUser()) {
                            activity.get()?.also { gotToRegistrationScreen(it) }
                        }
                    }

                    BannerItemType.Info.value -> {
                        activity.get()?.also {
                            // The page path is the webviews link, or the casino link when that is
                            // null, followed by "info/" and the banner's actionLink.
                            gotoWebViewScreen(
                                activity = it,
                                url = (NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink
                                    ?: NoviAccountStorage.shared.configuration?.navigationLinks?.casinoRelativeLink)
                                        + "info/" + casinoBanner.actionLink
                            )
                        }
                    }

                    BannerItemType.shortTermSB.value -> {
                        activity.get()?.also {
                            goToShortTermPromotion(
                                activity = it,
                                sysname = casinoBanner.actionLink
                                    ?: return@also,
                                source = PromotionSource.SportsBook
                            )
                        }
                    }

                    BannerItemType.NoviLeague.value -> {
                        activity.get()?.also {
                            gotToNovileague(it)
                        }
                    }

                    BannerItemType.Poker.value -> {
                        activity.get()?.also {
                            gotoWebViewScreen(
                                it,
                                String.format(
                                    "%s%s",
                                    NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink,
                                    casinoBanner.actionLink
                                ),
                                background = R.drawable.ic_gradient_background
                            )
                        }
                    }

                    BannerItemType.prelive.value -> {
                        // A null actionLink returns from the whole banner lambda, so no routing is
                        // attempted.
                        val deepLink = "https://www.sportsbook.example/" + (casinoBanner.actionLink
                            ?: return@bannerAction)
                        // universalLinksRouteManager returns a handler built with
                        // extractTwoLastParts, which is then invoked at once with the deep link.
                        deepLinkManagerConformer.universalLinksRouteManager(
                            activity,
                            DeepLinksManager.extractTwoLastParts
                        )(
                            deepLink
                        )
                    }

                    BannerItemType.live.value -> {
                        activity.get()?.also { goToHomeFromOffers(it, R.id.livePage) }
                    }

                    BannerItemType.Noviboard.value -> {
                        if (userViewModel.isAuthenticateUser()) {
                            activity.get()?.also {
                                gotoWebViewActionScreen(
                                    it,
                                    WebViewActionName.NOVIBOARD.action
                                )
                            }
                        } else {
                            // Deposit and Noviboard read the activity again after login, while
                            // GiftWheel and BetRadio reuse the activity captured before the
                            // prompt.
                            activity.get()?.let { activity ->
                                gotoLoginScreen(activity = activity) {
                                    if (it == LoginActionCallBack.SUCCESS) {
                                        gotoWebViewActionScreen(
                                            this@OpenCasinoActionsDelegateImp.activity.get(),
                                            WebViewActionName.NOVIBOARD.action
                                        )
                                    }
                                }
                            }

                        }
                    }

                    BannerItemType.GiftWheel.value -> {
                        activity.get()?.let { activity ->
                            if (userViewModel.isAuthenticateUser()) {
                                gotoWebViewActionScreen(
                                    activity,
                                    WebViewActionName.GIFTWHEEL.action
                                )
                            } else {
                                gotoLoginScreen(activity = activity) {
                                    if (it == LoginActionCallBack.SUCCESS) {
                                        gotoWebViewActionScreen(
                                            activity,
                                            WebViewActionName.GIFTWHEEL.action
                                        )
                                    }
                                }
                            }
                        }
                    }

                    BannerItemType.BetRadio.value -> {
                        activity.get()?.let { currentActivity ->
                            if (userViewModel.isAuthenticateUser()) {
                                goToBetRadio(currentActivity)
                            } else {
                                gotoLoginScreen(activity = currentActivity) {
                                    if (it == LoginActionCallBack.SUCCESS) {
                                        goToBetRadio(currentActivity)
                                    }

                                }
                            }
                        }
                    }

                    BannerItemType.Event.value -> {
                        activity.get()?.let { currentActivity ->
                            casinoBanner.actionLink?.toIntOrNull()?.let {
                                gotoPreliveEventScreen(activity = currentActivity, event = it)
                            }
                        }
                    }

                    BannerItemType.ExternalLink.value -> {
                        activity.get()?.also {
                            gotoBrowser(
                                context = it,
                                url = casinoBanner.actionLink ?: return@also
                            )
                        }
                    }
                }
            }
        }
    }

    override fun handleOpenGame(ga4Analytics: GA4Analytics?): (GameDemoBottomSheetModel) -> Unit {
        // Chooses one of three paths. A signed-out user with demo enabled gets the demo sheet. A
        // signed-in user picking the game already in picture-in-picture gets the info dialog.
        // Everyone else goes through openCasinoGame. For example, a signed-out user with
        // isDemoEnabled false or null falls to the last branch, where openNormalGame asks them to
        // log in.
        return { displayPictureModel ->
            if (!userViewModel.isAuthenticateUser() && displayPictureModel.isDemoEnabled == true) {
                openCasinoGameDemoBottomSheet().invoke(displayPictureModel)
            } else if (
                    userViewModel.isAuthenticateUser()
                    && displayPictureModel.sysname?.lowercase() == PipManager.pipGameSysName?.lowercase()
                ) {
                    // The same game is already running in picture-in-picture
                    showCasinoPipInfoDialog {
                        // The running picture-in-picture game is finished before the same game is
                        // opened again.
                        PipManager.finishCurrentPipActivity()
                        openCasinoGame(displayPictureModel, ga4Analytics)
                    }
            } else {
                openCasinoGame(displayPictureModel, ga4Analytics)
            }
        }
    }

    private fun openCasinoGame(displayPictureModel: GameDemoBottomSheetModel, ga4Analytics: GA4Analytics?) {
        // Analytics are reported before the login check, so a click is recorded even if the user
        // then cancels login.
        reportCasinoGameClickEvents(ga4Analytics)(displayPictureModel)

        openNormalGame().invoke(displayPictureModel.sysname)
    }

    fun showCalendarDetails(): (Pair<BannerActionsValues?, String?>) -> Unit {
        // The pair holds the banner, whose actionLink completes the info URL as in the Info
        // banner, and the picture to show on top, which falls back to an empty string.
        return {
            activity.get()?.also { act ->
                ActivityRouter.gotoWebViewWithIconOnTopActivity(
                    activity = act,
                    url = (NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink ?: NoviAccountStorage.shared.configuration?.navigationLinks?.casinoRelativeLink) + "info/" + it.first?.actionLink,
                    topPicture = it.second ?: ""
                )
            }
        }
    }

    override fun showLuckyGame(
        viewGroup: ViewGroup,
        actionRetry: (LuckyGameData) -> Unit
    ): (LuckyGameData) -> ComposeView {
        // Each call adds a new ComposeView to the group. The returned view is what removeLuckyGame
        // needs to take that panel off again. Play taps inside the panel go through openNormalGame
        // and its login check.
        return { data ->
            addContentToView(
                viewGroup,
                content = {
                    CasinoLuckyGameComposable(
                        data, openNormalGame(), actionRetry
                    )
                }
            )
        }
    }

    override fun removeLuckyGame(viewGroup: ViewGroup): (ComposeView) -> Unit {
        // Removes only the given view; views added by other showLuckyGame calls stay.
        return { view ->
            viewGroup.removeView(view)
        }
    }

    private fun openCasinoGameDemoBottomSheet(): (GameDemoBottomSheetModel) -> Unit {
        return openSheet@{
            // Without an activity there is no fragment manager, so the labelled return skips
            // showing the sheet.
            CasinoGameDemoBottomSheet.newInstance(it).show(activity.get()?.supportFragmentManager ?: return@openSheet, null)
        }
    }

    private fun addContentToView(contentView: ViewGroup, content: @Composable () -> Unit): ComposeView {
        // The ComposeView uses the container's context and is appended after its existing
        // children.
        val composeView = ComposeView(contentView.context).apply { setContent { content() } }
        contentView.addView(composeView)
        return composeView
    }

    private fun reportCasinoGameClickEvents(gA4Analytics: GA4Analytics?): (GameDemoBottomSheetModel) -> Unit = {
        it.ga4DataModel?.reportEvent(gA4Analytics)
        it.optiXLogEventModel?.reportEvent()
    }

    private fun showCasinoPipInfoDialog(callback: () -> Unit) {
        val casinoPipInfoDialog = CasinoPipInfoDialog()

        casinoPipInfoDialog.arguments = Bundle().apply {
            // The dialog's content comes from CasinoPipSameGameAlreadyActiveConformerImpl and is
            // put into the arguments before show, under the key the dialog reads.
            putParcelable("CASINO.PIP_DIALOG_MODEL", with(CasinoPipSameGameAlreadyActiveConformerImpl()) { getDialogData() })
        }

        // The callback runs only when the dialog is submitted; dismissing it leaves the
        // picture-in-picture game running.
        casinoPipInfoDialog.submitCallback = { callback() }

        // If the activity is gone, the method returns and the dialog is never shown, so the
        // callback never runs.
        casinoPipInfoDialog.show(activity.get()?.supportFragmentManager ?: return, null)
    }

}
