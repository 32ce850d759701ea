/*
 * Supplies two ElapsedTimer getters and a LazyTimestamp; implementations decide whether the timers
 * differ.
 */
package com.jallelor.sdk.provider;

import com.jallelor.sdk.lifecycle.ElapsedTimer;
import com.jallelor.sdk.lifecycle.LazyTimestamp;

public interface ProviderApi {
    ElapsedTimer timer();
    LazyTimestamp timestamp();
    ElapsedTimer elapsedTimer();
}
