/*
 * No-op (Unit) -> Unit callback; invoking it has no effect.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

private object TextViewPreViewUnitCallback : (Unit)->Unit{
    override fun invoke(p1: Unit) {
    }
}
