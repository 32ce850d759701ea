/*
 * Wraps a possibly null Fuel error and reports a timeout only when its underlying exception's
 * message is exactly "timeout"; a null error gives false.
 */
package novi.norbevel.library

import com.github.kittinunf.fuel.core.FuelError

data class FuelTimeOut(val error: FuelError?) {

    fun isTimeOut(): Boolean {
        return error?.exception?.message == "timeout"
    }
}
