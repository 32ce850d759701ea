package norbevel.novi.sportsbook.fragments

import norbevel.novi.sportsbook.models.registration.RegisterStepFourResponse

// Runs every pair in order; the result of the last pair whose condition holds is returned.
internal class PairConditionedChain(val chain: List<Pair<(RegisterStepFourResponse) -> Boolean, (RegisterStepFourResponse) -> String>>) :

    Function1<RegisterStepFourResponse, String?> {
    /**
     * The fold keeps the previous result when a check fails, so a later matching pair overrides an
     * earlier one; null means no pair matched or the chain is empty.
     */
    override fun invoke(response: RegisterStepFourResponse) = chain
        .fold<Pair<(RegisterStepFourResponse) -> Boolean, (RegisterStepFourResponse) -> String>, String?>(null) { prev, (check, get) ->
            if (check(response)) {
                get(response)
            } else {
                prev
            }
        }
}
