/*
 * Exception carrying a required message and an optional numeric error code.
 */
package norbevel.novi.sportsbook.utils.webclients

class WebException(
    val errorCode: Int? = -1,
    override val message: String
) : Exception()
