/*
 * A view model for an account-management bottom sheet. It observes UI event pipelines and hands
 * each event to the data factory, which changes the form state. After each change it republishes
 * the factory's items as a Loaded state through postData. Button actions can send a time-out,
 * self-exclusion or account-closure request through lazily created controllers, dismiss the sheet,
 * or be passed to the host through callBackEvent. Events are handled only after
 * startObserversWithLifeCycle has subscribed with the sheet.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.compose_pipelines.AccountManagementBsPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.AccountManagementBsCTA
import norbevel.novi.sportsbook.data_factories.user_acount.AccountManagementBsDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.UserFormData
import norbevel.novi.sportsbook.fragments.compose.user_menu.bottomSheets.AccountManagementBottomSheet
import norbevel.novi.sportsbook.models.account_menu.AccountManagementBsViewFactoryModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss

import novi.norbevel.library.account.controllers.BettingTimeOutController
import novi.norbevel.library.account.controllers.SelfExclusionController
import novi.norbevel.library.account.controllers.userAccount.CloseUserAccountController
import novi.norbevel.library.account.models.AccountManagementOptions

class AccountManagementBsViewModel(
    app: Application,
    pipelines: AccountManagementBsPipelines,
    private val dataFactory: AccountManagementBsDataFactory
) :
    BaseViewModel<AccountManagementBsPipelines, AccountManagementBsViewFactoryModel>(
        app,
        pipelines
    ) {

    /**
     * Carries actions the sheet leaves to its host (limit screens, contact) and Logout after a
     * successful request; the host subscribes through observeButtonCallbackEvent.
     */
    private val callBackEvent = SingleLiveEvent<AccountManagementBsCTA>()

    /**
     * Each controller is built only when its flow first sends a request.
     */
    private val bettingTimeOutController by lazy {
        BettingTimeOutController()
    }
    private val selfExclusionController by lazy {
        SelfExclusionController()
    }
    private val closeUserAccountController by lazy {
        CloseUserAccountController()
    }

    /**
     * Rebuilds the whole item list from the factory's current state, so it must run after every
     * factory change for the sheet to show it.
     */
    override fun postData() {
        handleViewModelState(ViewState.Loaded(result = dataFactory.getViewFactoryItems()))
    }

 /**
  * Each handler changes factory state first and then reposts, so the posted items always reflect
  * the latest event.
  */
 fun startObserversWithLifeCycle(
    owner: AccountManagementBottomSheet
        ) {
            pipelines.accountTypeRadioButtonClickEvent.observe(owner) {
                dataFactory.handleAccountTypeRadioClickEvent().invoke(it)
                postData()
            }

            pipelines.buttonsClick.observe(owner) {
                handleBsButtonsClickEvent(owner).invoke(it)
            }

            pipelines.reasonRadioButtonClickEvent.observe(owner) {
                dataFactory.handleReasonRadioClickEvent().invoke(it)
                postData()
            }

            pipelines.spinnerSelection.observe(owner) {
                dataFactory.handleDurationSelectionEvent().invoke(it)
                postData()
            }

            pipelines.passwordValue.observe(owner) {
                // The password handler gets postData as a callback instead of calling it, so the
                // factory decides whether a keystroke triggers a repost.
                dataFactory.handleOnPasswordValueChangedEvent { postData() }.invoke(it)
            }
        }

        fun observeButtonCallbackEvent(
            owner: LifecycleOwner,
            observer: Observer<AccountManagementBsCTA>
        ) {
            callBackEvent.observe(owner, observer)
        }

        /**
         * Only caches the options; nothing is posted until postData runs.
         */
        fun setAccountManagementOptions(accountManagementOptions: AccountManagementOptions?) {
            dataFactory.cacheAccountManagementRawFetchedData().invoke(accountManagementOptions)
        }

        /**
         * Removes only observers that were registered with this same owner.
         */
        fun removeObserversWithLifeCycle(
            viewLifecycleOwner: LifecycleOwner
        ) {
            pipelines.accountTypeRadioButtonClickEvent.removeObservers(viewLifecycleOwner)
            pipelines.buttonsClick.removeObservers(viewLifecycleOwner)
            pipelines.reasonRadioButtonClickEvent.removeObservers(viewLifecycleOwner)
            pipelines.spinnerSelection.removeObservers(viewLifecycleOwner)
            pipelines.passwordValue.removeObservers(viewLifecycleOwner)
            callBackEvent.removeObservers(viewLifecycleOwner)
        }

        /**
         * Resets the factory to its first step and shows it at once.
         */
        fun configureInitialStepData() {
            dataFactory.setInitialStepData()
            postData()
        }

        /**
         * Returns a handler; a null action or any action not listed falls to the empty branch and
         * is ignored.
         */
        private fun handleBsButtonsClickEvent(
            owner: AccountManagementBottomSheet
        ): (AccountManagementBsCTA?) -> Unit = { cta ->
            when (cta) {

                AccountManagementBsCTA.Continue -> {
                    // set when the form is valid and the request path already posted the state
                    var postHandledByCall: Boolean = false
                    dataFactory.handleContinueButtonClick { userFormData ->
                        postData()
                        postHandledByCall = true
                        makeAccountManagementCall(userFormData)
                    }
                    if (!postHandledByCall) postData()
                }

                AccountManagementBsCTA.Cancel -> {
                    owner.safeDismiss()
                }

                // These actions need screens outside the sheet, so they are passed to the host
                // unchanged.
                AccountManagementBsCTA.DepositLimits, AccountManagementBsCTA.TimeLimits, AccountManagementBsCTA.LossLimits,
                AccountManagementBsCTA.CasinoPlayTimeReminder, AccountManagementBsCTA.ContactUs -> {
                    callBackEvent.postValue(cta)
                }

                // Switches the factory to the time-out option and reposts.
                AccountManagementBsCTA.TimeOut -> {
                    dataFactory.handleAltOptionTimeOutClick()
                    postData()

                }
                else -> {}

            }
        }

        /**
         * Null password and duration become empty strings. Each branch registers its response
         * handler before configuring and firing the request; flow types not listed do nothing.
         */
        internal fun makeAccountManagementCall(userData: UserFormData){
            val userPassword = userData.userPassword ?: ""
            val durationOption = userData.durationOptionSysName ?: ""


            when(userData.accountManagementType){
                DetailsAccountDataFactory.FlowTriggered.TimeOut -> {
                   // `== true` treats a null success as failure. On success only Logout is posted
                   // with no repost; on failure the response message is stored and the state
                   // reposted.
                   disposable(bettingTimeOutController.response) { if (it.success == true) {
                       callBackEvent.postValue(AccountManagementBsCTA.Logout)
                   }
                   else {
                       dataFactory.setResponseMessage().invoke(it)
                       postData()
                   }
                     }
                    bettingTimeOutController.initRequest(option = durationOption,password = userPassword )
                    bettingTimeOutController.fetchData()
                }
                DetailsAccountDataFactory.FlowTriggered.SelfExclusion -> {
                    // Unlike time-out, the response message is stored and the state reposted on
                    // every response, and Logout is posted as well when success is true.
                    disposable(selfExclusionController.response) { if (it.success == true) {
                            callBackEvent.postValue(AccountManagementBsCTA.Logout)
                        }
                        dataFactory.setResponseMessage().invoke(it)
                        postData()
                        }
                    selfExclusionController.initRequest(option = durationOption,password = userPassword, selectedValue = userData.durationOptionValue)
                    selfExclusionController.fetchData()
                }
                DetailsAccountDataFactory.FlowTriggered.AccountClosure -> {
                    disposable(closeUserAccountController.response) {
                        if (it.success == true) {
                            callBackEvent.postValue(AccountManagementBsCTA.Logout)
                        }
                        dataFactory.setResponseMessage().invoke(it)
                        postData()
                        }

                    // A missing reason becomes an empty string; the fourth argument is always
                    // passed as null.
                    closeUserAccountController.initRequest(userData.reasonOptionSysName ?: "", durationOption, userPassword, null)
                    closeUserAccountController.fetchData()
                }

                else -> {}
            }
        }
    }
