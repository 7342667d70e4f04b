/*
 * Holds one brand choice as an id paired with its display label.
 */
package com.fenvovel.C2B.Bean;

public class BrandBean  {

    public String id;
    public String label;
}
