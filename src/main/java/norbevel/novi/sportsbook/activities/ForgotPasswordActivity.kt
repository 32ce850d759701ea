/*
 * Runs a password-recovery screen: the user enters a username and an email, and the pair goes to
 * the view model's recoverPassword once both are non-empty, either from the submit button or from
 * the keyboard's Done action. Results come back through render, where the first
 * ForgotPasswordModel of a loaded list either clears the username error or opens a dialog with its
 * value, and a UserNameThrowable is shown under the username field. Validation errors are cleared
 * by the text watcher as the username is edited. initLayout must run before any listener or render
 * call, since it binds the lateinit views.
 */
package norbevel.novi.sportsbook.activities

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.ui.viewmodels.ForgotPasswordModel
import norbevel.novi.sportsbook.ui.viewmodels.ForgotPasswordViewModel
import norbevel.novi.sportsbook.ui.viewmodels.SecurityQuestionThrowable
import norbevel.novi.sportsbook.ui.viewmodels.UserNameThrowable
import norbevel.novi.sportsbook.utils.DialogBuilder
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordActivity :
    BaseActivity<ForgotPasswordViewModel>(),
    View.OnClickListener,
    TextView.OnEditorActionListener,
    TextWatcher {

    override val viewModel: ForgotPasswordViewModel by viewModel()

    override var toolbarType: ToolbarType = SimpleToolbar()
    /**
     * Bound in initLayout; reading any of these views before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userName: AppCompatEditText
    private lateinit var userNameLayout: TextInputLayout
    private lateinit var email: AppCompatEditText
    private lateinit var emailLayout: TextInputLayout
    private lateinit var submit: TextView

    override fun getLayoutRes(): Int = R.layout.activity_forgot_password

    override fun initLayout() {
        userName = findViewById(R.id.forgot_edittext_username)
        email = findViewById(R.id.forgot_edittext_email)
        userNameLayout = findViewById(R.id.forgot_container_username)
        emailLayout = findViewById(R.id.forgot_container_email)

        submit = findViewById(R.id.forgot_username_pass_submit)
        submit.setOnClickListener(this)

        //add listeners
        userName.addTextChangedListener(this)
        userName.setOnEditorActionListener(this)
        email.setOnEditorActionListener(this)
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loaded<*> -> {
                // The safe cast yields null when the result is not a List, so the model is null
                // then, and a null model falls into the dialog branch below with an empty message.
                val forgotPasswordModel = (viewState.result as? List<ForgotPasswordModel>)?.first()
                // A field equal to SECURITY_QUESTION only clears the username error; any other
                // field value, or a null model, shows its value in a dialog.
                if (forgotPasswordModel?.field == SECURITY_QUESTION) {
                    userNameLayout.error = null
                } else {
                    DialogBuilder(this)
                        .addTitle(getString(R.string.login_forgot_password))
                        .addMessage(forgotPasswordModel?.value ?: "")
                        .addDefaultPositiveAction()
                        .create().show()
                }
            }

            is ViewState.Error -> {
                when (viewState.error) {
                    is UserNameThrowable -> {
                        userNameLayout.error = viewState.error.message
                    }
                    is SecurityQuestionThrowable -> {

                    }

                }
            }
            is ViewState.Loading<*> -> {
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        userName.removeTextChangedListener(this)
        email.removeTextChangedListener(this)
        super.onDestroy()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.forgot_username_pass_submit -> {
                when {
                    // Checks run in order, so with both fields empty only the username error
                    // appears; the email error can show only once a username is present.
                    TextUtils.isEmpty(userName.text) -> userNameLayout.error =
                        getString(R.string.forgot_pass_username_required)

                    TextUtils.isEmpty(email.text) -> emailLayout.error =
                        getString(R.string.pre_chat_email_error_message)

                    else -> sendRecoverPassword()
                }
            }
            else -> {
                // nothing to do
            }
        }
    }

    private fun sendRecoverPassword() {
        val user = userName.text
        val pass = email.text
        // Repeats the emptiness check because the Done action reaches here without onClick's
        // validation; on that path an empty field means nothing is sent and no error is set.
        if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pass))
            viewModel.recoverPassword(user.toString(), pass.toString())
    }

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            when (textView?.id) {
                R.id.forgot_edittext_username -> {
                    sendRecoverPassword()
                }
                R.id.forgot_edittext_email -> {
                    sendRecoverPassword()
                }
            }
            // Any Done action is reported as handled, even from a view whose id matches neither
            // field.
            return true
        }
        return false
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Only the username field has this watcher, so edits clear both error messages, and only
        // while the username field holds focus.
        if (userName.hasFocus()) {
            userNameLayout.error = null
            emailLayout.error = null
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

    }


    companion object {

        /**
         * Matched against ForgotPasswordModel.field in render.
         */
        private const val SECURITY_QUESTION = "SECURITY_QUESTION"
    }
}
