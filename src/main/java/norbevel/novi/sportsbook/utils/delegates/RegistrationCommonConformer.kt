/*
 * Registration-form helpers with three jobs. manageErrors merges server-side Errors into the map
 * of field validations, keyed by string. createInputModel and createBonusOfferData each take their
 * configuration up front and return a function that builds the final model later from a nullable
 * server model. Callers can set up a factory once and apply it to each RegisterFieldModel or
 * BonusOptions as it arrives.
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

import novi.norbevel.library.account.models.Errors
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterFieldModel

interface RegistrationCommonConformer {
    /**
     * Errors may be null; the result has the same map type as validationMap.
     */
    fun manageErrors(
        data: Errors?,
        validationMap: HashMap<String, RegisterValidationFields>
    ): HashMap<String, RegisterValidationFields>

    /**
     * Only validation and additionalTitle lack defaults, so additionalTitle must always be passed,
     * even as null. Other defaults are no visual transformation and ImeAction.Next.
     */
    fun createInputModel(
        validation: HashMap<String, RegisterValidationFields>,
        regexValidation: List<RegexValidation>? = null,
        shouldForceColor: Boolean = false,
        extraInfo: String? = null,
        keyboardType: KeyboardType? = null,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        regexValidationText: String? = null,
        additionalTitle: Int?,
        imeAction: ImeAction = ImeAction.Next,
        extraSysname: String? = null,
        shouldRemoveWhiteSpaceAndCapitalize: Boolean = false
    ):
            (RegisterFieldModel?) -> RegistrationInputModel

    /**
     * The returned function receives nullable BonusOptions and combines them with the given offer
     * data and the wantsBonus flag.
     */
    fun createBonusOfferData(
        bonusOfferData: BonusOfferData?,
        wantsBonus: Boolean
    ): (BonusOptions?) -> BonusOfferData
}
