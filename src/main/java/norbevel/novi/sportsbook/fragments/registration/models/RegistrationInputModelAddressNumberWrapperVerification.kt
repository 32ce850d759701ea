/*
 * Pairs the address autocomplete model with an optional number model as one address view item.
 */
package norbevel.novi.sportsbook.fragments.registration.models

data class RegistrationInputModelAddressNumberWrapperVerification(
        @JvmField val inputModelAddress: RegistrationInputModelAddressAutoComplete,
        @JvmField val inputModelNumber: RegistrationInputAddressExtraModel?,
) : RegistrationViewItemsAddress()
