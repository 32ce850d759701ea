/*
 * Mutable error messages for the step-one fields, each starting null.
 */
package norbevel.novi.sportsbook.models.kyc

class KycErrorFieldsStepOne {

    var rfcError: String? = null

    var curpError: String? = null

    var jobTitleError: String? = null
}
