/*
 * Function that returns null for any argument it receives.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

object NullContentType : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
