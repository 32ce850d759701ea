/*
 * Drives the login screen by turning the pipelines' input streams into `LoginViewItem` snapshots
 * and forwarding one-off UI events to the fragment. `startObserverWithLifeCycle` wires the
 * pipeline sources. It updates the remember-me and touch-id flags, the username, the password and
 * the validation pairs, then rebuilds the whole view item through `postData`. The fragment
 * subscribes through the `observe*` methods. The lambda-returning predicates and handlers read the
 * shared fields at the moment they run, not when they are created.
 */
package norbevel.novi.sportsbook.fragments.login.viewmodel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.login.pipelines.ExtraLoginActions
import norbevel.novi.sportsbook.fragments.login.pipelines.LoginPipeLines
import norbevel.novi.sportsbook.fragments.login.viewitem.LoginViewItem
import norbevel.novi.sportsbook.fragments.login.viewitem.PasswordInputModel
import norbevel.novi.sportsbook.fragments.login.viewitem.PreLoginAction
import norbevel.novi.sportsbook.fragments.login.viewitem.UserNameInputModel
import norbevel.novi.sportsbook.fragments.registration.ButtonModelLogin
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

const val SYSNAME_TOUCH_ID: String = "touchId"
const val SYSNAME_REMEMBER_ME: String = "remeberMe"

class LoginViewModel(
    val app: Application,
    pipeLines: LoginPipeLines
) : BaseViewModel<LoginPipeLines, LoginViewItem>(app, pipeLines) {

    private var rememberMePressed = false
    private var touchIdPressed = false
    private val handleLoginEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val extraActions: SingleLiveEvent<ExtraLoginActions> = SingleLiveEvent()
    private val backAction: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var username: String = ""
        private set
    var password: String = ""
        private set

    /**
     * A null first value means the field has not been validated yet, and it is passed as-is into
     * the input model; the second value is the error text.
     */
    private var usernameValidation: Pair<Boolean?, String> = Pair(null, "")
    private var passwordValidation: Pair<Boolean?, String> = Pair(null, "")

    private val validateUserName: (Unit) -> Unit = {
        usernameValidation = if (username.isEmpty()) {
            Pair(false, app.getString(R.string.empty_field))

        } else {
            Pair(true, "")
        }
    }

    /**
     * Builds a fresh item from the current fields on every call, so any state change is visible
     * only after this runs; `isLoadingButton` affects only the button.
     */
    fun postData(isLoadingButton: Boolean) {

        val userNameModel = UserNameInputModel(
            R.string.username_hint,
            usernameValidation.first,
            usernameValidation.second,
            this.username
        )
        val passwordModel = PasswordInputModel(
            R.string.register_password_hint,
            passwordValidation.first,
            passwordValidation.second,
            this.password
        )
        val rememberMeAction = PreLoginAction(
            R.string.login_btn_rememberMe,
            rememberMePressed,
            SYSNAME_REMEMBER_ME,
            "rememberMe"
        )
        val touchIdAction = PreLoginAction(
            R.string.login_btn_fingerprint,
            touchIdPressed,
            SYSNAME_TOUCH_ID,
            "touchId"
        )
        val loginButton = ButtonModelLogin(true, isLoadingButton, null, "logIn")
        val item = LoginViewItem(
            userNameInputModel = userNameModel,
            passwordInputModel = passwordModel,
            rememberMe = rememberMeAction,
            touchId = touchIdAction,
            buttonModelLogin = loginButton
        )

        handleViewModelState(ViewState.Loaded(item))
    }

    fun observeLoginEvent(owner: LifecycleOwner, observer: Observer<Boolean>) {
        handleLoginEvent.observe(owner, observer)
    }

    fun observeExtraLoginActions(
        owner: LifecycleOwner,
        observer: Observer<ExtraLoginActions>
    ) {
        extraActions.observe(owner, observer)
    }

    fun observeBackAction(owner: LifecycleOwner, observer: Observer<Boolean>) {
        backAction.observe(owner, observer)
    }

    /**
     * Each call registers its observers and launches two more collectors in `viewModelScope`; the
     * collectors are bound to the ViewModel scope, not to `viewLifecycleOwner`.
     */
    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {

        // Only the flag whose sysname matches the action is updated
        pipelines.preLoginActions.observe(viewLifecycleOwner, Observer {
            // For example, emitting (true, "touchId") gives null here, so `rememberMePressed`
            // keeps its value, while `touchIdPressed` becomes true.
            rememberMePressed = it.first.takeIf { _ -> it.second == SYSNAME_REMEMBER_ME }
                ?: rememberMePressed
            touchIdPressed =
                it.first.takeIf { _ -> it.second == SYSNAME_TOUCH_ID } ?: touchIdPressed
            postData(false)
        })

        pipelines.buttonLoginAction.observe(viewLifecycleOwner, Observer {
            // The emitted value is ignored; every button press is reported to the fragment as
            // `true`.
            handleLoginEvent.postValue(true)
        })

        pipelines.extraActions.observe(viewLifecycleOwner, Observer {
            extraActions.postValue(it)
        })

        pipelines.onBackAction.observe(viewLifecycleOwner, Observer { backAction.postValue(it) })

        viewModelScope.launch {
            // Every username change is revalidated and re-rendered, so the empty-field error
            // appears or clears while the user types.
            pipelines.username.collectLatest { username ->
                this@LoginViewModel.username = username
                validateUserName(Unit)
                postData(false)
            }
        }

        viewModelScope.launch {
            // The password is only stored here and nothing is re-rendered; its validation state
            // changes only through `handleInvalidCredentials` or
            // `handleInvalidResponseCredentials`.
            pipelines.password.collectLatest { password ->
                this@LoginViewModel.password = password
            }
        }
    }

    /**
     * Returns a predicate rather than a value, so the checked state is the one current when the
     * lambda is invoked.
     */
    fun areCredentialsValidAndRememberMeChecked() = { _: Unit ->
        areCredentialsValid() && rememberMePressed
    }

    fun areCredentialsValidAndRememberMeNotChecked() = { _: Unit ->
        areCredentialsValid() && !rememberMePressed
    }

    private fun areCredentialsValid(): Boolean {

        return username.isNotEmpty() && password.isNotEmpty()
    }

    /**
     * This is the exact complement of `areCredentialsValid`, so exactly one of the three
     * predicates holds at any time.
     */
    fun areCredentialsNotValid() = { _: Unit ->

        username.isEmpty() || password.isEmpty()
    }

    /**
     * Revalidates both fields for emptiness, so a blank password gets the empty-field message and
     * a filled one is cleared.
     */
    fun handleInvalidCredentials() = { _: Unit ->
        validateUserName(Unit)

        passwordValidation = if (password.isEmpty()) {
            Pair(false, app.getString(R.string.empty_field))

        } else {
            Pair(true, "")
        }

        postData(false)
    }

    fun handleInvalidResponseCredentials(): (String?) -> Unit {
        return {

            // The username is flagged without text, so only the password field shows the message;
            // a null response message falls back to the generic invalid-username string.
            usernameValidation = Pair(false, "")
            passwordValidation = Pair(false, it ?: app.getString(R.string.login_error_field_username_invalid))

            postData(false)
        }
    }

    fun setRememberMeValue(rememberMe: Boolean) {
        // This does not call `postData`, so the checkbox on screen stays unchanged until the next
        // rebuild.
        this.rememberMePressed = rememberMe
    }

    fun getRememberMe(): Boolean = rememberMePressed

    fun getTouchId(): Boolean = touchIdPressed

}
