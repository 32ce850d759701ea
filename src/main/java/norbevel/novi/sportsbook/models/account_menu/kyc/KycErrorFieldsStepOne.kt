/*
 * Mutable holder for four per-field error strings, each null until assigned.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

class KycErrorFieldsStepOne {

    var rfcError: String? = null
    var curpError: String? = null
    var ethnicityError: String? = null
    var jobTitleError: String? = null

}
