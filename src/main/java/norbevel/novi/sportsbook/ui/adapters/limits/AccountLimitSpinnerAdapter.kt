/*
 * Feeds limit Options into a spinner, one caption row for each option. getView reuses a recycled
 * row when it gets one: on first inflation it stores the holder in the row's tag, and on later
 * calls it reads the holder back from that tag, so a reuse only rebinds the text.
 */
package norbevel.novi.sportsbook.ui.adapters.limits

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RegistrationImageTextItemBinding
import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.Options

class AccountLimitSpinnerAdapter(
    private var context: Context,
    private var data: List<Options>,
    val frequency: LimitFrequency?
) : BaseAdapter() {
    /**
     * Created once from the constructor context and used for every newly inflated row.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: RegistrationImageTextItemBinding
        val holder: AccountLimitSpinnerApaterViewHolder
        if (convertView == null) {
            binding = RegistrationImageTextItemBinding.inflate(mInflater, parent, false)
            holder = AccountLimitSpinnerApaterViewHolder(binding)
            holder.itemView.tag = holder
        } else {
            // This binding is only used to reach the root that is returned. The holder taken from
            // the tag already owns its own binding.
            binding=RegistrationImageTextItemBinding.bind(convertView)
            holder = binding.root.tag as AccountLimitSpinnerApaterViewHolder
        }

        holder.bind(depositOption = data[position])
        return binding.root
    }

    class AccountLimitSpinnerApaterViewHolder(
        private val binding: RegistrationImageTextItemBinding

    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(depositOption: Options) {
            // A literal caption wins. Otherwise the captionInt string resource is loaded, and if
            // both are null the empty string resource is shown.
            binding.textViewValue.text = depositOption.caption?:
            binding.root.context.getString(depositOption.captionInt?:R.string.empty)


            // The icon is hidden on every bind, so these rows show text only.
            binding.imageViewIcon.visibility = View.GONE

        }
    }
}
