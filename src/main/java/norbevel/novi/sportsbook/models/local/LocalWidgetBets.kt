/*
 * Holds one widget bet's nullable text, price and ids; @JvmField exposes them as plain Java
 * fields.
 */
package norbevel.novi.sportsbook.models.local

data class LocalWidgetBets(
    @JvmField val label: String?,
    @JvmField val value: String?,
    @JvmField val betContextId: String?,
    @JvmField val price: Double?,
    @JvmField val betInstanceId: String?,
    @JvmField val marketInstanceId: String?
)
