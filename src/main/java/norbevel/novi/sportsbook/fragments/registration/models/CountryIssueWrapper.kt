/*
 * Registration list item that carries a country issue model; isRequired defaults to false.
 */
package norbevel.novi.sportsbook.fragments.registration.models

data class CountryIssueWrapper
(
    override val sysname: String,
    override val isRequired: Boolean = false,
    override val validationField: RegisterValidationFields?,
    val countryIssue : CountryIssueModel) :
    RegistrationViewItems()
