/*
 * Holds a user's gambling-style account limits for a limits screen and turns them into view state
 * through LimitsDataFactory. fetchUserLimits loads limits from GetUserLimitsController and reports
 * whether deposit, loss and time limits each have a current value. setData then caches the
 * response and publishes it. Edits pass through setSubmittedLimit into the factory. submitTapped
 * sends the factory's collected limits through ChangeUserLimitsController, whose success flag
 * reaches whoever called observeSubmission.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.LimitsDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModelSubmit
import novi.norbevel.library.account.controllers.limits.ChangeUserLimitsController
import novi.norbevel.library.account.controllers.limits.GetUserLimitsController
import novi.norbevel.library.account.models.UserLimitsResponse
import novi.norbevel.library.account.models.limits.ChangeUserLimitRequestModel
import novi.norbevel.library.account.models.limits.Limits

class LimitsViewModel(application: VelbetecApplication,
                      private val dataFactory: LimitsDataFactory) : BaseViewModel(application) {
    /**
     * Cached by setData; setSubmittedLimit only republishes once this is non-null, so edits made
     * before setData change the factory but not the view.
     */
    private var userLimits : UserLimitsResponse? = null
    private val changeUserLimitsController = ChangeUserLimitsController()
    private val getUserLimitsController = GetUserLimitsController()

    /**
     * Success flag of the latest change request; postValue lets it be set off the main thread.
     */
    private val submission = MutableLiveData<Boolean>()

    override fun postData(data: Any) {
        viewState = ViewState.Loaded(data)
    }

    fun setData(data: UserLimitsResponse) {
        userLimits = data
        postData(dataFactory.handleLimits(data))
    }

    // Stores the new limit, then reloads the limits view when the reload button state requires it
    val setSubmittedLimit: (LimitViewModelSubmit) -> Unit = {
        if(dataFactory.needsReloadButtonState()(dataFactory.setNewUserLimits()(it))
            && userLimits != null) {
            postData(dataFactory.handleLimits(userLimits))
        }
    }

    /**
     * Returns a lambda instead of acting at once, and each invocation sends whatever limits the
     * factory holds at that moment.
     */
    fun submitTapped(): (Unit) -> Unit  {
        return {
            requestNewLimits()(dataFactory.getSubmittedLimits())
        }
    }

    private fun requestNewLimits() : (ChangeUserLimitRequestModel) -> Unit {
        return {data ->
            disposable(changeUserLimitsController.response) { postSubmission(it.success) }
            changeUserLimitsController.initRequest(data)
            changeUserLimitsController.fetchData()
        }
    }

    fun fetchUserLimits(callBack: (Pair<Boolean, UserLimitsResponse>) -> Unit) {
        disposable(getUserLimitsController.response) {
            // it!! throws if the controller emits a null response.
            callBack(Pair(checkIfAllLimitsAreSettled(it!!), it))
        }
        getUserLimitsController.fetchData()
    }

    /**
     * Example: a daily deposit limit, a weekly loss limit and no time limits give false, because
     * every category must pass.
     */
    internal fun checkIfAllLimitsAreSettled(data: UserLimitsResponse) : Boolean {
        return  checkLimits(data.limits?.depositLimits)
                && checkLimits(data.limits?.lossLimits)
                && checkLimits(data.limits?.timeLimits)
    }

    /**
     * Any one period with a currentLimit is enough; null Limits or three empty periods give false.
     */
    private fun checkLimits(data: Limits?) : Boolean {
        when {
            data?.dailyLimit?.currentLimit != null -> return true
            data?.weeklyLimit?.currentLimit != null -> return true
            data?.monthlyLimit?.currentLimit != null -> return true
            else -> return false
        }
    }

    fun observeSubmission(owner: LifecycleOwner, observer: Observer<Boolean>) {
        submission.observe(owner, observer)
    }

    internal fun postSubmission(data: Boolean) {
        submission.postValue(data)
    }
}
