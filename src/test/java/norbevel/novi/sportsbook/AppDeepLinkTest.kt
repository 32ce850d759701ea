package norbevel.novi.sportsbook

import android.content.Intent
import android.net.Uri
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import norbevel.novi.sportsbook.activities.WebViewActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * A link to the site opens the app (splash, home) and then the page the link names.
 */
class AppDeepLinkTest : AppTest() {

    @Test
    fun linkToThePromotionTermsOpensThem() {
        driver.open(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sportsbook.example/es/promociones")))
        assertTrue(driver.waitFor {
            driver.current is WebViewActivity &&
                driver.current.intent.getStringExtra("WebViewActivity.ARG_URL")?.contains("promociones") == true
        })
    }

    companion object {
        /** What the remote config serves: the site's paths and where they lead in the app. */
        @BeforeClass
        @JvmStatic
        fun remoteConfig() {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                mapOf(
                    "deep_link_destinations_temp" to
                        """{"destinations":[{"path":"/promociones","destination":"infoPromoTerms","destinationValue":""}],"wildcards":[]}"""
                )
            )
        }
    }
}
