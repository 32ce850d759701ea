package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

// No-op callback used by the search view preview
internal object PreviewSearchViewCallback: Function1<Boolean, Unit> {
    /**
     * Ignores the value so previews can render without any handling.
     */
    override fun invoke(value: Boolean) {

    }
}
