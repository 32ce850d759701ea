/*
 * Supplies registration data: footer images read in order from a resource array, and a lookup from
 * registration step to GA4 stage name.
 */
package norbevel.novi.sportsbook.data_factories

import android.app.Application
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.GA4StageName
import norbevel.novi.sportsbook.models.registration.SingleImageModel

class RegisterDataFactory(private val app: Application) {

    fun setFooterImages(): List<SingleImageModel> {
        // Resource ids are copied into an IntArray before recycle() is called, because a
        // TypedArray must not be read after recycling; an entry that is not a resource yields 0.
        return app.resources.obtainTypedArray(R.array.payment_methods_image_sorting).run {
            IntArray(length()) { i ->
                getResourceId(i, 0)
            }.also { recycle() }
        }.toList().map { SingleImageModel(it) }
    }


    fun mapStepToLogEvent(registrationStep: RegistrationStep): GA4StageName? {
        // The map is rebuilt on each call; a step without an entry yields null.
        return mapOf(
            RegistrationStep.ONE to GA4StageName.registration_credentials_close,
            RegistrationStep.TWO to GA4StageName.registration_personaldetails_close,
            RegistrationStep.THREE to GA4StageName.registration_contactdetails_close,
            RegistrationStep.OTP_VERIFICATION to GA4StageName.registration_pinverification_close,
        )[registrationStep]
    }

}
