/*
 * Creates a new, stateless TopPopupConformerImpl on every invocation; the object itself holds
 * nothing.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.utils.delegates.TopPopupConformerImpl

internal object HomeScreenTopPopupConformerFactory : () -> TopPopupConformerImpl {
    override fun invoke(): TopPopupConformerImpl = TopPopupConformerImpl()
}
