/*
 * Predicate that matches an item only when it is a PreLiveSportModel whose tag equals the captured
 * model's tag. Any other type yields false.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.models.local.prelive.PreLiveSportModel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SportActionPredicate1(
    private val model: PreLiveSportModel
) : Lambda<Boolean>(1), Function1<Any, Boolean> {

    override fun invoke(it: Any): Boolean {
        return it.let {
            it is PreLiveSportModel && it.tag == model.tag
        }
    }
}
