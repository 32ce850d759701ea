/*
 * Builds the registration view items for two form steps from a server-supplied field description,
 * and turns the user's choices back into a form request. manageDataThreshold returns a new
 * two-item list and only reads the validation map. manageDataRisk writes one text input and eight
 * dropdown wrappers into the caller's LinkedHashMap, keyed by each field's sysname, and returns
 * that same map. getAMLRequestRisk later reads typed values back from that map by the same
 * sysnames, so it depends on manageDataRisk having filled it. manageFirstStepErrors stamps server
 * error messages onto entries already in the map.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.registration.models.AMLDropDownModel
import norbevel.novi.sportsbook.fragments.registration.models.AMLDropDownModelWrapper
import norbevel.novi.sportsbook.fragments.registration.models.RegisterInputModelAutoValidate
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationViewItem

import novi.norbevel.library.account.models.AMLFormRequest
import novi.norbevel.library.account.models.Errors
import novi.norbevel.library.account.models.FormAML
import novi.norbevel.library.account.models.FormFormAMLSubmission
import novi.norbevel.library.account.models.RegisterFieldModel
import novi.norbevel.library.account.models.RegisterOptionModel
import novi.norbevel.library.account.models.ServerRegisterModel

/**
 * Holds no state of its own; every method works only on its arguments, and the shared validation
 * map is owned by the caller.
 */
class AMLDataFactory {


    /**
     * Builds the monthly activity level and deposit frequency dropdowns, in that order. A
     * selection is found only by matching sysname. If the passed value is null or matches nothing,
     * no option is selected, even when the server marked one with isSelected. When server data is
     * null, each wrapper gets an empty sysname, isRequired false and null options.
     */
    fun manageDataThreshold(
        serverRegistrationData: ServerRegisterModel?,
        selectedActivityLevel: String?,
        selectedFreqLevel: String?,
        validation: LinkedHashMap<String?, RegistrationViewItem>
    ): List<RegistrationViewItem> {
        val result = mutableListOf<RegistrationViewItem>()

        // Each server option is copied into a new RegisterOptionModel carrying only sysname,
        // caption, value and isSelected.
        val options = serverRegistrationData?.fields?.monthlyActivityLevel?.options?.map {
            RegisterOptionModel(
                sysname = it.sysname,
                caption = it.caption,
                value = it.value,
                isSelected = it.isSelected
            )
        }
        // firstOrNull means that if two options share a sysname, the first one wins.
        val selectedOption = options?.firstOrNull { it.sysname == selectedActivityLevel }
        val selectActivity = AMLDropDownModel(
            serverRegistrationData?.fields?.monthlyActivityLevel?.caption,
            options,
            selectedOption
        )
        result.add(
            AMLDropDownModelWrapper(
                serverRegistrationData?.fields?.monthlyActivityLevel?.sysname ?: "",
                serverRegistrationData?.fields?.monthlyActivityLevel?.isRequired ?: false,
                validation[serverRegistrationData?.fields?.monthlyActivityLevel?.sysname]?.validationField,
                amlModel = selectActivity,
                isOtherSelected = false,
                inputModel = null
            )
        )

        val frequenciesOptions =
            serverRegistrationData?.fields?.monthlyActivityDepositsFrequency?.options?.map {
                RegisterOptionModel(
                    sysname = it.sysname,
                    caption = it.caption,
                    value = it.value,
                    isSelected = it.isSelected
                )
            }
        val selectedFrequencyOption =
            frequenciesOptions?.firstOrNull { it.sysname == selectedFreqLevel }
        val frequencies = AMLDropDownModel(
            caption = serverRegistrationData?.fields?.monthlyActivityDepositsFrequency?.caption,
            options = frequenciesOptions,
            selected = selectedFrequencyOption
        )
        result.add(
            AMLDropDownModelWrapper(
                serverRegistrationData?.fields?.monthlyActivityDepositsFrequency?.sysname ?: "",
                serverRegistrationData?.fields?.monthlyActivityDepositsFrequency?.isRequired
                    ?: false,
                validation[serverRegistrationData?.fields?.monthlyActivityDepositsFrequency?.sysname]?.validationField,
                amlModel = frequencies,
                isOtherSelected = false,
                inputModel = null
            )
        )

        return result
    }


    /**
     * Builds a free-text input with a fixed ASCII keyboard and no visual transformation. It reuses
     * the validationField already stored under the field's sysname, so a typed value and its error
     * state survive a rebuild. A null field model yields an empty sysname and hint, no regexes and
     * isRequired false.
     */
    private fun getRegistrationModel(
        registerFieldModel: RegisterFieldModel?,
        validationMap: LinkedHashMap<String?, RegistrationViewItem>
    ): RegisterInputModelAutoValidate {

        val result = RegisterInputModelAutoValidate(
            sysname = registerFieldModel?.sysname ?: "",
            caption = registerFieldModel?.caption,
            hint = registerFieldModel?.hintText ?: "",
            additionalTitle = null,
            keyboardType = KeyboardType.Ascii,
            isRequired = registerFieldModel?.isRequired ?: false,
            prefilValue = registerFieldModel?.preFillValue ?: "",
            visualTransformation = VisualTransformation.None,
            regexValidationErrorMessage = registerFieldModel?.regexValidationErrorText ?: "",
            regexValidation = registerFieldModel?.regexValidation ?: listOf(),
            validationField = validationMap[registerFieldModel?.sysname]?.validationField
        )

        return result
    }

    private fun getDropDownModel(
        selectedItem: String?,
        registerFieldModel: RegisterFieldModel?,
        validationMap: LinkedHashMap<String?, RegistrationViewItem>,
        shouldFilterOptionsWith: String? = null
    ): AMLDropDownModelWrapper {
        // An explicit selectedItem takes precedence over the server default. For example, if
        // selectedItem is "X" and no option has that sysname, nothing is selected, even when
        // another option has isSelected true. The isSelected fallback applies only when
        // selectedItem is null.
        val selectedOption = if (selectedItem != null) {
            registerFieldModel?.options?.firstOrNull {
                it.sysname == selectedItem
            }
        } else {
            registerFieldModel?.options?.firstOrNull { it.isSelected }
        }


        // Only the job title field passes a filter value: the selected industry, which keeps
        // options whose parentSysname equals it. selectedOption above was looked up in the full
        // list, so it need not be among the filtered options.
        val options = if (shouldFilterOptionsWith != null) {
            registerFieldModel?.options?.filter {
                it.parentSysname == shouldFilterOptionsWith
            }
        } else {
            registerFieldModel?.options
        }

        val dropDown = AMLDropDownModel(
            caption = registerFieldModel?.caption,
            options = options,
            selected = selectedOption
        )

        // Choosing "other" opens an additional free-text input
        val extraInput = if (
            selectedOption?.sysname == OTHER ||
            selectedOption?.sysname == OTHER_SPECIFY
        ) {
            // The extra input uses the dropdown's own sysname and the same stored validationField.
            // Text typed into it therefore lands under the key that getAMLRequestRisk reads when
            // OTHER or OTHER_SPECIFY is chosen.
            RegisterInputModelAutoValidate(
                sysname = registerFieldModel?.sysname ?: "",
                caption = null,
                hint = registerFieldModel?.hintText ?: "",
                null,
                captionRes = R.string.other_item,
                prefilValue = registerFieldModel?.preFillValue ?: "",
                isRequired = registerFieldModel?.isRequired ?: false,
                regexValidationErrorMessage = registerFieldModel?.regexValidationErrorText ?: "",
                regexValidation = registerFieldModel?.regexValidation ?: listOf(),
                keyboardType = KeyboardType.Ascii,
                true,
                validationField = validationMap[registerFieldModel?.sysname]?.validationField,
                visualTransformation = VisualTransformation.None
            )
        } else {
            null
        }


        // isOtherSelected is true exactly when the extra input was built.
        return AMLDropDownModelWrapper(
            sysname = registerFieldModel?.sysname ?: "",
            isRequired = registerFieldModel?.isRequired ?: false,
            validationField = validationMap[registerFieldModel?.sysname]?.validationField,
            hint = registerFieldModel?.hintText,
            amlModel = dropDown,
            isOtherSelected = extraInput != null,
            inputModel = extraInput
        )
    }


    /**
     * Fills the caller's map in a fixed order and returns that same instance. Each
     * getDropDownModel call reads the entry's current validationField before the entry is
     * replaced, so values entered earlier carry over. A LinkedHashMap keeps the position of a key
     * first inserted when that key is reassigned, so later rebuilds do not reorder the fields.
     * Fields whose sysname is null all collapse onto the null key, and the last one written wins.
     */
    fun manageDataRisk(
        serverRegistrationData: ServerRegisterModel?,
        validation: LinkedHashMap<String?, RegistrationViewItem>,
        selectedNationality: String?,
        selectedResidentStatus: String?,
        selectedEmploymentStatus: String?,
        selectedOccupationStatus: String?,
        selectedSalaryStatus: String?,
        selectedOtherSourceOfWealth: String?,
        selectedValueOfSourceOfWealth: String?,
        selectedIndustry: String?
    ): LinkedHashMap<String?, RegistrationViewItem> {
        // Place of Birth
        val placeOfBirthReg = serverRegistrationData?.fields?.placeOfBirth
        validation[placeOfBirthReg?.sysname] = getRegistrationModel(
            placeOfBirthReg,
            validation
        )
        // Nationality
        val nationalityReg = serverRegistrationData?.fields?.nationality
        validation[nationalityReg?.sysname] = getDropDownModel(
            selectedNationality,
            nationalityReg,
            validation
        )

        // Residential Status
        val residentialStatusReg = serverRegistrationData?.fields?.residentialStatus
        validation[residentialStatusReg?.sysname] = getDropDownModel(
            selectedResidentStatus,
            residentialStatusReg,
            validation
        )

        // Employment Status
        val employmentStatusReg = serverRegistrationData?.fields?.employmentStatus
        validation[employmentStatusReg?.sysname] = getDropDownModel(
            selectedEmploymentStatus,
            employmentStatusReg,
            validation
        )

        // Industry
        val industryReg = serverRegistrationData?.fields?.industry
        validation[industryReg?.sysname] = getDropDownModel(
            selectedIndustry,
            industryReg,
            validation
        )

        // Occupation Status
        val occupationStatusReg = serverRegistrationData?.fields?.jobTitle
        // The job title options are narrowed to the selected industry. With no industry selected,
        // the filter is null and every job title is offered.
        validation[occupationStatusReg?.sysname] = getDropDownModel(
            selectedOccupationStatus,
            occupationStatusReg,
            validation,
            selectedIndustry
        )

        // Salary Status
        val salaryStatusReg = serverRegistrationData?.fields?.grossAnnualSalary
        validation[salaryStatusReg?.sysname] = getDropDownModel(
            selectedSalaryStatus,
            salaryStatusReg,
            validation
        )

        // Other Source of Wealth
        val otherSourceOfWealthReg = serverRegistrationData?.fields?.otherSourcesOfWealth
        validation[otherSourceOfWealthReg?.sysname] = getDropDownModel(
            selectedOtherSourceOfWealth,
            otherSourceOfWealthReg,
            validation
        )

        // Value of Other Sources of Wealth
        val otherValueOfSofWReg = serverRegistrationData?.fields?.valueOfOtherSourcesOfWealth
        validation[otherValueOfSofWReg?.sysname] = getDropDownModel(
            selectedValueOfSourceOfWealth,
            otherValueOfSofWReg,
            validation
        )

        return validation
    }

    /**
     * Assembles the "AmlMediumRisk" request from the selected option sysnames. Place of birth
     * always comes from the text value stored in the map. For residential status, other sources of
     * wealth and job title, an OTHER or OTHER_SPECIFY choice is replaced by the free text stored
     * under that field's sysname. The other selections are sent unchanged, including nulls.
     */
    fun getAMLRequestRisk(
        validationMap: LinkedHashMap<String?, RegistrationViewItem>,
        serverRegistrationData: ServerRegisterModel?,
        selectedNationality: String?,
        selectedResidentStatus: String?,
        selectedEmploymentStatus: String?,
        selectedOccupationStatus: String?,
        selectedSalaryStatus: String?,
        selectedOtherSourceOfWealth: String?,
        selectedValueOfSourceOfWealth: String?,
        selectedIndustry: String?
    ): AMLFormRequest {

        // For example, a resident status of "OTHER_SPECIFY" with a stored value of "Lodger"
        // submits "Lodger". A status of "OWNER" submits "OWNER", and null stays null.
        val residentialStatus = if (selectedResidentStatus == OTHER || selectedResidentStatus == OTHER_SPECIFY) {
            validationMap[serverRegistrationData?.fields?.residentialStatus?.sysname]?.validationField?.value
        } else {
            selectedResidentStatus
        }

        val selectedOtherSourceOfWealthVal =
            if (selectedOtherSourceOfWealth == OTHER || selectedOtherSourceOfWealth == OTHER_SPECIFY) {
                validationMap[serverRegistrationData?.fields?.otherSourcesOfWealth?.sysname]?.validationField?.value
            } else {
                selectedOtherSourceOfWealth
            }

        val occupationStatus =
            if (selectedOccupationStatus == OTHER || selectedOccupationStatus == OTHER_SPECIFY) {
                validationMap[serverRegistrationData?.fields?.jobTitle?.sysname]?.validationField?.value
            } else {
                selectedOccupationStatus
            }

        // Nine entries with fixed keys, in this order. A null value is passed into the submission
        // as is and is not dropped.
        val submissions = listOf(
            FormFormAMLSubmission("NATIONALITY", selectedNationality),
            FormFormAMLSubmission("PLACE_OF_BIRTH", validationMap[serverRegistrationData?.fields?.placeOfBirth?.sysname]?.validationField?.value),
            FormFormAMLSubmission("RESIDENTIAL_STATUS", residentialStatus),
            FormFormAMLSubmission("EMPLOYMENT_STATUS", selectedEmploymentStatus),
            FormFormAMLSubmission("JOB_TITLE", occupationStatus),
            FormFormAMLSubmission("INDUSTRY", selectedIndustry),
            FormFormAMLSubmission("GROSS_ANNUAL_SALARY", selectedSalaryStatus),
            FormFormAMLSubmission("OTHER_SOURCES_OF_WEALTH", selectedOtherSourceOfWealthVal),
            FormFormAMLSubmission(
                "VALUE_OF_OTHER_SOURCES_OF_WEALTH",
                selectedValueOfSourceOfWealth
            )
        )

        return AMLFormRequest(
            FormAML(
                formTypeSysname = "AmlMediumRisk",
                formSubmissions = submissions
            )
        )
    }

    /**
     * Marks fields named in a server error response as not validated and attaches the server
     * message. Server keys are matched by upper-casing their first character; for example,
     * "placeOfBirth" is looked up as "PlaceOfBirth". Keys with no matching entry change nothing in
     * the map.
     */
    fun manageFirstStepErrors(
        data: Errors?,
        validationMap: LinkedHashMap<String?, RegistrationViewItem>
    ): LinkedHashMap<String?, RegistrationViewItem> {
        data?.fields?.forEach {
            val keyFieldMap =
                it.key?.replaceFirstChar { c -> c.uppercase() }
            val viewItem = validationMap[keyFieldMap]
            // Copying keeps the existing value and other flags. When an entry has no
            // validationField yet, the new one gets a null value, because there is none to read.
            val validateFields =
                viewItem?.validationField?.copy(
                    isValidated = false,
                    responseError = it.message
                ) ?: RegisterValidationFields(
                    isValidated = false,
                    value = viewItem?.validationField?.value,
                    responseError = it.message
                )

            // The item is changed in place through its mutable validationField. Putting it back
            // under the same key does not change its position in the map.
            viewItem?.validationField = validateFields

            if (keyFieldMap != null) {
                viewItem?.let { f ->
                    validationMap[keyFieldMap] = f
                }
            }
        }

        return validationMap
    }
    /**
     * These are option sysnames that trigger the extra free-text input and that are swapped for
     * the typed text when the request is built.
     */
    companion object {
        const val OTHER = "OTHER"
        const val OTHER_SPECIFY = "OTHER_SPECIFY"
    }
}
