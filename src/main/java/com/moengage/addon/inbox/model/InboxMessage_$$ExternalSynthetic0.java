/*
 * Declares an empty public class with no members in this package.
 */
package com.moengage.addon.inbox.model;

public class InboxMessage_$$ExternalSynthetic0 {}
