/*
 * Account menu row with a nullable title and value, where icon and tint default to null.
 */
package norbevel.novi.sportsbook.models.account_menu

data class AccountInfoModel(@JvmField val title: Int?, @JvmField val value: String?, @JvmField val icon: Int? = null, @JvmField val tint: Int? = null)
