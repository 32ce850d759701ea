/*
 * Supplies the built-in BackendConfig for each data center, pairing a URL from DataCenterUrls with
 * that region's ALE key id and public key. The three configs are built once per instance, so
 * repeated get calls for the same data center return the same object.
 */
package com.ixrerex.core.network

import com.ixrerex.sdk.enums.IxrerexDataCenter
import ixrerex.core.BackendConfig
import ixrerex.core.Constants.ALE_KEY_ID_EU
import ixrerex.core.Constants.ALE_KEY_ID_SG
import ixrerex.core.Constants.ALE_KEY_ID_US
import ixrerex.core.Constants.ALE_PUBLIC_KEY_EU
import ixrerex.core.Constants.ALE_PUBLIC_KEY_SG
import ixrerex.core.Constants.ALE_PUBLIC_KEY_US
import ixrerex.core.DataCenterUrls

class DefaultBackendConfig : BackendConfigInterface {

    @JvmField
    val euConfig: BackendConfig =
        BackendConfig(DataCenterUrls.euUrl(), ALE_KEY_ID_EU, ALE_PUBLIC_KEY_EU)
    @JvmField
    val usConfig: BackendConfig =
        BackendConfig(DataCenterUrls.usUrl(), ALE_KEY_ID_US, ALE_PUBLIC_KEY_US)
    @JvmField
    val sgConfig: BackendConfig =
        BackendConfig(DataCenterUrls.sgUrl(), ALE_KEY_ID_SG, ALE_PUBLIC_KEY_SG)

    /**
     * The when is exhaustive over IxrerexDataCenter, so adding a data center fails compilation until
     * it is mapped here.
     */
    override fun get(dataCenter: IxrerexDataCenter): BackendConfig = when (dataCenter) {
        IxrerexDataCenter.EU -> euConfig
        IxrerexDataCenter.US -> usConfig
        IxrerexDataCenter.SG -> sgConfig
    }

}
