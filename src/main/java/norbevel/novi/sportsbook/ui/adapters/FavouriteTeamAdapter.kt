/*
 * Lists favourite-team options in an AdapterView, one row per option, showing only the caption
 * with the icon hidden. Each row's holder is stored in its root view's tag, so a recycled view is
 * rebound instead of inflated again.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import norbevel.novi.sportsbook.databinding.RegistrationImageTextItemBinding
import novi.norbevel.library.account.models.OptionsFavouriteTeam

class FavouriteTeamAdapter(private var context: Context, private var data: List<OptionsFavouriteTeam>)
    : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Every view this adapter creates carries its holder in the tag. The cast on recycled
        // views relies on that.
        val viewHolder = if (convertView == null) {
            val binding = RegistrationImageTextItemBinding.inflate(LayoutInflater.from(context), parent, false)
            FavouriteTeamAdapterViewHolder(binding).also {
                it.view = binding.root
                it.view.tag = it
            }
        } else {
            convertView.tag as FavouriteTeamAdapterViewHolder
        }
        viewHolder.bind(data[position])

        return viewHolder.binding.root
    }

    override fun getItem(position: Int): Any = data[position]

    /**
     * All rows report id 0.
     */
    override fun getItemId(position: Int): Long = 0

    override fun getCount(): Int = data.size

    private class FavouriteTeamAdapterViewHolder(val binding: RegistrationImageTextItemBinding) {

        var view: View = binding.root

        fun bind(registerOptionModel: OptionsFavouriteTeam) {

            binding.textViewValue.text = registerOptionModel.caption
            binding.imageViewIcon.visibility = View.GONE
        }

    }
}
