/*
 * Lists the gateways a device can be added under, each with a name, image, category and device
 * number. It also holds explanation text keyed by gateway category. A gateway's text is found
 * through the DescriptionBean getter that matches its category.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class ApplicableGatewayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Either this list or description may be null when data lacks it, and nothing here gives
         * it a default.
         */
        private List<GatewaysBean> gateways;
        private DescriptionBean description;

        public List<GatewaysBean> getGateways() {
            return gateways;
        }

        public DescriptionBean getDescription() {
            return description;
        }

        public static class GatewaysBean {

            private String name;
            private String img;
            private String category;
            private String devNo;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getCategory() {
                return category;
            }

            public String getDevNo() {
                return devNo;
            }
        }

        /**
         * Explanation text per gateway category, under the category as its key.
         */
        public static class DescriptionBean {

            /**
             * Each field is named exactly as its category key, and only four categories have a
             * field. Text for any other category has no place in this class.
             */
            private String G1;
            private String G4;
            private String G4S;
            private String APAD;

            public String getG1() {
                return G1;
            }

            public String getG4() {
                return G4;
            }

            public String getG4S() {
                return G4S;
            }

            public String getAPAD() {
                return APAD;
            }
        }
    }
}
