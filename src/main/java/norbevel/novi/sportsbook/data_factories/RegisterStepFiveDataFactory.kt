/*
 * Builds the view items and the request data for a registration step that offers a welcome bonus,
 * a favourite team, an identity document and responsible-gambling limits. fetchDefaults prepares a
 * default limit choice for each period. manageRegistrationBonus turns the server's
 * PostRegisterData, the enabled config keys and that choice into an ordered list of view items,
 * and writes document and limit validity into the caller's validation map as it goes. On submit,
 * handleLimitRequest turns the chosen period and values, or free-text entries held in the limits
 * validation map, into a LimitBonus. createRequest then packs that LimitBonus with the bonus, team
 * and document into a RegisterStepFiveRequestData.
 */
package norbevel.novi.sportsbook.data_factories

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.RegistrationElements
import norbevel.novi.sportsbook.fragments.registration.models.BonusOfferData
import norbevel.novi.sportsbook.fragments.registration.models.BonusOptions
import norbevel.novi.sportsbook.fragments.registration.models.BonusSchemes
import norbevel.novi.sportsbook.fragments.registration.models.LimitOptionsSelected
import norbevel.novi.sportsbook.fragments.registration.models.LimitTimeSelection
import norbevel.novi.sportsbook.fragments.registration.models.LimitTimeSelectionOptions
import norbevel.novi.sportsbook.fragments.registration.models.LimitType
import norbevel.novi.sportsbook.fragments.registration.models.LimitTypeModel
import norbevel.novi.sportsbook.fragments.registration.models.LimitTypeModelList
import norbevel.novi.sportsbook.fragments.registration.models.OptionLimitFreeTextModel
import norbevel.novi.sportsbook.fragments.registration.models.OptionLimitTimeSelection
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFieldsLimits
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationBannerModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationBonusModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationFavoriteTeamModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelTncsBonus
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationStepperModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationViewItems
import norbevel.novi.sportsbook.fragments.registration.models.ResponsibleGamblingInputModel
import norbevel.novi.sportsbook.fragments.registration.models.SelectedLimitValueModel
import norbevel.novi.sportsbook.fragments.registration.models.StepperStep
import norbevel.novi.sportsbook.fragments.registration.models.TypeOfDocumentModel
import norbevel.novi.sportsbook.fragments.registration.models.TypeOfDocumentWrapper
import norbevel.novi.sportsbook.ui.viewmodels.registration.BonusTypes
import norbevel.novi.sportsbook.utils.delegates.RegistrationCommonConformer
import norbevel.novi.sportsbook.utils.delegates.RegistrationCommonConformerImp

import novi.norbevel.library.account.models.RegisterOptionModel
import novi.norbevel.library.account.models.limits.ChangeUserLimitRequestModelBonus
import novi.norbevel.library.account.models.limits.LimitBonus
import novi.norbevel.library.account.models.limits.Limits
import novi.norbevel.library.account.models.limits.Options
import novi.norbevel.library.account.models.limits.SingleLimit
import novi.norbevel.library.account.models.registration.Document
import novi.norbevel.library.account.models.registration.PostRegisterData
import novi.norbevel.library.account.models.registration.RegisterStepFiveRequestData

/**
 * Its only field is the lazily created conformer; every other value arrives through parameters.
 * The screen state is shared through the validation maps and the LimitOptionsSelected that the
 * caller passes to several of these methods.
 */
class RegisterStepFiveDataFactory {


    /**
     * Created on first use; it supplies the document-number input model and the bonus-offer
     * mapping used below.
     */
    private val registrationConformer : RegistrationCommonConformer by lazy {
        RegistrationCommonConformerImp()
    }

    /**
     * Returns the items in display order: a banner, the stepper at its third step, the
     * config-driven bonus, team and document items, the optional limits block, and finally the
     * terms and consent items. It mutates validation, adding the document-type entry and the
     * "Limits" entry, so the caller's map reflects what was just built. validationLimits is only
     * read, by way of createConfigurationLimit.
     */
    fun manageRegistrationBonus(
        postRegisterData: PostRegisterData?,
        validation: HashMap<String, RegisterValidationFields>,
        validationLimits: HashMap<String, RegisterValidationFieldsLimits>,
        selectedBonusSysname: String?,
        bonusOfferData: BonusOfferData?,
        configs: Set<String>,
        sysnameOptionModelDocument: RegisterOptionModel?,
        selectedLimitValueModel: LimitOptionsSelected?,
        favoriteTeamId: String?
    ): List<RegistrationViewItems> {
        val partialList = mutableListOf<RegistrationViewItems>()
        partialList.add(
            RegistrationBannerModel(
                postRegisterData?.banner
            )
        )
        partialList.add(
            RegistrationStepperModel(
                step = StepperStep.THIRD
            )
        )
        // Items follow the iteration order of configs, so the set's ordering decides whether
        // bonus, team or document comes first. Any other key is ignored in this loop and is only
        // checked with contains further down.
        configs.forEach { key ->
            when (key) {
                RegistrationElements.OPT_BONUS.value -> {
                    // Prefers the scheme whose sysname matches the user's earlier choice,
                    // otherwise the first one. For example, with schemes A and B and
                    // selectedBonusSysname "B", B is chosen; with null or an unknown sysname, A is
                    // chosen.
                    val schemes =
                        postRegisterData?.schemes?.let { it.firstOrNull { it.sysname == selectedBonusSysname } ?: it.firstOrNull() }
                    // When postRegisterData or its scheme list is null or empty, no bonus item is
                    // added at all. When there are schemes, every one is listed and the chosen one
                    // is marked by its sysname.
                    schemes?.let { bonus ->
                        partialList.add(RegistrationBonusModel(
                            R.string.choose_welcome_bonus,
                            postRegisterData?.schemes?.map {
                                // Styling depends only on the scheme type: SportsBook schemes get
                                // the petrol gradient and the default check icon, and every other
                                // type gets the casino/hint gradient and the purple check.
                                BonusSchemes(
                                    id = it.bonusSchemeId,
                                    caption = it.caption,
                                    sysname = it.sysname,
                                    type = it.type,
                                    text = it.text,
                                    gradientFirst = if (it.type == BonusTypes.SportsBook.value) R.color.colorPetrolDark else R.color.casino_gradient_first,
                                    gradientSecond = if (it.type == BonusTypes.SportsBook.value) R.color.colorPetrolBright else R.color.hint_gradient_second,
                                    colorIcon = if (it.type == BonusTypes.SportsBook.value) R.drawable.check_selected else R.drawable.check_selected_purple
                                )
                            },
                            bonus.sysname
                        ))
                    }
                }
                RegistrationElements.TEAM.value -> {
                    // The team field is required only when TEAM_REQUIRED is also in configs, and
                    // its validation is read under the same literal key the field uses as its
                    // sysname.
                    partialList.add(
                        RegistrationFavoriteTeamModel(
                            "favouriteTeam",
                            configs.contains(RegistrationElements.TEAM_REQUIRED.value),
                            validation["favouriteTeam"],
                            postRegisterData?.favouriteTeam
                        )
                    )
                }
                RegistrationElements.DOCUMENT_NUMBER.value -> {
                    // An explicitly passed document type wins. Otherwise the first server option
                    // flagged isSelected is used, and otherwise the first option. The result is
                    // null only when there are no options.
                    val documentTypeSelected = sysnameOptionModelDocument ?: postRegisterData?.documents?.options?.let { it.firstOrNull { it.isSelected } ?: it.firstOrNull() }
                    val validationField = RegisterValidationFields(documentTypeSelected != null, documentTypeSelected?.value)
                    // The document type counts as validated exactly when a type was resolved, and
                    // the entry holds that type's value. This overwrites any earlier entry under
                    // that key on every rebuild.
                    validation[RegisterStepTwoDataFactory.Sysnames.DocumentType.value] = validationField
                    // Keeps only the regex entry for the resolved type's sysname. The result is
                    // empty when nothing matches, and null when the server sent no documents or no
                    // regex map.
                    val regexValidation = postRegisterData?.documents?.regexValidation?.filter { it.key == documentTypeSelected?.sysname }
                    // createInputModel returns a function, which is applied at once to the
                    // documents section to produce the number field, with Done as its keyboard
                    // action.
                    val documentInputModel = registrationConformer.createInputModel(validation, regexValidation, false,
                        extraInfo = null,
                        keyboardType = KeyboardType.Text,
                        additionalTitle = null,
                        imeAction = ImeAction.Done).invoke(postRegisterData?.documents)
                    val documentModel = TypeOfDocumentModel(
                        sysname = RegisterStepTwoDataFactory.Sysnames.DocumentType.value,
                        caption = R.string.type_of_document,
                        options = postRegisterData?.documents?.options,
                        selected = documentTypeSelected
                    )
                    // The wrapper's validation is read after the input model is built, keyed by
                    // that model's sysname, so it reflects whatever the validation map holds for
                    // the number field at this point.
                    partialList.add(
                        TypeOfDocumentWrapper(
                            sysname = RegisterStepTwoDataFactory.Sysnames.DocumentCommon.value,
                            isRequired = true,
                            validationField = validation[documentInputModel.sysname],
                            typeOfDocumentModel = documentModel,
                            numberOfDocumentModel = documentInputModel
                        )
                    )
                }
            }
        }
        // The limits block appears only when the server flag is true; a null flag or null data
        // skips it, which also leaves any existing "Limits" validation entry untouched.
        if (postRegisterData?.limitsSection == true) {
            val limitTimeSelectionModelList = LimitTimeSelectionOptions()
            val limitTimeSelectionList = arrayListOf<LimitTimeSelection>()
            // selectedLimitModel holds the values already chosen for the active period and is null
            // when nothing is selected or the map has no entry for it. With no selection the
            // period falls back to MONTHLY, the same default fetchDefaults uses when limits are
            // not optional.
            val selectedLimitModel = selectedLimitValueModel?.selected?.let { selectedLimitValueModel.mapLimitTimeValue?.get(it) }
            val selectedLimitType = selectedLimitValueModel?.selected ?: OptionLimitTimeSelection.MONTHLY
            limitTimeSelectionList.add(
                LimitTimeSelection(
                    R.string.frequency_limit_daily,
                    OptionLimitTimeSelection.DAILY,
                    isSelected = selectedLimitType == OptionLimitTimeSelection.DAILY
                )
            )
            limitTimeSelectionList.add(
                LimitTimeSelection(
                    R.string.frequency_limit_weekly,
                    OptionLimitTimeSelection.WEEKLY,
                    isSelected = selectedLimitType == OptionLimitTimeSelection.WEEKLY
                )
            )
            limitTimeSelectionList.add(
                LimitTimeSelection(
                    R.string.frequency_limit_monthly,
                    OptionLimitTimeSelection.MONTHLY,
                    isSelected = selectedLimitType == OptionLimitTimeSelection.MONTHLY
                )
            )
            // A "without limit" period is offered only when limits are configured as optional,
            // matching fetchDefaults, which preselects NO_LIMIT in that case.
            if (configs.contains(RegistrationElements.LIMITS_OPTIONAL.value)) {
                limitTimeSelectionList.add(
                    LimitTimeSelection(
                        R.string.without_limit,
                        OptionLimitTimeSelection.NO_LIMIT,
                        isSelected = selectedLimitType == OptionLimitTimeSelection.NO_LIMIT
                    )
                )
            }
            limitTimeSelectionModelList.limitsModelList = limitTimeSelectionList
            partialList.add(limitTimeSelectionModelList)
            // With NO_LIMIT selected, only the period chips are shown and no per-type limit rows
            // or "Limits" entry are produced.
            if (selectedLimitType != OptionLimitTimeSelection.NO_LIMIT) {
                val list = arrayListOf<LimitTypeModel>()
                // Rows appear in the fixed order deposit, time, loss, turnover, each only when its
                // config key is present, and each is built from that type's server limits for the
                // selected period.
                if (configs.contains(RegistrationElements.LIMIT_DEPOSIT.value)) {
                    list.add(
                        createConfigurationLimit(
                            postRegisterData.limits?.depositLimits,
                            selectedLimitType,
                            selectedLimitModel?.depositSelected,
                            LimitType.DEPOSIT,
                            validationLimits,
                            R.string.deposit_limit_plain
                        )
                    )
                }
                if (configs.contains(RegistrationElements.LIMIT_TIME.value)) {
                    list.add(
                        createConfigurationLimit(
                            postRegisterData.limits?.timeLimits,
                            selectedLimitType,
                            selectedLimitModel?.timeSelected,
                            LimitType.TIME,
                            validationLimits,
                            R.string.time_limit_plain
                        )
                    )
                }
                if (configs.contains(RegistrationElements.LIMIT_LOSS.value)) {
                    list.add(
                        createConfigurationLimit(
                            postRegisterData.limits?.lossLimits,
                            selectedLimitType,
                            selectedLimitModel?.lossSelected,
                            LimitType.LOSS,
                            validationLimits,
                            R.string.reg_loss_limit_plain
                        )
                    )
                }
                if (configs.contains(RegistrationElements.TURN_OVER.value)) {
                    list.add(
                        createConfigurationLimit(
                            postRegisterData.limits?.turnoverLimits,
                            selectedLimitType,
                            selectedLimitModel?.turnOverSelected,
                            LimitType.TURNOVER,
                            validationLimits,
                            R.string.reg_turnover_limit_plain
                        )
                    )
                }
                // A row fails only if it is required and not validated. An empty list passes,
                // because all on an empty collection returns true. For example, one required row
                // validated plus one optional unvalidated row gives true.
                val listIsValid = list.all {
                    (it.validationField?.isValidated == true) || !it.isRequired
                }
                // Stored under "Limits" so the overall form validity can include the limit rows,
                // and the same object is handed to the list item.
                validation["Limits"] = RegisterValidationFields(isValidated = listIsValid, value = null)
                partialList.add(
                    LimitTypeModelList(
                        list,
                        true,
                        validation["Limits"]
                    )
                )
            }
        }
        // The terms and consent items are appended whatever configs contains, so they always close
        // the list.
        partialList.add(RegistrationInputModelTncsBonus("bonus", false, bonusOfferData))
        partialList.add(ResponsibleGamblingInputModel(caption = R.string.account_open_consent_plain))
        return partialList
    }

    /**
     * Builds one limit row for one type and period. The options are the server's options for that
     * period, then a null-valued "without limit" option when nulls are accepted, then a -1 "other"
     * option that switches the row to free text.
     */
    private fun createConfigurationLimit(
        limits: Limits?,
        selectedLimitSection: OptionLimitTimeSelection,
        option: Options?,
        limitType: LimitType,
        validationMap: HashMap<String, RegisterValidationFieldsLimits>,
        caption: Int
    ): LimitTypeModel {
        // getLimitOption picks the SingleLimit for the period; the result is null when the type
        // has no limits or the period is NO_LIMIT.
        val limitRegister = limits?.let { getLimitOption(selectedLimitSection).invoke(it) }
        // A previously chosen option takes precedence; otherwise the first server option is
        // preselected.
        val selectedOption: Options? = option ?: limitRegister?.options?.firstOrNull()
        // -1 is the value of the "other" option appended below, so choosing it shows a free-text
        // field bounded by the server's min and max.
        val freeModel = if (selectedOption?.value == -1) {
            OptionLimitFreeTextModel(
                hint = "2000",
                min = limitRegister?.min,
                max = limitRegister?.max,
                validationField = validationMap["${selectedLimitSection}_${limitType}"],
                optionLimitTimeSelection = selectedLimitSection,
                limitType = limitType
            )
        } else null
        val listOptions = mutableListOf<Options>()
        listOptions.addAll(limitRegister?.options ?: listOf())
        // The "without limit" choice carries a null value, which createLimitValue later treats
        // like free text and resolves from the validation map.
        if (limitRegister?.acceptNullable == true) {
            listOptions.add(Options(value = null,
                captionInt = R.string.without_limit))
        }
        listOptions.add(Options(value = -1,captionInt = R.string.other_limit))
        // The key "<period>_<type>" is the same format handleLimitRequest uses, so free-text
        // entries stored here are found again when the request is built.
        val validationField = validationMap["${selectedLimitSection}_${limitType}"]
        // A row with neither a stored entry nor a free-text field counts as valid, since a listed
        // option is selected. A free-text row with no entry yet starts invalid. For example,
        // selecting "other" before typing gives isValidated false.
        val validationLimit = if (validationField != null || freeModel != null) {
            RegisterValidationFieldsLimits(
                isValidated = validationField?.isValidated ?: false,
                value = validationField?.value,
            )
        }
        else RegisterValidationFieldsLimits(isValidated = true, value = null)
        // The row is required only when a SingleLimit exists and its acceptNullable is false; a
        // missing SingleLimit or a null flag make it optional.
        return LimitTypeModel(
            caption = caption,
            options = listOptions,
            selected = selectedOption,
            type = limitType,
            freeTextLimit = freeModel,
            isRequired = !(limitRegister?.acceptNullable ?: true),
            validationField = validationLimit
        )
    }

    /**
     * Returns a lookup from Limits to the SingleLimit matching the period. NO_LIMIT always maps to
     * null.
     */
    private fun getLimitOption(selectedLimitSection: OptionLimitTimeSelection): (Limits?) -> SingleLimit? = { limit ->
        when(selectedLimitSection) {
            OptionLimitTimeSelection.NONE_LIMIT -> { limit?.noneLimit }
            OptionLimitTimeSelection.DAILY -> { limit?.dailyLimit }
            OptionLimitTimeSelection.WEEKLY -> { limit?.weeklyLimit }
            OptionLimitTimeSelection.MONTHLY -> { limit?.monthlyLimit}
            OptionLimitTimeSelection.SYSTEM -> { limit?.systemLimit}
            OptionLimitTimeSelection.NO_LIMIT -> { null }
        }
    }

    /**
     * The returned function ignores its PostRegisterData argument and builds the request entirely
     * from the captured values. Missing bonus-offer data means email, SMS and phone consent are
     * all false.
     */
    fun createRequest(
        configs: Set<String>,
        limits: LimitBonus?,
        bonusOfferData: BonusOfferData?,
        welcomeBonusSysname: String?,
        favoriteTeamId: String?,
        documentId: String?,
        documentNumber: String?
    ): (PostRegisterData?) -> RegisterStepFiveRequestData = {
        val bonusOffer = bonusOfferData?.emailOffer ?: false
        val phoneBonusOffer = bonusOfferData?.phoneCallOffer ?: false
        val smsBonusOffer = bonusOfferData?.smsOffer ?: false
        val document = if (configs.contains(RegistrationElements.DOCUMENT_NUMBER.value)) {
            Document(
                documentId = documentId,
                documentNumber = documentNumber
            )
        } else null
        RegisterStepFiveRequestData(
            receiveNews = bonusOffer,
            receiveSms = smsBonusOffer,
            receivePhone = phoneBonusOffer,
            welcomeBonusSysname = welcomeBonusSysname,
            limits = limits,
            favoriteTeamId = favoriteTeamId,
            document = document
        )
    }

    /**
     * Delegates to the shared conformer and returns its mapper from BonusOptions to an updated
     * BonusOfferData.
     */
    fun createBonusOfferData(bonusOfferData: BonusOfferData?, wantsBonus: Boolean): (BonusOptions?) -> BonusOfferData? {
        return registrationConformer.createBonusOfferData(bonusOfferData, wantsBonus)
    }

    /**
     * Finds the server option whose value equals the period's defaultValue. The result is null
     * when no option matches, when the period has no SingleLimit, or for null, NONE_LIMIT and
     * NO_LIMIT.
     */
    private fun fetchDefaultLimit(selectionLimit: OptionLimitTimeSelection?, limits: Limits?) : Options? {
        return when(selectionLimit) {
            null,
            OptionLimitTimeSelection.NONE_LIMIT,
            OptionLimitTimeSelection.NO_LIMIT -> { null }
            OptionLimitTimeSelection.DAILY -> { limits?.dailyLimit?.let { limit -> limit.options?.firstOrNull { it.value == limit.defaultValue } } }
            OptionLimitTimeSelection.WEEKLY -> { limits?.weeklyLimit?.let { limit -> limit.options?.firstOrNull { it.value == limit.defaultValue } } }
            OptionLimitTimeSelection.MONTHLY -> { limits?.monthlyLimit?.let { limit -> limit.options?.firstOrNull { it.value == limit.defaultValue } } }
            OptionLimitTimeSelection.SYSTEM -> { limits?.systemLimit?.let { limit -> limit.options?.firstOrNull { it.value == limit.defaultValue } } }
        }
    }

    /**
     * Builds the initial LimitOptionsSelected that manageRegistrationBonus and handleLimitRequest
     * read later. Only DAILY, WEEKLY and MONTHLY get default values, so SYSTEM and NONE_LIMIT have
     * no entry in the map.
     */
    fun fetchDefaults(
        data: PostRegisterData?,
        configs: Set<String>
    ) : LimitOptionsSelected {
        val mapLimitType = hashMapOf<OptionLimitTimeSelection, SelectedLimitValueModel>()
        mapLimitType[OptionLimitTimeSelection.DAILY] = SelectedLimitValueModel(
            depositSelected = if (configs.contains(RegistrationElements.LIMIT_DEPOSIT.value)) {
                fetchDefaultLimit(OptionLimitTimeSelection.DAILY, data?.limits?.depositLimits)
            } else null,
            timeSelected = if (configs.contains(RegistrationElements.LIMIT_TIME.value)) {
                fetchDefaultLimit(OptionLimitTimeSelection.DAILY, data?.limits?.timeLimits)
            } else null,
            lossSelected = if (configs.contains(RegistrationElements.LIMIT_LOSS.value)) {
                fetchDefaultLimit(OptionLimitTimeSelection.DAILY, data?.limits?.lossLimits)
            } else null,
            turnOverSelected = if (configs.contains(RegistrationElements.TURN_OVER.value)) {
                fetchDefaultLimit(OptionLimitTimeSelection.DAILY, data?.limits?.turnoverLimits)
            } else null
        )
        mapLimitType[OptionLimitTimeSelection.WEEKLY] = SelectedLimitValueModel(
            depositSelected = if (configs.contains(RegistrationElements.LIMIT_DEPOSIT.value)) {
                fetchDefaultLimit(OptionLimitTimeSelection.WEEKLY, data?.limits?.depositLimits)
            } else null,
            timeSelected = if (configs.contains(RegistrationElements.LIMIT_TIME.value)) {
                fetchDefaultLimit(OptionLimitTimeSelection.WEEKLY, data?.limits?.timeLimits)
            } else null,
            lossSelected = if (configs.contains(RegistrationElements.LIMIT_LOSS.value)) {
                fetchDefaultLimit(OptionLimitTimeSelection.WEEKLY, data?.limits?.lossLimits)
            } else null,
            turnOverSelected = if (configs.contains(RegistrationElements.TURN_OVER.value)) {
                fetchDefaultLimit(OptionLimitTimeSelection.WEEKLY, data?.limits?.turnoverLimits)
            } else null
        )
        mapLimitType[OptionLimitTimeSelection.MONTHLY] = SelectedLimitValueModel(
            depositSelected = if (configs.contains(RegistrationElements.LIMIT_DEPOSIT.value)) {
                fetchDefaultLimit(OptionLimitTimeSelection.MONTHLY, data?.limits?.depositLimits)
            } else null,
            timeSelected = if (configs.contains(RegistrationElements.LIMIT_TIME.value)) {
                fetchDefaultLimit(OptionLimitTimeSelection.MONTHLY, data?.limits?.timeLimits)
            } else null,
            lossSelected = if (configs.contains(RegistrationElements.LIMIT_LOSS.value)) {
                fetchDefaultLimit(OptionLimitTimeSelection.MONTHLY, data?.limits?.lossLimits)
            } else null,
            turnOverSelected = if (configs.contains(RegistrationElements.TURN_OVER.value)) {
                fetchDefaultLimit(OptionLimitTimeSelection.MONTHLY, data?.limits?.turnoverLimits)
            } else null
        )
        // NO_LIMIT gets an entry with every value null, so a lookup for it yields no preselected
        // options instead of a missing entry.
        mapLimitType[OptionLimitTimeSelection.NO_LIMIT] = SelectedLimitValueModel(
            null,null,
            null,null
        )
        // Optional limits start on NO_LIMIT, and mandatory ones on MONTHLY.
        return LimitOptionsSelected(
            mapLimitTimeValue = mapLimitType,
            selected = if (configs.contains(RegistrationElements.LIMITS_OPTIONAL.value)) OptionLimitTimeSelection.NO_LIMIT else OptionLimitTimeSelection.MONTHLY
        )
    }

    /**
     * Builds the limit part of the request. It returns null when NO_LIMIT is chosen, or when a
     * value map exists but no period is selected.
     */
    fun handleLimitRequest(
        selectedLimitValueModel: LimitOptionsSelected?,
        validationMap: HashMap<String, RegisterValidationFieldsLimits>
    ): LimitBonus? {
        if (selectedLimitValueModel?.selected == OptionLimitTimeSelection.NO_LIMIT) return null
        val limitBonus = LimitBonus()
        val selectedLimitType = selectedLimitValueModel?.selected
        // first: whether a request can be built, second: the values chosen for the selected period
        val limitValueModel = if (selectedLimitValueModel?.mapLimitTimeValue != null) {
            selectedLimitValueModel.selected
                ?.let { true to selectedLimitValueModel.mapLimitTimeValue?.get(it) } ?: (false to null)
        } else (true to null)
        // The three cases work like this. With a map and a selection, the values for that period
        // are used. With no map at all, every value comes from the validation map under
        // "<period>_<type>". With a map but no selection, the method returns null.
        if (limitValueModel.first) {
            val deposit = createLimitValue(
                limitValueModel.second?.depositSelected, validationMap, "${selectedLimitType}_${LimitType.DEPOSIT}"
            )
            val loss = createLimitValue(
                limitValueModel.second?.lossSelected, validationMap, "${selectedLimitType}_${LimitType.LOSS}"
            )
            val time = createLimitValue(
                limitValueModel.second?.timeSelected, validationMap, "${selectedLimitType}_${LimitType.TIME}"
            )
            val turnOver = createLimitValue(
                limitValueModel.second?.turnOverSelected, validationMap, "${selectedLimitType}_${LimitType.TURNOVER}"
            )
            // One value per limit type, each resolved by createLimitValue from the chosen option
            // or its free text.
            val seconds = ChangeUserLimitRequestModelBonus(
                depositLimits = deposit,
                lossLimits = loss,
                timeLimits = time,
                turnOver = turnOver
            )
            // Only the field for the selected period is set. For NONE_LIMIT or a null period, a
            // LimitBonus with no period set is returned.
            when(selectedLimitType) {
                OptionLimitTimeSelection.DAILY -> { limitBonus.daily = seconds }
                OptionLimitTimeSelection.WEEKLY -> { limitBonus.weeklyLimit = seconds }
                OptionLimitTimeSelection.MONTHLY -> { limitBonus.monthlyLimit = seconds }
                OptionLimitTimeSelection.SYSTEM -> { limitBonus.system = seconds }
                else -> {}
            }
            return limitBonus
        } else return null
    }

    /**
     * Resolves one limit amount. A listed option yields its own value, e.g. 500 gives 500.0. A
     * missing option, the -1 "other" option or the null "without limit" option fall back to the
     * text stored under sysname: "2000" gives 2000.0, non-numeric text gives null.
     */
    private fun createLimitValue(option: Options? ,
                                 validationMap: HashMap<String, RegisterValidationFieldsLimits>,
                                 sysname: String
    ): Double? {
        return if (option?.value == null || option.value == -1) {
            validationMap[sysname]?.value?.toDoubleOrNull()
        }
        else option.value?.toDouble()
    }
}
