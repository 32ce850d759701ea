/*
 * Shows each enabled limit as a row with its type and value text, inflating one layout per holder
 * and reading the list by position.
 */
package norbevel.novi.sportsbook.ui.adapters.limits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.limits.EnabledLimits

/**
 * The adapter keeps the caller's list rather than a copy, so later edits to that list appear only
 * after the adapter is notified of them.
 */
class EnabledLimitsRecyclerAdapter(private val limits:MutableList<EnabledLimits>):RecyclerView.Adapter<EnabledLimitsRecyclerAdapter.EnabledLimitsHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnabledLimitsHolder {
        val v= LayoutInflater.from(parent.context).inflate(R.layout.holder_enabled_limit,parent,false)
        return EnabledLimitsHolder(v)


    }

    override fun onBindViewHolder(holder: EnabledLimitsHolder, position: Int) {
        holder.bindItems(limits[position])

    }

    override fun getItemCount(): Int {
       return limits.size
    }

    class EnabledLimitsHolder(view:View):RecyclerView.ViewHolder(view){
        fun bindItems(limits:EnabledLimits?){
            // The views are looked up on every bind rather than cached in the holder.
            val type:TextView=itemView.findViewById(R.id.enabledLimitType)
            val value:TextView=itemView.findViewById(R.id.enabledLimitValue)
            // With a null entry both texts are set to null, which TextView shows as empty.
            type.text=limits?.limitType
            value.text=limits?.limitValue


        }


    }


}
