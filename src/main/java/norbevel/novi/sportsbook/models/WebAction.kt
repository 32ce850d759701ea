/*
 * Wraps a callback so it can be passed around and run later through execute.
 */
package norbevel.novi.sportsbook.models

class WebAction(private val delegate:() -> Unit) {

    public fun execute(){
        this.delegate()
    }
}
