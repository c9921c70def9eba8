// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.foundation;

/** Told of each event of the types it was added for. */
public interface EventListener<T> {
    void performed(Event<T> event);
}
