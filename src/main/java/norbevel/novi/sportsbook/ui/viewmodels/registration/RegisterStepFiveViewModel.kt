/*
 * Drives the fifth registration step: it loads registration data through a controller, keeps the
 * user's choices (bonus scheme, bonus offer, favourite team, document option, limit picks) in
 * mutable fields, and rebuilds the whole item list through the data factory after each change.
 * Text-field results go into validationMap and limit results into validationMapLimits, and
 * postData reads both to decide whether the button is enabled. startObserverWithLifeCycle wires
 * the pipeline streams into this state. postRegister builds its request from postRegisterData, so
 * it passes null to the controller if the response from getPostRegisterData has not arrived yet.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.RegisterStepFiveDataFactory
import norbevel.novi.sportsbook.data_factories.RegisterStepTwoDataFactory
import norbevel.novi.sportsbook.fragments.registration.models.BonusOfferData
import norbevel.novi.sportsbook.fragments.registration.models.LimitOptionsSelected
import norbevel.novi.sportsbook.fragments.registration.models.LimitType
import norbevel.novi.sportsbook.fragments.registration.models.OptionLimitFreeTextModel
import norbevel.novi.sportsbook.fragments.registration.models.OptionLimitTimeSelection
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFieldsLimits
import norbevel.novi.sportsbook.fragments.registration.models.SelectedLimitValueModel
import norbevel.novi.sportsbook.fragments.registration.pipelines.ClickableTerms
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepFivePipeLines
import norbevel.novi.sportsbook.fragments.registration.view_items.ButtonModel
import norbevel.novi.sportsbook.fragments.registration.view_items.RegistrationStepFiveViewItem
import norbevel.novi.sportsbook.managers.AffiliatesManager
import norbevel.novi.sportsbook.models.limits.ErrorLimitRegistration

import java.util.regex.Pattern

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

import novi.norbevel.library.account.controllers.register.PostRegistrationController
import novi.norbevel.library.account.controllers.register.RegisterStepFiveController
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterOptionModel
import novi.norbevel.library.account.models.limits.LimitBonus
import novi.norbevel.library.account.models.registration.PostRegisterData

class RegisterStepFiveViewModel(
    val app: Application,
    pipeLines: RegistrationStepFivePipeLines,
    private val dataFactory: RegisterStepFiveDataFactory
) :
    BaseViewModel<RegistrationStepFivePipeLines, RegistrationStepFiveViewItem>(app, pipeLines) {

    /**
     * Filled only by the response callback in getPostRegisterData; every postData and postRegister
     * call reads it.
     */
    private var postRegisterData: PostRegisterData? = null
    private var bonusOfferData: BonusOfferData? = null
    /**
     * Starts from the response's schemes and is then replaced by each bonusSchemeSysname pipeline
     * value.
     */
    private var selectedBonusSysname: String? = null
    private var favoriteTeamId: String? = null

    /**
     * Holds the chosen limit period in selected and per-period values in mapLimitTimeValue; the
     * limit observers change it in place, so they have no effect while it is still null.
     */
    private var selectedLimitValueModel: LimitOptionsSelected? = null

    private val registerController by lazy { RegisterStepFiveController() }
    private val postRegisterController by lazy { PostRegistrationController() }

    /**
     * First is the success flag; second is an error message, or null on success.
     */
    private val postRegistrationAction = SingleLiveEvent<Pair<Boolean, String?>>()

    private val affilietsManager = AffiliatesManager.shared(getApplication())

    private val clickableTerms = SingleLiveEvent<ClickableTerms>()

    /**
     * Keyed by the field key from registrationItemUpdate, plus "favouriteTeam"; postRegister reads
     * stored values back from here.
     */
    private val validationMap = hashMapOf<String, RegisterValidationFields>()
    /**
     * Keys join the limit period and the limit type with an underscore, so picker and free-text
     * entries for the same period and type overwrite each other.
     */
    internal val validationMapLimits = hashMapOf<String, RegisterValidationFieldsLimits>()

    private var sysnameOptionModelDocument: RegisterOptionModel? = null

    /**
     * The config names are parsed once into a set and passed to fetchDefaults,
     * manageRegistrationBonus and createRequest.
     */
    private val configs = "opt_bonus,limit_deposit,no_limit,bonus,limit_optional".split(",").toSet()

    /**
     * The response callback is registered before initRequest and fetchData, so it is in place when
     * the response arrives.
     */
    fun getPostRegisterData(isFromCasino: Boolean = false) {
        disposable(registerController.response) { data ->
            postRegisterData = data
            // Casino registrations prefer the casino scheme and fall back to the first one
            selectedBonusSysname = if (isFromCasino) {
                postRegisterData?.schemes?.firstOrNull { it.type == BonusTypes.Casino.value }?.sysname
                    ?: postRegisterData?.schemes?.firstOrNull()?.sysname
            } else {
                postRegisterData?.schemes?.firstOrNull()?.sysname
            }
            // Default limit selections come from the factory; the first document option is the
            // default document.
            selectedLimitValueModel = dataFactory.fetchDefaults(postRegisterData, configs)
            sysnameOptionModelDocument = postRegisterData?.documents?.options?.firstOrNull()

            postData()
        }

        // The affiliate ID and type from the shared manager are sent with the request.
        val affilateID = affilietsManager.getAffiliateID()
        val affiliateTyoe = affilietsManager.getAffiliateType()
        registerController.initRequest(affilateID, affiliateTyoe)
        registerController.fetchData()
    }

    /**
     * Rebuilds the full list from the current state on every call. An item counts toward the
     * button if it is validated or not required. For example, with 3 items where one required item
     * has isValidated false, 2 != 3, so the button is disabled.
     */
    override fun postData() {
        val list = dataFactory.manageRegistrationBonus(
            postRegisterData,
            validationMap,
            validationMapLimits,
            selectedBonusSysname,
            bonusOfferData,
            configs,
            sysnameOptionModelDocument,
            selectedLimitValueModel,
            favoriteTeamId,
        )

        // The button is enabled once every required item is validated
        handleViewModelState(
            ViewState.Loaded(
                RegistrationStepFiveViewItem(list,
                    ButtonModel(list.filter { (it.validationField?.isValidated ?: false || !it.isRequired) }.size == list.size,
                        false)
                )
            )
        )
    }

    /**
     * Runs every regex on the text and stores the field under key as valid only when none failed.
     * Example: rules len and digits, where digits fails, give {len=true, digits=false}, so false
     * is stored and returned with the map. A null regex list gives an empty map and a valid field.
     */
    fun validateOptions(): (Triple<String, String, List<RegexValidation>?>) -> Pair<Boolean, HashMap<String, Boolean>> {
        return {
            val (key, data, regexList) = it
            val map = validate(data, regexList)
            val isValidateSubmit = hasErrorValidation().invoke(map)
            validationMap[key] = RegisterValidationFields(!isValidateSubmit, data)
            Pair(!isValidateSubmit, map)
        }
    }

    /**
     * True when any rule failed; an empty map yields false.
     */
    private fun hasErrorValidation(): (HashMap<String, Boolean>) -> Boolean =
        {
            it.containsValue(false)
        }

    /**
     * Each pattern must match the whole text, because matches is used rather than find. A
     * duplicate key keeps only the last result. A pattern that fails to compile throws
     * PatternSyntaxException.
     */
    private fun validate(data: String, regexList: List<RegexValidation>?): HashMap<String, Boolean> {
        if (regexList == null) {
            return hashMapOf()
        } else {
            val map = hashMapOf<String, Boolean>()
            regexList.forEach { ridex ->
                map[ridex.key] = Pattern.compile(ridex.value).matcher(data).matches()
            }
            return map
        }
    }

    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {

        viewModelScope.launch {
            // Each value is checked as it comes, since all fields share this flow and a value
            // followed within 500 ms by another field's would be lost to the debounce. debounce
            // with distinctUntilChanged drops repeated identical (key, text, regex) triples before
            // the data is posted.
            getPipelines().registrationItemUpdate
                .onEach { validateOptions().invoke(it) }
                .debounce(500L)
                .distinctUntilChanged()
                .collectLatest {
                    postData()
                }
        }

        getPipelines().registrationItemBonusData.observe(viewLifecycleOwner) {
            // The previous offer data and the first element go to the factory. The returned
            // function is applied to the second element, and its result replaces bonusOfferData.
            bonusOfferData = dataFactory.createBonusOfferData(bonusOfferData, it.first).invoke(it.second)
            postData()
        }

        getPipelines().bonusSchemeSysname.observe(viewLifecycleOwner) {
            selectedBonusSysname = it
            postData()
        }

        getPipelines().registrationProceed.observe(viewLifecycleOwner) {
            // Only true starts submission; false values are ignored.
            if (it) postRegister()
        }

        getPipelines().clickableTerms.observe(viewLifecycleOwner) {
            // Forwarded so the fragment receives it once through observeClickableTerms.
            clickableTerms.postValue(it)
        }

        getPipelines().favoriteTeam.observe(viewLifecycleOwner) {
            favoriteTeamId = it
            // Choosing a team always marks the field valid; postRegister later reads the id back
            // from this key.
            validationMap["favouriteTeam"] = RegisterValidationFields(true, favoriteTeamId)
            postData()
        }

        getPipelines().limitSelection.observe(viewLifecycleOwner) {
            // Switching the period leaves per-period values intact; nothing changes if defaults
            // have not loaded.
            selectedLimitValueModel?.selected = it.optionLimitSelection
            postData()
        }

        getPipelines().limitSelectionOption.observe(viewLifecycleOwner) {
            val limitType = it.first
            val data = it.second
            val optionLimit = selectedLimitValueModel?.selected
            // Looks up the value model for the currently selected period; if that period has no
            // entry, the result is null and the assignment below is skipped.
            val selectedMode = fun(): SelectedLimitValueModel? = selectedLimitValueModel?.mapLimitTimeValue?.get(optionLimit)
            when (limitType) {
                LimitType.DEPOSIT -> {
                    selectedMode()?.depositSelected = data
                }
                LimitType.TIME -> {
                    selectedMode()?.timeSelected = data
                }
                LimitType.LOSS -> {
                    selectedMode()?.lossSelected = data
                }
                LimitType.TURNOVER -> {
                    selectedMode()?.turnOverSelected = data
                }
                else -> {}
            }
            // A value of -1 marks an unselected limit
            validationMapLimits["${optionLimit}_$limitType"] = RegisterValidationFieldsLimits(data.value != -1, "")
            postData()
        }

        getPipelines().sysnameOptionModelSelect.observe(viewLifecycleOwner) {
            // Only document-type selections replace the chosen document; other sysnames keep the
            // current one but still repost.
            sysnameOptionModelDocument = if (it.first.equals(RegisterStepTwoDataFactory.Sysnames.DocumentType.value)) it.second else sysnameOptionModelDocument
            postData()
        }

        viewModelScope.launch {
            // Free-text limit input waits for 500 ms of quiet, and an identical repeated pair is
            // dropped.
            getPipelines().bonusExtraOptionMutableShared
                .debounce(500L)
                .distinctUntilChanged()
                .collectLatest { pair ->
                    val optionLimit = pair.first ?: return@collectLatest
                    val editTextValue = pair.second.orEmpty()
                    val intText = editTextValue.toIntOrNull()
                    // The range check is inclusive, and a missing min or max counts as 0. Example:
                    // min 5 and max 100 accept "50" but reject "150", "abc" and "" (null from
                    // toIntOrNull). With min 10 and max null, every value is rejected.
                    val model = if (intText != null && intText <= (optionLimit.max ?: 0) && intText >= (optionLimit.min ?: 0)) {
                        RegisterValidationFieldsLimits(true, editTextValue)
                    } else {
                        RegisterValidationFieldsLimits(false, null, getLimitTypeErrorMessage(optionLimit))
                    }
                    // The key form matches limitSelectionOption, so typed values and picker values
                    // share entries.
                    validationMapLimits["${optionLimit.optionLimitTimeSelection}_${optionLimit.limitType}"] = model

                    postData()
                }
        }
    }

    /**
     * Maps limit type and period to a string resource, and any other combination returns null. min
     * and max go through toString, so a null bound becomes the text "null".
     */
    fun getLimitTypeErrorMessage(optionLimitFreeTextModel: OptionLimitFreeTextModel): ErrorLimitRegistration? {
        val max = optionLimitFreeTextModel.max
        val min = optionLimitFreeTextModel.min
        val errorId = when (optionLimitFreeTextModel.limitType) {
            LimitType.DEPOSIT -> {
                when (optionLimitFreeTextModel.optionLimitTimeSelection) {
                    OptionLimitTimeSelection.DAILY -> R.string.deposit_daily_limit_region
                    OptionLimitTimeSelection.WEEKLY -> R.string.deposit_weekly_limit_region
                    OptionLimitTimeSelection.MONTHLY -> R.string.deposit_monthly_limit_region
                    else -> null
                }
            }
            LimitType.LOSS -> {
                when (optionLimitFreeTextModel.optionLimitTimeSelection) {
                    OptionLimitTimeSelection.DAILY -> R.string.loss_daily_limit_region
                    OptionLimitTimeSelection.WEEKLY -> R.string.loss_weekly_limit_region
                    OptionLimitTimeSelection.MONTHLY -> R.string.loss_monthly_limit_region
                    else -> null
                }
            }
            LimitType.TIME -> {
                when (optionLimitFreeTextModel.optionLimitTimeSelection) {
                    OptionLimitTimeSelection.DAILY -> R.string.time_daily_limit_region
                    OptionLimitTimeSelection.WEEKLY -> R.string.time_weekly_limit_region
                    OptionLimitTimeSelection.MONTHLY -> R.string.time_monthly_limit_region
                    else -> null
                }
            }
            LimitType.TURNOVER -> {
                when (optionLimitFreeTextModel.optionLimitTimeSelection) {
                    OptionLimitTimeSelection.DAILY -> R.string.turnover_daily_limit_region
                    OptionLimitTimeSelection.WEEKLY -> R.string.turnover_weekly_limit_region
                    OptionLimitTimeSelection.MONTHLY -> R.string.turnover_monthly_limit_region
                    else -> null
                }
            }
            else -> null
        }
        return if (errorId == null) {
            null
        } else {
            ErrorLimitRegistration(errorId, min.toString(), max.toString())
        }
    }

    fun observeClickableTerms(owner: LifecycleOwner, observer: Observer<ClickableTerms>) = clickableTerms.observe(owner, observer)

    /**
     * Delivers each submission result once to the observer.
     */
    fun observePostRegisterAction(owner: LifecycleOwner, observer: Observer<Pair<Boolean, String?>>) =
        postRegistrationAction.observe(owner, observer)

    private fun postRegister() {

        // A thrown error wins. Otherwise a success flag gives success, and failing that the first
        // field error message is sent, which may be null.
        disposable(postRegisterController.response) { (data, e) ->
            when {
                e != null -> {
                    postRegistrationAction.postValue(Pair(false, e.message))
                }
                data?.success == true -> {
                    postRegistrationAction.postValue(Pair(true, null))
                }
                else -> {
                    val errorResponse = data?.errors?.fields?.firstOrNull()?.message
                    postRegistrationAction.postValue(Pair(false, errorResponse))
                }
            }
        }

        // run uses postRegisterData as the receiver, so a null value passes null to initRequest.
        postRegisterController.initRequest(postRegisterData?.run {
            val bonus = handleLimits()
            // Reads the id stored by the favouriteTeam observer rather than the field of the same
            // name.
            val favoriteTeamId = validationMap["favouriteTeam"]?.value
            // The document value was stored by validateOptions under the documents sysname as its
            // key.
            val documentSysname = validationMap[postRegisterData?.documents?.sysname]?.value

            dataFactory.createRequest(
                configs,
                bonus,
                bonusOfferData,
                selectedBonusSysname,
                favoriteTeamId,
                sysnameOptionModelDocument?.value,
                documentSysname
            ).invoke(this)
        })
        postRegisterController.fetchData()
    }

    private fun handleLimits(): LimitBonus? {
        // Delegates to the factory, which combines the selected limits with their validation
        // entries.
        return dataFactory.handleLimitRequest(selectedLimitValueModel, validationMapLimits)
    }
}
