package com.fenvovel;

/**
 * A convenient access to generated BR constants necessary for data binding.
 * <p/>
 * Instances that are bound in layout files are added to BR as a constant with a unique int value.
 * Assignments in layout files that use static values from BR are verified by the compiler.
 */
public class BR {
    /**
     * Zero is the data binding id that refers to every bound property at once.
     */
    public static final int _all = 0;
}
