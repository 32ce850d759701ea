/*
 * Checks that the survey hint appears after a login when the server's feature flag is on, and that
 * skipping it is remembered. The flag is added to the backend's config in a `@BeforeClass`. JUnit
 * runs it after `AppTest`'s, so the backend is already up and the flag is set before this class's
 * app starts and reads it. The test logs in through a stored token, moves the main-looper clock
 * until the hint shows, taps its skip button, and checks that the skip landed in `HintStorage`.
 */
package norbevel.novi.sportsbook

import android.os.Looper
import android.view.View
import com.google.gson.JsonObject
import java.time.Duration
import norbevel.novi.app_hint.conformer.ToolTipsSysname
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.storage.LocalStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.storage.HintStorage
import novi.norbevel.library.utils.CryptoManager
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The survey hint the home screen queues after a login while the server's feature flag
 * "survey_tell_us_your_opinion" is on. Its own class: the app reads the flags once, as it starts,
 * so the flag is on before the app of this class starts.
 */
class SurveyHintTest : AppTest() {

    @Test
    fun theSurveyHintPointsAtTheAccountUntilTheUserSkipsIt() {
        // The stored encrypted token makes the splash log the user in.
        val token = loginToken("demo", "Demo1234!")
        LocalStorage.user.putCredentials(CryptoManager().encrypt(token, NoviAccountStorage.shared.deviceId.orEmpty()), false)
        driver.open(driver.launcher())
        assertTrue(driver.waitFor(30_000) {
            driver.current is HomeScreen && NoviAccountStorage.shared.userSession?.isAuthenticated == true
        })
        val hint = driver.app.getString(R.string.user_survey_button_text)
        // the home screen queues its pop-ups a while after it opens: the device's clock moves on
        assertTrue(driver.waitFor(30_000) {
            // Moving the main-looper clock a second per poll lets the delayed pop-up queue run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            hint in driver.texts()
        })
        // The topmost window holding a `skip` view is the hint's; `firstNotNullOf` throws if none
        // does.
        driver.tapView(driver.windows().reversed().firstNotNullOf { it.findViewById<View>(R.id.skip) })
        assertTrue(driver.waitFor { hint !in driver.texts() })
        // a skipped hint is not offered again
        assertTrue(ToolTipsSysname.Survey.type in HintStorage.shared.toolTipLocal)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun surveyIsOn() {
            // A `featureName`/`enabled` entry is appended to the `features` array of the backend's
            // "featureFlags" config.
            backend.Store.config("featureFlags").getAsJsonArray("features").add(JsonObject().apply {
                addProperty("featureName", "survey_tell_us_your_opinion")
                addProperty("enabled", true)
            })
        }
    }
}
