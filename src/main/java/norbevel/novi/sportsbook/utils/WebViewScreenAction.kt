/*
 * Activity action that opens the web view screen for the URL captured at construction.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.managers.ActivityRouter

class WebViewScreenAction(private val url: String) : (FragmentActivity) -> Unit {
      override fun invoke(it: FragmentActivity) {
            ActivityRouter.gotoWebViewScreen(it, url)
      }
}
