/*
 * Annotated @Injected, this interface maps each IxrerexDataCenter value to the BackendConfig used
 * for that data center.
 */
package com.ixrerex.core.network

import com.ixrerex.core.Injected
import com.ixrerex.sdk.enums.IxrerexDataCenter
import ixrerex.core.BackendConfig

@Injected
interface BackendConfigInterface {

    fun get(dataCenter: IxrerexDataCenter): BackendConfig

}
