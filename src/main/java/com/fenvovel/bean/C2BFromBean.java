/*
 * Holds one form option: its label, selection flag, answer key, chosen value, option type and
 * nested questions.
 */
package com.fenvovel.bean;

import java.util.List;

public class C2BFromBean {
    public String label;
    public boolean isSelected;
    public String answerKey;
    public String selectedValue;
    public String optionType;
    public List<QuestionForm> qusestionsList;
}
