/*
 * Holds an item with a category, id, name and a list of LinesDTO entries. Each entry has device
 * and gateway numbers, an icon, a lineId, a name and a numeric type. It mirrors X1GSetLineBean but
 * adds category and types type as Integer. No value is checked.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class X1GgetLinebean {

    private String category;
    private String id;
    private String name;
    private List<LinesDTO> lines;

    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<LinesDTO> getLines() {
        return lines;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLines(List<LinesDTO> lines) {
        this.lines = lines;
    }

    public static class LinesDTO {

        private String devno;
        private String gatewayno;
        private String icon;
        private String lineId;
        private String name;
        /**
         * Integer rather than int, so it is null when unset, and unboxing that null throws
         * NullPointerException. A text type such as "2" taken from X1GSetLineBean.Lines must go
         * through Integer.parseInt before setType.
         */
        private Integer type;

        public String getDevno() {
            return devno;
        }

        public String getGatewayno() {
            return gatewayno;
        }

        public String getIcon() {
            return icon;
        }

        public String getLineId() {
            return lineId;
        }

        public String getName() {
            return name;
        }

        public Integer getType() {
            return type;
        }

        public void setDevno(String devno) {
            this.devno = devno;
        }

        public void setGatewayno(String gatewayno) {
            this.gatewayno = gatewayno;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
