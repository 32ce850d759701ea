/*
 * Wraps a nullable FormAML, exposed to Java as a plain field.
 */
package novi.norbevel.library.account.models

data class AMLFormRequest(@JvmField val form: FormAML?)
