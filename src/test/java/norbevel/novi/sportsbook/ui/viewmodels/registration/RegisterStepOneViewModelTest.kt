/*
 * Runs RegisterStepOneViewModel on the registration form fetched from the test backend. setUp
 * loads the form through RegisterParamsController, hands its structure to the view model and
 * starts observing with a resumed screen. type pushes text into the pipelines as the screen does
 * and advances the main looper by 600 ms. shown then polls the view state until a predicate holds,
 * because validation results and server answers arrive later.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import java.time.Duration
import kotlinx.coroutines.launch
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.data_factories.RegisterStepOneDataFactory
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepOnePipeLines
import norbevel.novi.sportsbook.fragments.registration.view_items.RegistrationStepOneViewItem
import norbevel.novi.sportsbook.ui.viewmodels.ShownScreen
import norbevel.novi.sportsbook.ui.viewmodels.startOnBackend
import novi.norbevel.library.account.controllers.RegisterParamsController
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterFieldModel
import novi.norbevel.library.account.models.ServerRegisterModel
import novi.norbevel.library.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first registration step (e-mail, password, promotion code) on the backend stand-in's form. */
@RunWith(RobolectricTestRunner::class)
class RegisterStepOneViewModelTest {

    private val screen = ShownScreen()
    private val pipelines = RegistrationStepOnePipeLines()
    private lateinit var viewModel: RegisterStepOneViewModel
    private lateinit var form: ServerRegisterModel

    @Before
    fun setUp() {
        startOnBackend()
        var fetched: ServerRegisterModel? = null
        RegisterParamsController().apply {
            response.subscribe { fetched = it }
            initRequest(null, null)
            fetchData()
        }
        // Polls until the subscriber has stored the form.
        form = await { fetched }
        viewModel = RegisterStepOneViewModel(RuntimeEnvironment.getApplication(), pipelines, RegisterStepOneDataFactory())
        viewModel.getRegisterStructure(form)
        viewModel.startObserverWithLifeCycle(screen)
    }

    /** Types [text] into the form's [field] as the screen hands it on, then lets the typing pause settle. */
    private fun type(field: RegisterFieldModel?, text: String) {
        // The password goes through its own pipeline and every other field uses the shared one;
        // each update carries the field's sysname, the text and the field's own regex to check it
        // against.
        val updates = if (field == form.fields?.password) pipelines.registrationItemUpdatePassword else pipelines.registrationItemUpdate
        viewModel.viewModelScope.launch {
            updates.emit(Triple(field!!.sysname, text, listOf(RegexValidation(field.sysname, field.regex))))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun shown(ready: (RegistrationStepOneViewItem) -> Boolean = { true }): RegistrationStepOneViewItem =
        await { ((viewModel.viewState.value as? ViewState.Loaded)?.result)?.takeIf(ready) }

    /**
     * Null until the field has been checked, which is why the tests wait for a non-null value
     * before reading it.
     */
    private fun RegistrationStepOneViewItem.validated(field: RegisterFieldModel?) =
        list.first { it.sysname == field?.sysname }.validationField?.isValidated

    /**
     * A valid e-mail, a password that passes the form's rule and an empty promotion code, which
     * still leaves the step verified.
     */
    private fun fillInValid(email: String) {
        type(form.fields?.email, email)
        type(form.fields?.password, "Secret123")
        type(form.fields?.promoCode, "")
    }

    @Test
    fun fieldsAreCheckedAgainstTheirRulesAndTheStepIsReadyOnlyWhenAllRequiredPass() {
        // Nothing has been typed yet, so the step is not verified.
        assertFalse(shown().isVerified)

        type(form.fields?.email, "player@example")
        // This address fails the form's e-mail rule.
        assertEquals(false, shown { it.validated(form.fields?.email) != null }.validated(form.fields?.email))

        type(form.fields?.email, "player@example.com")
        // A valid e-mail with a too-short password leaves the step unverified even though one
        // field passes.
        type(form.fields?.password, "short")
        val partly = shown { it.validated(form.fields?.password) != null }
        assertEquals(true, partly.validated(form.fields?.email))
        assertEquals(false, partly.validated(form.fields?.password))
        assertFalse(partly.isVerified)

        fillInValid("player@example.com")
        val ready = shown { it.isVerified }
        assertTrue(ready.buttonModel.isVerified)
        assertFalse(ready.buttonModel.isLoading)
    }

    @Test
    fun proceedingPassesTheStepOnlyWhenTheServerAcceptsTheData() {
        var passed: Boolean? = null
        // passed stays null until the view model reports the outcome of a proceed.
        viewModel.observeFirstStepValidation(screen) { passed = it }

        // an e-mail address that already has an account: the server refuses and the step stays
        fillInValid("demo@example.invalid")
        shown { it.isVerified }
        // Posting true acts as a tap on proceed, which sends the data to the server.
        pipelines.registrationProceed.postValue(true)
        // Waits until loading has ended and the e-mail field carries the server's error.
        val refused = shown { !it.buttonModel.isLoading && it.list.first { f -> f.sysname == form.fields?.email?.sysname }.validationField?.responseError != null }
        assertEquals(false, refused.validated(form.fields?.email))
        // No outcome reached the observer, so the step did not pass.
        assertNull(passed)

        fillInValid("new.player@example.com")
        pipelines.registrationProceed.postValue(true)
        // A new address is accepted, and the observer receives true.
        assertEquals(true, await { passed })
    }
}
