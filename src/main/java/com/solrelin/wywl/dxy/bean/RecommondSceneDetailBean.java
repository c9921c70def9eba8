/*
 * Response envelope pairing a numeric code and message with a list of scene detail entries,
 * reusing SceneDetailBean's nested DataBean type rather than declaring one of its own.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class RecommondSceneDetailBean {
    private int code;
    private String msg;
    private List<SceneDetailBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<SceneDetailBean.DataBean> getData() {
        return data;
    }

    public void setData(List<SceneDetailBean.DataBean> data) {
        this.data = data;
    }
}
