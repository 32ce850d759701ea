/*
 * Selectable option whose toString returns only the caption, for string-based display.
 */
package norbevel.novi.sportsbook.models

data class RegisterItemOptionModel constructor(var caption:String = "", var value:String = "", val position:Int){
    override fun toString(): String {
        return  caption
    }
}
