/*
 * Plain pairing of one EmiOptionBean with a minimum installment string; unlike its neighbours, it
 * is not Parcelable.
 */
package com.fenvovel.bean.PDP;

public class EmiBean {

    public EmiOptionBean emiOptionBean;
    public String minEmiInstallment;

    public EmiBean() {
    }
}
