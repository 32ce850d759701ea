/*
 * Wraps an optional Fuel error. isTimeOut is false whenever the error, its exception or its
 * message is null.
 */
package com.velbetec.novilogger.io.service

import com.github.kittinunf.fuel.core.FuelError

data class FuelTimeOut(val error: FuelError?) {
    fun isTimeOut() = error?.exception?.message == "timeout"
}
