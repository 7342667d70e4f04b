/*
 * Stand-in for the MoEngage SDK (com.moengage.core.internal.executor.Task), which no Maven
 * registry serves. A unit of background work run by TaskManager.
 */
package com.moengage.core.internal.executor;

public interface Task {

    void execute();
}
