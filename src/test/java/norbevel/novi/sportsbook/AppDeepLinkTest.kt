/*
 * Opens the app with VIEW intents for site links and waits until the current activity shows the
 * page the link names.
 */
package norbevel.novi.sportsbook

import android.content.Intent
import android.net.Uri
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.WebViewActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A link to the site opens the app (splash, home) and then the page the link names.
 */
class AppDeepLinkTest : AppTest() {

    @Test
    fun linkToThePromotionTermsOpensThem() {
        driver.open(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sportsbook.example/es/promociones")))
        assertTrue(driver.waitFor {
            // The type and the URL extra are checked in the same poll, so a web view for another
            // page does not count.
            driver.current is WebViewActivity &&
                driver.current.intent.getStringExtra("WebViewActivity.ARG_URL")?.contains("promociones") == true
        })
    }

    @Test
    fun linkToLiveOpensTheLiveTab() {
        driver.open(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sportsbook.example/es/live")))
        // The as? cast gives null for any other activity, so the wait goes on until the home
        // screen is on the live destination.
        assertTrue(driver.waitFor {
            (driver.current as? HomeScreen)?.navController?.currentDestination?.id == R.id.livePage
        })
    }
}
