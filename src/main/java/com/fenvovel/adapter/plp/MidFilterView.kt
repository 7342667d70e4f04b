/*
 * Fills a product-list row holder with a horizontal strip of mid filters. The holder's text shows
 * the first bean's filtervalue, and a new MidFilterAdapter, wired to the given view model, lists
 * every bean.
 */
package com.fenvovel.adapter.plp

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvovel.bean.PLP.MidFilterBean
import com.fenvovel.listener.MidFilterViewModel

class MidFilterView(private val activity: Activity, private val midFilterViewHolder: ProductListAdapter.MidFilterViewHolder, private var position: Int, filterBeanArrayList: ArrayList<MidFilterBean>, ) {

    private val midFilterList: List<MidFilterBean> = filterBeanArrayList
    private lateinit var adapter : MidFilterAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    fun displayMidFilterView(midFilterViewModel: MidFilterViewModel) {
        // Requires a non-empty list, because an empty one throws IndexOutOfBoundsException here.
        midFilterViewHolder.tvFilterText.text = midFilterList[0].filtervalue
        linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        midFilterViewHolder.rvMidFilter.layoutManager = linearLayoutManager
        // Each call builds a new adapter, so calling again replaces the strip's contents instead
        // of appending to them.
        adapter = MidFilterAdapter(activity)
        adapter.setViewModel(midFilterViewModel)
        midFilterViewHolder.rvMidFilter.adapter = adapter
        adapter.addItem(midFilterList)
    }

}
