package norbevel.novi.sportsbook.utils.extensions

import novi.norbevel.library.ExceptionsCode
import novi.norbevel.library.sportsbook.NoviException

/**
 * True if the market is not found
 */
fun Throwable.isMarketNotFound(): Boolean {
    // Any other throwable, or a NoviException with another code, gives false.
    return this is NoviException && code == ExceptionsCode.MARKETVIEWNOTFOUND.code
}

/**
 * True if the location is not found
 */
fun Throwable.isLocationNotFound(): Boolean {
    return this is NoviException && code == ExceptionsCode.LOCATIONNOTFOUND.code
}
