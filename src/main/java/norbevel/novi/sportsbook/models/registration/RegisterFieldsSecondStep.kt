package norbevel.novi.sportsbook.models.registration

/**
 * Second-step (account info) input, held by RegisterStepTwoViewModel next to the other steps'
 * field holders.
 */
class RegisterFieldsSecondStep
