/*
 * Data holder pairing an optional numeric code with an optional message.
 */
package novi.norbevel.library

data class NoviError(val code: Int?, val message: String?)
