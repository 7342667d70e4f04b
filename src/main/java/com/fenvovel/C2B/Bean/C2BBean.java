/*
 * Groups the brand, model, question and banner URL lists, each starting as an empty list rather
 * than null.
 */
package com.fenvovel.C2B.Bean;

import com.fenvovel.bean.C2BFromBean;

import java.util.ArrayList;

public class C2BBean  {

    public ArrayList<BrandBean> brandList = new ArrayList<>();
    public ArrayList<ModelBean> modelList = new ArrayList<>();
    public ArrayList<C2BFromBean> questionList = new ArrayList<>();
    public ArrayList<BannerUrlBean> bannerUrlList = new ArrayList<>();

    /**
     * An inner class, not static, so creating one needs an enclosing C2BBean instance.
     */
    public class BannerUrlBean {
        public String url;
    }
}
