/*
 * Condition that accepts only an explicit true; both null and false fail.
 */
package norbevel.novi.sportsbook.activities

object CallBackUrlSecondGameIsTrue : (Boolean?) -> Boolean {
    override fun invoke(isReal: Boolean?): Boolean {
        return isReal == true
    }
}
