package com.fenvovel.utils;

/**
 * Number helpers.
 */
public class NumberUtils {

    /**
     * True when the text is a number: an optional sign, digits with at most one decimal point,
     * e.g. "42", "-3.5", "0.99". Empty text, null and text with letters are not numbers.
     */
    public static boolean isNumber(String str) {
        if (str == null) {
            return false;
        }
        return str.trim().matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");
    }
}
