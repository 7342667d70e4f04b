/*
 * Declares an empty class in the fragments package with no members.
 */
package com.fenvovel.fragments;

public class OfferFragment {
}
