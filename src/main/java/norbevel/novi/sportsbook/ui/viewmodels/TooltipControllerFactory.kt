/*
 * Zero-argument function object that creates a separate TooltipController instance each time it is
 * invoked.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import novi.norbevel.library.sportsbook.controllers.TooltipController

internal object TooltipControllerFactory : Lambda<TooltipController>(0), Function0<TooltipController> {
    override fun invoke() = TooltipController()
}
