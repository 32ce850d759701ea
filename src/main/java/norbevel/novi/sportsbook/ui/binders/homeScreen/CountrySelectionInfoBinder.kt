/*
 * Plugs document-type rows (TypeOfDocumentWrapper) into the binder adapter. Each holder is
 * inflated from the country-selection info layout and receives two callbacks. The first takes a
 * Triple of two strings and a list of RegexValidation. The second takes a Pair of a sysname string
 * and a RegisterOptionModel. bindViewHolder only forwards the model, and the diff methods treat
 * every row as the same item, rebinding when wrapper equality fails.
 */
package norbevel.novi.sportsbook.ui.binders.homeScreen

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderCountrySelectionInfoBinding
import norbevel.novi.sportsbook.fragments.registration.models.TypeOfDocumentWrapper

import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterOptionModel

class CountrySelectionInfoBinder(
    private val registrationItemUpdate: (Triple<String, String, List<RegexValidation>>) -> Unit,
    private val sysnameOptionModelSelected: (Pair<String, RegisterOptionModel>) -> Unit
) : BaseItemViewBinder<TypeOfDocumentWrapper, CountrySelectionInfoBinderViewHolder>(
    TypeOfDocumentWrapper::class.java
) {

    override fun bindViewHolder(
        model: TypeOfDocumentWrapper,
        viewHolder: CountrySelectionInfoBinderViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =

        CountrySelectionInfoBinderViewHolder(
            HolderCountrySelectionInfoBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), registrationItemUpdate, sysnameOptionModelSelected
        )


    /**
     * Always true, so identity never distinguishes two rows and any change surfaces only through
     * areContentsTheSame.
     */
    override fun areItemsTheSame(
        oldItem: TypeOfDocumentWrapper,
        newItem: TypeOfDocumentWrapper
    ): Boolean = true


    override fun areContentsTheSame(
        oldItem: TypeOfDocumentWrapper,
        newItem: TypeOfDocumentWrapper
    ): Boolean = oldItem == newItem

    override fun getItemType(): Int = R.layout.holder_country_selection_info
}
