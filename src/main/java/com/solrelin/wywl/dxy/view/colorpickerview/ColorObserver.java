package com.solrelin.wywl.dxy.view.colorpickerview;

/**
 * Told each colour a ColorWheelView picks, on the thread that picked it.
 */
public interface ColorObserver {
    /**
     * @param color           the picked colour, opaque
     * @param fromUser        true when a touch picked it, false when setColor did
     * @param shouldPropagate true when the colour is final and should be sent on (a touch that
     *                        ended, or setColor asked to tell observers)
     */
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
