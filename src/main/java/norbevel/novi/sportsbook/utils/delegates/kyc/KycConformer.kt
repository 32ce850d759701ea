/*
 * Declares how to build the two parts of a document body model from LCCP details and status flags.
 * It also declares how to update a caller-supplied map of RegisterValidationFields from validation
 * rules, checkbox state and field values.
 */
package norbevel.novi.sportsbook.utils.delegates.kyc

import norbevel.novi.sportsbook.models.account_menu.RegisterValidationFields
import norbevel.novi.sportsbook.models.account_menu.kyc.IxrerexDocBodyModel

import java.util.HashMap

import kotlin.Pair
import kotlin.Triple

import novi.norbevel.library.account.models.DocumentStatus
import novi.norbevel.library.account.models.LCCPDetailsResponse
import novi.norbevel.library.account.models.RegexValidation

interface KycConformer {


     /**
      * Unlike createPartTwo, this also receives the validation map.
      */
     fun createPartOne(
        data: LCCPDetailsResponse,
        enabledLoading: Boolean,
        title: Int,
        isCardClickable: Boolean,
        isStatusOk: Boolean,
        status: DocumentStatus,
        validationMap: HashMap<String, RegisterValidationFields>,
    ): IxrerexDocBodyModel

     fun createPartTwo(
        data: LCCPDetailsResponse,
        enabledLoading: Boolean,
        title: Int,
        isCardClickable: Boolean,
        isStatusOk: Boolean,
        status: DocumentStatus,
    ): IxrerexDocBodyModel

     /**
      * The triple holds two strings and a list of regex rules, which may be null.
      */
     fun triggerValidation(
        triple: Triple<String, String, List<RegexValidation>?>,
        validationMap: HashMap<String, RegisterValidationFields>
    )

     /**
      * Returns nothing, so any effect must land on the passed-in map or on the implementer's own
      * state.
      */
     fun updateCheckBoxValue(
        value: Boolean,
        validationMap: HashMap<String, RegisterValidationFields>
    )

     /**
      * The pair holds two strings and is applied against the same validation map.
      */
     fun updateValues(
        value: Pair<String, String>,
        validationMap: HashMap<String, RegisterValidationFields>
    )

}
