/*
 * Returns a check that is true when list size is at most staticItemsCount, which defaults to 1.
 */
@file:JvmName("UserBetsCommonDataFactoryKt")

package norbevel.novi.sportsbook.data_factories

fun areViewItemsEmpty(staticItemsCount: Int = 1): (List<Any>) -> Boolean =
    { it.size <= staticItemsCount }
