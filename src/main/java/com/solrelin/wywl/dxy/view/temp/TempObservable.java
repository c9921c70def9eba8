/*
 * Contract for a source that exposes a current integer temperature and keeps a list of observers
 * for it.
 */
package com.solrelin.wywl.dxy.view.temp;

public interface TempObservable {

    int getTemp();

    void subscribe(TempObserver observer);

    void unsubscribe(TempObserver observer);
}
