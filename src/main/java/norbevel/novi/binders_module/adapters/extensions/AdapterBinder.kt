/*
 * Builds an AdapterBinder by mapping each item binder's modelClass to that binder. The
 * LifecycleOwner variant also registers every binder with the owner's lifecycle first.
 */
package norbevel.novi.binders_module.adapters.extensions

import androidx.lifecycle.LifecycleOwner

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.ItemBinder

    inline fun LifecycleOwner.getAdapterBinder(vararg binders: BaseItemViewBinder<out Any, *>): AdapterBinder {
        val binderSelectMap = mutableMapOf<Class<*>, ItemBinder>()
        for (entry in binders) {
            // Every binder follows the owner's lifecycle
            entry.registerLifecycle(lifecycle)
            // If two binders share a modelClass, the later argument replaces the earlier one in
            // the map.
            binderSelectMap[entry.modelClass] = entry as ItemBinder
        }
        return AdapterBinder(binderSelectMap)
    }

    /**
     * Builds the same map as above but without lifecycle registration; passing no binders gives an
     * empty map.
     */
    fun getAdapterBinder(vararg binders: BaseItemViewBinder<out Any, *>): AdapterBinder {
        val binderSelectMap = mutableMapOf<Class<*>, ItemBinder>()
        for (entry in binders) {
            binderSelectMap[entry.modelClass] = entry as ItemBinder
        }
        return AdapterBinder(binderSelectMap)
    }
