// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.foundation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Listeners by event type. dispatchEvent tells, on the calling thread, every listener added for
 * the event's type, in the order they were added; a listener is added once per type.
 */
public class EventBus<T> {
    private final Map<T, List<EventListener<T>>> listeners = new LinkedHashMap<>();

    public synchronized void addEventListener(T type, EventListener<T> listener) {
        List<EventListener<T>> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /** Removes the listener from every type. */
    public synchronized void removeEventListener(EventListener<T> listener) {
        for (List<EventListener<T>> list : listeners.values()) {
            list.remove(listener);
        }
    }

    public void dispatchEvent(Event<T> event) {
        List<EventListener<T>> targets;
        synchronized (this) {
            List<EventListener<T>> list = listeners.get(event.getType());
            if (list == null || list.isEmpty()) return;
            targets = new ArrayList<>(list);
        }
        for (EventListener<T> listener : targets) {
            listener.performed(event);
        }
    }
}
