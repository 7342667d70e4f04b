package com.fenvovel.bean;

/**
 * One answer option (key, value) of a C2B question; the key is sent back, the value shown.
 */
public class QuestionForm {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
