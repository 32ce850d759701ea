/*
 * Builds the ordered list of view models for a two-step identity and address verification screen,
 * followed by a card section. It also derives each step's view state from document status and
 * prefill data, and copies server field errors into per-step error holders. Each private builder
 * returns a function that takes the shared mutable list, appends one or more binder models and
 * returns the same list. parseResponse chains these functions with curriedChain and
 * ifElseCurriedChain and applies the result to one empty list. The append order is therefore the
 * on-screen order, and the builders hold no state of their own.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.ifElseCurriedChain
import norbevel.novi.sportsbook.utils.extensions.mySelf
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.kyc.KycAddressAdditionalInfoBinderModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycAddressBinderModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycButtonsBinderModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycButtonsBinderModel.KycButtonState
import norbevel.novi.sportsbook.models.account_menu.kyc.KycCardBinderModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycCardsBinderModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycErrorFieldsStepOne
import norbevel.novi.sportsbook.models.account_menu.kyc.KycErrorFieldsStepTwo
import norbevel.novi.sportsbook.models.account_menu.kyc.KycNationalityDropDownBinderModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycPostalCodeCityBinderModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycStepBinderModel
import norbevel.novi.sportsbook.models.account_menu.kyc.TooltipBinderModel
import norbevel.novi.sportsbook.models.registration.RegistrationCommonModel
import norbevel.novi.sportsbook.ui.viewmodels.KycViewModelMX
import norbevel.novi.sportsbook.ui.viewmodels.KycViewModelMX.StateOfTheView
import novi.norbevel.library.account.models.DocumentStatus
import novi.norbevel.library.account.models.KycSubmitResponse
import novi.norbevel.library.account.models.LCCPDetailsResponse
import novi.norbevel.library.account.models.RegisterFieldModel
import novi.norbevel.library.account.models.RegisterOptionModel
import novi.norbevel.library.account.models.kyc.KycCardsResponse
import novi.norbevel.library.account.models.kyc.KycUsersCard

class KycDataFactoryMX {

    /**
     * The two view states decide whether each step shows its full input body or only its button,
     * and the error holders supply per-field messages. The user's nationality choice overrides the
     * prefilled dropdown position. A null cardData still yields the card section in its empty
     * layout.
     */
    fun parseResponse(
        data: LCCPDetailsResponse,
        cardData: KycCardsResponse?,
        viewStateStepOne: KycViewModelMX.StateOfTheView,
        viewStateStepTwo: KycViewModelMX.StateOfTheView,
        kycResponseErrorStepOne: KycErrorFieldsStepOne,
        kycResponseErrorStepTwo: KycErrorFieldsStepTwo,
        nationalityUserSelectedValue: String?
    ): MutableList<Any> {
        // The only list the whole chain appends into; it starts empty and is the object returned.
        val list = mutableListOf<Any>()

        // Fields are shown in every state except Verified and Pending, so Empty, Validated, Error,
        // PreFilled and PreFilledNotCurp all render the editable body.
        val areFieldsVisibleOnStepOne = viewStateStepOne != KycViewModelMX.StateOfTheView.Verified &&
                viewStateStepOne != KycViewModelMX.StateOfTheView.Pending

        // Same rule as step one, evaluated on step two's own state so each step can be locked on
        // its own.
        val areFieldsVisibleOnStepTwo = viewStateStepTwo != KycViewModelMX.StateOfTheView.Verified &&
                viewStateStepTwo != KycViewModelMX.StateOfTheView.Pending

        /**First step start*/

        val loadStepFlowOne = returnStepModel(
            R.string.kyc_step_one_caps,
            R.string.kyc_step_one_text
        ).ifElseCurriedChain(
            // first step body, otherwise only the step button
            areFieldsVisibleOnStepOne.mySelf() to returnStepOneBody(
                data,
                viewStateStepOne,
                kycResponseErrorStepOne,
                nationalityUserSelectedValue
            ),
            `else` = returnButtonModel(
                ButtonSyName.ButtonStepOne,
                kycButtonState = findButtonState(viewStateStepOne),
                isLastItem = true
            )
        )

        /**Second step start*/

        val loadStepFlowTwo = loadStepFlowOne.curriedChain(
            returnStepModel(
                R.string.kyc_step_two,
                R.string.kyc_step_two_text
            )
        ).ifElseCurriedChain(
            areFieldsVisibleOnStepTwo.mySelf() to returnStepTwoBody(
                data,
                viewStateStepTwo,
                kycResponseErrorStepTwo
            ),
            `else` = returnButtonModel(
                ButtonSyName.ButtonStepOne,
                findButtonState(viewStateStepTwo),
                true
            )
        )

        /**Cards step here*/

        val kycCardsResponse = cardData

        // Appends the card section after both steps, so it always comes last, whatever the step
        // states are.
        val appendTwoCardView = loadStepFlowTwo.curriedChain(
            returnCardViewModel(kycCardsResponse?.userCards)
        )

        // Nothing has run until this call; every builder above was only a function, and applying
        // the chain to the empty list performs all the appends.
        return appendTwoCardView(list)
    }

    /**
     * The returned function appends tax id, curp, nationality dropdown, job title and the step-one
     * button in that order. For PreFilled or PreFilledNotCurp it then appends a tooltip after the
     * button.
     */
    private fun returnStepOneBody(
        data: LCCPDetailsResponse,
        viewState: StateOfTheView,
        kycResponseErrorStepOne: KycErrorFieldsStepOne,
        nationalityUserSelectedValue: String?
    ): (MutableList<Any>) -> MutableList<Any> {
        return {
            val item = it

            // The flag is computed once from viewState and turned by mySelf into the list
            // predicate that the loop below calls. The tooltip builder is paired with it and runs
            // only when the predicate holds.
            val tooltipNeeded: Pair<(MutableList<Any>) -> Boolean, (MutableList<Any>) -> MutableList<Any>> = Pair(
                (viewState == StateOfTheView.PreFilled || viewState == StateOfTheView.PreFilledNotCurp).mySelf(),
                returnTooltipModel()
            )

            var newItem = item

            // The button's isLastItem is false only for PreFilled, the one state where something
            // is known to follow it in this body.
            newItem = (returnNormalEditTextModel(data.fields?.taxId, kycResponseErrorStepOne.rfcError)
                .curriedChain(returnNormalEditTextModel(data.fields?.curp, kycResponseErrorStepOne.curpError))
                .curriedChain(returnNationalityModel(data.fields?.nationalityId, nationalityUserSelectedValue))
                .curriedChain(
                    returnNormalEditTextDoneClickModel(
                        data.fields?.jobTitle,
                        kycResponseErrorStepOne.jobTitleError
                    )
                )
                .curriedChain(
                    returnButtonModel(
                        ButtonSyName.ButtonStepOne,
                        kycButtonState = findButtonState(viewState),
                        isLastItem = viewState != StateOfTheView.PreFilled
                    )
                ))(newItem)

            // The tooltip runs after the chain has been applied, so the tooltip lands below the
            // button rather than among the fields.
            listOf(tooltipNeeded).forEach {
                val (whenToUse, body) = it
                val isVisible = whenToUse(newItem)
                if (isVisible) newItem = body(newItem)
            }

            newItem
        }
    }

    /**
     * Mirrors returnStepOneBody for the address. It appends postal code and city, then street name
     * and number, then district and municipality, then the step-two button. A tooltip follows only
     * in the PreFilled state, not in PreFilledNotCurp.
     */
    private fun returnStepTwoBody(
        data: LCCPDetailsResponse,
        viewState: StateOfTheView,
        kycResponseErrorStepTwo: KycErrorFieldsStepTwo
    ): (MutableList<Any>) -> MutableList<Any> {
        return {
            val item = it

            // Unlike step one, only PreFilled enables the tooltip here.
            val tooltipNeeded: Pair<(MutableList<Any>) -> Boolean, (MutableList<Any>) -> MutableList<Any>> = Pair(
                (viewState == StateOfTheView.PreFilled).mySelf(),
                returnTooltipModel()
            )

            var newItem = item

            // Each address row pairs two fields with their own error messages, so one binder model
            // carries both inputs of a row.
            newItem = (returnPostalCodeCityModel(
                data.fields?.zipCode,
                data.fields?.city,
                kycResponseErrorStepTwo.postalCodeError,
                kycResponseErrorStepTwo.cityError
            ).curriedChain(
                returnStreetNameNumberModel(
                    data.fields?.streetName,
                    data.fields?.streetNumber,
                    kycResponseErrorStepTwo.streetNameError,
                    kycResponseErrorStepTwo.numberError
                )
            ).curriedChain(
                returnAdditionalInfoModel(
                    data.fields?.district,
                    data.fields?.municipality,
                    kycResponseErrorStepTwo.additionalInfoNeighborhoodError,
                    kycResponseErrorStepTwo.additionalInfoMunicipalityError
                )
            ).curriedChain(
                returnButtonModel(
                    buttonSysName = ButtonSyName.ButtonStepTwo,
                    kycButtonState = findButtonState(viewState),
                    viewState != StateOfTheView.PreFilled
                )
            ))(newItem)

            listOf(tooltipNeeded).forEach {
                val (whenToUse, body) = it
                val isVisible = whenToUse(newItem)
                if (isVisible) newItem = body(newItem)
            }

            newItem
        }
    }

    /**
     * Appends the step header, built from two resource ids: the title and its explanatory text.
     */
    private fun returnStepModel(titleText: Int, infoText: Int): (MutableList<Any>) -> MutableList<Any> {
        return {
            it.add(KycStepBinderModel(titleText, infoText))
            it
        }
    }

    /**
     * A user-chosen value in first wins. Otherwise the value comes from the field's prefill or
     * selected option. For example, (null, field with preFillValue "b" and an option valued "b")
     * gives "b".
     */
    fun getNationalityValue(): (Pair<String?, RegisterFieldModel?>) -> String? = {
        it.first ?: it.second?.getPrefilledValue()
    }

    /**
     * Both inputs use the same 0 and 2 arguments as the plain edit texts, and each gets its own
     * error string.
     */
    private fun returnPostalCodeCityModel(
        zipCode: RegisterFieldModel?,
        city: RegisterFieldModel?,
        errorCode: String?,
        errorCity: String?
    ): (MutableList<Any>) -> MutableList<Any> = {
        it.add(
            KycPostalCodeCityBinderModel(
                RegistrationCommonModel(zipCode, 0, 2, errorCode),
                RegistrationCommonModel(city, 0, 2, errorCity)
            )
        )
        it
    }

    private fun returnStreetNameNumberModel(
        streetName: RegisterFieldModel?,
        number: RegisterFieldModel?,
        errorName: String?,
        errorNumber: String?
    ): (MutableList<Any>) -> MutableList<Any> = {
        it.add(
            KycAddressBinderModel(
                RegistrationCommonModel(streetName, 0, 2, errorName),
                RegistrationCommonModel(number, 0, 2, errorNumber)
            )
        )
        it
    }

    /**
     * The municipality input passes 1 instead of 0, matching returnNormalEditTextDoneClickModel,
     * while the neighborhood input keeps 0.
     */
    private fun returnAdditionalInfoModel(
        neighborhoodModel: RegisterFieldModel?,
        municipalityModel: RegisterFieldModel?,
        errorNeigh: String?,
        errorMunicipality: String?
    ): (MutableList<Any>) -> MutableList<Any> = {
        it.add(
            KycAddressAdditionalInfoBinderModel(
                RegistrationCommonModel(neighborhoodModel, 0, 2, errorNeigh),
                RegistrationCommonModel(municipalityModel, 1, 2, errorMunicipality)
            )
        )
        it
    }

    /**
     * Adds an informational tooltip with fixed text, text color and background resources; it takes
     * nothing from the response.
     */
    private fun returnTooltipModel(): (MutableList<Any>) -> MutableList<Any> {
        return {
            it.add(
                TooltipBinderModel(
                    R.string.kyc_tooltipe_text,
                    R.color.colorPrimaryGreyText,
                    R.color.light_blue_bg_trans
                )
            )
            it
        }
    }

    /**
     * A null model or error is passed through unchanged to RegistrationCommonModel; no check is
     * made here.
     */
    private fun returnNormalEditTextModel(model: RegisterFieldModel?, error: String?): (MutableList<Any>) -> MutableList<Any> {
        return {
            it.add(RegistrationCommonModel(model, 0, 2, error))
            it
        }
    }

    /**
     * Differs from returnNormalEditTextModel only in passing 1 instead of 0 as the second
     * argument.
     */
    private fun returnNormalEditTextDoneClickModel(
        model: RegisterFieldModel?,
        error: String?
    ): (MutableList<Any>) -> MutableList<Any> {
        return {
            it.add(RegistrationCommonModel(model, 1, 2, error))
            it
        }
    }

    private fun returnNationalityModel(
        model: RegisterFieldModel?,
        nationalityUserSelectedValue: String?
    ): (MutableList<Any>) -> MutableList<Any> {
        // Finds the initial position by first matching the user's selected value against the
        // option values. If there is no selection, no match or no options, it falls back to
        // getPrefilledPosition. For example, with option values ["a","b"], selection "b" gives 1,
        // and selection "z" falls back.
        return { list ->
            val getInitialPosition: Int? = (nationalityUserSelectedValue?.mapSelectedNationalityValueToListPosition(
                model?.options
            ) ?: model?.getPrefilledPosition())

            // Null captions and values become empty strings, so the dropdown never sees null pair
            // members. A null model or null options gives a null list.
            val nationalityList = model?.options?.map {
                (it.caption ?: "") to (it.value ?: "")
            }

            // The third argument is true whenever the model has no prefill value, including when
            // the model itself is null.
            list.add(
                KycNationalityDropDownBinderModel(
                    getInitialPosition,
                    nationalityList,
                    model?.preFillValue == null,
                    model?.caption
                )
            )
            list
        }
    }

    /**
     * Turns indexOfFirst's -1 into null so callers can chain it with ?:. A null list also yields
     * null, because let still runs on the null result of the safe call.
     */
    private fun String.mapSelectedNationalityValueToListPosition(list: List<RegisterOptionModel>?): Int? {
        return list?.indexOfFirst { option ->
            option.value == this
        }.let { position ->
            when (position) {
                -1 -> null
                else -> position
            }
        }
    }

    /**
     * A prefill value takes priority: the position of the option whose value equals it. Without a
     * prefill, the first option flagged isSelected is used. Returns null when nothing matches or
     * options are null.
     */
    private fun RegisterFieldModel.getPrefilledPosition(): Int? {
        return if (preFillValue != null) {
            options?.indexOfFirst { option ->
                option.value == preFillValue
            }.let { position ->
                when (position) {
                    -1 -> null
                    else -> position
                }
            }
        } else {
            options?.indexOfFirst { option ->
                option.isSelected
            }.let { position ->
                when (position) {
                    -1 -> null
                    else -> position
                }
            }
        }
    }

    /**
     * Returns a value only if it exists among the options. A preFillValue that matches no option
     * yields null rather than the raw prefill string, and so does a field with neither prefill nor
     * a selected option.
     */
    private fun RegisterFieldModel.getPrefilledValue(): String? {
        return if (preFillValue != null) {
            this.options?.find { option ->
                option.value == this.preFillValue
            }?.value
        } else {
            this.options?.find { option ->
                option.isSelected
            }?.value
        }
    }

    /**
     * The name, state and last-item flag are stored as given in the binder model.
     */
    private fun returnButtonModel(
        buttonSysName: ButtonSyName,
        kycButtonState: KycButtonState,
        isLastItem: Boolean
    ): (MutableList<Any>) -> MutableList<Any> {
        return {
            it.add(
                KycButtonsBinderModel(
                    buttonSysName,
                    kycButtonState,
                    isLastItem
                )
            )
            it
        }
    }

    /**
     * The isEmpty and isNonEmpty predicates are exact opposites, so exactly one entry of
     * chooseLayout runs for any input, null included.
     */
    private fun returnCardViewModel(cardsList: List<KycUsersCard>?): (MutableList<Any>) -> MutableList<Any> {
        return { list ->
            val isEmpty = { cardsWrapperModel: List<KycUsersCard>? ->
                cardsWrapperModel.isNullOrEmpty()
            }
            val isNonEmpty = { cardsWrapperModel: List<KycUsersCard>? ->
                cardsWrapperModel.isNullOrEmpty().not()
            }

            // Empty or null cards give one header model with text VISIBLE. Otherwise the header is
            // built with text GONE and then passed through addCardsModelToList to receive one
            // model per card.
            val chooseLayout: List<Pair<(List<KycUsersCard>?) -> Boolean, (List<KycUsersCard>?) -> MutableList<Any>>> =
                mutableListOf(
                    isEmpty to addCardViewModelToList(textVisibility = View.VISIBLE),
                    isNonEmpty to addCardViewModelToList(textVisibility = View.GONE)
                        .curriedChain(addCardsModelToList(cardsList))
                )

            // Each body builds a fresh list, which is then copied into the shared list with addAll
            // rather than appended in place.
            chooseLayout.forEach {
                val (whenToUse, body) = it
                val isVisible = whenToUse(cardsList)
                if (isVisible) list.addAll(body(cardsList))
            }

            list
        }
    }

    /**
     * Null entries and entries without userCardInfo are skipped silently. A null cardNumber is
     * shown as an empty string, while cardId is passed through as is.
     */
    private fun addCardsModelToList(cardsWrapperModel: List<KycUsersCard>?): (MutableList<Any>) -> MutableList<Any> {
        return { list ->
            cardsWrapperModel?.forEach {
                it?.userCardInfo?.let { card ->
                    list.add(
                        KycCardBinderModel(
                            card.cardNumber ?: "",
                            card.getCardStatus(),
                            card.cardId
                        )
                    )
                }
            }
            list
        }
    }

    /**
     * Ignores its argument and always returns a new one-element list, so the card header is built
     * fresh on each call.
     */
    private fun addCardViewModelToList(textVisibility: Int): (List<KycUsersCard>?) -> MutableList<Any> {
        return {
            mutableListOf<Any>(
                KycCardsBinderModel(textVisibility)
            )
        }
    }

    /**
     * The when is used as an expression without else. Adding a new StateOfTheView constant
     * therefore fails to compile until it is mapped here. Empty and Error both disable the button,
     * and Validated and both prefilled states leave it NORMAL.
     */
    private fun findButtonState(viewState: StateOfTheView): KycButtonState {
        return when (viewState) {
            StateOfTheView.Verified -> KycButtonState.SUCCESS
            StateOfTheView.Empty -> KycButtonState.DISABLED
            StateOfTheView.Validated -> KycButtonState.NORMAL
            StateOfTheView.Pending -> KycButtonState.PENDING
            StateOfTheView.Error -> KycButtonState.DISABLED
            StateOfTheView.PreFilled-> KycButtonState.NORMAL
            StateOfTheView.PreFilledNotCurp -> KycButtonState.NORMAL
        }
    }

    /**
     * Document status decides first: OK means Verified and PENDING means Pending. For any other
     * status the field's prefill decides: null or "" gives Empty, anything else gives PreFilled.
     */
    fun checkState(model: RegisterFieldModel?, status: DocumentStatus): StateOfTheView {
        val state = when (status) {
            DocumentStatus.OK -> StateOfTheView.Verified
            DocumentStatus.PENDING -> StateOfTheView.Pending
            else -> {
                if (model?.preFillValue.isNullOrEmpty()) {
                    StateOfTheView.Empty
                } else {
                    StateOfTheView.PreFilled
                }
            }
        }
        return state
    }

    /**
     * The same rules apply, with a second field refining the prefilled case. If the main field is
     * prefilled but optionalModel has no prefill, the state is PreFilledNotCurp. If the main field
     * is empty, optionalModel is not consulted.
     */
    fun checkState(model: RegisterFieldModel?, optionalModel: RegisterFieldModel?, status: DocumentStatus): StateOfTheView {
        val state = when (status) {
            DocumentStatus.OK -> StateOfTheView.Verified
            DocumentStatus.PENDING -> StateOfTheView.Pending
            else -> {
                if (model?.preFillValue.isNullOrEmpty()) {
                    StateOfTheView.Empty
                } else {
                    if(optionalModel?.preFillValue.isNullOrEmpty()) {
                        StateOfTheView.PreFilledNotCurp
                    } else {
                        StateOfTheView.PreFilled
                    }
                }
            }
        }
        return state
    }

    /**
     * Mutates kycErrors in place and never clears it, so a message from an earlier response stays
     * unless a new key overwrites it. A null errors or fields leaves everything untouched.
     */
    fun manageFirstStepErrors(data: KycSubmitResponse, kycErrors: KycErrorFieldsStepOne) {
        data.errors?.fields?.forEach {
            when (it.key) {
                // Keys are compared with the FieldSyName value after lowercasing its first
                // character. A value "TaxId" would match the key "taxId" but not "TaxId". Keys
                // that match none of the branches are ignored.
                KycViewModelMX.FieldSyName.TaxId.value.replaceFirstChar {
                    it.lowercase()
                } -> {
                    kycErrors.rfcError = it.message
                }
                KycViewModelMX.FieldSyName.Curp.value.replaceFirstChar {
                    it.lowercase()
                } -> {
                    kycErrors.curpError = it.message
                }
                KycViewModelMX.FieldSyName.JobTitle.value.replaceFirstChar {
                    it.lowercase()
                } -> {
                    kycErrors.jobTitleError = it.message
                }
            }
        }
    }

    /**
     * Works like manageFirstStepErrors for the six address fields. If a key appears more than
     * once, the last message wins.
     */
    fun manageSecondStepErrors(data: KycSubmitResponse, kycErrors: KycErrorFieldsStepTwo) {
        data.errors?.fields?.forEach {
            when (it.key) {
                // The same first-character lowercasing applies, so a value "ZipCode" would only
                // match the key "zipCode".
                KycViewModelMX.FieldSyName.ZipCode.value.replaceFirstChar {
                    it.lowercase()
                } -> {
                    kycErrors.postalCodeError = it.message
                }
                KycViewModelMX.FieldSyName.City.value.replaceFirstChar {
                    it.lowercase()
                } -> {
                    kycErrors.cityError = it.message
                }
                KycViewModelMX.FieldSyName.StreetName.value.replaceFirstChar {
                    it.lowercase()
                } -> {
                    kycErrors.streetNameError = it.message
                }
                KycViewModelMX.FieldSyName.StreetNumber.value.replaceFirstChar {
                    it.lowercase()
                } -> {
                    kycErrors.numberError = it.message
                }
                // The district key fills the neighborhood error, which returnStepTwoBody shows
                // with the district field.
                KycViewModelMX.FieldSyName.District.value.replaceFirstChar {
                    it.lowercase()
                } -> {
                    kycErrors.additionalInfoNeighborhoodError = it.message
                }
                KycViewModelMX.FieldSyName.Municipality.value.replaceFirstChar {
                    it.lowercase()
                } -> {
                    kycErrors.additionalInfoMunicipalityError = it.message
                }
            }
        }
    }

    enum class DocumentType {
        ID, ADDRESS, CARD, UNKNOWN
    }

    /**
     * Each constant's value is the same string as its name. The step-two body uses ButtonStepTwo,
     * and both collapsed-button branches in parseResponse use ButtonStepOne.
     */
    enum class ButtonSyName(val value: String) {
        ButtonStepOne("ButtonStepOne"),
        ButtonStepTwo("ButtonStepTwo")
    }
}
