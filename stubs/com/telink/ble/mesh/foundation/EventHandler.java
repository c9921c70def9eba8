// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.foundation;

/** Where MeshService sends the events it raises (set by MeshService.init). */
public interface EventHandler {
    void onEventHandle(Event<String> event);
}
