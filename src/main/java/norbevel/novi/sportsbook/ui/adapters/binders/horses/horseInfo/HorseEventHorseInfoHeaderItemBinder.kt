package norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo

import android.content.Context
import android.content.res.Resources

/**
 * Looks up a resource id by name in this app's package; getIdentifier returns 0 when no resource
 * matches.
 */
fun Context.resIdByName(resIdName: String?, resType: String = "string"): Int {
    resIdName?.let {
        return resources.getIdentifier(it, resType, packageName)
    }
    // Only a null name reaches here; an unknown name returns 0 instead of throwing.
    throw Resources.NotFoundException()
}
