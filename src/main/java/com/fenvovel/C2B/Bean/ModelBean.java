/*
 * Holds one model choice as an id paired with its display label.
 */
package com.fenvovel.C2B.Bean;

public class ModelBean  {

    public String id;
    public String label;
}
