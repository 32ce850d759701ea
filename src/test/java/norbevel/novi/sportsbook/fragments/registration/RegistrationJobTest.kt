package norbevel.novi.sportsbook.fragments.registration

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import norbevel.novi.sportsbook.AppTest
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.RegistrationActivity
import norbevel.novi.sportsbook.activities.UserMenuActivity
import norbevel.novi.sportsbook.fragments.login.LoginComposeFragment
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.VerificationViewModel
import norbevel.novi.sportsbook.ui.views.LoadingButton
import novi.norbevel.library.account.NoviAccountStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Registration as a user reaches it: the login dialog's "register" link opens RegistrationActivity,
 * whose single-step graph starts with the form of RegisterStepFragmentInitial; the form creates the
 * account at the backend stand-in and the flow moves on to the verification step, where the code
 * texted to the new mobile number is typed in (a wrong one first) and the flow moves on to the bonus,
 * where a welcome bonus and a monthly deposit limit are chosen (one over the maximum first) and sent.
 */
@Config(qualifiers = "w360dp-h1800dp") // a tall screen: the whole form fits without scrolling
class RegistrationJobTest : AppTest() {

    private fun string(id: Int) = driver.app.getString(id)

    private fun destination(): Int? = ((driver.current as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.main_content) as? NavHostFragment)?.navController?.currentDestination?.id

    private fun openRegistration() {
        driver.open(driver.launcher())
        assertTrue(driver.waitFor { driver.current is HomeScreen })
        driver.current.findViewById<View>(R.id.quickDepositBtn).performClick()
        assertTrue(driver.waitFor(5_000) {
            (driver.current as HomeScreen).supportFragmentManager.findFragmentByTag(LoginComposeFragment.LOGIN_DIALOG_TAG)?.isResumed == true
        })
        driver.tap(string(R.string.register))
        val shown = driver.waitFor { driver.current is RegistrationActivity && "Correo electrónico" in driver.texts() }
        assertTrue("${driver.texts()}", shown)
    }

    /**
     * Types into the form's field with the given placeholder (or shown text) and lets the debounced
     * check run: the view model waits 500 ms of the main looper's clock, which moves only frame by frame.
     */
    private fun type(placeholder: String, text: String) {
        driver.typeInto(placeholder, text)
        driver.frames(1_000)
    }

    private val newUser get() = backend.Store.data.users.first { it.email == "ana.lopez@example.invalid" }

    /** Types the code digit by digit into the phone's pin boxes (each box moves the focus on) and taps Verify. */
    private fun verifyWith(code: String) {
        val pin = driver.current.findViewById<View>(R.id.pinViewPhone)
        assertTrue(pin.findViewById<EditText>(R.id.editTextFirstNumber).requestFocus())
        code.forEach { (pin.findFocus() as EditText).setText("$it") }
        val verify = driver.current.findViewById<LoadingButton>(R.id.verify).internalButton!!
        assertTrue(driver.waitFor(30_000) { verify.isEnabled })
        driver.tapView(verify)
    }

    /** The compose elements on screen, top window first. */
    private fun nodes(): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest && view.isShown) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        return driver.windows().reversed().flatMap { roots(it) }.flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The clickable element that shows [text]. */
    private fun clickable(text: String): SemanticsNode {
        var node = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return checkNotNull(node) { "nothing shows \"$text\": ${driver.texts()}" }
    }

    /**
     * Opens the drop-down that shows [shown] and picks [choice]. An open compose menu (a popup) asks for the
     * next frame on each frame, so the main looper is never idle: it runs task by task meanwhile.
     */
    private fun pick(shown: String, choice: String) {
        clickable(shown).config[SemanticsActions.OnClick].action?.invoke()
        whileTheMenuIsOpen { driver.windows().size > 1 && choice in driver.texts() }
        clickable(choice).config[SemanticsActions.OnClick].action?.invoke()
        whileTheMenuIsOpen { driver.windows().size == 1 }
        driver.frames(500)
    }

    /** Moves the focus into the text field that shows [label] (the field left sends its value to be checked) and types [text]. */
    private fun focusAndType(label: String, text: String? = null) {
        fun shows(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
            n.config.getOrNull(SemanticsProperties.EditableText)?.text == label || n.children.any(::shows)
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null && shows(it) }
        (field.config.getOrNull(SemanticsActions.RequestFocus) ?: field.config[SemanticsActions.OnClick]).action?.invoke()
        text?.let { field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(it)) }
    }

    private fun registerEnabled(button: Int = R.string.login_btn_register) = clickable(string(button)).config.getOrNull(SemanticsProperties.Disabled) == null

    /** Waits for the step [destination] and its button to be enabled, and taps it. */
    private fun proceed(destination: Int, button: Int = R.string.login_btn_register) {
        assertTrue(driver.waitFor(30_000) { destination() == destination && registerEnabled(button) })
        driver.tap(string(button))
    }

    /** Types into the amount field of a limit's "other" choice and lets the debounced check run. */
    private fun typeLimit(amount: String) {
        val field = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "DEPOSITOtherInput" }
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(amount))
        driver.frames(1_500)
    }

    @Test
    fun registerInOneStep() {
        openRegistration()
        assertTrue(destination() == R.id.registerStepFragmentInitial)
        driver.tap(string(R.string.register_gender_female))
        type("Nombre", "Ana")
        type("Apellidos", "López")
        // under 18: the form says so
        type("Día/Mes/Año", "01012015")
        assertTrue(driver.waitFor(30_000) { string(R.string.date_of_birth_wrong_nz) in driver.texts() })
        // the field shows the typed digits through its mask
        type("01/01/2015", "01011990")
        type("Correo electrónico", "ana.lopez@example.invalid")
        type("Contraseña", "Segura123")
        type("Móvil", "5512345678")
        type("Código promocional", "BIENVENIDA")
        assertFalse(string(R.string.date_of_birth_wrong_nz) in driver.texts())
        driver.tap(string(R.string.login_btn_register))
        assertTrue(driver.waitFor { NoviAccountStorage.shared.userSession?.isAuthenticated == true })
        assertTrue(driver.waitFor { destination() == R.id.registerStepVerificationFragment })

        // the verification step asks for the code texted to the new number
        assertTrue(driver.waitFor(30_000) { newUser.verificationCode != null && driver.current.findViewById<View>(R.id.pinViewPhone)?.isShown == true })
        val first = newUser.verificationCode!!
        // a tap on a pin box shows the keyboard, and so does another tap while it is shown
        val box = driver.current.findViewById<View>(R.id.pinViewPhone).findViewById<EditText>(R.id.editTextSecondNumber)
        val keyboard = shadowOf(driver.app.getSystemService(InputMethodManager::class.java))
        repeat(2) {
            box.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            assertTrue(keyboard.isSoftInputVisible)
        }
        // a wrong code is refused: the number stays unverified and the step texts a new code
        verifyWith("%04d".format((first.toInt() + 1) % 10_000))
        assertTrue(driver.waitFor(30_000) { newUser.verificationCode.let { it != null && it != first } })
        assertFalse(newUser.mobileVerified)
        assertTrue(driver.current.findViewById<View>(R.id.pinViewPhone).isShown)
        // the right code is accepted and, after the "verified" notice, the flow moves on to the bonus
        verifyWith(newUser.verificationCode!!)
        assertTrue(driver.waitFor(30_000) { newUser.mobileVerified })
        assertTrue(driver.waitFor(30_000) { driver.frames(500); destination() == R.id.registerBonusFragment })

        // the bonus step: the casino's welcome bonus instead of the first one offered
        assertTrue(driver.waitFor(30_000) { "Bono de bienvenida Casino" in driver.texts() })
        driver.tap("Bono de bienvenida Casino")
        // limits are optional at first; a monthly one asks for a deposit limit, here one of one's own
        pick(string(R.string.without_limit), string(R.string.frequency_limit_monthly))
        pick("500", string(R.string.other_limit))
        // the highest monthly deposit limit offered is 50,000: one above it keeps the step from being sent
        typeLimit("50001")
        assertFalse(registerEnabled())
        typeLimit("50000")
        assertTrue(driver.waitFor(30_000) { registerEnabled() })
        driver.tap(string(R.string.login_btn_register))
        // the stand-in keeps the choices, and the new account goes on to its first deposit
        assertTrue(driver.waitFor(30_000) { driver.current is UserMenuActivity })
        assertEquals("CasinoWelcome", newUser.welcomeBonus)
        assertEquals(listOf("monthly" to 50000.0), newUser.limits.filter { it.type == "deposit" }.map { it.period to it.amount })
        assertEquals(UserMenuViewModel.MenuFragmentTypes.Deposit.name, driver.current.intent.getStringExtra("UserMenuActivity.TAB"))
    }

    @Test
    fun aFieldLeftAtOnceForTheNextIsStillChecked() {
        openRegistration()
        type("Día/Mes/Año", "01012015")
        assertTrue(driver.waitFor(30_000) { string(R.string.date_of_birth_wrong_nz) in driver.texts() })
        // the date is corrected and the next field typed into at once, with no pause between them
        driver.typeInto("01/01/2015", "01011990")
        type("Correo electrónico", "ana.lopez@example.invalid")
        assertFalse(string(R.string.date_of_birth_wrong_nz) in driver.texts())
    }

    @Test
    fun registerInThreeSteps() {
        openRegistration()
        // this build is configured for one step, so the test sets the graph RegistrationActivity sets for three
        val host = (driver.current as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_content) as NavHostFragment
        host.navController.setGraph(R.navigation.nav_graph_register)
        assertTrue(driver.waitFor { destination() == R.id.registerStepOneFragment && "Contraseña" in driver.texts() })
        // step 1: the credentials; an email without a domain is shown as invalid once the field is left
        type("Correo electrónico", "ana.ruiz")
        type("Contraseña", "Segura123")
        assertTrue(driver.waitFor(30_000) { "Correo no válido" in driver.texts() })
        type("ana.ruiz", "ana.ruiz@example.invalid")
        type("Código promocional", "BIENVENIDA")
        proceed(R.id.registerStepOneFragment)
        // steps 2 and 3 show no fields in this configuration: each is validated at the stand-in as it is
        proceed(R.id.registerStepTwoFragment)
        proceed(R.id.registerStepThreeFragment, R.string.open_account)
        // the account is created and logged in, and the flow moves on to the verification of step four
        assertTrue(driver.waitFor(30_000) { destination() == R.id.registerFragmentStepFour })
        assertEquals("Segura123", backend.Store.data.users.single { it.email == "ana.ruiz@example.invalid" }.password)
        assertTrue(NoviAccountStorage.shared.userSession?.isAuthenticated == true)
    }

    @Test
    fun addressIsVerified() {
        // as registerInOneStep: the form creates the account and the flow moves on to the verification step
        openRegistration()
        driver.tap(string(R.string.register_gender_female))
        type("Nombre", "Ana")
        type("Apellidos", "López")
        type("Día/Mes/Año", "01011990")
        type("Correo electrónico", "ana.garcia@example.invalid")
        type("Contraseña", "Segura123")
        type("Móvil", "5512345678")
        type("Código promocional", "BIENVENIDA")
        driver.tap(string(R.string.login_btn_register))
        assertTrue(driver.waitFor { destination() == R.id.registerStepVerificationFragment })
        val newUser = backend.Store.data.users.first { it.email == "ana.garcia@example.invalid" }
        // this build is configured without the address step, so the test does what VerificationFragment does with one
        val activity = driver.current as FragmentActivity
        activity.getViewModel<VerificationViewModel>().setIsAddressOk(false)
        activity.supportFragmentManager.beginTransaction().replace(R.id.containerVerificationAddress, AddressVerificationFragment()).commit()
        val complete = activity.findViewById<LoadingButton>(R.id.btnCompleteVerification).apply { visibility = View.VISIBLE }.internalButton!!
        // the texted code is given first: the step then waits for the address
        assertTrue(driver.waitFor(30_000) { newUser.verificationCode != null && driver.current.findViewById<View>(R.id.pinViewPhone)?.isShown == true })
        verifyWith(newUser.verificationCode!!)
        assertTrue(driver.waitFor(30_000) { newUser.mobileVerified })
        driver.frames(1_000)
        assertEquals(R.id.registerStepVerificationFragment, destination())

        // the street typed is looked up; the stand-in knows none such, so the list offers to enter it by hand
        assertTrue(driver.waitFor(30_000) { "Dirección" in driver.texts() })
        focusAndType("Dirección", "Avenida Reforma")
        val byHand = string(R.string.register_address_not_found) + " " + string(R.string.register_address_enter_manually)
        whileTheMenuIsOpen { driver.windows().size > 1 && byHand in driver.texts() }
        clickable(byHand).config[SemanticsActions.OnClick].action?.invoke()
        whileTheMenuIsOpen { driver.windows().size == 1 }
        driver.frames(1_000)
        // each field is checked as the focus leaves it; the four checked fields enable the button
        listOf("Número" to "15", "Código postal" to "06600", "Ciudad" to "Ciudad de México", "15" to null).forEach { (field, text) ->
            focusAndType(field, text)
            driver.frames(1_000)
        }
        assertTrue(driver.waitFor(30_000) { complete.isEnabled })
        driver.tapView(complete)
        // the stand-in keeps the address, and with the code already given the flow moves on to the bonus
        assertTrue(driver.waitFor(30_000) { driver.frames(500); destination() == R.id.registerBonusFragment })
        assertEquals(listOf("Avenida Reforma 15", "Ciudad de México", "06600"), newUser.run { listOf(address, city, postCode) })
    }
}
