/*
 * Carries a nullable Key and Type pair, with data-class equality.
 */
package novi.norbevel.library.signalr

data class SignalRFrameworkResponse(val Key: String?, val Type: String?)
