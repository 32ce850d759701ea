/*
 * Builds a new EventCancellationDelegate on each lookup, around a fragment that the caller
 * supplies when resolving. The definition object holds no state, so one object serves every
 * lookup.
 */
package norbevel.novi.sportsbook

import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.utils.delegates.EventCancellationDelegate
import norbevel.novi.sportsbook.utils.delegates.EventCancellationDelegateFragment
import norbevel.novi.sportsbook.utils.delegates.ToastDelegateFragmentImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventCancellationDelegateFragmentDefinition : Function2<Scope, DefinitionParameters, EventCancellationDelegate> {
    /**
     * Callers pass the fragment with parametersOf(fragment). A lookup with no parameters, or with
     * a first parameter that is not a Fragment, fails here at resolution rather than at
     * registration.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): EventCancellationDelegate {
        // The first definition parameter must be a Fragment; both delegates below are built around
        // this same fragment instance.
        val fragment = parameters.elementAt<Fragment>(0, Fragment::class)
        // The toast delegate and the cancellation fragment share one fragment, so the returned
        // delegate is tied to that fragment.
        return EventCancellationDelegate(
            ToastDelegateFragmentImpl(fragment),
            EventCancellationDelegateFragment(fragment)
        )
    }
}
