/*
 * Holds a key and type; realType turns a numeric Type into its notification name, while a
 * non-numeric Type comes back unchanged.
 */
package novi.norbevel.library.signalr

data class SignalRCoreResponse(val Key: String?, val Type: String?) {
    val realType : String?
        get() {
            return try {
                Type?.let { SingalRSBNotificationType[Integer.parseInt(Type)].toString() }
            }catch (e: Exception){
                Type
            }
        }
}
