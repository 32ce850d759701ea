/*
 * Relays events between cash-out rule components and their host screens through LiveData.
 * Components receive the lambdas from the get…Callback methods, and invoking one posts to the
 * matching LiveData, which the lambda reads from the field at call time. Hosts subscribe with the
 * observe… methods, each of which first swaps in a fresh LiveData. As a result, a new observer
 * sees no earlier value, and anything observing the replaced instance stops getting events.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRulesModel
import novi.norbevel.library.sportsbook.internal.models.SubmitPartialRuleModel

class PartialCashoutListenersViewModel: ViewModel() {

    /**
     * Each of these fields is a var so the matching observe method can replace it; nothing here
     * sets a value before a callback runs.
     */
    private var submitPartialRuleLiveData = MutableLiveData<SubmitPartialRuleModel>()

    private var submitRuleLiveData = MutableLiveData<Pair<SubmitAutoCashOutRulesModel, PartialType>>()

    private var dismissRequestUserBetsFragmentLiveData = MutableLiveData<Unit>()

    private var dismissRequestPartialBottomSheetLiveData = MutableLiveData<Unit>()

    private var removeRuleLiveData = MutableLiveData<Pair<String, Boolean>>()

    private var dragBottomSheetLiveData = MutableLiveData<Boolean>()

    private var autoCashOutErrorLiveData = MutableLiveData<PartialType>()

    private var cancelRuleErrorLiveData = MutableLiveData<Boolean>()

    fun observeCancelRuleLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        // Replacing the instance drops the last posted value, which LiveData would otherwise
        // deliver at once to the new observer as a stale event.
        cancelRuleErrorLiveData = MutableLiveData()

        cancelRuleErrorLiveData.observe(lifecycleOwner, observer)
    }

    fun observeAutoCashOutErrorLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<PartialType>) {
        autoCashOutErrorLiveData = MutableLiveData()

        autoCashOutErrorLiveData.observe(lifecycleOwner, observer)
    }

    fun observeSubmitPartialRuleLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<SubmitPartialRuleModel>) {
        submitPartialRuleLiveData = MutableLiveData()

        submitPartialRuleLiveData.observe(lifecycleOwner, observer)
    }

    fun observeSubmitRuleLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<Pair<SubmitAutoCashOutRulesModel, PartialType>>) {
        submitRuleLiveData = MutableLiveData()

        submitRuleLiveData.observe(lifecycleOwner, observer)
    }

    fun observeDismissRequestUserBetsFragmentLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<Unit>) {
        dismissRequestUserBetsFragmentLiveData = MutableLiveData()

        dismissRequestUserBetsFragmentLiveData.observe(lifecycleOwner, observer)
    }

    fun observeDismissRequestPartialBottomSheetLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<Unit>) {
        dismissRequestPartialBottomSheetLiveData = MutableLiveData()

        dismissRequestPartialBottomSheetLiveData.observe(lifecycleOwner, observer)
    }

    fun observeRemoveRuleLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<Pair<String, Boolean>>) {
        removeRuleLiveData = MutableLiveData()

        removeRuleLiveData.observe(lifecycleOwner, observer)
    }

    fun observeDragBottomSheetCallback(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        dragBottomSheetLiveData = MutableLiveData()

        dragBottomSheetLiveData.observe(lifecycleOwner, observer)
    }

    /**
     * The lambda reads the field when invoked, not when created, so a callback handed out before a
     * later observe call still reaches the newest LiveData. postValue hands off to the main
     * thread, and several posts made before it runs deliver only the last one.
     */
    fun getSubmitPartialRuleCallback() = { it: SubmitPartialRuleModel ->
        submitPartialRuleLiveData.postValue(it)
    }

    fun getSubmitRuleCallback() = { it: Pair<SubmitAutoCashOutRulesModel, PartialType> ->
        submitRuleLiveData.postValue(it)
    }

    fun getDismissRequestUserBetsFragmentCallback() = { dismissRequestUserBetsFragmentLiveData.postValue(Unit) }

    fun getDismissRequestPartialBottomSheetCallback() = { dismissRequestPartialBottomSheetLiveData.postValue(Unit) }

    fun getRemoveRuleCallback() = { it: Pair<String, Boolean> ->
        removeRuleLiveData.postValue(it)
    }

    fun getDragBottomSheetCallback() = { it: Boolean ->
        dragBottomSheetLiveData.postValue(it)
    }

    /**
     * The type is fixed when the callback is built, so each invocation posts that same value.
     */
    fun getAutoCashOutErrorCallback(type: PartialType) = { autoCashOutErrorLiveData.postValue(type) }

    /**
     * Likewise, hasError is captured when the callback is created.
     */
    fun getCancelRuleErrorCallback(hasError: Boolean) = { cancelRuleErrorLiveData.postValue(hasError) }
}
