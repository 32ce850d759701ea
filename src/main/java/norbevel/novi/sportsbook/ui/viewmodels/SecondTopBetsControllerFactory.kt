/*
 * Zero-argument function object that creates a new TopBetsController each time it is invoked.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import novi.norbevel.library.sportsbook.controllers.TopBetsController

internal object SecondTopBetsControllerFactory : Lambda<TopBetsController>(0), Function0<TopBetsController> {
    override fun invoke() = TopBetsController()
}
