/*
 * Logs in as luis, lets the account details view model fetch, and reads the model it loads. The
 * model has a personal info section and three limit sections: deposit, time and loss. Before the
 * screen loads, each test adds limits straight onto Store's user object, holding a lock on that
 * object. tearDown clears them under the same lock, because the user object is shared by every
 * test in the class. Limit ids come from Store.nextId, so each added limit has its own id.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import backend.Limit
import backend.Store
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.DetailsAccountViewFactoryModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel
import norbevel.novi.sportsbook.ui.viewmodels.login
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The account details screen's sections as DetailsAccountDataFactory builds them from the user's
 * data on the backend stand-in (user "luis").
 */
@RunWith(RobolectricTestRunner::class)
class DetailsAccountSectionsTest {

    /**
     * This is lazy, so Store is read only after startBackend has run.
     */
    private val luis by lazy { Store.user(1002)!! }

    @Before
    fun setUp() {
        NoviAccountStorage.shared.deviceId = "0123456789abcdef"
    }

    @After
    fun tearDown() {
        synchronized(luis) { luis.limits.clear() }
    }

    private fun limit(type: String, period: String, amount: Double) = Limit().also {
        // nextId gives a Long, and toInt narrows it to fit Limit.id.
        it.type = type; it.period = period; it.amount = amount; it.id = Store.nextId().toInt()
    }

    private fun shown(): DetailsAccountViewFactoryModel {
        // Logging in comes before the fetch, so the details are those of luis's session.
        assertEquals(true, login("luis", "Luis5678!").success)
        val viewModel = GlobalContext.get().get<DetailsAccountViewModel>()
        viewModel.fetchData()
        // await polls until the state is Loaded and then returns its result.
        return await { (viewModel.viewState.value as? ViewState.Loaded)?.result }
    }

    @Test
    fun personalDataAndEachLimitSectionComeFromTheUsersOwnValues() {
        synchronized(luis) {
            luis.limits += limit("deposit", "daily", 1000.0)
            luis.limits += limit("loss", "weekly", 500.0)
        }
        val screen = shown()

        // The details pairs become a map from a string resource id to a value, so each field is
        // looked up by its label.
        val personal = screen.personalInfo!!.details!!.toMap()
        assertEquals("luis@example.invalid", personal[R.string.account_details_email])
        assertEquals("Luis", personal[R.string.account_details_first_name])
        assertEquals("Pérez", personal[R.string.account_details_last_name])
        assertEquals("Guadalajara", personal[R.string.account_details_city])

        // deposit, time and loss limits, each listing only the periods the user has set
        val (deposit, time, loss) = screen.limits!!.limitsAccountModel
        assertEquals(listOf(R.string.deposit_limit_daily_limit), deposit.infoMessage)
        // luis has no time limit, so that section shows only the no-limit line.
        assertEquals(listOf(R.string.no_limit_item), time.infoMessage)
        assertEquals(listOf(R.string.deposit_limit_weekly_limit), loss.infoMessage)

        val daily = deposit.limitsModels.single()
        assertEquals(true, daily.isCheckBoxesEnabled)
        assertEquals(false, daily.isOtherSelectedAtSpinner)
        // 1000 is one of the spinner's options, so it is selected directly. The amount 1000.0
        // shows as "1000", without decimals.
        assertEquals("1000", daily.expandedSpinnerList!!.selected.caption)
        // With no time limit set, the time section's checkboxes are disabled.
        assertEquals(false, time.limitsModels.single().isCheckBoxesEnabled)
    }

    @Test
    fun aLimitThatIsNoneOfTheOptionsShowsAsOtherWithItsValue() {
        synchronized(luis) { luis.limits += limit("deposit", "daily", 750.0) }

        // first() is the deposit section, and its only model is the daily limit.
        val daily = shown().limits!!.limitsAccountModel.first().limitsModels.single()
        assertEquals(true, daily.isOtherSelectedAtSpinner)
        // 750 matches no spinner option, so "other" is chosen and the amount goes into the extra
        // text field.
        assertEquals("750", daily.extraTextFieldValue)
    }

    companion object {
        /** The stand-in is up before the app starts, as the backend is for a device. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.Backend.start()
        }
    }
}
