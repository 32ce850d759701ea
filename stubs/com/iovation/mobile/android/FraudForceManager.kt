// A stand-in for Iovation's FraudForce SDK (com.iovation.mobile.android), which Maven Central does
// not serve. Without the SDK there is no device blackbox: it answers an empty one, which the app
// treats as "not available" (it logs EmptyBlackBoxId, or skips the payment-info request).
package com.iovation.mobile.android

import android.content.Context

class FraudForceManager private constructor() {

    fun getBlackbox(context: Context): String = ""

    companion object {
        private val instance = FraudForceManager()

        @JvmStatic
        fun getInstance(): FraudForceManager = instance
    }
}
