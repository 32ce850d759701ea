/*
 * Turns a push notification's routing destination and extras into navigation from HomeScreen.
 * handleNotificationDestination returns a lambda that reloads a tab or opens a web view, casino,
 * poker or other screen, reading URLs and sub-destinations from the Bundle it captured.
 * Login-protected destinations first send unauthenticated users to the login screen and continue
 * only after a successful login. handleEventDestination returns a lambda that opens a live or
 * prelive event screen by id.
 */
package norbevel.novi.sportsbook.managers.pushnotifications

import android.os.Bundle
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.NotificationRoutingDestinations
import norbevel.novi.sportsbook.managers.NotificationRoutingDestinations.*
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.models.enums.WebViewActionName
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.SportBookStorage

/**
 * The Bundle is captured when the lambda is built, so extras always come from that notification; a
 * null Bundle makes every extras lookup null.
 */
fun HomeScreen.handleNotificationDestination(extras: Bundle?): (notificationRoute: NotificationRoutingDestinations) -> Unit =
    notificationRoute@{ notificationRoute ->
        when (notificationRoute) {
            live -> forcePushReload(R.id.livePage)
            prelive -> forcePushReload(R.id.preLivePage)
            dailycoupon -> forcePushReload(R.id.couponPage)

            virtuals -> ActivityRouter.gotoWebViewScreen(
                this,
                SportBookStorage.virtuals?.url
            )

            novileague -> ActivityRouter.gotToNovileague(this)
            // The login callback opens the destination only on SUCCESS, so any other login result
            // ends navigation; noviboard and giftwheel use the same gate.
            betradio -> if (userViewModel.isAuthenticateUser()) {
                ActivityRouter.goToBetRadio(this)
            } else {
                ActivityRouter.gotoLoginScreen(this) {
                    if (it == LoginActionCallBack.SUCCESS) {
                        ActivityRouter.goToBetRadio(this)
                    }
                }
            }

            // The URL comes from the webdestination extra and may be null.
            web -> ActivityRouter.gotoWebViewScreen(
                this,
                extras?.getString("webdestination")
            )

            noviboard -> if (userViewModel.isAuthenticateUser()) {
                ActivityRouter.gotoWebViewActionScreen(
                    this,
                    WebViewActionName.NOVIBOARD.action
                )
            } else {
                ActivityRouter.gotoLoginScreen(this) {
                    if (it == LoginActionCallBack.SUCCESS) {
                        ActivityRouter.gotoWebViewActionScreen(
                            this,
                            WebViewActionName.NOVIBOARD.action
                        )
                    }
                }
            }

            giftwheel -> if (userViewModel.isAuthenticateUser()) {
                ActivityRouter.gotoWebViewActionScreen(
                    this,
                    WebViewActionName.GIFTWHEEL.action
                )
            } else {
                ActivityRouter.gotoLoginScreen(this) {
                    if (it == LoginActionCallBack.SUCCESS) {
                        ActivityRouter.gotoWebViewActionScreen(
                            this,
                            WebViewActionName.GIFTWHEEL.action
                        )
                    }
                }
            }
            casino -> {
                val casinoUrl = extras?.getString("casinourl")
                val casinoDestination = extras?.getString("casinodestination")
                // Casino sub-routes are tried in order: a casinogame destination with a URL opens
                // the game, otherwise any non-empty casinourl opens that URL, otherwise the
                // destination names a casino tab.
                if (casinoDestination == "casinogame" && casinoUrl != null) {
                    ActivityRouter.goToCasinoGame(this, casinoUrl)
                    return@notificationRoute
                }
                if (!casinoUrl.isNullOrEmpty()) {
                    ActivityRouter.goToCasinoUrl(this, casinoUrl)
                    return@notificationRoute
                }
                // A missing casinodestination falls back to the name casino; a name matching no
                // CasinoNavigationTabs constant makes valueOf throw, and the exception is only
                // printed, so nothing opens.
                try {
                    val navigationTab = CasinoNavigationTabs.valueOf(
                        casinoDestination ?: "casino"
                    )
                    ActivityRouter.goToCasino(this, navigationTab)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            poker -> {
                val webviewsRelativeLink =
                    NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink
                // Because poker is always appended, pokerUrl is never empty; String.format renders
                // a null link as the text null.
                val pokerUrl = String.format("%s%s", webviewsRelativeLink, "poker")
                // Navigation happens only when the destination extra is also poker; otherwise this
                // route does nothing.
                if (extras?.getString("destination") == "poker" && pokerUrl.isNotEmpty()) {
                    ActivityRouter.gotoWebViewScreen(
                        this,
                        pokerUrl,
                        background = R.drawable.ic_gradient_background
                    )
                }
            }

            else -> {}
        }
    }

/**
 * The returned lambda destructures a pair of event id and live flag.
 */
fun HomeScreen.handleEventDestination(): (Pair<Int, Boolean>) -> Unit = { (eventId, isLive) ->
    if (isLive) {
        ActivityRouter.gotoLiveEventScreen(this@handleEventDestination, eventId)
    } else {
        ActivityRouter.gotoPreliveEventScreen(this@handleEventDestination, eventId)
    }
}
