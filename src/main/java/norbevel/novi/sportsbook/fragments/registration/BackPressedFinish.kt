/*
 * Finishes the host activity of the given step-four fragment when invoked; does nothing when no
 * activity is attached.
 */
package norbevel.novi.sportsbook.fragments.registration

import androidx.fragment.app.FragmentActivity

import kotlin.Unit

internal class BackPressedFinish(private val fragment: RegisterStepFourFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val activity: FragmentActivity? = fragment.activity
        activity?.finish()
    }
}
