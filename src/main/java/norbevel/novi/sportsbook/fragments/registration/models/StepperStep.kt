/*
 * The three registration stages; RegistrationStepperModel maps each to indicator resources.
 */
package norbevel.novi.sportsbook.fragments.registration.models

enum class StepperStep {
    FIRST, SECOND, THIRD
}
