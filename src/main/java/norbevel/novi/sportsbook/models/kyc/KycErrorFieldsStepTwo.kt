/*
 * Mutable error messages for the step-two address fields, each starting null and set on its own.
 */
package norbevel.novi.sportsbook.models.kyc

class KycErrorFieldsStepTwo {

    var streetNameError: String? = null

    var numberError: String? = null

    var postalCodeError: String? = null

    var additionalInfoNeighborhoodError: String? = null

    var additionalInfoMunicipalityError: String? = null

    var cityError: String? = null
}
