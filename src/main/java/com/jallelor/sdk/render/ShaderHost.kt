/*
 * Exposes a shader program and an Android Context; reading program may throw
 * UnexpectedErrorException.
 */
package com.jallelor.sdk.render

import android.content.Context
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.shader.ShaderProgram

interface ShaderHost {
    @get:Throws(UnexpectedErrorException::class)
    val program: ShaderProgram
    val context: Context
}
