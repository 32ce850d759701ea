/*
 * Shows the self-exclusion screen and sends the user to contact options. initLayout makes the
 * activity the click listener for the live chat, support and Skype views. onClick then dispatches
 * by view id to ActivityRouter and passes the mail or Skype link taken from string resources.
 */
package norbevel.novi.sportsbook.activities

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.SelfExcludeUserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelfExcludeUserActivity : BaseActivity<SelfExcludeUserViewModel>(), View.OnClickListener {


   override val viewModel: SelfExcludeUserViewModel by viewModel()
    override var toolbarType: ToolbarType = SimpleToolbar()

    override fun initLayout() {
        findViewById<View>(R.id.selfExcludeLiveChat).setOnClickListener(this)
        findViewById<View>(R.id.selfExclude_support).setOnClickListener(this)
        findViewById<View>(R.id.selfExcludeSkype).setOnClickListener(this)
    }

    override fun render(viewState: ViewState) {

    }

    override fun getLayoutRes(): Int = R.layout.activity_self_exclude_user


    /**
     * A null view or an unlisted id falls through to else and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.maintenance_close_img -> {
                finish()
                return
            }
            R.id.selfExcludeLiveChat -> {
                ActivityRouter.gotoChatForm(this)
                return
            }
            R.id.selfExclude_support -> {
                // The address comes from the support_email_link string resource, so changing the
                // destination needs no code change.
                ActivityRouter.gotoSendMailPage(this, getString(R.string.support_email_link))
                return
            }
            R.id.selfExcludeSkype -> {
                ActivityRouter.gotoSkypePage(this, getString(R.string.support_skype_link))
                return
            }
            else -> return
        }
    }

}
