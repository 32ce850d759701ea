package norbevel.novi.betrequestmodule

import norbevel.novi.resetpasswordmodule.Printed
import norbevel.novi.resetpasswordmodule.clickableWith
import norbevel.novi.resetpasswordmodule.isEnabled
import norbevel.novi.resetpasswordmodule.press
import norbevel.novi.resetpasswordmodule.typeAt
import norbevel.novi.resetpasswordmodule.until
import norbevel.novi.sportsbook.R as AppR
import norbevel.novi.sportsbook.fragments.BettingTest
import norbevel.novi.sportsbook.fragments.PreLiveEventFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A bet request from an event's page, against the backend stand-in: under the event's bet request
 * filter the user opens the request form and sends it; the request goes to support through the chat
 * SDK's stand-in.
 */
class BetRequestJobTest : BettingTest() {

    private val printed = Printed()
    private val app get() = driver.app

    @After
    fun close() = printed.close()

    @Test
    fun requestCustomBetOnAnEvent() {
        openHome("demo", "Demo1234!")
        askForABetOnMonterrey()
        assertTrue(driver.until { "Monterrey - Tigres" in driver.texts() })

        // too short to be a request: the send button stays off
        val send = app.getString(R.string.bet_request_send_request)
        driver.typeInto(app.getString(R.string.bet_request_hint), "Tigres 3-0")
        assertFalse(driver.clickableWith(send)!!.isEnabled)

        driver.typeAt(0, "Tigres win 3-0 and both halves over 1.5 goals")
        driver.press(send)

        assertTrue(driver.until { app.getString(R.string.betrequest_receive_your_message) in driver.texts() })
        val sent = printed.text.substringAfter("offline form from demo:")
        assertTrue(sent.contains("Tigres win 3-0 and both halves over 1.5 goals"))
        assertTrue(sent.contains("Monterrey - Tigres (5002)"))
    }

    @Test
    fun aGuestWhoLogsInGoesOnToTheRequestForm() {
        openHome()
        askForABetOnMonterrey()
        // the guest is asked to log in first
        waitShown(app.getString(AppR.string.username_hint))
        driver.typeInto(app.getString(AppR.string.username_hint), "demo")
        driver.typeInto(app.getString(AppR.string.register_password_hint), "Demo1234!")
        driver.tap(app.getString(AppR.string.login))
        driver.tap(app.getString(AppR.string.login_remember_me_dialog_ignore_text))
        assertTrue(driver.until { "Monterrey - Tigres" in driver.texts() })
    }

    @Test
    fun theMatchSearchLeadsBackToTheRequest() {
        openHome("demo", "Demo1234!")
        askForABetOnMonterrey()
        assertTrue(driver.until { "Monterrey - Tigres" in driver.texts() })
        // a tap on the match opens the search for another; its button below the list returns
        driver.press("Monterrey - Tigres")
        assertTrue(driver.until { app.getString(R.string.betrequest_search_match) in driver.texts() })
        driver.press(app.getString(R.string.betrequest_return))
        assertTrue(driver.until { app.getString(R.string.bet_request_send_request) in driver.texts() })
    }

    /** From the home page: the event's page, its bet request entry, then the request button. */
    private fun askForABetOnMonterrey() {
        waitShown("Monterrey")
        pause()
        tapRow("Monterrey")
        waitFor { shown<PreLiveEventFragment>() != null }
        waitShown("Resultado final")
        pause()
        tapRow("Solicitud de apuesta")
        waitShown(app.getString(R.string.betrequest_event_title))
        pause()
        tapId(R.id.betRequestButton)
    }
}
