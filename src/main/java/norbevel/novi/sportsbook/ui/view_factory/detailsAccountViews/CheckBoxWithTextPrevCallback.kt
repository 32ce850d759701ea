/*
 * A no-op Boolean callback that ignores every value it receives.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

private object CheckBoxWithTextPrevCallback : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        // do nothing
    }

}
