/*
 * Callback taking one message string, handed to the MQTT service binder.
 */
package com.solrelin.wywl.dxy.MQTT;

public interface IGetMessageCallBack {
     void setMessage(String message);
}
