/*
 * Shows the reset-password screen, which the view factory builds from the view model's current
 * view state, and requires a token from the launching intent. onCreate hands the token to the view
 * model. onResume starts the view model's lifecycle observer, fetches data and subscribes to its
 * events, and onPause removes that observer. A finish event closes the screen with no result,
 * while an auto-login event returns its token as RESULT_OK.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.managers.LocaleHelper

import com.transifex.txnative.activity.TxBaseAppCompatActivity

import novi.norbevel.library.account.NoviAccountStorage

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordActivity : TxBaseAppCompatActivity() {

  companion object {
    const val EXTRA_TOKEN = "EXTRA_TOKEN"
    const val RESET_PASSWORD_RESULT_TOKEN = "RESET_PASSWORD_RESULT_TOKEN"
  }

  private val viewModel: ResetPasswordViewModel by viewModel()
  private val viewFactory: ResetPasswordViewFactory by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContent {
      viewFactory.handleState(viewstate = viewModel.viewState.value)
    }
    // check initial values
    val token = intent?.extras?.getString(EXTRA_TOKEN) ?: run {
      // Without a token the screen closes here and setToken is never reached, even though content
      // was already set above.
      finish()
      return
    }
    viewModel.setToken(token)
  }

  override fun onResume() {
    super.onResume()
    viewModel.startObserverWithLifeCycle(this)

    viewModel.fetchData()

    with(viewModel) {

      finishTappedSubject.observe(this@ResetPasswordActivity, Observer {
        finish()
      })

      autoLoginSingleLiveEvent.observe(this@ResetPasswordActivity, Observer(finisWithToken()))
    }
  }

  override fun onPause() {
    super.onPause()
    viewModel.removeObserverWithLifeCycle(this)
  }

  override fun attachBaseContext(base: Context) {
    // Wraps the base context in the locale stored for the account, so this activity's resources
    // resolve in that locale.
    super.attachBaseContext(
      LocaleHelper.setLocale(
        base,
        NoviAccountStorage.shared.currentLocale
      )
    )
  }

  /**
   * Returned as a lambda so it can back an Observer; the caller reads the token under
   * RESET_PASSWORD_RESULT_TOKEN.
   */
  private fun finisWithToken(): (String) -> Unit = { token ->
    val resultIntent = Intent()
    resultIntent.putExtra(RESET_PASSWORD_RESULT_TOKEN, token)
    setResult(Activity.RESULT_OK, resultIntent)
    finish()
  }
}
