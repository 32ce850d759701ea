package norbevel.novi.sportsbook

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import java.time.LocalDate
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.UserMenuActivity
import norbevel.novi.sportsbook.dialogs.UserPopUpDialogWelcome
import norbevel.novi.sportsbook.dialogs.UserPopUpDialogWelcomeNextStep
import norbevel.novi.sportsbook.fragments.bottomSheets.AMLRiskFragment
import norbevel.novi.sportsbook.models.enums.TopPopupType
import norbevel.novi.sportsbook.storage.LocalStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.isDisabled
import novi.norbevel.library.utils.CryptoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The pop-ups the home screen queues after a login (HomeScreenFireJobs): the
 * welcome of a user who has not deposited yet, the deposit limits a new account must set, the
 * AML questionnaire the server asks a user to answer and the identity document (with the country that issued it) that a user has not given yet;
 * the warning the server has for a user (cms/getwarningNotification); and the limit notices the account hub pushes while the home screen is open.
 */
class AppPopUpsTest : AppTest() {

    /** A device that logged the user in before opens the app: the splash logs in again and opens home. */
    private fun startHomeAs(user: String, password: String) {
        val token = loginToken(user, password)
        LocalStorage.user.putCredentials(CryptoManager().encrypt(token, NoviAccountStorage.shared.deviceId.orEmpty()), false)
        driver.open(driver.launcher())
        assertTrue(driver.waitFor(30_000) {
            driver.current is HomeScreen && NoviAccountStorage.shared.userSession?.userName == user
        })
    }

    private fun string(id: Int) = driver.app.getString(id)

    /** The home screen queues its pop-ups a while after it opens: the device's clock moves on until [condition] holds. */
    private fun later(condition: () -> Boolean) = driver.waitFor(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        condition()
    }

    @Test
    fun welcomeTakesAUserWithoutDepositsToTheDeposit() {
        startHomeAs("carla", "Carla1357!")
        assertTrue(later { "${string(R.string.welcome_msg_pop_up)} Carla" in driver.texts() })
        driver.tapView(driver.windows().reversed().firstNotNullOf { it.findViewById<View>(R.id.quickDeposit) })
        assertTrue(driver.waitFor(30_000) { driver.current is UserMenuActivity })
        assertEquals("Deposit", driver.current.intent.getStringExtra("UserMenuActivity.TAB"))
    }

    @Test
    fun theWelcomeClosedTellsItsCallerTheNextStep() {
        startHomeAs("demo", "Demo1234!")
        val steps = mutableListOf<UserPopUpDialogWelcomeNextStep>()
        val welcome = UserPopUpDialogWelcome.show(driver.current as HomeScreen) { steps += it }
        welcome.jobStart { }
        assertTrue(later { welcome.isResumed })
        driver.tapView(welcome.requireView().findViewById(R.id.close))
        assertTrue(driver.waitFor { !welcome.isAdded })
        assertEquals(listOf(UserPopUpDialogWelcomeNextStep.Close), steps)
    }

    @Test
    fun aMissingIdentityDocumentIsAskedForAndKept() {
        val sofia = backend.Store.data.users.first { it.username == "sofia" }
        startHomeAs("sofia", "Sofia2468!")
        // the sheet's title names what it asks for
        fun asked() = driver.texts().any { "País que emitió el documento" in it }
        val asked = later { asked() }
        assertTrue("${driver.texts()}", asked)
        // the first type of document (INE) is chosen; its number, expiry date and the issuing country are asked for
        driver.typeInto("Número de documento", "GORA900101MDFRZN08")
        val expires = LocalDate.now().plusYears(5)
        driver.typeInto(string(R.string.date_hint), "%02d%02d%04d".format(expires.dayOfMonth, expires.monthValue, expires.year))
        driver.tap("México")
        driver.tap(string(R.string.welcomebonus_confirmation_confirm))
        assertTrue(driver.waitFor(30_000) { sofia.verificationDocument != null && !asked() })
        assertEquals(mapOf("type" to "IdCard", "value" to "GORA900101MDFRZN08", "country" to "MX", "expires" to "$expires"), sofia.verificationDocument)
        assertFalse(sofia.verificationDocumentRequired)
    }

    @Test
    fun restrictedDepositsAskForLimitsThatTheServerKeeps() {
        val marta = backend.Store.data.users.first { it.username == "marta" }
        startHomeAs("marta", "Marta9753!")
        val home = driver.current as HomeScreen
        fun sheet() = home.supportFragmentManager.findFragmentByTag("LimitBottomSheetFragment") as DialogFragment?
        // the limits sheet opens over the home screen with the deposit limits the server offers her
        assertTrue(later { sheet() != null && listOf(string(R.string.deposit_limit), "500").all { it in driver.texts() } })
        val list = sheet()!!.childFragmentManager.fragments.single().requireView() as RecyclerView
        // she picks "other" in the deposit limit's list, types her own monthly amount, scrolls down and saves
        list.findViewById<Spinner>(R.id.dataSpinner).performClick()
        driver.settle()
        driver.tap(string(R.string.other_item))
        list.findViewById<EditText>(R.id.editext).setText("2500")
        list.scrollBy(0, list.computeVerticalScrollRange())
        driver.settle()
        driver.tap(string(R.string.save_limit))
        assertTrue(driver.waitFor(30_000) { sheet() == null })
        assertTrue(marta.limits.any { it.type == "deposit" && it.period == "monthly" && it.amount == 2500.0 })
    }

    @Test
    fun theLimitsSheetStaysWhenTheDeviceTurns() {
        startHomeAs("marta", "Marta9753!")
        fun sheet() = (driver.current as HomeScreen).supportFragmentManager.findFragmentByTag("LimitBottomSheetFragment") as DialogFragment?
        assertTrue(later { sheet() != null && string(R.string.deposit_limit) in driver.texts() })
        driver.rotate()
        // the sheet is shown again over the home screen with her deposit limits
        assertTrue(later { sheet()?.dialog?.isShowing == true && string(R.string.deposit_limit) in driver.texts() })
    }

    @Test
    fun anAmlQuestionnaireClosedUnansweredIsSkippedAtTheServer() {
        val demo = backend.Store.data.users.first { it.username == "demo" }
        demo.amlForms += "AmlMediumRisk"
        startHomeAs("demo", "Demo1234!")
        // the questionnaire opens over the home screen with the server's questions
        assertTrue(later { "Situación laboral" in driver.texts() })
        val home = driver.current as HomeScreen
        val sheet = home.supportFragmentManager.findFragmentByTag(AMLRiskFragment.TAG) as AMLRiskFragment
        // the user closes it (back) without answering
        sheet.requireDialog().cancel()
        assertTrue(driver.waitFor(30_000) {
            "AmlMediumRisk" !in demo.amlForms && home.supportFragmentManager.findFragmentByTag(AMLRiskFragment.TAG) == null
        })
    }

    @Test
    fun aLossLimitNearlyReachedShowsItsNotice() {
        val demo = backend.Store.data.users.first { it.username == "demo" }
        demo.limits += backend.Limit().apply { type = "loss"; period = "daily"; amount = 100.0 }
        startHomeAs("demo", "Demo1234!")
        // bets placed on another device: 10 first (the server tells the account channel again until the app has joined it) ...
        backend.AccountApi.move(demo, -10.0, "BetPlaced")
        assertTrue(driver.waitFor(30_000) {
            backend.Hubs.pushAccount(demo.profileId, "FundsChanged")
            "$490.00" in driver.texts()
        })
        // ... then 70 more: 80 per cent of the daily loss limit is used
        backend.AccountApi.move(demo, -70.0, "BetPlaced")
        val notice = string(R.string.limit_stop_80_title).replace("%1s", "80.0")
        assertTrue("no '$notice' in ${driver.texts()}", driver.waitFor(30_000) { notice in driver.texts() })
    }

    @Test
    fun theServersWarningShowsOnHomeUntilClosed() {
        val warning = "Mantenimiento programado esta noche"
        backend.Store.data.users.first { it.username == "luis" }.cmsWarning = warning
        startHomeAs("luis", "Luis5678!")
        assertTrue(later { warning in driver.texts() })
        // closed (its x), it stays away when the home screen opens again
        driver.tapView(driver.current.findViewById<View>(TopPopupType.CMS_WARNING.value).findViewById(R.id.arrowImageView))
        assertTrue(NoviAccountStorage.shared.cmsWarning!!.isDisabled())
        driver.open(Intent(driver.app, HomeScreen::class.java))
        assertFalse(warning in driver.texts())
    }
}
