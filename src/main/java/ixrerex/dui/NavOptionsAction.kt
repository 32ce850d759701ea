/*
 * Applies navigation options: pops back to the destination id when one is given, then always
 * installs the given animations.
 */
package ixrerex.dui

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptionsBuilder

internal class NavOptionsAction(
        private val popUpToId: Int?,
        private val animBuilder: AnimBuilder.() -> Unit
) : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        popUpToId?.let { builder.popUpTo(it) }
        builder.anim(animBuilder)
    }
}
