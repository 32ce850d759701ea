/*
 * Open base for bet view models, whose key and type strings default to empty.
 */
package novi.norbevel.library.sportsbook.internal.models

open class GenericBetViewModel {

    open val betViewKey = ""

    open val modelType = ""
}
