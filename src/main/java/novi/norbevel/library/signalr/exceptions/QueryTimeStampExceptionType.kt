/*
 * Socket-state error cases, each supplying the message for QueryTimeStampException.
 */
package novi.norbevel.library.signalr.exceptions

enum class QueryTimeStampExceptionType(val message: String) {
    UnderConnection("Is under connection socket"),
    Disconnected("Disconnected socket"),
}
