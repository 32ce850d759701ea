/*
 * Shows a maintenance notice with contact options and a close button. One click listener serves
 * four views and dispatches on the view id to the router or to finish. The base context is wrapped
 * in the account's stored locale, and override configurations go through an injected delegate
 * before reaching the platform.
 */
package norbevel.novi.sportsbook.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.LocaleHelper
import norbevel.novi.sportsbook.utils.delegates.ApplyOverrideConfigDelegate
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class MaintenanceActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Resolved from Koin with this activity as its parameter, at construction time.
     */
    private val applyOverrideConfigDelegate: ApplyOverrideConfigDelegate = get {parametersOf(this)}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance)

        // The activity itself is the listener for all four views, so each id must have a branch in
        // onClick.
        findViewById<View>(R.id.maintenance_live_chat).setOnClickListener(this)
        findViewById<View>(R.id.maintenance_support).setOnClickListener(this)
        findViewById<View>(R.id.maintenance_skype).setOnClickListener(this)
        findViewById<View>(R.id.maintenance_close_img).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id matches no branch and does nothing.
        when (v?.id) {
            R.id.maintenance_close_img -> {
                finish()
            }

            R.id.maintenance_live_chat -> {
                ActivityRouter.gotoChatForm(this)
            }

            R.id.maintenance_support -> {
                // The support address and Skype link come from string resources, so they follow
                // the wrapped locale.
                ActivityRouter.gotoSendMailPage(this, getString(R.string.support_email_link))
            }

            R.id.maintenance_skype -> {
                ActivityRouter.gotoSkypePage(this, getString(R.string.support_skype_link))
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(base, NoviAccountStorage.shared.currentLocale))
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // The delegate sees the configuration before super applies it.
        applyOverrideConfigDelegate.applyOverrideConfiguration(overrideConfiguration)
        super.applyOverrideConfiguration(overrideConfiguration)
    }

}
