/*
 * Mutable holder for six address-field error strings, each starting as null and set or cleared on
 * its own.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

class KycErrorFieldsStepTwo {
    var postalCodeError: String? = null
    var cityError: String? = null
    var streetNameError: String? = null
    var numberError: String? = null
    var additionalInfoNeighborhoodError: String? = null
    var additionalInfoMunicipalityError: String? = null
}
