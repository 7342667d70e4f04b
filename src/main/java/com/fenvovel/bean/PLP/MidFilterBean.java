package com.fenvovel.bean.PLP;

/**
 * One chip of the PLP mid filter row (response.midFilters.&lt;key&gt;[] {id, name}). filterkey is the
 * filter's key and filtervalue its label from filterLabels; the Kotlin adapters read name and
 * filtervalue as properties.
 */
public class MidFilterBean {
    private String id;
    private String name;
    private String filterkey;
    private String filtervalue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilterkey() {
        return filterkey;
    }

    public void setFilterkey(String filterkey) {
        this.filterkey = filterkey;
    }

    public String getFiltervalue() {
        return filtervalue;
    }

    public void setFiltervalue(String filtervalue) {
        this.filtervalue = filtervalue;
    }
}
