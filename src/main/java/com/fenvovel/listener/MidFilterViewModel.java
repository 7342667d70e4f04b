/*
 * ViewModel holding a MidFilterBean in LiveData that is created lazily on the first
 * getMidfilterData call, so observers and the setter share that single instance.
 */
package com.fenvovel.listener;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvovel.bean.PLP.MidFilterBean;

public class MidFilterViewModel extends ViewModel {
    MutableLiveData<MidFilterBean> mutableLiveData;

    public LiveData<MidFilterBean> getMidfilterData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    /**
     * Call getMidfilterData first, because this uses the field without creating it.
     */
    public void setMidfilterData(MidFilterBean midFilterBean) {
        mutableLiveData.setValue(midFilterBean);
    }
}
