/*
 * Pairs a postal-code item and a city item as one address view item.
 */
package norbevel.novi.sportsbook.fragments.registration.models

class RegistrationInputModelPostalCityWrapperVerification(@JvmField val postalItem: RegistrationInputAddressExtraModel, @JvmField val cityItem: RegistrationInputAddressExtraModel) : RegistrationViewItemsAddress()
