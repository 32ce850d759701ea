/*
 * Shows the gender choice of the registration list as a two-button radio group and reports each
 * pick to the owning screen. Picking a button gives it a bright tint and a success background,
 * greys out the other button, then calls fieldValidator with true for male or false for female,
 * plus the model's gender sysname.
 */
package norbevel.novi.sportsbook.ui.binders.registration

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RegistrationGenderHolderBinding
import norbevel.novi.sportsbook.models.registration.RegistrationGenderModel

class RegistrationGenderViewHolder(
    val binding: RegistrationGenderHolderBinding,
    private val fieldValidator: (Boolean, String?, String?) -> Unit
) : BaseItemViewHolder<RegistrationGenderModel>(binding.root) {
    override fun bind(data: RegistrationGenderModel) {

        // The error label is visible only while the model carries an error, so a null error hides
        // it.
        binding.errorTextView.isVisible = data.error != null
        binding.errorTextView.text = data.error

        // Each bind replaces the listener, so callbacks report the sysname of the most recently
        // bound model.
        binding.registerRadiogroupGender.setOnCheckedChangeListener { radioGroup, id ->
            when (id) {
                R.id.registerMale -> {
                    binding.registerMale.buttonTintList =
                        ContextCompat.getColorStateList(context, R.color.colorPetrolBright)
                    binding.registerFemale.buttonTintList =
                        ContextCompat.getColorStateList(context, R.color.colorGreyDark)
                    binding.registerMale.setBackgroundResource(R.drawable.shape_registration_success)
                    binding.registerFemale.setBackgroundResource(R.drawable.shape_registration_normal)
                    // The second argument stays null here, and the male or female choice travels
                    // only in the Boolean.
                    fieldValidator.invoke(true, null, data.gender?.sysname)
                }
                R.id.registerFemale -> {
                    binding.registerFemale.buttonTintList =
                        ContextCompat.getColorStateList(context, R.color.colorPetrolBright)
                    binding.registerMale.buttonTintList =
                        ContextCompat.getColorStateList(context, R.color.colorGreyDark)
                    binding.registerFemale.setBackgroundResource(R.drawable.shape_registration_success)
                    binding.registerMale.setBackgroundResource(R.drawable.shape_registration_normal)
                    fieldValidator.invoke(false, null, data.gender?.sysname)

                }
            }
        }
    }

}
