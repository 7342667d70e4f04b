/*
 * Stand-in for the MoEngage SDK (com.moengage.core.internal.executor.TaskManager), which no
 * Maven registry serves. Runs tasks one after another on a single background thread.
 */
package com.moengage.core.internal.executor;

import com.moengage.core.internal.logger.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskManager {

    private static TaskManager instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskManager() {
    }

    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    public void execute(final Task task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.execute();
                } catch (Exception e) {
                    Logger.e("TaskManager execute() : ", e);
                }
            }
        });
    }

    /**
     * Queued behind the tasks already given; the same single thread runs them in order.
     */
    public void addTaskToQueue(Task task) {
        execute(task);
    }
}
