package norbevel.novi.sportsbook.models.registration

/**
 * Drives the registration button; only DISABLED blocks it.
 */
enum class RegisterButtonState {
    //Button should show disabled
    DISABLED,

    //Should show enabled and works
    NORMAL,

    //Show loading and still works, but we are waiting
    LOADING
}
