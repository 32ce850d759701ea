/*
 * Shows a fixed list of enabled limits, one row per entry, with the limit type and value in two
 * text views. The list is taken at construction and the adapter offers no way to replace it, so a
 * changed list needs a new adapter.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.limits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.limits.EnabledLimits

class EnabledLimitsRecyclerAdapter(private val limits: List<EnabledLimits>) : RecyclerView.Adapter<EnabledLimitsRecyclerAdapter.EnabledLimitsHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnabledLimitsHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.holder_enabled_limit, parent, false)
            return EnabledLimitsHolder(view)
        }

        override fun onBindViewHolder(holder: EnabledLimitsHolder, position: Int) {
            // RecyclerView supplies a position from 0 until the size that getItemCount reports, so
            // the list index stays in range.
            holder.bindItems(limits[position])
        }

        override fun getItemCount(): Int {
            return limits.size
        }

        class EnabledLimitsHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Accepts null, in which case both text views are given null text.
             */
            fun bindItems(limits: EnabledLimits?){
                val limitType : TextView = itemView.findViewById(R.id.enabledLimitType)
                val limitValue : TextView = itemView.findViewById(R.id.enabledLimitValue)

                limitType.text = limits?.limitType
                limitValue.text = limits?.limitValue
            }
        }
    }
