package norbevel.novi.sportsbook.activities

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.AppTest
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.utils.CryptoManager
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The account menu and payments, reached as a user reaches them: logged in on the home screen,
 * the account menu (UserMenuActivity) opens on the tab asked for.
 */
class UserMenuActivityTest : AppTest() {

    private fun openAccount(tab: MenuFragmentTypes): UserMenuActivity {
        val token = loginToken("demo", "Demo1234!")
        LocalStorage.user.putCredentials(CryptoManager().encrypt(token, NoviAccountStorage.shared.deviceId.orEmpty()), false)
        driver.open(driver.launcher())
        assertTrue(driver.waitFor { driver.current is HomeScreen })
        assertTrue(driver.waitFor { NoviAccountStorage.shared.userSession?.isAuthenticated == true })
        ActivityRouter.gotoAccount(driver.current as FragmentActivity, tab)
        assertTrue(driver.waitFor { driver.current is UserMenuActivity })
        return driver.current as UserMenuActivity
    }

    @Test
    fun explore() {
        val menu = openAccount(MenuFragmentTypes.AccountDetails)
        driver.settle(5_000)
        println("=== texts: " + driver.texts())
    }
}
