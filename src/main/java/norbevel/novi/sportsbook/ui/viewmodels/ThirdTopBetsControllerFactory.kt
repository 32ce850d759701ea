/*
 * Zero-argument function object that constructs a new TopBetsController on every call.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import novi.norbevel.library.sportsbook.controllers.TopBetsController

internal object ThirdTopBetsControllerFactory : Lambda<TopBetsController>(0), Function0<TopBetsController> {
    override fun invoke() = TopBetsController()
}
