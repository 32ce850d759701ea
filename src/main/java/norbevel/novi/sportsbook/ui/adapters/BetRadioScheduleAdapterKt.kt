/*
 * Looks up a string resource by its resource name in the app's own package.
 */
@file:JvmName("BetRadioScheduleAdapterKt")

package norbevel.novi.sportsbook.ui.adapters

import android.content.Context

fun Context.getStringBySysName(name: String): String {
    val resourceId = resources.getIdentifier(name, "string", packageName)
    return resources.getString(resourceId)
}
