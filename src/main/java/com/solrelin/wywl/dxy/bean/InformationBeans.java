/*
 * Pairs one time string with a list of InformationBean.DataDTO records; the list field shares its
 * name with that nested type, and both fields are null until set.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class InformationBeans {

    private String time;
    private List<InformationBean.DataDTO> DataDTO;

    public List<InformationBean.DataDTO> getDataDTO() {
        return DataDTO;
    }

    public String getTime() {
        return time;
    }

    public void setDataDTO(List<InformationBean.DataDTO> DataDTO) {
        this.DataDTO = DataDTO;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
