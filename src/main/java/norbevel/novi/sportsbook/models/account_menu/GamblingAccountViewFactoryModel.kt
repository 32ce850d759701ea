/*
 * Carries an untyped item list and an optional Int and Boolean pair. Both are reassignable and
 * null by default.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.compose_arch_module.ViewFactoryModel

import kotlin.Pair

class GamblingAccountViewFactoryModel(
    @JvmField var castedDataList: List<Any>? = null,
    @JvmField var scrollToSection: Pair<Int, Boolean>? = null
) : ViewFactoryModel
