/*
 * Builds the on-screen items for this registration step from the server's field definitions, and
 * turns what the user entered back into a request. manageRegistrationData reads the caller's
 * validation map and also writes combined entries into it for the address/street-number group and
 * the postal-code/city group. createRequest later reads entered values from that same map by each
 * field's sysname. Input models, server error handling and bonus offer data are all handled by one
 * lazily created conformer. The banner and stepper always come first, and the remaining items
 * follow the iteration order of the configs set.
 */
package norbevel.novi.sportsbook.data_factories

import androidx.compose.ui.text.input.KeyboardType

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.RegistrationElements
import norbevel.novi.sportsbook.fragments.registration.models.AddressVerificationRegister
import norbevel.novi.sportsbook.fragments.registration.models.BonusOfferData
import norbevel.novi.sportsbook.fragments.registration.models.BonusOptions
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationAddressStreetNumberWrapper
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationBannerModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelAPostalCityWrapper
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelAddressAutoComplete
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelSimpleTncs
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelTncsBonus
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationStepperModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationViewItems
import norbevel.novi.sportsbook.fragments.registration.models.ResponsibleGamblingInputModel
import norbevel.novi.sportsbook.fragments.registration.models.StepperStep
import norbevel.novi.sportsbook.models.registration.AddressRegister
import norbevel.novi.sportsbook.utils.delegates.RegistrationCommonConformer
import norbevel.novi.sportsbook.utils.delegates.RegistrationCommonConformerImp

import novi.norbevel.library.account.models.Errors
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterOptionModel
import novi.norbevel.library.account.models.ServerRegisterModel
import novi.norbevel.library.account.models.registration.RegisterStepThreeRequestData

class RegisterStepThreeDataFactory {
    /**
     * Created on first use and shared by every method here. Its createInputModel returns a
     * function, and each call site applies that function to one server field definition.
     */
    private val registrationConformer: RegistrationCommonConformer by lazy { RegistrationCommonConformerImp() }

    /**
     * Returns the banner, the stepper, and then one group of items for each config string that
     * equals a RegistrationElements value. Strings that match nothing add no item. Because configs
     * is a Set, each group appears at most once. As a side effect, the caller's validation map
     * gains or overwrites the "AddressStreet" and "PostaCity" entries.
     */
    fun manageRegistrationData(
        serverRegisterModel: ServerRegisterModel?,
        validation: HashMap<String, RegisterValidationFields>,
        bonusOfferData: BonusOfferData?,
        addressesResponse :List<AddressRegister>?,
        showListOfAddress:Boolean?,
        loadingAddresses:Boolean,
        configs: Set<String>
        ): List<RegistrationViewItems>{


        val viewItems = mutableListOf<RegistrationViewItems>()
        viewItems.add(
            RegistrationBannerModel(
                banner = serverRegisterModel?.banner
            )
        )
        // The stepper is marked with StepperStep.SECOND, whatever other configs are present.
        viewItems.add(RegistrationStepperModel(step = StepperStep.SECOND))

        // The order of checks does not matter, because each config string can equal at most one
        // element value.
        for (config in configs) {
            if (config == RegistrationElements.ADDRESS_NUMBER.value) {
                val addressRegister = serverRegisterModel?.fields?.address

                // Each suggested address gets its list index as its id, starting at 0. If
                // addressesResponse is null, item stays null, the add below is skipped, and the
                // autocomplete receives a null list.
                val item : MutableList<AddressVerificationRegister>? = addressesResponse?.mapIndexed { index, address ->
                    AddressVerificationRegister(index,address.address,address.city,address.postCode,address.country,address.streetNumber)
                }?.toMutableList()

                // placeholder entry appended after the suggested addresses
                val emptyStringList = AddressVerificationRegister(100001,null,null,null,null,null)

                // Example: two suggestions give ids 0 and 1, and this adds the entry with id
                // 100001 and all-null fields, so the list has three entries.
                item?.add(emptyStringList)
                val model = RegistrationInputModelAddressAutoComplete(
                    sysname = addressRegister?.sysname?:"",
                    caption = addressRegister?.caption?:"",
                    hint = addressRegister?.hintText?:"",
                    keyboardType = KeyboardType.Ascii,
                    listOfAddresses = item,
                    regexValidation = addressRegister?.regexValidation?: emptyList(),
                    regexValidationErrorMessage = addressRegister?.regexValidationErrorText?:""
                    ,
                    showListOfAddress = showListOfAddress,
                    isLoading = loadingAddresses,
                    validationField = validation[addressRegister?.sysname]
                )
                // The conformer's result is cast to RegistrationInputModel. If the function
                // returns another type or null, the cast throws and the whole list fails to build.
                val streetNumber = registrationConformer.createInputModel(
                    validation = validation,
                    shouldForceColor = false,
                    keyboardType = KeyboardType.Number,
                    additionalTitle = null
                )(serverRegisterModel?.fields?.streetNumber) as RegistrationInputModel

                // The group counts as valid only when both the address entry and the street-number
                // entry exist and are validated. For example, a validated address with no
                // street-number entry gives false. This is written before the wrapper is built so
                // that the wrapper reads the updated state.
                validation["AddressStreet"] = RegisterValidationFields(validation[model.sysname]?.isValidated == true && validation[streetNumber?.sysname]?.isValidated == true, null)
                viewItems.add(
                    RegistrationAddressStreetNumberWrapper(
                        sysname = "AddressStreet",
                        true,
                        validationField = validation["AddressStreet"],
                        inputModelAddress = model,
                        inputModelNumber = streetNumber
                    )
                )
            } else if (config == RegistrationElements.POSTAL_CITY.value) {
                // The postal code uses an Ascii keyboard. The city below passes no keyboardType,
                // so it gets the conformer's default.
                val postalCode = registrationConformer.createInputModel(
                    validation = validation,
                    shouldForceColor = false,
                    keyboardType = KeyboardType.Ascii,
                    additionalTitle = null
                )(serverRegisterModel?.fields?.zipCode) as RegistrationInputModel
                val city =registrationConformer.createInputModel(
                    validation = validation,
                    shouldForceColor = false,
                    additionalTitle = null
                )(serverRegisterModel?.fields?.city) as RegistrationInputModel
                // The same combining rule as the address group applies here. The key "PostaCity"
                // must match the wrapper's sysname below, because the wrapper looks up its
                // validationField under that key.
                validation["PostaCity"] = RegisterValidationFields(validation[postalCode?.sysname]?.isValidated == true && validation[city?.sysname]?.isValidated == true, null)
                viewItems.add(
                    element = RegistrationInputModelAPostalCityWrapper(
                        sysname = "PostaCity",
                        true,
                        validationField = validation["PostaCity"],
                        zipCode = postalCode,
                        city = city
                    )
                )
            } else if (config == RegistrationElements.MOBILE.value) {
                // Only the first phone-code option is treated as the selected country.
                // createRequest also takes the first option, so the prefix shown and the prefix
                // sent come from the same option.
                val phoneCall = serverRegisterModel?.fields?.phoneCode
                val selectedCountry: RegisterOptionModel? = phoneCall?.options?.firstOrNull()
                // Picks the regex whose key equals the selected country's caption. If there is
                // none, or no options exist, an empty RegexValidation is used instead.
                val selectedRegex =
                    phoneCall?.regexValidation?.firstOrNull { it.key == selectedCountry?.caption }
                        ?: RegexValidation()
                viewItems.add(
                    element = registrationConformer.createInputModel(
                        validation = validation,
                        regexValidation = listOf(selectedRegex),
                        extraInfo = selectedCountry?.caption,
                        keyboardType = KeyboardType.Number,
                        regexValidationText = phoneCall?.regexValidationErrorText,
                        additionalTitle = null
                    )(serverRegisterModel?.fields?.mobileNumber) as RegistrationInputModel
                )
            } else if (config == RegistrationElements.OFFER.value) {
                // No keyboard type is passed, so the conformer's default applies.
                // R.string.valid_promo is passed as the additional title.
                val item = registrationConformer.createInputModel(
                    validation = validation,
                    additionalTitle = R.string.valid_promo
                )(serverRegisterModel?.fields?.promoCode)
                viewItems.add(
                    element = item as RegistrationInputModel
                )
            } else if (config == RegistrationElements.BONUS.value) {
                // Carries whatever bonusOfferData the caller holds, possibly null. Unlike the
                // input fields, it gets no validationField from the map.
                viewItems.add(
                    element = RegistrationInputModelTncsBonus(
                        sysname = "bonus",
                        false,
                        bonusOfferData = bonusOfferData
                    )
                )
            } else if (config == RegistrationElements.TNCS.value) {
                /*---------------------- Age approprite---------------------------*/
                viewItems.add(
                    element = RegistrationInputModelSimpleTncs(
                        sysname = serverRegisterModel?.fields?.isAgeAppropriate?.sysname,
                        caption = R.string.confirm_over_age,
                        extraCaption = null,
                        validationField = validation[serverRegisterModel?.fields?.isAgeAppropriate?.sysname]
                    )
                )
                /*---------------------- accept the term---------------------------*/
                viewItems.add(
                    RegistrationInputModelSimpleTncs(
                        sysname = serverRegisterModel?.fields?.hasAcceptedTnCs?.sysname,
                        caption = R.string.accept_terms,
                        extraCaption = R.string.product_menu_terms,
                        validationField = validation[serverRegisterModel?.fields?.hasAcceptedTnCs?.sysname]
                    )
                )
                /*---------------------- data sharing---------------------------*/
                viewItems.add(
                    RegistrationInputModelSimpleTncs(
                        sysname = serverRegisterModel?.fields?.hasAggreedOnGdpr?.sysname,
                        caption = R.string.accept,
                        extraCaption = R.string.register_tnc_caption_terms,
                        validationField = validation[serverRegisterModel?.fields?.hasAggreedOnGdpr?.sysname]
                    )
                )
            } else if (config == RegistrationElements.RESPONSIBLE_GAMBLING.value) {
                // Holds only a caption. No sysname or validation entry is attached, so
                // createRequest has nothing to read for it.
                viewItems.add(
                    element = ResponsibleGamblingInputModel(
                        caption = R.string.account_open_consent_plain
                    )
                )
            }
        }

        return viewItems
    }

    /**
     * Returns a function instead of a request. The map reference is captured, so entries the user
     * changes before the function is invoked are included. Text fields contribute their value,
     * while checkbox fields contribute isValidated. A field with no map entry, or a null server
     * model, yields null in the request.
     */
    fun createRequest(
        validationMap: HashMap<String, RegisterValidationFields>,
        bonusOfferData: BonusOfferData?
    ): (ServerRegisterModel?) -> RegisterStepThreeRequestData {
        return {

        // phoneCode is the first option's value parsed as an Int. For example, "44" becomes 44,
        // and "12a" or a missing option becomes null. The news, SMS and phone-call flags come
        // straight from bonusOfferData rather than from the map.
        RegisterStepThreeRequestData(
            streetNumber = validationMap[it?.fields?.streetNumber?.sysname]?.value,
            address = validationMap[it?.fields?.address?.sysname]?.value,
            zipCode = validationMap[it?.fields?.zipCode?.sysname]?.value,
            city = validationMap[it?.fields?.city?.sysname]?.value,
            phoneCode = it?.fields?.phoneCode?.options?.firstOrNull()?.value?.toIntOrNull(),
            mobileNumber = validationMap[it?.fields?.mobileNumber?.sysname]?.value,
            receiveNews = bonusOfferData?.emailOffer,
            receiveSms = bonusOfferData?.smsOffer,
            receivePhone = bonusOfferData?.phoneCallOffer,
            hasAggreedOnGdpr = validationMap[it?.fields?.hasAggreedOnGdpr?.sysname]?.isValidated,
            hasAcceptedTnCs = validationMap[it?.fields?.hasAcceptedTnCs?.sysname]?.isValidated,
            isAgeAppropriate = validationMap[it?.fields?.isAgeAppropriate?.sysname]?.isValidated,
            promoCode = validationMap[it?.fields?.promoCode?.sysname]?.value
        )

    } }

    /**
     * Delegates entirely to the conformer, which maps server errors onto validation entries. The
     * caller should use the returned map as the new state.
     */
    fun manageErrors(errors: Errors?, validationMap: HashMap<String, RegisterValidationFields>): HashMap<String, RegisterValidationFields>{
       return registrationConformer.manageErrors(errors,validationMap)
    }

    /**
     * Returns the conformer's function, which builds new BonusOfferData from the current data, the
     * wantsBonus flag and a chosen BonusOptions. Its result is what manageRegistrationData and
     * createRequest take as bonusOfferData.
     */
    fun createBonusOfferData(bonusOfferData: BonusOfferData?,wantsBonus:Boolean ):(BonusOptions?)->BonusOfferData = registrationConformer.createBonusOfferData(bonusOfferData, wantsBonus)
}
