/*
 * Unchecked exception that carries an optional NoviRequest to whoever catches it.
 */
package novi.norbevel.library

class NeedAutoLogin(val request: NoviRequest?) : RuntimeException()
