package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

/**
 * Constant predicate: every call returns the mySelf value given at construction, whatever the item
 * is.
 */
private class CreateAccountManageModelMySelfLambda2(private val mySelf: Boolean) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return mySelf
    }

}
