/*
 * Checks how LoginViewModel reads the username and password typed into LoginPipeLines, together
 * with the pre-login toggles. type emits both fields from the view model's scope and then runs the
 * main looper until idle, so every queued update reaches the view model before the next assertion.
 * branch evaluates the three predicates behind the login button, and for any input exactly one of
 * them is true. The test follows which one holds as the fields and toggles change.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.login.pipelines.LoginPipeLines
import norbevel.novi.sportsbook.fragments.login.viewitem.LoginViewItem
import norbevel.novi.sportsbook.fragments.login.viewmodel.LoginViewModel
import norbevel.novi.sportsbook.fragments.login.viewmodel.SYSNAME_REMEMBER_ME
import norbevel.novi.sportsbook.fragments.login.viewmodel.SYSNAME_TOUCH_ID
import novi.norbevel.library.account.NoviAccountStorage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the login screen's view models make of empty fields (the server's refusal is in LoginJobTest, through the screen). */
@RunWith(RobolectricTestRunner::class)
class LoginErrorHandlingTest {

    private val app = RuntimeEnvironment.getApplication()
    private val screen = ShownScreen()
    private val pipelines = LoginPipeLines()
    /**
     * Built directly on the shared pipelines, so anything emitted or posted into them reaches this
     * view model.
     */
    private val login = LoginViewModel(app, pipelines)

    @Before
    fun setUp() {
        NoviAccountStorage.shared.deviceId = "0123456789abcdef"
        // Starts observing the pipelines with a screen that is already resumed.
        login.startObserverWithLifeCycle(screen)
    }

    /**
     * Throws unless the view state is Loaded with a LoginViewItem.
     */
    private fun shown() = (login.viewState.value as ViewState.Loaded).result as LoginViewItem

    private fun type(username: String, password: String) {
        login.viewModelScope.launch {
            pipelines.username.emit(username)
            pipelines.password.emit(password)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Which of the login button's three exclusive branches the fields lead to. */
    private fun branch() = listOf(
        login.areCredentialsNotValid(), login.areCredentialsValidAndRememberMeChecked(), login.areCredentialsValidAndRememberMeNotChecked()
    ).map { it(Unit) }

    @Test
    fun onlyTheEmptyFieldIsMarkedAndRememberMeDecidesTheBranch() {
        type("demo", "")
        // With the password empty, only the invalid-credentials branch is true.
        assertEquals(listOf(true, false, false), branch())
        // Running that branch's handler gives the empty password the empty-field error and leaves
        // the filled username validated.
        login.handleInvalidCredentials()(Unit)
        assertEquals(true, shown().userNameInputModel?.isValidated)
        assertEquals(false, shown().passwordInputModel?.isValidated)
        assertEquals(app.getString(R.string.empty_field), shown().passwordInputModel?.errorMessage)

        type("demo", "Demo1234!")
        // Both fields are filled and remember-me is off, so only the last branch holds.
        assertEquals(listOf(false, false, true), branch())
        // the fingerprint toggle is not "remember me"
        pipelines.preLoginActions.postValue(true to SYSNAME_TOUCH_ID)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false, true), branch())
        // Posting the remember-me toggle as true switches the result to the valid-and-remembered
        // branch.
        pipelines.preLoginActions.postValue(true to SYSNAME_REMEMBER_ME)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true, false), branch())
    }

    companion object {
        /** The stand-in is up before the app starts, as the backend is for a device. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.Backend.start()
        }
    }
}
