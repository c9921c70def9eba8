/*
 * Gson maps the JSON keys code, msg, status and errorcode onto fields that have getters only.
 * isCodeInvalid judges failure from code and status together.
 */
package com.solrelin.wywl.dxy.httpretrofit;

import com.google.gson.annotations.SerializedName;

public class HttpStatus {

    @SerializedName("code")
    private int code;
    
    @SerializedName("msg")
    private String msg;

    @SerializedName("status")
    private int status;

    @SerializedName("errorcode")
    private String errorcode;

    public int getCode() {
        return code;
    }


    public String getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * True only if code is neither 200 nor 10001 and status is not 200. For example, code 500 with
     * status 200 counts as valid.
     */
    public boolean isCodeInvalid() {
        return code != HttpConstants.WEB_RESP_CODE_SUCCESS && code != HttpConstants.WEB_JOINCODE_CODE_SUCCESS  && status != HttpConstants.WEB_RESP_CODE_SUCCESS;
    }
}
