/*
 * An exception whose message is the optional error title it carries.
 */
package norbevel.novi.sportsbook.models.local

data class InternalServerError(@JvmField val errorTitle: String? = null) : Exception(errorTitle)
