/*
 * Receives a VolleyResponse when data arrives, or an argument-free error signal otherwise.
 */
package com.fenvovel.listener

import com.fenvovel.bean.VolleyResponse

interface AppliedCBInf {
    fun getAppliedCBData(response: VolleyResponse)
    fun onError()
}
