/*
 * Adds to AsyncListDiffer a second submit path, while normal submitList calls still diff off the
 * main thread.
 */
package norbevel.novi.binders_module.adapters.abstraction.novi_recycler_view

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ListUpdateCallback

/**
 * AsyncListDiffer that can also show a list at once, without diffing it in the background.
 */
class NoviAsyncListDiffer<T>(
    listUpdateCallback: ListUpdateCallback,
    config: AsyncDifferConfig<T>
) : AsyncListDiffer<T>(listUpdateCallback, config) {

    /**
     * Clearing first makes the differ take the new list as a first list: it is inserted at once
     * and the callback runs before this returns.
     */
    fun instantSubmitList(list: List<T>?, commitCallback: Runnable?) {
        // Every current item is removed through the callback, and any diff still running is
        // dropped, since each submit advances the differ's generation.
        submitList(null)
        submitList(list, commitCallback)
    }
}
