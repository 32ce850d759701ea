/*
 * Predicate bound to one PreLiveSportModel: returns true only for another PreLiveSportModel with
 * an equal tag, and false for every other value.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.models.local.prelive.PreLiveSportModel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SportActionPredicate2(
    private val model: PreLiveSportModel
) : Lambda<Boolean>(1), Function1<Any, Boolean> {

    override fun invoke(it: Any): Boolean {
        return it.let {
            it is PreLiveSportModel && it.tag == model.tag
        }
    }
}
