package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.managers.ExactScoreManager
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for ExactScoreManager. Both event data factory definitions resolve it from the
 * scope.
 */
internal object ExactScoreManagerDefinition: Lambda<ExactScoreManager>(2),
    Function2<Scope, DefinitionParameters, ExactScoreManager>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExactScoreManager = ExactScoreManager()
}
