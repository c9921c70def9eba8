/*
 * Callback through which a date picker hands the chosen date back.
 */
package com.solrelin.wywl.dxy.module.pagedata;

import java.util.Date;

public interface IDataSelectPopSelect {
    void selectTime(Date time);
}
