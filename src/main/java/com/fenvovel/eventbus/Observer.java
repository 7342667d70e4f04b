/*
 * Abstract receiver whose subclasses handle each message passed to update.
 */
package com.fenvovel.eventbus;

public abstract class Observer {
	protected abstract void update(Object message);
}
