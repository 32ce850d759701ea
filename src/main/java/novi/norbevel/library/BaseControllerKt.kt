/*
 * Lets a controller leave a dispatch group, keyed by its hashCode.
 */
package novi.norbevel.library

import novi.norbevel.library.sportsbook.utils.DispatchGroup

fun BaseController.leaveFromDispatchGroup(dispatchGroup: DispatchGroup?) {
    dispatchGroup?.leave(this.hashCode())
}
