/*
 * Keeps the latest temperature and fans each dispatched value out to the subscribed observers in
 * subscription order. getTemp returns whatever dispatchTemp last stored, which is 0 before any
 * dispatch.
 */
package com.solrelin.wywl.dxy.view.temp;

import java.util.ArrayList;
import java.util.List;

class TempObservableEmitter implements TempObservable {

    private List<TempObserver> observers = new ArrayList<>();

    private int temp;

    /**
     * The value is stored before observers run, so an observer calling getTemp inside onTemp
     * already sees the new value.
     */
    void dispatchTemp(int temp, boolean invoke, boolean fromUser) {
        this.temp = temp;
        for (TempObserver observer : observers) {
            observer.onTemp(temp, invoke, fromUser);
        }
    }

    @Override
    public int getTemp() {
        return temp;
    }

    @Override
    public void subscribe(TempObserver observer) {
        if (observer == null) return;
        // Null is ignored, but duplicates are not: an observer added twice is notified twice, and
        // each unsubscribe removes one entry.
        observers.add(observer);
    }

    @Override
    public void unsubscribe(TempObserver observer) {
        if (observer == null) return;
        observers.remove(observer);
    }
}
