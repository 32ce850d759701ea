/*
 * Base activity for the Zendesk chat screens. It applies the stored account locale to the context
 * and sets the subclass's binding as the content view, then calls initLayout. initLayout wires the
 * close button and starts the status dot grey. connected and disconnected swap the dot's drawable
 * on the main thread, so they may be called from background callbacks. Subclasses can veto or take
 * over the close by overriding submitActivityDismiss.
 */
package norbevel.novi.sportsbook.activities.zendesk

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.LocaleHelper

import com.transifex.txnative.activity.TxBaseAppCompatActivity

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

import novi.norbevel.library.account.NoviAccountStorage

abstract class BaseZenDeskActivity : TxBaseAppCompatActivity() {

    /**
     * Subclasses override this to supply the layout that onCreate shows.
     */
    open val binding: ViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set before initLayout, because initLayout looks up views with
        // findViewById.
        setContentView(binding?.root)
        initLayout()
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context so resources resolve in the account's saved language rather than
        // the device language.
        super.attachBaseContext(LocaleHelper.setLocale(
                context = base,
                language = NoviAccountStorage.shared.currentLocale,
            )
        )
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Take the base context's configuration but keep the requested UI mode
        overrideConfiguration?.apply {
            // setTo overwrites uiMode, so it is saved first and written back afterwards.
            val uiMode = uiMode
            setTo(baseContext.resources.configuration)
            this.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    open fun initLayout() {
        // The close button is optional in the layout, so a missing view is skipped.
        findViewById<RelativeLayout>(R.id.closeBtn)?.setOnClickListener {
            if (!submitActivityDismiss()) return@setOnClickListener
            finish()
        }
        // Every screen starts in the disconnected (grey) state until connected is called.
        disconnected()
    }

    protected fun connected() {
        // MainScope dispatches to the main thread, which is required for touching the view.
        MainScope().async {
            findViewById<View>(R.id.statusView)?.background = ContextCompat.getDrawable(
                    this@BaseZenDeskActivity,
                    R.drawable.shape_circle_green_bright
            )
        }
    }

    protected fun disconnected() {
        MainScope().async {
            findViewById<View>(R.id.statusView)?.background = ContextCompat.getDrawable(
                    this@BaseZenDeskActivity,
                    R.drawable.shape_circle_grey
            )
        }
    }

    /**
     * The default of true means the close button simply finishes the activity.
     */
    open fun submitActivityDismiss(): Boolean {
        return true
    }
}
