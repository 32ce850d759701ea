/*
 * Zero-argument function object that looks up HuaweiWearManager in the Koin container reached
 * through the given ComponentCallbacks.
 */
package norbevel.novi.sportsbook.fragments

import android.content.ComponentCallbacks
import norbevel.novi.sportsbook.wearables.harmony.HuaweiWearManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class HuaweiWearManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (()-> DefinitionParameters)?):
    ()-> HuaweiWearManager
{
    override fun invoke(): HuaweiWearManager {
        // This is a plain get, not a ViewModel lookup, so the lifetime of the instance depends on
        // how its definition is registered.
        return callbacks.getKoin().get<HuaweiWearManager>(qualifier,parameters)
    }
}
