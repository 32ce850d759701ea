/*
 * Holds two distinct negative integer codes as shared values on a singleton.
 */
package novi.norbevel.library

object InternalErrorCode {
    val firstTimeOutAlert = -1
    val timeOut = -2
}
