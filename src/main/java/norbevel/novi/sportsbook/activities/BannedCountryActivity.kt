/*
 * Builds its view from a view binding in onCreate and routes all four buttons through one onClick
 * keyed on the view id. Its configuration comes from two hooks: attachBaseContext swaps in a
 * context with the account's current locale, and applyOverrideConfiguration hands any override to
 * the delegate before AppCompat applies it.
 */
package norbevel.novi.sportsbook.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ActivityBannedCountryBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.LocaleHelper
import norbevel.novi.sportsbook.utils.delegates.ApplyOverrideConfigDelegate
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Shown when the app is used from a country where betting is not allowed; it only offers the
 * support contacts (live chat, mail, Skype) and closing.
 */
class BannedCountryActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Resolved from Koin, with this activity as its parameter, when the activity object is
     * constructed, so it exists before any lifecycle callback reaches it.
     */
    private val applyOverrideConfigDelegate: ApplyOverrideConfigDelegate = get { parametersOf(this) }
    private lateinit var binding: ActivityBannedCountryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBannedCountryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.liveChatSupportBaned.setOnClickListener(this)
        binding.emailSupportBaned.setOnClickListener(this)
        binding.skypeSupportBanned.setOnClickListener(this)
        binding.bannedCountryCloseImg.setOnClickListener(this)
    }

    /**
     * A null view, or an id outside the four, matches no branch and does nothing. The mail and
     * Skype targets come from string resources.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.banned_country_close_img -> finish()
            R.id.liveChatSupportBaned -> ActivityRouter.gotoChatForm(this)
            R.id.emailSupportBaned -> ActivityRouter.gotoSendMailPage(this, getString(R.string.support_email_link))
            R.id.skypeSupportBanned -> ActivityRouter.gotoSkypePage(this, getString(R.string.support_skype_link))
        }
    }

    /**
     * The locale is read on every attach, so a new instance picks up a locale changed since the
     * previous one.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(base, NoviAccountStorage.shared.currentLocale))
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        applyOverrideConfigDelegate.applyOverrideConfiguration(overrideConfiguration)
        super.applyOverrideConfiguration(overrideConfiguration)
    }
}
