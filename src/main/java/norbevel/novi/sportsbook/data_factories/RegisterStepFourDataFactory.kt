/*
 * Turns verification results from the registration flow into UI models. Server field errors keyed
 * "email", "mobile" and "genericError", plus "mobileResend" and "emailResend" for resends, are
 * routed into message fields. The two updater methods change the object they receive and return
 * that same instance, so the caller's model is modified in place; in both of them any other error
 * key is ignored. The send and resend handlers build new lists of RegistrationVerification items
 * instead. The Pair arguments carry a response and a Throwable, either of which may be null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.registration.RegisterStepFourResponse
import norbevel.novi.sportsbook.models.registration.RegistrationVerification

import com.google.gson.JsonObject

import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.models.VerificationModelData
import novi.norbevel.library.account.models.registration.SubmitVerificationCodesResponse

/**
 * This class is responsible for managing data related to verification in the registration fragment.
 */
class RegisterStepFourDataFactory {

    /**
     * Fetches the error messages for Verification and update the Verification model accordingly.
     *
     * @param verificationModelData A VerificationModelData containing api response data.
     * @return The updated VerificationModelData.
     */
    fun handleVerificationData(
        verificationModelData: VerificationModelData
    ): VerificationModelData {
        // This is the same reference as the parameter, not a copy, so the caller's model is
        // modified and then returned.
        val verificationData = verificationModelData
        val errors = verificationModelData.errors
        errors?.fields?.forEach {
            // If the same key appears more than once, the last entry's message wins.
            when (it.key) {
                "email" -> {
                    verificationData.emailErrorMessage = it.message
                }

                "mobile" -> {
                    verificationData.mobileErrorMessage = it.message
                }
                "genericError" -> {
                    verificationData.genericErrorMessage = it.message
                }
            }

        }
        return verificationData
    }

    /**
     * Merges a submit-codes result into the step-four model: the success flag, per-section
     * verified flags and visibilities, then any error text.
     */
    fun manageSubmitResponse(pair : Pair<SubmitVerificationCodesResponse?, Throwable?>,registerStepFourResponse: RegisterStepFourResponse):RegisterStepFourResponse{
        val verificationModel = pair.first
        val error = pair.second
        val updatedModel = registerStepFourResponse
        // The old visibilities must be read before they are overwritten below, because a section
        // counts as verified when its status changed. For example, if the old email visibility is
        // true and the response's emailVerification is false, then emailVerified becomes true and
        // the section is hidden.
        val currentEmailStatus = updatedModel.emailSectionVisibility
        val currentMobileStatus = updatedModel.phoneSectionVisibility
        // When there is no response this becomes null, clearing any earlier success value.
        updatedModel.isSuccessFull = verificationModel?.success
        // When the response is null, the verified flags and section visibilities keep their
        // previous values.
        if (verificationModel != null) {
            updatedModel.emailVerified = verificationModel.emailVerification != currentEmailStatus
            updatedModel.phoneVerified = verificationModel.mobileVerification != currentMobileStatus
            updatedModel.emailSectionVisibility = verificationModel.emailVerification
            updatedModel.phoneSectionVisibility = verificationModel.mobileVerification
        }
        // This clears the generic message on a call without a Throwable, so a stale message
        // disappears unless a "genericError" field sets it again below.
        updatedModel.genericErrorMessage = error?.message

        //handle the error of the api call

        if (error != null) {
            // With a Throwable present, field errors are skipped and the Throwable's message
            // remains the generic error.
            return updatedModel
        }

            verificationModel?.errors?.fields?.forEach {
                when (it.key) {
                    "email" -> {
                        updatedModel.emailMessage = it.message
                    }

                    "mobile" -> {
                        updatedModel.mobileMessage = it.message
                    }
                    "genericError" -> {
                        updatedModel.genericErrorMessage = it.message
                    }
                }
            }

        return updatedModel

    }

    /**
     * Builds one item per field error in the response, marked as a resend. The Throwable half of
     * the pair is not read, and a null response or an error list with no fields gives an empty
     * list.
     */
    fun handleResendVerificationData(pair : Pair<RegistrationResponse?, Throwable?>):List<RegistrationVerification>{
        val map = pair.first
        val dataResponse = map
        val registartionVerificationItems = arrayListOf<RegistrationVerification>()
        dataResponse?.errors?.fields?.forEach {
            val registartionVerification = RegistrationVerification()
            registartionVerification.isResend = true
            // The success flag is copied only when the server sent one; otherwise the item keeps
            // its default.
            dataResponse.success?.let {
                registartionVerification.isSuccess = it
            }

            when (it.key) {
                "email" -> {
                    registartionVerification.message = it.message
                    registartionVerification.section = Section.EMAIL
                }

                "mobile" -> {
                    registartionVerification.message = it.message
                    registartionVerification.section = Section.MOBILE
                }

                "mobileResend" -> {
                    registartionVerification.message = it.message
                    registartionVerification.section = Section.MOBILERESEND
                }

                "emailResend" -> {
                    registartionVerification.message = it.message
                    registartionVerification.section = Section.EMAILRESEND
                }

                "genericError" -> {
                    registartionVerification.message = it.message
                    registartionVerification.section = Section.GENERICERROR
                }
            }

            // An entry whose key matches no branch is still added, with no message or section set.
            registartionVerificationItems.add(registartionVerification)
        }

        return registartionVerificationItems

    }

    /**
     * Reads "success" and "message" directly from raw JSON and always returns a single-item list.
     * When the JSON is null, the item keeps its default isSuccess and a null message.
     */
    fun handleSendVerificationData(pair: Pair<JsonObject?, Throwable?>):List<RegistrationVerification>{
        val dataJson = pair.first
        val registartionVerificationItems = arrayListOf<RegistrationVerification>()
        val registartionVerification = RegistrationVerification()
        registartionVerification.isResend = false
        dataJson?.get("success")?.let {
            registartionVerification.isSuccess = it.asBoolean
        }

        registartionVerification.message = dataJson?.get("message")?.asString

        registartionVerificationItems.add(registartionVerification)

        return registartionVerificationItems

    }

}
