/*
 * Pairs a Boolean flag for each address field with its text value, and the values start as empty
 * strings rather than null.
 */
package norbevel.novi.sportsbook.models.kyc

class RegisterFieldsKycStepTwo {
    var postalCode: Boolean = false
    var city: Boolean = false
    var streetName: Boolean = false
    var number: Boolean = false
    /**
     * The two additional-info flags start true, while the other four flags start false.
     */
    var additionalInfoNeighborhood: Boolean = true
    var additionalInfoMunicipality: Boolean = true

    var postalCodeValue: String = ""
    var cityValue: String = ""
    var streetNameValue: String = ""
    var numberValue: String = ""
    var additionalInfoNeighborhoodValue: String = "test"
    var additionalInfoMunicipalityValue: String = "test"
}
