/*
 * Describes one item with text fields (content, image, title, type), a numeric order, a DetailDTO
 * holding id and index, and a RangeDTO holding min, max and unit. Every number is a boxed Double,
 * so each may be null and each is held as a floating value even where a whole number is expected.
 */
package com.solrelin.wywl.dxy.bean;

public class OutsideShowBean {

    private String content;
    private DetailDTO detail;
    private String image;
    /**
     * Double rather than int, so a value such as 2 is held as 2.0; intValue() gives the whole
     * number but throws NullPointerException when the field is null.
     */
    private Double order;
    private RangeDTO range;
    private String title;
    private String type;

    public String getContent() {
        return content;
    }

    public DetailDTO getDetail() {
        return detail;
    }

    public String getImage() {
        return image;
    }

    public Double getOrder() {
        return order;
    }

    public RangeDTO getRange() {
        return range;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetail(DetailDTO detail) {
        this.detail = detail;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrder(Double order) {
        this.order = order;
    }

    public void setRange(RangeDTO range) {
        this.range = range;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class DetailDTO {

        /**
         * id and index are Double, so code that needs an int must unbox and narrow them, for
         * example 3.0 becomes 3 through intValue().
         */
        private Double id;
        private Double index;

        public Double getId() {
            return id;
        }

        public Double getIndex() {
            return index;
        }

        public void setId(Double id) {
            this.id = id;
        }

        public void setIndex(Double index) {
            this.index = index;
        }
    }

    public static class RangeDTO {

        /**
         * Nothing checks that min is not above max or that unit matches them; the values come out
         * exactly as set.
         */
        private Double max;
        private Double min;
        private String unit;

        public Double getMax() {
            return max;
        }

        public Double getMin() {
            return min;
        }

        public String getUnit() {
            return unit;
        }

        public void setMax(Double max) {
            this.max = max;
        }

        public void setMin(Double min) {
            this.min = min;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
