/*
 * Pairs a Boolean flag for each field with that field's entered text value.
 */
package norbevel.novi.sportsbook.models.kyc

class RegisterFieldsKycStepOne {
    var rfc: Boolean = false
    /**
     * Unlike the other flags, this one is nullable and starts as null.
     */
    var curp: Boolean? = null
    var jobTitle: Boolean = false

    var rfcValue: String? = null
    var curpValue: String? = null
    var nationalityValue: String? = null
    var jobTitleValue: String? = null
}
