/*
 * Declares an empty class with no members, state or behaviour.
 */
package norbevel.novi.sportsbook.pipelines

class RegistrationPipeLinesKt {
}
