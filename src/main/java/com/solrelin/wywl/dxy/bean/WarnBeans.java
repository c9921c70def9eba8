/*
 * Pairs a time string with a list of WarnsNetBean.Logs entries, storing the list reference it is
 * given rather than a copy.
 */
package com.solrelin.wywl.dxy.bean;

import com.solrelin.wywl.dxy.bean.warn.WarnsNetBean;

import java.util.List;

public class WarnBeans {

    private String time;
    /**
     * The field name is capitalised like a type name; getDataDTO and setDataDTO are its accessors.
     */
    private List<WarnsNetBean.Logs> DataDTO;

    public String getTime() {
        return time;
    }

    public List<WarnsNetBean.Logs> getDataDTO() {
        return DataDTO;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDataDTO(List<WarnsNetBean.Logs> DataDTO) {
        this.DataDTO = DataDTO;
    }


}
