/*
 * Concrete ApiCall2 whose only addition is its request URI; the settings and data model pass
 * straight to the base class.
 */
package ixrerex.core

import com.ixrerex.commons.obfuscate.StringDeobfuscator
import com.ixrerex.core.models.ApiCallDataModel

class DefaultApiCall(
    apiCallSettings: ApiCallSettings,
    apiCallDataModel: ApiCallDataModel<*>
) : ApiCall2(apiCallSettings, apiCallDataModel) {

    /**
     * Evaluated on every read rather than stored: ApiConfig.baseUri as it is at that moment,
     * followed by the string the helper call produces from the embedded byte array and long key.
     */
    override val uri: String
        get() = ApiConfig.baseUri + StringDeobfuscator.deobfuscate(
            byteArrayOf(
                78,
                -100,
                31,
                -124,
                -58,
                18,
                -45,
                0,
                -42,
                -18,
                55,
                32,
                -45,
                63
            ),
            -8890451435662554744L
        )
}
