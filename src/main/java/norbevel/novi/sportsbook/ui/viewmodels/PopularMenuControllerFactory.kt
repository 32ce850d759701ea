/*
 * Zero-argument function object that builds a new PopularMenuController on every call, so no two
 * invocations share an instance.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import novi.norbevel.library.sportsbook.controllers.PopularMenuController

internal object PopularMenuControllerFactory : Lambda<PopularMenuController>(0), Function0<PopularMenuController> {
    override fun invoke() = PopularMenuController()
}
