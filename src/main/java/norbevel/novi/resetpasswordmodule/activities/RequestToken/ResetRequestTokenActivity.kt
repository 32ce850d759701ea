/*
 * Hosts the password-reset token request screen: the view model supplies the state that the
 * injected view factory draws in Compose. Observers registered in onResume close the activity, and
 * one of them first returns a contact-support result to the caller.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.managers.LocaleHelper

import com.transifex.txnative.activity.TxBaseAppCompatActivity

import novi.norbevel.library.account.NoviAccountStorage

/*
ResetRequestTokenActivity has viewModel that manages display data and binding view model with view
ResetRequestTokenViewFactory renders the view state in Compose and view model being used is ResetRequestTokenViewModel
ResetRequestTokenPipelines is the class that lists publisher and subscriber streams in this package
*/

class ResetRequestTokenActivity: TxBaseAppCompatActivity() {

    private val viewModel: ResetRequestTokenViewModel by viewModel()
    private val viewFactory:ResetRequestTokenViewFactory by inject()

    companion object {
        const val EXTRA_IS_FROM_REDEEM = "EXTRA_IS_FROM_REDEEM"
        const val RESET_REQUEST_TOKEN_RESULT_TOKEN = "RESET_REQUEST_TOKEN_RESULT_TOKEN"
    }

    // UI Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            viewFactory.handleState(viewstate = viewModel.viewState.value)
        }

        // When extras are missing the chain yields null, since let runs without a safe call, so
        // the elvis supplies false.
        intent?.extras?.getBoolean(EXTRA_IS_FROM_REDEEM, false).let {
            viewFactory.setFromRedeemError(show = it ?: false)
        }
    }

    /**
     * Runs before onCreate, so every resource lookup uses the locale stored for the account.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(
            LocaleHelper.setLocale(
                context = base,
                language = NoviAccountStorage.shared.currentLocale
            )
        )
    }

    override fun onResume() {
        super.onResume()

        // Paired with removeObserverWithLifeCycle in onPause, so observation lasts only while the
        // screen is resumed.
        viewModel.startObserverWithLifeCycle(this)
        viewModel.fetchData()

        // A plain finish sets no result for the caller.
        viewModel.finishTappedSubject.observe(this) {
            finish()
        }
        // Sets RESULT_OK with RESET_REQUEST_TOKEN_RESULT_TOKEN true before finishing, so the
        // caller can tell a contact-support exit from a plain close.
        viewModel.contactCSTappedSubject.observe(this, finisWithContact())
    }

    override fun onPause() {
        super.onPause()

        viewModel.removeObserverWithLifeCycle(this)
    }

    // Helpers

    private fun finisWithContact(): (Unit) -> Unit = {
        val replyIntent = Intent()
        replyIntent.putExtra(RESET_REQUEST_TOKEN_RESULT_TOKEN, true)
        setResult(Activity.RESULT_OK, replyIntent)
        finish()
    }

}
