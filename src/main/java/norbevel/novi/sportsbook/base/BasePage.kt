/*
 * Open base whose generic insertData hook does nothing unless overridden.
 */
package norbevel.novi.sportsbook.base

open class BasePage {

    open fun <T> insertData(page: Int, value: List<T>, className: T) {}

}
