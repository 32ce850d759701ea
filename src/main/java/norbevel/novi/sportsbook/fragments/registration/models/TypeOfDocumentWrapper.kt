/*
 * Pairs a document-type selection with its document-number input as one registration view item,
 * required unless set otherwise.
 */
package norbevel.novi.sportsbook.fragments.registration.models

data class TypeOfDocumentWrapper(
    override val sysname: String,
    override val isRequired: Boolean = true,
    override val validationField: RegisterValidationFields?,
    val typeOfDocumentModel: TypeOfDocumentModel,
    val numberOfDocumentModel: RegistrationInputModel,
) : RegistrationViewItems()
