/*
 * Gives access to a ValueBox holding HoldCheckpointData, its only member.
 */
package com.jallelor.sdk.provider;

import com.jallelor.sdk.lifecycle.HoldCheckpointData;
import com.jallelor.sdk.lifecycle.ValueBox;

public interface IntHolderProvider {
    ValueBox<HoldCheckpointData> holderData();
}
