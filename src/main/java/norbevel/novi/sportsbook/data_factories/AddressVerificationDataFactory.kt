/*
 * Turns the server's registration field definitions into the ordered view items of the address
 * step, and writes server validation errors back into a shared validation map. manageAddressData
 * reads the address, street number, zip code, city and country definitions from
 * RegisterFieldsModel. It pairs them into wrapper items and returns three entries in a fixed
 * order. manageFirstStepErrors is independent of it, but it fills the same kind of sysname-keyed
 * map that manageAddressData reads validation state from.
 */
package norbevel.novi.sportsbook.data_factories

import android.app.Application
import androidx.compose.ui.text.input.KeyboardType
import norbevel.novi.sportsbook.fragments.registration.models.AddressVerificationRegister
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputAddressExtraModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelAddressAutoComplete
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelAddressNumberWrapperVerification
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelPostalCityWrapperVerification
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationViewItemsAddress
import norbevel.novi.sportsbook.models.registration.AddressRegister
import novi.norbevel.library.account.models.RegisterFieldsModel
import novi.norbevel.library.account.models.RegistrationResponse

class AddressVerificationDataFactory {
    companion object {
        /**
         * Sentinel id for the appended "can't find my address" entry, kept apart from the 0-based
         * positions that real server addresses receive as ids.
         */
        const val CUSTOM_ID_CANT_FIND_ADDRESS = 100001
    }

    /**
     * The list is built in three steps: address with street number, then zip code with city, then
     * the read-only country. Each missing server definition falls back to empty strings and empty
     * regex lists, so items are built even when serverRegisterModel is null. Validation state for
     * every field except country comes from hasMapRegistrationValidation, looked up by sysname.
     */
    fun manageAddressData(
        serverRegisterModel: RegisterFieldsModel?,
        hasMapRegistrationValidation: HashMap<String, RegisterValidationFields>,
        app: Application,
        addressesResponse: List<AddressRegister>?,
        showListOfAddress: Boolean?,
        loadingAddresses: Boolean
    ): MutableList<RegistrationViewItemsAddress> {
        val address = serverRegisterModel?.address
        // Each server address gets its list position as id, so two results get ids 0 and 1 and the
        // sentinel follows as a third entry. When addressesResponse is null, addresses stays null
        // and no sentinel is added.
        val addresses = addressesResponse?.mapIndexed { index, address ->
            AddressVerificationRegister(
                index,
                address.address,
                address.city,
                address.postCode,
                address.country,
                streetNumber = address.streetNumber
            )
        }?.toMutableList()
        // Trailing entry for the "can't find my address" option
        addresses?.add(
            AddressVerificationRegister(
                CUSTOM_ID_CANT_FIND_ADDRESS, city = null, address = null,
                country = null, streetNumber = null, postCode = null
            )
        )
        val result: MutableList<RegistrationViewItemsAddress> = mutableListOf()

        // The suggestion list, its visibility flag and the loading flag pass through unchanged. A
        // missing address definition makes the validation lookup use a null key.
        val addressAutocompleteModel = RegistrationInputModelAddressAutoComplete(
            address?.sysname ?: "",
            address?.caption ?: "",
            address?.hintText ?: "",
            KeyboardType.Ascii,
            addresses,
            address?.regexValidation ?: emptyList(),
            address?.regexValidationErrorText ?: "",
            showListOfAddress,
            loadingAddresses,
            validationField = hasMapRegistrationValidation[address?.sysname]
        )

        val streetNumber = serverRegisterModel?.streetNumber
        val streetNumberModel = RegistrationInputAddressExtraModel(
            streetNumber?.sysname ?: "",
            streetNumber?.caption ?: "",
            streetNumber?.hintText ?: "",
            KeyboardType.Number,
            streetNumber?.regexValidation ?: emptyList(),
            true,
            streetNumber?.regexValidationErrorText ?: "",
            validationField = hasMapRegistrationValidation[streetNumber?.sysname]
        )

        // The let chain only wraps the pair and appends it, so this wrapper always becomes
        // result[0].
        addressAutocompleteModel.let {
            RegistrationInputModelAddressNumberWrapperVerification(it, streetNumberModel)
        }.let {
            result.add(it)
        }

        val zipCode = serverRegisterModel?.zipCode
        val zipCodeModel = RegistrationInputAddressExtraModel(
            zipCode?.sysname ?: "",
            zipCode?.caption ?: "",
            zipCode?.hintText ?: "",
            KeyboardType.Number,
            zipCode?.regexValidation ?: emptyList(),
            false,
            zipCode?.regexValidationErrorText ?: "",
            validationField = hasMapRegistrationValidation[zipCode?.sysname]
        )

        val city = serverRegisterModel?.city
        val cityModel = RegistrationInputAddressExtraModel(
            city?.sysname ?: "",
            city?.caption ?: "",
            city?.hintText ?: "",
            KeyboardType.Ascii,
            city?.regexValidation ?: emptyList(),
            true,
            city?.regexValidationErrorText ?: "",
            validationField = hasMapRegistrationValidation[city?.sysname]
        )

        // Appended second, so the zip code and city pair is always result[1].
        zipCodeModel.let {
            RegistrationInputModelPostalCityWrapperVerification(it, cityModel)
        }.let {
            result.add(it)
        }

        val countryRegister = serverRegisterModel?.countryId
        // Only the first option's caption is used as the country. No lookup by id is done, and
        // with no options the caption is null.
        val country = countryRegister?.options?.firstOrNull()?.caption

        // The country item ignores the shared validation map. It counts as valid exactly when the
        // caption is non-empty, is disabled for editing, shows the caption as its default and ends
        // up as result[2].
        result += listOf(
            RegistrationInputAddressExtraModel(
                countryRegister?.sysname ?: "",
                countryRegister?.caption ?: "",
                countryRegister?.hintText ?: "",
                KeyboardType.Ascii,
                countryRegister?.regexValidation ?: emptyList(),
                false,
                countryRegister?.regexValidationErrorText ?: "",
                validationField = RegisterValidationFields(!country.isNullOrEmpty(), country),
                isEnabled = false,
                defaultCaption = country
            )
        )

        return result
    }

    /**
     * Marks each field the server rejected as invalid and returns the same map it was given,
     * changed in place, so any caller holding that map sees the errors.
     */
    fun manageFirstStepErrors(
        data: RegistrationResponse,
        validationMap: HashMap<String, RegisterValidationFields>,
    ): HashMap<String, RegisterValidationFields> {
        // When errors or fields are null, nothing changes and the map comes back as passed.
        data.errors?.fields?.forEach {
            // Server error keys differ from the sysname keys of the map only in the first letter
            // ("zipCode" for "ZipCode"), so the value the user entered is read and the error is
            // stored under the capitalised key.
            val fieldKey = it.key?.replaceFirstChar { c -> c.uppercase() }
            // The old entry is read before it is overwritten so the entered value survives; with
            // no prior entry the stored value becomes null.
            val item = fieldKey?.let { key -> validationMap[key] }
            // A null server key is skipped. Repeated keys overwrite each other, so the last error
            // message for a field wins.
            fieldKey?.let { key ->
                validationMap[key] =
                    RegisterValidationFields(false, item?.value, it.message)
            }
        }
        return validationMap
    }
}
