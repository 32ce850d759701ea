/*
 * Keeps HomeScreen in step with navigation. On each destination change it runs the
 * maintenance-page handler, refreshes the background outside the special UI fragments, and checks
 * the matching bottom navigation item.
 */
package norbevel.novi.sportsbook.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeScreenDestinationListener(
    private val weakReference: WeakReference<BottomNavigationView>,
    private val screen: HomeScreen
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The bottom bar is held weakly. Once it is gone, the listener unregisters itself, so
        // later changes no longer reach it.
        val navigationView = weakReference.get()
        if (navigationView == null) {
            screen.navController.removeOnDestinationChangedListener(this)
            return
        }

        screen.handleMaintenancePageDestination().invoke(destination)
        // This runs later on the main thread, so it reads the destination current at that moment
        // rather than the one passed in.
        screen.lifecycleScope.launch(Dispatchers.Main) {
            val list = screen.viewModel.specialUIFragments
            if (!list.contains(screen.navController.currentDestination?.id))
                screen.setBackgroundOfView()
        }

        var item: MenuItem? = null
        for (child in navigationView.menu.children) {
            if (child.itemId == screen.navController.currentDestination?.id) {
                item = child
                break
            }
        }
        item?.isChecked = true
    }
}
