package com.solrelin.wywl.dxy.bean;

import java.util.List;

/**
 * The people a work order can be handed to (/v4/TicketWorker/getmanages). An entry with id -1
 * stands for no single worker: the order screens send it as DoUserType 3 with WorkerId 0.
 */
public class ManagerBean {

    private int code;
    private String msg;
    private List<DTO> data;

    public List<DTO> getData() {
        return data;
    }

    public static class DTO {

        private int id;
        private String nickname;
        private String phone;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }
    }
}
