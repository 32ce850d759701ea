/*
 * Lists document types as caption-only rows, built from the same item layout as the other
 * registration options but with the icon always hidden. Rows are recycled through the holder
 * stored in each root view's tag. The public binding field keeps whichever binding was inflated
 * most recently.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.databinding.RegistrationImageTextItemBinding
import novi.norbevel.library.account.models.RegisterOptionModel

class RegistrationDocumentTypeAdapter(
    val context: Context,
    private var data: List<RegisterOptionModel>
) : BaseAdapter() {

    var binding: RegistrationImageTextItemBinding? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: RegistrationDocumentTypeViewHolder
        if (convertView == null) {
            // The new binding is stored in the shared field before its holder is built, which is
            // why the holder receives it through a non-null assertion.
            binding =
                RegistrationImageTextItemBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = RegistrationDocumentTypeViewHolder(binding!!)
            binding?.root?.tag = holder
        } else {
            holder = convertView.tag as RegistrationDocumentTypeViewHolder
        }
        holder.bind(data[position])
        return holder.itemView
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

    /**
     * Extends RecyclerView.ViewHolder only to keep the root view as itemView, which getView
     * returns as the row.
     */
    class RegistrationDocumentTypeViewHolder(private val view: RegistrationImageTextItemBinding) :
        RecyclerView.ViewHolder(view.root) {

        fun bind(documentOption: RegisterOptionModel) {
            view.textViewValue.text = documentOption.caption
            view.imageViewIcon.visibility = View.GONE
        }
    }
}
