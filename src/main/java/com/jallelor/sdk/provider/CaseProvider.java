/*
 * Gives access to a ValueBox holding a Counter, its only member.
 */
package com.jallelor.sdk.provider;

import com.jallelor.sdk.lifecycle.Counter;
import com.jallelor.sdk.lifecycle.ValueBox;

public interface CaseProvider {
    ValueBox<Counter> counterValues();
}
