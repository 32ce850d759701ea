/*
 * Declares a tilted-processor state that requests a specific camera flash state.
 */
package com.ixrerex.core.extraction.docfinder.processor

import com.ixrerex.sdk.enums.IxrerexFlashState

sealed interface FlashProcessorState : TiltedProcessorState {
    data class Flash(val requestedState: IxrerexFlashState) : FlashProcessorState
}
