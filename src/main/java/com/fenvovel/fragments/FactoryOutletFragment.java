/*
 * Declares an empty class with no fields or methods.
 */
package com.fenvovel.fragments;

public class FactoryOutletFragment {
}
