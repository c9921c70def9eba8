/*
 * Holds a status envelope (code, current, errorcode, msg, total) around a DataBean with six key
 * slots, key1 to key6. Each slot has its own nested type, yet all six have the same three fields:
 * click, doubleclick and longclick, each a SceneDetailBean.DataBean. The six types share no
 * supertype besides Object, so code that walks the keys must handle each one by name, and an
 * object of one key type cannot be stored in another slot. Everything else is plain storage.
 */
package com.solrelin.wywl.dxy.bean;

public class PadKeyDate {

    /**
     * code, current and total are primitive ints that read 0 when absent, while errorcode is an
     * Object that may hold any type or null.
     */
    private int code;
    private int current;
    private DataBean data;
    /**
     * Untyped, so a reader must check its runtime type, for example String versus Integer, before
     * use.
     */
    private Object errorcode;
    private String msg;
    private int total;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public DataBean getData() {
        return data;
    }

    public Object getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrorcode(Object errorcode) {
        this.errorcode = errorcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {

        /**
         * Each slot is null until set, and a slot may be set without its neighbours, so check each
         * one for null before reading its gestures.
         */
        private Key1Bean key1;
        private Key2Bean key2;
        private Key3Bean key3;
        private Key4Bean key4;
        private Key5Bean key5;
        private Key6Bean key6;

        public Key1Bean getKey1() {
            return key1;
        }

        public Key2Bean getKey2() {
            return key2;
        }

        public Key3Bean getKey3() {
            return key3;
        }

        public Key4Bean getKey4() {
            return key4;
        }

        public Key5Bean getKey5() {
            return key5;
        }

        public Key6Bean getKey6() {
            return key6;
        }

        public void setKey1(Key1Bean key1) {
            this.key1 = key1;
        }

        public void setKey2(Key2Bean key2) {
            this.key2 = key2;
        }

        public void setKey3(Key3Bean key3) {
            this.key3 = key3;
        }

        public void setKey4(Key4Bean key4) {
            this.key4 = key4;
        }

        public void setKey5(Key5Bean key5) {
            this.key5 = key5;
        }

        public void setKey6(Key6Bean key6) {
            this.key6 = key6;
        }

        /**
         * Key1Bean to Key6Bean repeat the same shape, so a change to one, such as a new gesture
         * field, must be repeated in all six to keep them alike.
         */
        public static class Key1Bean {

            /**
             * Each gesture field is a separate reference that may be null; the three are set and
             * read independently.
             */
            private SceneDetailBean.DataBean click;
            private SceneDetailBean.DataBean doubleclick;
            private SceneDetailBean.DataBean longclick;

            /**
             * Returns the stored reference, not a copy, so edits made through it change what this
             * key holds.
             */
            public SceneDetailBean.DataBean getClick() {
                return click;
            }

            public SceneDetailBean.DataBean getDoubleclick() {
                return doubleclick;
            }

            public SceneDetailBean.DataBean getLongclick() {
                return longclick;
            }

            public void setClick(SceneDetailBean.DataBean click) {
                this.click = click;
            }

            public void setDoubleclick(SceneDetailBean.DataBean doubleclick) {
                this.doubleclick = doubleclick;
            }

            public void setLongclick(SceneDetailBean.DataBean longclick) {
                this.longclick = longclick;
            }
        }

        /**
         * Same three fields as Key1Bean, but a Key2Bean cannot be passed where a Key1Bean is
         * expected, because the two types are unrelated.
         */
        public static class Key2Bean {

            private SceneDetailBean.DataBean click;
            private SceneDetailBean.DataBean doubleclick;
            private SceneDetailBean.DataBean longclick;

            public SceneDetailBean.DataBean getClick() {
                return click;
            }

            public SceneDetailBean.DataBean getDoubleclick() {
                return doubleclick;
            }

            public SceneDetailBean.DataBean getLongclick() {
                return longclick;
            }

            public void setClick(SceneDetailBean.DataBean click) {
                this.click = click;
            }

            public void setDoubleclick(SceneDetailBean.DataBean doubleclick) {
                this.doubleclick = doubleclick;
            }

            public void setLongclick(SceneDetailBean.DataBean longclick) {
                this.longclick = longclick;
            }
        }

        /**
         * Third copy of the shared shape, read and written only through key3.
         */
        public static class Key3Bean {

            private SceneDetailBean.DataBean click;
            private SceneDetailBean.DataBean doubleclick;
            private SceneDetailBean.DataBean longclick;

            public SceneDetailBean.DataBean getClick() {
                return click;
            }

            public SceneDetailBean.DataBean getDoubleclick() {
                return doubleclick;
            }

            public SceneDetailBean.DataBean getLongclick() {
                return longclick;
            }

            public void setClick(SceneDetailBean.DataBean click) {
                this.click = click;
            }

            public void setDoubleclick(SceneDetailBean.DataBean doubleclick) {
                this.doubleclick = doubleclick;
            }

            public void setLongclick(SceneDetailBean.DataBean longclick) {
                this.longclick = longclick;
            }
        }

        /**
         * Fourth copy, reached through key4; its gesture fields start as null.
         */
        public static class Key4Bean {

            private SceneDetailBean.DataBean click;
            private SceneDetailBean.DataBean doubleclick;
            private SceneDetailBean.DataBean longclick;

            public SceneDetailBean.DataBean getClick() {
                return click;
            }

            public SceneDetailBean.DataBean getDoubleclick() {
                return doubleclick;
            }

            public SceneDetailBean.DataBean getLongclick() {
                return longclick;
            }

            public void setClick(SceneDetailBean.DataBean click) {
                this.click = click;
            }

            public void setDoubleclick(SceneDetailBean.DataBean doubleclick) {
                this.doubleclick = doubleclick;
            }

            public void setLongclick(SceneDetailBean.DataBean longclick) {
                this.longclick = longclick;
            }
        }

        /**
         * Fifth copy, reached through key5.
         */
        public static class Key5Bean {

            private SceneDetailBean.DataBean click;
            private SceneDetailBean.DataBean doubleclick;
            private SceneDetailBean.DataBean longclick;


            public SceneDetailBean.DataBean getClick() {
                return click;
            }

            public SceneDetailBean.DataBean getDoubleclick() {
                return doubleclick;
            }

            public SceneDetailBean.DataBean getLongclick() {
                return longclick;
            }

            public void setClick(SceneDetailBean.DataBean click) {
                this.click = click;
            }

            public void setDoubleclick(SceneDetailBean.DataBean doubleclick) {
                this.doubleclick = doubleclick;
            }

            public void setLongclick(SceneDetailBean.DataBean longclick) {
                this.longclick = longclick;
            }
        }

        /**
         * Sixth and last copy, reached through key6. The number of keys is fixed only by these six
         * fields, so adding a seventh means a new type plus a new field, getter and setter in
         * DataBean.
         */
        public static class Key6Bean {

            private SceneDetailBean.DataBean click;
            private SceneDetailBean.DataBean doubleclick;
            private SceneDetailBean.DataBean longclick;


            public SceneDetailBean.DataBean getClick() {
                return click;
            }

            public SceneDetailBean.DataBean getDoubleclick() {
                return doubleclick;
            }

            public SceneDetailBean.DataBean getLongclick() {
                return longclick;
            }

            public void setClick(SceneDetailBean.DataBean click) {
                this.click = click;
            }

            public void setDoubleclick(SceneDetailBean.DataBean doubleclick) {
                this.doubleclick = doubleclick;
            }

            public void setLongclick(SceneDetailBean.DataBean longclick) {
                this.longclick = longclick;
            }
        }
    }
}
