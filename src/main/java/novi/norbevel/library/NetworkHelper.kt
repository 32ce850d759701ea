/*
 * Process-wide shared state: a mutable list of string callbacks and an atomic boolean flag.
 */
package novi.norbevel.library

import java.util.concurrent.atomic.AtomicBoolean

internal object NetworkHelper {

    val arrayOfCallbacks = mutableListOf<(String) -> Unit>()

    var isOnRefreshProcess = AtomicBoolean(false)
}
