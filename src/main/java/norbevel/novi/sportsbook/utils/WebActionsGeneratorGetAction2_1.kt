package norbevel.novi.sportsbook.utils

/**
 * Runs the generator's closeAction, if one is set; the Unit argument is ignored.
 */
class WebActionsGeneratorGetAction2_1(
    private val generator: WebActionsGenerator
) : ((Unit) -> Unit) {
    override fun invoke(it: Unit) {
        generator.closeAction?.invoke()
    }
}
