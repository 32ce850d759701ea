/*
 * Implements IntHolderSource with one ValueBox typed for nullable HoldCheckpointData, created per
 * instance.
 */
package com.jallelor.sdk.event

import com.jallelor.sdk.contract.IntHolderSource
import com.jallelor.sdk.lifecycle.HoldCheckpointData
import com.jallelor.sdk.lifecycle.ValueBox

internal class IntHolderProvider : IntHolderSource {

    override val intHolder: ValueBox<HoldCheckpointData?> = ValueBox()
}
