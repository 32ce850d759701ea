/*
 * Supplies rows to list-style widgets for choosing a registration option. Each row shows the
 * option's caption and, when shouldShowImg is true, a flag looked up from the option's
 * countrySysname. getView reuses a recycled row by reading the holder stored in its tag, so every
 * row is filled only through its holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import norbevel.novi.sportsbook.databinding.RegistrationImageTextItemBinding
import norbevel.novi.sportsbook.utils.extensions.loadFlag
import novi.norbevel.library.account.models.RegisterOptionModel

class RegistrationAdapter(
    private val context: Context,
    private var data: List<RegisterOptionModel>,
    private var shouldShowImg: Boolean = true
) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: RegisterAdapterViewHolder
        // A row is inflated only when there is none to recycle, and its holder is stored in the
        // root's tag so later calls that pass this row as convertView can get it back.
        if (convertView == null) {
            val binding: RegistrationImageTextItemBinding =
                RegistrationImageTextItemBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = RegisterAdapterViewHolder(binding, shouldShowImg)
            holder.view = binding.root
            holder.view.tag = holder
        } else {
            holder = convertView.tag as RegisterAdapterViewHolder
        }
        holder.bind(data[position])
        return holder.binding.root
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    override fun getCount(): Int {
        return data.size
    }

    private class RegisterAdapterViewHolder(
        val binding: RegistrationImageTextItemBinding, private val shouldShowImg: Boolean
    ) {
        var view: View = binding.root
        fun bind(registerOptionModel: RegisterOptionModel) {
            binding.textViewValue.text = registerOptionModel.caption
            // shouldShowImg is fixed for the whole adapter, so every row either shows its flag or
            // hides it.
            if (shouldShowImg) {
                binding.imageViewIcon.visibility = View.VISIBLE
                binding.imageViewIcon.loadFlag(registerOptionModel.countrySysname)
            } else {
                // GONE also removes the icon's layout space, whereas INVISIBLE would keep it.
                binding.imageViewIcon.visibility = View.GONE
            }
        }
    }

}
