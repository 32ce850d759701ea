/*
 * Zero-argument function object that returns a freshly constructed PreliveNavigationMenuController
 * on each invocation. It holds no cache and no shared state.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import novi.norbevel.library.sportsbook.controllers.PreliveNavigationMenuController

internal object PreliveNavigationMenuControllerFactory : Lambda<PreliveNavigationMenuController>(0),
    Function0<PreliveNavigationMenuController> {
    override fun invoke() = PreliveNavigationMenuController()
}
