/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package com.fenvovel.listener;

public interface HttpListener {
}
