/*
 * Runs LimitsViewModel against the test backend for a freshly logged-in user who has no limits.
 * fetch asks the view model for the user's limits and waits for the callback, which gives a flag
 * for whether the limits count as settled, plus the limits themselves. The first test submits
 * choices in two rounds and reads them back from the server. The second test checks how the save
 * button in the shown list reacts to each choice, which needs setData to have put the list on
 * screen first.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.LimitsDataFactory
import norbevel.novi.sportsbook.models.limits.SubmitButtonState
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModelSubmit
import norbevel.novi.sportsbook.ui.viewmodels.limits.SaveLimitViewModel
import novi.norbevel.library.account.models.UserLimitsResponse
import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The limits screen's view model on the backend stand-in (user luis starts with no limits). */
@RunWith(RobolectricTestRunner::class)
class LimitsViewModelTest {

    private lateinit var viewModel: LimitsViewModel

    @Before
    fun setUp() {
        startOnBackend()
        assertEquals(true, login("luis", "Luis5678!").success)
        viewModel = LimitsViewModel(RuntimeEnvironment.getApplication() as VelbetecApplication, LimitsDataFactory())
    }

    /**
     * The callback may come on a later looper turn, so the result is held in a local and await
     * polls until it is set.
     */
    private fun fetch(): Pair<Boolean, UserLimitsResponse> {
        var fetched: Pair<Boolean, UserLimitsResponse>? = null
        viewModel.fetchUserLimits { fetched = it }
        return await { fetched }
    }

    /**
     * Expects the view state to be Loaded with a list holding exactly one SaveLimitViewModel, and
     * throws otherwise.
     */
    private fun saveButton() = ((viewModel.viewState as ViewState.Loaded<*>).result as List<*>)
        .filterIsInstance<SaveLimitViewModel>().single().submitButtonState

    @Test
    fun chosenLimitsAreSubmittedAndCountAsSettledOnlyWhenAllThreeAreSet() {
        val (settledBefore, limits) = fetch()
        // The user starts with no limits, so nothing is settled yet.
        assertFalse(settledBefore)
        viewModel.setData(limits)
        var submitted: Boolean? = null
        viewModel.observeSubmission(ShownScreen()) { submitted = it }

        // a deposit limit alone: loss and time limits are still missing
        viewModel.setSubmittedLimit(LimitViewModelSubmit(LimitTypes.DepositLimits, LimitFrequency.Monthly, 1000))
        // submitTapped returns a handler, which is invoked here with Unit as a tap would invoke
        // it; observeSubmission receives the outcome.
        viewModel.submitTapped()(Unit)
        assertEquals(true, await { submitted })
        val (settledWithDeposit, withDeposit) = fetch()
        assertFalse(settledWithDeposit)
        assertEquals(1000, withDeposit.limits?.depositLimits?.monthlyLimit?.currentLimit?.value)

        viewModel.setSubmittedLimit(LimitViewModelSubmit(LimitTypes.LossLimits, LimitFrequency.Weekly, 500))
        viewModel.setSubmittedLimit(LimitViewModelSubmit(LimitTypes.TimeLimits, LimitFrequency.Daily, 120))
        // Reset so the next await waits for this submission's answer instead of returning the
        // first one's true.
        submitted = null
        viewModel.submitTapped()(Unit)
        assertEquals(true, await { submitted })

        val (settled, after) = fetch()
        // Deposit monthly 1000, loss weekly 500 and time daily 120 now cover all three types, so
        // the limits count as settled.
        assertTrue(settled)
        assertEquals(500, after.limits?.lossLimits?.weeklyLimit?.currentLimit?.value)
        assertEquals(120, after.limits?.timeLimits?.dailyLimit?.currentLimit?.value)
        // each value went to its own period only
        assertEquals(null, after.limits?.lossLimits?.monthlyLimit?.currentLimit)
        assertEquals(null, after.limits?.timeLimits?.weeklyLimit?.currentLimit)
    }

    @Test
    fun saveButtonFollowsTheDepositLimitOnceTheLimitsAreShown() {
        // nothing shown yet: a choice changes no screen
        viewModel.setSubmittedLimit(LimitViewModelSubmit(LimitTypes.TimeLimits, LimitFrequency.Daily, 60))
        // Without setData the view state stays Loading, so the choice has nowhere to show.
        assertTrue(viewModel.viewState is ViewState.Loading<*>)

        viewModel.setData(fetch().second)
        assertEquals(SubmitButtonState.Disabled, saveButton())

        viewModel.setSubmittedLimit(LimitViewModelSubmit(LimitTypes.DepositLimits, LimitFrequency.Weekly, 500))
        // A deposit value alone is enough to enable saving.
        assertEquals(SubmitButtonState.Enabled, saveButton())
        // a loss limit leaves it as it is; taking the deposit value away disables it again
        viewModel.setSubmittedLimit(LimitViewModelSubmit(LimitTypes.LossLimits, LimitFrequency.Weekly, null))
        assertEquals(SubmitButtonState.Enabled, saveButton())
        viewModel.setSubmittedLimit(LimitViewModelSubmit(LimitTypes.DepositLimits, LimitFrequency.Weekly, null))
        assertEquals(SubmitButtonState.Disabled, saveButton())
    }
}
