/*
 * Shows the login screen as a full-screen dialog whose Compose content is drawn by the injected
 * view factory from the login view model's state, and turns what the user does there into login
 * requests, navigation and result callbacks. showLogin creates the dialog and stores the caller's
 * callback and request code, and the fragment later reports BACK, NEUTRAL or SUCCESS paired with
 * that code. A login button event is checked against three credential predicates, which flag
 * invalid input, log in directly, or first ask about remember-me in a bottom sheet. The shared
 * user view model's user stream decides the outcome, and onDismiss clears the callback and request
 * code and then runs any pending cleanup.
 */
package norbevel.novi.sportsbook.fragments.login

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.BottomMessageFragment
import norbevel.novi.sportsbook.fragments.login.pipelines.ExtraLoginActions
import norbevel.novi.sportsbook.fragments.login.view_factory.LoginViewFactory
import norbevel.novi.sportsbook.fragments.login.viewmodel.LoginViewModel
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.models.BottomMessageModel
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import norbevel.novi.sportsbook.utils.extensions.popIfExists
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import novi.norbevel.library.account.models.UserModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This is a fake dialog, it is wrapping the compose view and provide the livedata callbacks for login.
 */
class LoginComposeFragment : DialogFragment() {
    private val viewFactory: LoginViewFactory by inject()
    private val viewModel: LoginViewModel by viewModel()
    private val analyticsTracker: AnalyticsTracker by inject()
    /**
     * Set only by showLogin before the dialog is shown. It receives the outcome kind paired with
     * requestCode and is nulled in onDismiss.
     */
    private var loginActionCallBack: ((Pair<LoginActionCallBack, Int?>) -> Unit)? = null
    /**
     * Set only after a failed login, so the current user stream is cleared when the dialog closes.
     * Null and successful responses reset it to null.
     */
    private var actionOnDismiss: ((Unit) -> Unit)? = null
    private var requestCode: Int? = null

    /**
     * Scoped to the host activity, so the user stream observed here comes from the activity's own
     * instance.
     */
    val userViewModel: UserViewModel by sharedViewModel()

    /**
     * The remember-me flag must be set before performLogin runs, because its lambda reads
     * getRememberMe at the moment it is invoked.
     */
    private val bottomSheetActionIgnore: (BottomMessageFragment) -> Unit = {
        viewModel.setRememberMeValue(false)
        it.safeDismiss()

        performLogin().invoke(Unit)
    }

    private val bottomSheetActionRememberMe: (BottomMessageFragment) -> Unit = {
        viewModel.setRememberMeValue(true)
        it.safeDismiss()
        performLogin().invoke(Unit)
    }

    /**
     * Declared as a field initializer so that registration happens before the fragment starts.
     * Chat opens only when the result is RESULT_OK and the boolean extra is true; any other result
     * does nothing.
     */
    private val startResetRequestTokenForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK
                && true == result.data?.getBooleanExtra(
                    "RESET_REQUEST_TOKEN_RESULT_TOKEN",
                    false
                )
            ) {
                activity?.let {
                    // go to chat by default
                    ActivityRouter.gotoChatForm(it)
                } ?: return@registerForActivityResult
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window may be null, in which case no animation style is applied.
        dialog.window?.attributes?.windowAnimations = R.style.detailDialogAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The back callback is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        initBackCallBack()
        return ComposeView(requireContext()).apply {
            setContent {
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    private fun handleLoginButtonClick() {
        // Every action lambda is built before any predicate is checked. The pairs are then walked
        // in order, and each action whose predicate returns true runs.
        mutableListOf(
            viewModel.areCredentialsNotValid() to viewModel.handleInvalidCredentials(),
            viewModel.areCredentialsValidAndRememberMeChecked() to performLogin(),
            viewModel.areCredentialsValidAndRememberMeNotChecked() to showRememberMeAlert()
        ).forEach {
            if (it.first.invoke(Unit)) {
                it.second.invoke(Unit)
            }
        }
    }

    /**
     * Returns a lambda instead of logging in right away, so the same step can be paired in
     * handleLoginButtonClick and reused by both bottom sheet buttons. It posts true before the
     * request; onResume and the null-user branch post false.
     */
    private fun performLogin(): (Unit) -> Unit {
        return {
            viewModel.postData(true)
            userViewModel.loginUser(
                userName = viewModel.username,
                passWord = viewModel.password,
                isRemberMe = viewModel.getRememberMe(),
                enableFingerPrint = viewModel.getTouchId()
            )
        }
    }

    private fun showRememberMeAlert(): (Unit) -> Unit {
        return {
            // Nothing is shown if the fragment has no activity. The sheet cannot be cancelled, so
            // the user must press one of its two buttons, and both of them log in.
            activity?.supportFragmentManager?.let {
                val rememberMeModel = BottomMessageModel(
                    false,
                    getString(R.string.login_remember_me_dialog_inform_message),
                    null,
                    firstBtnPair = Pair(
                        getString(R.string.login_remember_me_dialog_ignore_text),
                        bottomSheetActionIgnore
                    ),
                    secondBtnPair = Pair(
                        getString(R.string.login_remember_me_dialog_positive_text),
                        bottomSheetActionRememberMe
                    ),
                    collapsedAction = null
                )

                BottomMessageFragment(rememberMeModel).apply { isCancelable = false }.show(
                    it,
                    "LOGIN_REMEMBER_ME_TAG"
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered once per view on viewLifecycleOwner; each set is removed only
        // when the view is destroyed.
        viewModel.startObserverWithLifeCycle(viewLifecycleOwner)

        viewModel.observeLoginEvent(viewLifecycleOwner) {
            handleLoginButtonClick()
        }

        viewModel.observeExtraLoginActions(viewLifecycleOwner) {
            when (it) {
                ExtraLoginActions.FORGOT_PASSWORD -> {
                    // The launcher is passed along so the reset result comes back to
                    // startResetRequestTokenForResult.
                    activity?.let {
                        ActivityRouter.gotoForgotPasswordScreen(
                            false,
                            startResetRequestTokenForResult,
                            it
                        )
                    }
                }
                ExtraLoginActions.REGISTER -> {
                    activity?.let {
                        ActivityRouter.gotToRegistrationScreen(it)
                    }
                }
                else -> {}
            }
        }

        // BACK is reported before dismiss, because onDismiss nulls the callback.
        viewModel.observeBackAction(viewLifecycleOwner) {
            loginActionCallBack?.invoke(Pair(LoginActionCallBack.BACK, requestCode))
            dismiss()
        }

        userViewModel.observeUser(viewLifecycleOwner) { response ->
            if (response == null) {
                actionOnDismiss = null
                viewModel.postData(false)
                loginActionCallBack?.invoke(Pair(LoginActionCallBack.NEUTRAL, requestCode))
                return@observeUser
            }

            // A failed response arms the stream cleanup for dismissal, shows the error through the
            // view model with the failure message (which may be null) and reports NEUTRAL; the
            // dialog stays open.
            if (response.isFailed) {
                actionOnDismiss = {
                    userViewModel.clearStreamCurrentUser()
                }
                viewModel.handleInvalidResponseCredentials()
                    .invoke(response.failed?.message)

                loginActionCallBack?.invoke(Pair(LoginActionCallBack.NEUTRAL, requestCode))
            }

            if (response.isSuccess) {
                actionOnDismiss = null
                // The dialog closes only when the success value carries a non-null UserModel;
                // otherwise nothing happens.
                if (response.value?.userModel is UserModel) {
                    handleSuccessfulLogin()
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // False is posted on every resume, including a return from the forgot-password or
        // registration screens.
        viewModel.postData(false)
    }

    /**
     * Reports BACK when the dialog is cancelled. onDismiss follows, so the callback is still set
     * at this point.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        loginActionCallBack?.invoke(Pair(LoginActionCallBack.BACK, requestCode))
    }

    private fun handleSuccessfulLogin() {
        // The callback runs before dismiss, because onDismiss sets it to null.
        loginActionCallBack?.invoke(Pair(LoginActionCallBack.SUCCESS, requestCode))
        analyticsTracker.trackLogin()
        dismiss()
    }

    private fun initBackCallBack() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                loginActionCallBack?.invoke(Pair(LoginActionCallBack.BACK, requestCode))
                dismiss()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing here means no later event can reach the caller. The pending cleanup runs after
        // the fields are cleared.
        loginActionCallBack = null
        requestCode = null
        actionOnDismiss?.invoke(Unit)
    }

    companion object {
        const val LOGIN_DIALOG_TAG = "LoginDialog"

        @JvmStatic
        fun showLogin(
            activity: FragmentActivity,
            onSuccessCallback: ((Pair<LoginActionCallBack, Int?>) -> Unit)?,
            requestCode: Int? = null
        ): LoginComposeFragment {
            val fm = activity.supportFragmentManager
            // The transaction returned by popIfExists is put on the back stack and then committed
            // by show, so the dialog becomes a back stack entry.
            val ft = fm.popIfExists(LOGIN_DIALOG_TAG)
            ft.addToBackStack(null)

            // The callback and request code are stored as plain fields, not in the empty arguments
            // Bundle, so they are not kept if the system recreates the fragment.
            val dialogFragment = LoginComposeFragment().apply {
                arguments = Bundle()
                loginActionCallBack = onSuccessCallback
                this@apply.requestCode = requestCode
                setStyle(STYLE_NO_FRAME, R.style.LoginDialogStyleFullScreen)
            }
            dialogFragment.show(ft, LOGIN_DIALOG_TAG)
            return dialogFragment
        }
    }
}
