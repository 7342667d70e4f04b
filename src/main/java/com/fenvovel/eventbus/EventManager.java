package com.fenvovel.eventbus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide event bus. Events are known by name; each holds the observers that fireEvent notifies
 * with the message, in the order they were added.
 */
public class EventManager {

    private static EventManager instance;

    private final Map<String, List<Observer>> events = new HashMap<>();

    private EventManager() {
    }

    public static synchronized EventManager getInstance() {
        if (instance == null) {
            instance = new EventManager();
        }
        return instance;
    }

    /**
     * Registers the event name. An existing event keeps its observers.
     */
    public synchronized void createEvent(String eventName) {
        if (!events.containsKey(eventName)) {
            events.put(eventName, new CopyOnWriteArrayList<Observer>());
        }
    }

    /**
     * Adds the observer to the event, creating the event when it does not exist yet.
     */
    public synchronized void addObserver(String eventName, Observer observer) {
        createEvent(eventName);
        events.get(eventName).add(observer);
    }

    /**
     * Removes the observer from the event. The event and its other observers stay.
     */
    public synchronized void removeObserver(String eventName, Observer observer) {
        List<Observer> observers = events.get(eventName);
        if (observers != null) {
            observers.remove(observer);
        }
    }

    public synchronized boolean hasEvent(String eventName) {
        return events.containsKey(eventName);
    }

    public synchronized void removeEvent(String eventName) {
        events.remove(eventName);
    }

    /**
     * Calls update(message) on each observer of the event. Unknown events are ignored.
     */
    public void fireEvent(String eventName, Object message) {
        List<Observer> observers;
        synchronized (this) {
            observers = events.get(eventName);
        }
        if (observers == null) {
            return;
        }
        for (Observer observer : observers) {
            observer.update(message);
        }
    }
}
