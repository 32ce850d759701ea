/*
 * Pairs a nullable numeric id with a nullable sysname string.
 */
package novi.norbevel.library.account.models

data class VipType(@JvmField val id: Int?,@JvmField val sysname: String?)
