/*
 * Koin definition that builds a PipServiceDelegateFragment purely from runtime parameters.
 */
package norbevel.novi.sportsbook

import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.utils.delegates.PipServiceConformer
import norbevel.novi.sportsbook.utils.delegates.PipServiceDelegateFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PipServiceDelegateFragmentDefinition : Function2<Scope, DefinitionParameters, PipServiceDelegateFragment> {
    /**
     * The caller must pass the Fragment first and the PipServiceConformer second. elementAt fails
     * if fewer than two values are given, and a value of the wrong type at either position fails
     * the cast.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PipServiceDelegateFragment =
        PipServiceDelegateFragment(
            fragment = parameters.elementAt<Fragment>(0, Fragment::class),
            serviceConformer = parameters.elementAt<PipServiceConformer>(1, PipServiceConformer::class),
        )
}
