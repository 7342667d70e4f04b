package com.fenvovel.utils;

/**
 * Word helpers for display text.
 */
public class WordUtils {

    /**
     * Upper-cases the first letter of each whitespace-separated word and leaves the rest as is,
     * e.g. "red cotton shirt" gives "Red Cotton Shirt". null and "" are returned unchanged.
     */
    public static String capitalize(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuilder builder = new StringBuilder(str.length());
        boolean wordStart = true;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (Character.isWhitespace(ch)) {
                wordStart = true;
                builder.append(ch);
            } else if (wordStart) {
                builder.append(Character.toTitleCase(ch));
                wordStart = false;
            } else {
                builder.append(ch);
            }
        }
        return builder.toString();
    }
}
