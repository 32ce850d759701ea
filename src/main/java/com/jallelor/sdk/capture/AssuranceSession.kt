/*
 * Exposes session data to the SDK by reading live values from two state flows, a boolean resource
 * and a keyed signer. The check results and assurance types are recomputed from the current set of
 * state ids on each access. The public key and the token signature are computed lazily and
 * returned base64url-encoded. When the key status is UNSUPPORTED, or a CryptoException is raised,
 * the key and signature getters return null instead of throwing.
 */
package com.jallelor.sdk.capture

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.codec.CodecList
import com.jallelor.sdk.config.Record
import com.jallelor.sdk.core.DeviceProfile
import com.jallelor.sdk.core.SessionProvider
import com.jallelor.sdk.crypto.CryptoException
import com.jallelor.sdk.crypto.KeyStatus
import com.jallelor.sdk.events.KeyedSession
import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.session.AssuranceType
import com.jallelor.sdk.utils.AssuranceFormatter
import com.jallelor.sdk.utils.toBase64Url
import kotlinx.coroutines.flow.StateFlow

class AssuranceSession(
    context: Context,
    override val token: String,
    override val config: SessionConfig,
    private val detector: Record,
    private val assuranceState: StateFlow<SensorTypes>,
    private val enabledFlow: StateFlow<Boolean>,
    private val signer: KeyedSession,
    override val deviceProfile: DeviceProfile
) : SessionProvider {
    /**
     * Read once at construction from a boolean resource, so a device configuration change is not
     * reflected later.
     */
    override val isTablet =
        context.resources.getBoolean(R.bool.jallelor__is_tablet)
    override val isEnabled: Boolean?
        get() = enabledFlow.value

    /**
     * Nothing is cached; every access reads the flow's current value.
     */
    private val assurance: Set<Int>
        get() = assuranceState.value.getTypes()

    // Each entry is 1 when the matching state id is present in the current set
    override val checkResults: IntArray
        get() {
            // Positions follow ids 1, 10, 4, 9 and 11 in that order, so the set {1, 9} yields [1,
            // 0, 0, 1, 0].
            return intArrayOf(
                if (assurance.contains(1)) 1 else 0,
                if (assurance.contains(10)) 1 else 0,
                if (assurance.contains(4)) 1 else 0,
                if (assurance.contains(9)) 1 else 0,
                if (assurance.contains(11)) 1 else 0
            )
        }

    override val assuranceTypes: Array<AssuranceType>
        get() {
            // LIVENESS is added only when id 1 or 10 is present; a set holding only 4 yields
            // genuine presence alone.
            return if (assurance.contains(1) || assurance.contains(10)) {
                arrayOf(
                    AssuranceType.GENUINE_PRESENCE_ASSURANCE,
                    AssuranceType.LIVENESS
                )
            } else {
                arrayOf(AssuranceType.GENUINE_PRESENCE_ASSURANCE)
            }
        }

    override val attemptCount: Int
        get() {
            return signer.secureStore.code
        }

    override val supportedCodecs: Array<String>
        get() {
            return CodecList.getSupportedCodecs(detector)
        }

    private val publicKeyDer: ByteArray by lazy { signer.publicKey.der }
    /**
     * Signed once on first access over the UTF-8 bytes of the token, so a failure in sign is
     * handled by the getters below rather than thrown from the constructor.
     */
    private val signature: ByteArray by lazy { signer.sign(token.toByteArray()) }

    override val assuranceInfo: String?
        get() = if (signer.secureStore != KeyStatus.UNSUPPORTED) {
            // A lazy initializer that throws stores no value, so a failed key read is attempted
            // again on the next access.
            try {
                publicKeyDer.toBase64Url()
            } catch (e: CryptoException) {
                e.printStackTrace()
                IPLog.w(
                    AssuranceFormatter.getVendor(this),
                    "Failed to add device assurance info:${e.message}"
                )
                null
            }
        } else null

    override val signedAssuranceInfo: String?
        get() = if (signer.secureStore != KeyStatus.UNSUPPORTED) {
            // Evaluating the lazy signature here is where any CryptoException from signing
            // surfaces and is turned into null.
            try {
                signature.toBase64Url()
            } catch (e: CryptoException) {
                e.printStackTrace()
                IPLog.w(
                    AssuranceFormatter.getVendor(this),
                    "Failed to add device assurance info:${e.message}"
                )
                null
            }
        } else null


}
