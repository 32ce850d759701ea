/*
 * Loads registration form parameters and reports registration analytics events for the
 * registration screens. getData subscribes to RegisterParamsController's response, starts a
 * request tagged with the stored affiliate ID and type, and republishes each returned
 * ServerRegisterModel through LiveData that screens watch via observeFields. The current
 * RegistrationStep is held in shared state so that handleStepCloseLogEvents can map it to a GA4
 * stage through RegisterDataFactory. Observers added through the observe methods are tied to a
 * LifecycleOwner and removed for that owner in stopObservation.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.data_factories.RegisterDataFactory
import norbevel.novi.sportsbook.data_factories.RegistrationStep
import norbevel.novi.sportsbook.managers.AffiliatesManager
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.managers.GA4StageName
import norbevel.novi.sportsbook.models.registration.RegisterFieldsBonusStep
import norbevel.novi.sportsbook.models.registration.RegisterStepFiveResponse
import novi.norbevel.library.account.controllers.RegisterParamsController
import novi.norbevel.library.account.models.ServerRegisterModel
import novi.norbevel.library.account.models.UserAnalyticsModel
import novi.norbevel.library.account.models.registration.PostRegisterData

class RegisterViewModel(
        app: VelbetecApplication,
        private val dataFactory: RegisterDataFactory
) : BaseViewModel(app) {

    private var postRegisterData: PostRegisterData? = null
    private val affilietsManager = AffiliatesManager.shared(getApplication())
    private val registerParamsController by lazy { RegisterParamsController() }

    private val serverRegisterModelLiveData = MutableLiveData<ServerRegisterModel>()
    var serverRegisterModel = ServerRegisterModel()
    private val postRegisterFields: RegisterFieldsBonusStep = RegisterFieldsBonusStep()
    private var postRegisterDataFields = MutableLiveData<PostRegisterData>()
    private var registerResponse = MutableLiveData<RegisterStepFiveResponse>()
    /**
     * Stays UNDEFINED until setRegistrationStep is called, and handleStepCloseLogEvents maps
     * whatever value is stored at the moment it runs.
     */
    private var registrationStep = RegistrationStep.UNDEFINED

    fun setRegistrationStep(registrationStep: RegistrationStep) {
        this.registrationStep = registrationStep
    }

    /**
     * The stage comes from dataFactory and can be null; the callback runs synchronously before
     * this method returns.
     */
    fun handleStepCloseLogEvents(registrationStepCallBack: (eventName: GA4StageName?) -> Unit) {
        val eventName = dataFactory.mapStepToLogEvent(registrationStep)
        registrationStepCallBack.invoke(eventName)
    }

    fun getData() {
        // The response handler is registered before initRequest and fetchData, so the result of
        // the request started below reaches this subscription.
        disposable(registerParamsController.response) { registerModel ->
            serverRegisterModel = registerModel!!
            // postValue may be called from any thread and delivers the latest value to observers
            // on the main thread; serverRegisterModel is also replaced so callers can read it
            // directly.
            serverRegisterModelLiveData.postValue(serverRegisterModel)
        }
        val affiliateID = affilietsManager.getAffiliateID()
        val affiliateType = affilietsManager.getAffiliateType()
        // The affiliate ID and type are read again from AffiliatesManager on each getData call
        // rather than cached.
        registerParamsController.initRequest(affiliateID, affiliateType)
        registerParamsController.fetchData()
    }

    fun observeFields(owner: LifecycleOwner, observer: Observer<ServerRegisterModel>) {
        serverRegisterModelLiveData.observe(owner, observer)
    }

    fun observePostRegister(owner: LifecycleOwner, observer: Observer<PostRegisterData>) {
        postRegisterDataFields.observe(owner, observer)
    }

    fun observePostRegisterComplete(owner: LifecycleOwner, observer: Observer<RegisterStepFiveResponse>) {
        registerResponse.observe(owner, observer)
    }

    /**
     * Removes only this owner's observers from all three LiveData, after the base class has done
     * its own cleanup.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        serverRegisterModelLiveData.removeObservers(owner)
        postRegisterDataFields.removeObservers(owner)
        registerResponse.removeObservers(owner)
    }

    fun gA4RegistrationEventClick(screenName: GA4ScreenName,
                                  ga4Analytics: GA4Analytics,
                                  stageName: GA4StageName?=null,
                                  eventName: GA4EventName,
                                  user: UserAnalyticsModel?=null) {

        // A KYC status of 0 is sent as "null"
        val userParameters = user?.let {
            // Example: kycStatus 0 is sent as "null", while kycStatus 3 is sent as "3"; every
            // value is stringified, including id and nonDepositor.
            mapOf("id" to it.id.toString(),
                    "nonDepositor" to it.nonDepositor.toString(),
                    "kyc_status" to if (it.kycStatus == 0) null.toString() else it.kycStatus.toString(),
                    "kyc_status_id" to if (it.kycStatusId == 0) null.toString() else it.kycStatusId.toString(),
                    "kyc_status_address" to if (it.kycStatusAddress == 0) null.toString() else it.kycStatusAddress.toString())
        }
        // When no user is passed, userParameters is null and the event is tracked without user
        // fields.
        ga4Analytics.trackGA4Event(eventName, stageName, screenName, userParameters)
    }
}
