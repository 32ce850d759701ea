/*
 * Wraps one ExistingModel in a var, so callers can replace it.
 */
package novi.norbevel.library.account.models

data class ContactSettingsWrapperModel(
    var existingModel: ExistingModel
)
