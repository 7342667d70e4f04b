/*
 * Shows MidFilterBean entries in a RecyclerView: each row displays the bean's name and, on tap,
 * passes that bean to a MidFilterViewModel. setViewModel must be called before any row is clicked.
 * addItem supplies the data and redraws every row.
 */
package com.fenvovel.adapter.plp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvovel.R
import com.fenvovel.bean.PLP.MidFilterBean
import com.fenvovel.databinding.ItemMidfilterBinding
import com.fenvovel.listener.MidFilterViewModel

class MidFilterAdapter(val context: Context) :
    RecyclerView.Adapter<MidFilterAdapter.MidFilterAdapterHolder>() {
    private val itemList = mutableListOf<MidFilterBean>()
    private val inflater by lazy { LayoutInflater.from(context) }
    /**
     * Stays uninitialized until setViewModel runs, so a row click before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewmodel : MidFilterViewModel

    fun addItem(list: List<MidFilterBean>) {
        // Appends instead of replacing, so passing the same list twice shows each entry twice.
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MidFilterAdapterHolder {
        return MidFilterAdapterHolder(inflater.inflate(R.layout.item_midfilter, parent, false))
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: MidFilterAdapterHolder, position: Int) {
        holder.bind(itemList[position])
    }

    fun setViewModel(midFilterViewModel: MidFilterViewModel) {
        this.viewmodel = midFilterViewModel
    }

    inner class MidFilterAdapterHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: MidFilterBean) {
            val binding = ItemMidfilterBinding.bind(view)
            binding.tvMidFilterName.text = item.name
            binding.clParent.setOnClickListener {
                viewmodel.setMidfilterData(item)
            }
        }
    }
}
