/*
 * Describes one named item with an id and an ArrayList of Lines. Each line holds a device number,
 * a gateway number, a name, an icon and a type kept as text. The class only stores values, with no
 * validation or defaults.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.ArrayList;

public class X1GSetLineBean {
    private String id;
    private String name;
    /**
     * Declared as ArrayList rather than List, so setLines accepts only an ArrayList or a subclass
     * of it.
     */
    private ArrayList<Lines> lines;

    public String getId() {
        return id;
    }

    public ArrayList<Lines> getLines() {
        return lines;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLines(ArrayList<Lines> lines) {
        this.lines = lines;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Compared with X1GgetLinebean.LinesDTO, the id field here is spelled lineld and type is a
     * String rather than an Integer. Moving data between the two therefore takes field-by-field
     * copying with conversion.
     */
    public static class Lines {
        private String lineld;
        private String devno;
        private String gatewayno;
        private String name;
        private String icon;
        private String type;

        public String getDevno() {
            return devno;
        }

        public String getGatewayno() {
            return gatewayno;
        }

        public String getIcon() {
            return icon;
        }

        public String getLineld() {
            return lineld;
        }

        public String getName() {
            return name;
        }

        public String getType() {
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

        public void setLineld(String lineld) {
            this.lineld = lineld;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
