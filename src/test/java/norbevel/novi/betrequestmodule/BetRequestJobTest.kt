package norbevel.novi.betrequestmodule

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import norbevel.novi.betrequestmodule.ui.BetRequestDI
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestFragment
import norbevel.novi.betrequestmodule.ui.models.BetRequestMatchModel
import norbevel.novi.resetpasswordmodule.Printed
import norbevel.novi.resetpasswordmodule.clickableWith
import norbevel.novi.resetpasswordmodule.isEnabled
import norbevel.novi.resetpasswordmodule.press
import norbevel.novi.resetpasswordmodule.run
import norbevel.novi.resetpasswordmodule.startFeature
import norbevel.novi.resetpasswordmodule.typeAt
import norbevel.novi.resetpasswordmodule.until
import norbevel.novi.sportsbook.AppDriver
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The bet request sheet, opened over a screen as ActivityRouter.gotoBetRequestForm opens it from an
 * event page, on the backend stand-in; the request goes to support through the chat SDK's stand-in.
 */
// a plain Application: the app's own one is not in this build yet; startFeature does its part
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BetRequestJobTest {

    private val driver = AppDriver()
    private val printed = Printed()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() = startFeature(BetRequestDI::modules)

    @After
    fun close() {
        driver.close()
        printed.close()
    }

    @Test
    fun requestCustomBetOnAnEvent() {
        val screen = driver.open(Intent(app, AppCompatActivity::class.java), 1_000) as AppCompatActivity
        val event = BetRequestMatchModel(betContextId = 6001, caption = "Aguilas - Tigres", dateTime = "Sab 18/05 20:00", path = "Liga MX", sport = "SOCCER")
        BetRequestFragment.show(screen, 0, event)
        assertTrue(driver.until { "Aguilas - Tigres" in driver.texts() })

        // too short to be a request: the send button stays off
        val send = app.getString(R.string.bet_request_send_request)
        driver.typeInto(app.getString(R.string.bet_request_hint), "Tigres 3-0")
        assertFalse(driver.clickableWith(send)!!.isEnabled)

        driver.typeAt(0, "Tigres win 3-0 and both halves over 1.5 goals")
        driver.press(send)

        assertTrue(driver.until { app.getString(R.string.betrequest_receive_your_message) in driver.texts() })
        val sent = printed.text.substringAfter("offline form from")
        assertTrue(sent.contains("Tigres win 3-0 and both halves over 1.5 goals"))
        assertTrue(sent.contains("Aguilas - Tigres (6001)"))
    }
}
