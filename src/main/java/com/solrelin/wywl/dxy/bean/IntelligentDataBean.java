/*
 * Holds a list of float values and a list of SivenPaiHangDTO entries, each carrying a devName, a
 * mac, a percent and a yongdian value.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class IntelligentDataBean {
    /**
     * Elements are boxed Float, so the list may hold null entries that throw NullPointerException
     * when unboxed.
     */
    private List<Float> sivenData;
    private List<SivenPaiHangDTO> sivenPaiHang;

    public List<Float> getSivenData() {
        return this.sivenData;
    }

    public List<SivenPaiHangDTO> getSivenPaiHang() {
        return this.sivenPaiHang;
    }

    public void setSivenData(List<Float> sivenData) {
        this.sivenData = sivenData;
    }

    public void setSivenPaiHang(List<SivenPaiHangDTO> sivenPaiHang) {
        this.sivenPaiHang = sivenPaiHang;
    }


    /**
     * Non-static inner class, so plain code outside IntelligentDataBean needs an existing instance
     * to create one, as in outer.new SivenPaiHangDTO().
     */
    public class SivenPaiHangDTO {
        private String devName;
        private String mac;
        /**
         * Typed Object, so any value type may be stored; callers must check the runtime type
         * before casting.
         */
        private Object percent;
        private Double yongdian;

        public String getDevName() {
            return this.devName;
        }

        public String getMac() {
            return this.mac;
        }

        public Object getPercent() {
            return this.percent;
        }

        public Double getYongdian() {
            return this.yongdian;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setPercent(Object percent) {
            this.percent = percent;
        }

        public void setYongdian(Double yongdian) {
            this.yongdian = yongdian;
        }
    }
}
