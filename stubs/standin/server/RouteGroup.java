/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): one area's routes.
 */
package standin.server;

/**
 * One area of the backend's API (accounts, homes, ...). register() adds the area's routes to the
 * router; what they keep goes in the shared store, so other areas can read it.
 */
public interface RouteGroup {

    void register(Router router, Store store);
}
