/*
 * Called with a Void? value that it ignores, it registers the fragment's smsVerificationReceiver
 * for the SMS Retriever's SMS_RETRIEVED_ACTION broadcast. The API sends that broadcast when a
 * matching message arrives or its wait times out. Same body as
 * RegisterSmsReceiverAfterEmailResend.
 */
package norbevel.novi.sportsbook.fragments.registration

import android.content.IntentFilter

import androidx.core.content.ContextCompat

import com.google.android.gms.auth.api.phone.SmsRetriever

import kotlin.Unit

internal class RegisterSmsReceiverAfterPhoneResend(private val fragment: RegisterStepFourFragment) :
    (Void?) -> Unit {
    override fun invoke(it: Void?) {
        val smsVerification = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Without an attached context the receiver is not registered at all.
        val context = fragment.context ?: return
        // Not exported, so only the system or this app can deliver the retrieved-SMS broadcast.
        ContextCompat.registerReceiver(
            context,
            fragment.smsVerificationReceiver,
            smsVerification,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }
}
