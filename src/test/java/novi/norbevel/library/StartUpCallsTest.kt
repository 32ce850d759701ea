package novi.norbevel.library

import android.app.Application
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.Backend
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.AutoLoginController
import novi.norbevel.library.account.controllers.LoginController
import novi.norbevel.library.account.controllers.OddType
import novi.norbevel.library.account.controllers.OddTypesEnum
import novi.norbevel.library.account.controllers.UpdateFundsController
import novi.norbevel.library.account.models.ServerWalletDetails
import novi.norbevel.library.account.models.UserLoginModel
import novi.norbevel.library.storage.ConsulConfigurationStorage
import novi.norbevel.library.storage.NoviLocalStorage
import novi.norbevel.library.utils.CryptoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedLooper

/**
 * Starts the library as NoviLibrary.init does for the app's Application, with every URL pointing
 * at [url]. The Crashlytics and Remote Config parts of init are left out: Firebase components are
 * not registered under Robolectric.
 */
internal fun initLibrary(url: String) {
    val app: Application = RuntimeEnvironment.getApplication()
    with(NoviLibrary) {
        NoviLocalStorage.init(
            StorageConfig(
                app.getSharedPreferences("novi_library", Context.MODE_PRIVATE),
                app.featureFlagsDataStore, app.sportBookConfigDataStore, app.casinoBonusConfigDataStore
            )
        )
    }
    ConnectionManagerStorage.shared.apply {
        baseUrl = url; newBaseSBUrl = url; baseSBUrl = url
        defaultLocal = "es-MX"; acceptHostage = "sportsbook.test"; version = "1.0"
        signalRendPoint = url; signalRSBCoreEndPoint = url; signalRAccountendPoint = url
    }
    // SportBookStorage reads the static URLs once, on the first request
    NoviLibrary.setConfigStaticUrls(url, url, url, url, url, url, url, url)
    // ANDROID_ID: 16 hex digits
    NoviAccountStorage.shared.deviceId = "3f2a9c1e7b5d4e60"
    NoviAccountStorage.shared.putOddsRepresentation(OddType(OddTypesEnum.Decimal, true))
}

/**
 * Runs the main looper (where Fuel delivers answers) until the value arrives. Between runs it waits for the next
 * message posted to the main looper, so a value posted to a LiveData is handed on at once, as on a device, and not
 * replaced by a later post while the looper sleeps.
 */
internal fun <T> await(read: () -> T?): T {
    val until = System.currentTimeMillis() + 45_000
    while (System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        (shadowOf(Looper.getMainLooper()) as ShadowPausedLooper).poll(20)
    }
    throw AssertionError("no answer from the server")
}

/**
 * The start-up calls as the app makes them, started as NoviLibrary.init starts it and the controllers, against
 * the running backend stand-in (its base URL is the `backend.url` setting).
 */
// a plain Application: the library is started here as the app's own Application starts it
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartUpCallsTest {

    private val deviceInfos = NoviAccountStorage.shared.deviceInfos

    @Before
    fun setUp() {
        initLibrary(Backend.start())
    }

    private fun login(user: String, password: String): UserLoginModel {
        var answer: UserLoginModel? = null
        LoginController(user, password, NoviAccountStorage.shared.deviceId ?: "", deviceInfos, null).apply {
            response.subscribe { answer = it }
            fetchData()
        }
        return await { answer }
    }

    @Test
    fun configFetchStoresTheStartUpConfiguration() {
        assertFalse(ConsulConfigurationStorage.shared.accountSignalRCoreEnable)
        NoviLibrary.fetchConsulConfig()
        // the stand-in's start-up config turns the Core account hub on
        await { ConsulConfigurationStorage.shared.accountSignalRCoreEnable.takeIf { it } }
    }

    @Test
    fun loginThenFundsThenAutoLoginWithTheStoredToken() {
        assertFalse(login("demo", "wrong").success == true)

        val loggedIn = login("demo", "Demo1234!")
        assertEquals(true, loggedIn.success)
        val session = loggedIn.getSession()
        assertEquals(true, session?.isAuthenticated)
        // the session cookie was kept for the next calls
        assertNotNull(ConnectionStorage.defaultBaseUrlCookies)

        var wallet: ServerWalletDetails? = null
        UpdateFundsController().apply {
            response.subscribe { wallet = it }
            fetchData()
        }
        assertEquals(session?.walletDetails?.funds, await { wallet }.funds)

        // the token is kept encrypted with the device id and read back for the auto-login
        val token = loggedIn.autoLoginToken!!
        val deviceId = NoviAccountStorage.shared.deviceId ?: ""
        val stored = CryptoManager().encrypt(token, deviceId)
        assertFalse(stored.contains(token))
        // each encryption has its own IV: the same token never gives the same text twice
        assertNotEquals(stored, CryptoManager().encrypt(token, deviceId))
        val readBack = CryptoManager().decrypt(stored, deviceId)
        assertEquals(token, readBack)

        var result: Result<UserLoginModel?>? = null
        AutoLoginController(readBack!!, deviceId, deviceInfos, null).apply {
            response.subscribe { result = it }
            fetchData()
        }
        val autoLoggedIn = await { result }.getOrNull()
        assertEquals(true, autoLoggedIn?.success)
        assertEquals(session?.profileId, autoLoggedIn?.getSession()?.profileId)

        // a token the server never gave is refused
        result = null
        AutoLoginController("not-a-token", deviceId, deviceInfos, null).apply {
            response.subscribe { result = it }
            fetchData()
        }
        assertTrue(await { result }.isFailure)
    }
}
