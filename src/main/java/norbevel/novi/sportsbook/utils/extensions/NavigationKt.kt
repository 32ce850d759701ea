/*
 * Navigation shortcuts built on the activity's nav_host_container controller and the primary
 * navigation fragment.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import norbevel.novi.sportsbook.R

fun Activity.navigateToAction(action: NavDirections?){
    // Null actions are ignored.
    findNavController(R.id.nav_host_container).apply {
        action?.let {
            navigate(it)
        }
    }
}
fun Activity.currentDestinationId(): Int? =
    findNavController(R.id.nav_host_container).currentDestination?.id

/**
 * Returns the primary navigation fragment's first child, or null if any link is missing.
 */
fun FragmentManager.getCurrentNavigationFragment(): Fragment? =
    primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
