/*
 * Unchecked exception that carries a server error code with its message. isTokenExpried reports
 * whether that code is 401.
 */
package com.solrelin.wywl.dxy.httpretrofit;

public class ApiException extends RuntimeException {

    private int mErrorCode;

    public ApiException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.mErrorCode = errorCode;
    }

    public boolean isTokenExpried() {
      return   mErrorCode == HttpConstants.TOKEN_EXPRIED? true:false;
    }
}
