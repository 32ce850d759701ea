/*
 * Mutable holder pairing step-one flags with their entered String values, all starting null or
 * false.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

class RegisterFieldsKycStepOne {
    var nationalityValue: String? = null
    /**
     * Unlike rfc and jobTitle, curp is nullable, so it has three states.
     */
    var curp: Boolean? = null
    var curpValue: String? = null
    var rfc = false
    var rfcValue: String? = null
    var jobTitle: Boolean = false
    var jobTitleValue: String? = null
}
