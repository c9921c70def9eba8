/*
 * Holds one Message string. toString inserts it verbatim, without escaping, into one-field JSON
 * text, so a null Message prints as "null" in quotes.
 */
package com.solrelin.wywl.dxy.httpretrofit;

public class ErrorBean {

    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    @Override
    public String toString() {
        return "{" +
                "\"Message\":\"" + Message + "\"" +
                '}';
    }
}
