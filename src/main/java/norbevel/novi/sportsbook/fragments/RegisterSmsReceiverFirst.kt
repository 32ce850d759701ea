package norbevel.novi.sportsbook.fragments

import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever

internal class RegisterSmsReceiverFirst(private val fragment: ExternalVerificationFragment) :
    Function1<Void?, Unit> {

    /**
     * Skips registration when the fragment is detached and has no context; RECEIVER_NOT_EXPORTED
     * keeps other apps from delivering this action to the receiver.
     */
    override fun invoke(p1: Void?) {
        // IntentFilter is filter on all possible broadcast, we only want the one
        // from sms retriever api
        val intentFilter =
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // get context
        val ctx = fragment.context ?: return

        ContextCompat.registerReceiver(
            ctx,
            fragment.smsVerificationReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }
}
