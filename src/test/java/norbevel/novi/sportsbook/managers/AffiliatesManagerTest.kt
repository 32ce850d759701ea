/*
 * Checks that AffiliatesManager reads an affiliate tag written as type=id from the clipboard,
 * stores the type and ID in LocalStorage.affiliate and empties the clipboard. It also checks that
 * a stored tag is returned only while its stored time is younger than the configuration's
 * affiliateExpirationDate in days. setUp must run first: it points LocalStorage at its preferences
 * file and installs a 30-day configuration on the shared NoviAccountStorage. tearDown removes that
 * configuration so a later test does not inherit it.
 */
package norbevel.novi.sportsbook.managers

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.google.gson.Gson
import norbevel.novi.sportsbook.storage.LocalStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.Configuration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * Affiliate tags are taken from the clipboard when the app opens and are kept for the number of
 * days the configuration allows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AffiliatesManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The test writes to this application-wide clipboard service and reads it back to see whether
     * the manager emptied it.
     */
    private val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Before
    fun setUp() {
        LocalStorage.init(context.getSharedPreferences("affiliates-test", Context.MODE_PRIVATE))
        // Gson sets only affiliateExpirationDate here, so every other field keeps its default. The
        // 30 days give the 29- and 31-day cases in tagExpiresAfterTheConfiguredDays their
        // boundary.
        NoviAccountStorage.shared.configuration =
            Gson().fromJson("""{"affiliateExpirationDate":30}""", Configuration::class.java)
    }

    @After
    fun tearDown() {
        NoviAccountStorage.shared.configuration = null
    }

    @Test
    fun clipboardTagIsStoredAndClipboardCleared() {
        clipboard.setPrimaryClip(ClipData.newPlainText("", "btagc=A123"))
        AffiliatesManager.shared(context).getAffiliatesTag()

        // An emptied clip reads as the empty string. A missing clip would give "null" through
        // toString on the nullable text, so this also checks that a clip is still present.
        assertEquals("", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        val manager = AffiliatesManager.shared(context)
        assertEquals("btagc", manager.getAffiliateType())
        assertEquals("A123", manager.getAffiliateID())

        // Other clipboard text is left alone.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "hello"))
        // Clears the timestamp left by the first tag before the clipboard is read a second time.
        LocalStorage.affiliate.clearCookieTime()
        AffiliatesManager.shared(context).getAffiliatesTag()
        assertEquals("hello", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }

    @Test
    fun tagExpiresAfterTheConfiguredDays() {
        LocalStorage.affiliate.setCookieType("affc")
        LocalStorage.affiliate.setCookieID("77")
        // 29 days back is inside the 30-day window, so the ID comes back. The 31 days below fall
        // outside it.
        LocalStorage.affiliate.setCookieTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(29))
        assertEquals("77", AffiliatesManager.shared(context).getAffiliateID())

        LocalStorage.affiliate.setCookieTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31))
        // Reading an expired tag returns null and also deletes it, which the next assertion checks
        // through the stored type.
        assertNull(AffiliatesManager.shared(context).getAffiliateID())
        // Expired tags are removed from storage.
        assertNull(LocalStorage.affiliate.getCookieType())
    }
}
