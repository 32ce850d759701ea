/*
 * Mutable holder pairing six Boolean flags by name with six non-null String values that start
 * empty.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

class RegisterFieldsKycStepTwo {
    var postalCode: Boolean = false
    var city: Boolean = false
    var streetName: Boolean = false
    var number: Boolean = false
    /**
     * Only the two additionalInfo flags start true; the other four start false.
     */
    var additionalInfoNeighborhood: Boolean = true
    var additionalInfoMunicipality: Boolean = true

    var postalCodeValue: String = ""
    var cityValue: String = ""
    var streetNameValue: String = ""
    var numberValue: String = ""
    var additionalInfoNeighborhoodValue: String = ""
    var additionalInfoMunicipalityValue: String = ""
}
