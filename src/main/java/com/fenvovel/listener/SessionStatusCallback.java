/*
 * Empty class with no fields, constructors of its own or methods.
 */
package com.fenvovel.listener;

public class SessionStatusCallback {
}
