/*
 * Single-method factory that builds an EventListener from a given ScanConfig.
 */
package com.jallelor.sdk.factory;

import com.jallelor.sdk.config2.EventListener;
import com.jallelor.sdk.config2.ScanConfig;

public interface ResultFactory {
    EventListener createResult(ScanConfig scanConfig);
}
