/*
 * Holds a pattern matching any character that is not a digit, dot or comma.
 */
package norbevel.novi.sportsbook.utils

class RegularExpressions {

    companion object{

        val numeric = Regex("[^0-9.,]")
    }

}
