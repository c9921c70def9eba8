/*
 * Two no-argument hooks, bluOff and bluthOn, for implementers to handle.
 */
package com.solrelin.wywl.dxy.callback;

public interface CallbackBlu {

    void bluOff();

    void bluthOn();

}
