package com.jallelor.sdk.native_

import com.jallelor.sdk.result.Token

/**
 * Invoking this lambda ends in onResult, so a result delivered here leaves no effect.
 */
internal class ResultLambda : (Token.ReferenceToken) -> Unit {
    override fun invoke(ReturnType: Token.ReferenceToken) {
        onResult(ReturnType)
    }

    // The reference token is accepted but not used.
    fun onResult(value: Token.ReferenceToken) {}

}
