/*
 * Implements CaseProvider, giving each instance its own ValueBox built around a fresh Counter.
 */
package com.jallelor.sdk.event

import com.jallelor.sdk.provider.CaseProvider
import com.jallelor.sdk.lifecycle.Counter
import com.jallelor.sdk.lifecycle.ValueBox

internal class FrameStateCaseProvider : CaseProvider {

    override val holder = ValueBox(Counter())
}
