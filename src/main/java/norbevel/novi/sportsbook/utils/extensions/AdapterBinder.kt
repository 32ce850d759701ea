/*
 * Builds adapter binders from item view binders, keyed by each binder's modelClass so a model's
 * class finds its binder. The LifecycleOwner variants first register every binder with the owner's
 * lifecycle, then build either an AdapterBinder or a NoviAdapterBinder.
 */
package norbevel.novi.sportsbook.utils.extensions

import androidx.lifecycle.LifecycleOwner
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.ItemBinder
import norbevel.novi.binders_module.adapters.abstraction.novi_recycler_view.NoviAdapterBinder

fun getAdapterBinder(
    vararg binders: BaseItemViewBinder<out Any, *>
): AdapterBinder {
    // If two binders share a modelClass, associateBy keeps the last one.
    return AdapterBinder(binders.associateBy({ it.modelClass }, { it as ItemBinder }))
}

fun LifecycleOwner.getAdapterBinder(
    vararg binders: BaseItemViewBinder<out Any, *>
): AdapterBinder {
    return AdapterBinder(binders.onEach { binder -> binder.registerLifecycle(this.lifecycle) }
        .associateBy({ it.modelClass }, { it as ItemBinder }))
}

fun LifecycleOwner.getNoviAdapterBinder(
    vararg binders: BaseItemViewBinder<out Any, *>
): NoviAdapterBinder {
    return NoviAdapterBinder(binders.onEach { binder -> binder.registerLifecycle(this.lifecycle) }
        .associateBy({ it.modelClass }, { it as ItemBinder }))
}
