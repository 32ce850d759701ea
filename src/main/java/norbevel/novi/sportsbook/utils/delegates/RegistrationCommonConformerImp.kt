/*
 * Adapts registration data for the sign-up form: it turns server field descriptions into input
 * models, folds server field errors into the validation map, and works out the next
 * marketing-offer flags. Two of the methods return functions rather than values. The caller fixes
 * the overrides first, then applies the function to each field model or chosen option. Only
 * manageErrors changes shared state: it edits the map it is given and returns that same map.
 */
package norbevel.novi.sportsbook.utils.delegates

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import norbevel.novi.sportsbook.fragments.registration.models.BonusOfferData
import norbevel.novi.sportsbook.fragments.registration.models.BonusOptions
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModel

import java.util.HashMap
import java.util.Locale

import novi.norbevel.library.account.models.Errors
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterFieldModel

class RegistrationCommonConformerImp : RegistrationCommonConformer {

    /**
     * Every explicit argument wins over the matching value in the field model. For example,
     * extraSysname "Promo" sets the sysname and is also the key looked up in validation. A null
     * model gives empty texts, isRequired false, an empty regex list and the Text keyboard.
     */
    override fun createInputModel(
        validation: HashMap<String, RegisterValidationFields>,
        regexValidation: List<RegexValidation>?,
        shouldForceColor: Boolean,
        extraInfo: String?,
        keyboardType: KeyboardType?,
        visualTransformation: VisualTransformation,
        regexValidationText: String?,
        additionalTitle: Int?,
        imeAction: ImeAction,
        extraSysname: String?,
        shouldRemoveWhiteSpaceAndCapitalize: Boolean
    ): (model: RegisterFieldModel?) -> RegistrationInputModel {
        return {
            RegistrationInputModel(
                sysname = extraSysname ?: it?.sysname.orEmpty(),
                caption = it?.caption.orEmpty(),
                hint = it?.hintText.orEmpty(),
                additionalTitle = additionalTitle,
                keyboardType = keyboardType ?: KeyboardType.Text,
                isRequired = it?.isRequired ?: false,
                prefilValue = it?.preFillValue.orEmpty(),
                visualTransformation = visualTransformation,
                regexValidation = regexValidation ?: it?.regexValidation ?: listOf(),
                regexValidationErrorMessage = regexValidationText
                    ?: it?.regexValidationErrorText.orEmpty(),
                shouldForceColor = shouldForceColor,
                validationField = validation[extraSysname ?: it?.sysname],
                extraInfo = extraInfo,
                imeAction = imeAction,
                shouldRemoveWhiteSpaceAndCapitalize = shouldRemoveWhiteSpaceAndCapitalize,
            )
        }
    }

    /**
     * The same map instance is updated in place and returned. A null data or null fields leaves it
     * unchanged. When two errors map to the same key, the later message overwrites the earlier
     * one.
     */
    override fun manageErrors(
        data: Errors?,
        validationMap: HashMap<String, RegisterValidationFields>
    ): HashMap<String, RegisterValidationFields> {
        data?.fields?.let {
            for (field in it) {
                // Error keys come in lower camel case, validation keys start with a capital letter
                val formattedKey = field.key?.replaceFirstChar { char ->
                    char.uppercase(Locale.ROOT)
                } ?: continue
                // The entry is rebuilt with false first, the earlier entry's value kept, and the
                // server message. A key that was not in the map before gets a null value.
                validationMap[formattedKey] = RegisterValidationFields(
                    false,
                    validationMap[formattedKey]?.value,
                    field.message
                )
            }
        }
        return validationMap
    }

    /**
     * userWantsOffers is always wantsBonus. Missing data or a missing flag defaults to true, even
     * for the toggled channel. So with null data, choosing PHONE gives phoneCallOffer true, not
     * false.
     */
    override fun createBonusOfferData(
        bonusOfferData: BonusOfferData?, wantsBonus: Boolean
    ): (option: BonusOptions?) -> BonusOfferData {
        // The chosen option toggles its own offer, the others keep their value
        return {
            when (it) {
                // Example: the earlier phoneCallOffer true becomes false, while the email and sms
                // flags are copied unchanged.
                BonusOptions.PHONE -> BonusOfferData(
                    userWantsOffers = wantsBonus,
                    emailOffer = bonusOfferData?.emailOffer ?: true,
                    smsOffer = bonusOfferData?.smsOffer ?: true,
                    phoneCallOffer = bonusOfferData?.phoneCallOffer?.not() ?: true
                )
                BonusOptions.EMAIL -> BonusOfferData(
                    userWantsOffers = wantsBonus,
                    emailOffer = bonusOfferData?.emailOffer?.not() ?: true,
                    smsOffer = bonusOfferData?.smsOffer ?: true,
                    phoneCallOffer = bonusOfferData?.phoneCallOffer ?: true,
                )
                BonusOptions.SMS -> BonusOfferData(
                    userWantsOffers = wantsBonus,
                    emailOffer = bonusOfferData?.emailOffer ?: true,
                    smsOffer = bonusOfferData?.smsOffer?.not() ?: true,
                    phoneCallOffer = bonusOfferData?.phoneCallOffer ?: true,
                )
                else -> BonusOfferData(
                    userWantsOffers = wantsBonus,
                    emailOffer = bonusOfferData?.emailOffer ?: true,
                    smsOffer = bonusOfferData?.smsOffer ?: true,
                    phoneCallOffer = bonusOfferData?.phoneCallOffer ?: true,
                )
            }
        }
    }
}
