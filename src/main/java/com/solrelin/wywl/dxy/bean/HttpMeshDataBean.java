/*
 * Models a response whose data forms a three-level tree. Each DataBean group carries an icon, a
 * name and a list of ItemsBeanX. Each ItemsBeanX carries its own icon, name, int value and list of
 * ItemsBean. Each ItemsBean describes one entry with min, max, step, scale, unit, value and flag
 * fields. The envelope numbers are primitives, so absent values read as 0 rather than null, and
 * nothing here checks ranges.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class HttpMeshDataBean {

    private int code;
    private int current;
    private List<DataBean> data;
    /**
     * Typed Object so it can take whatever shape the source supplies, whether string, number or
     * null; callers must check its runtime type before casting.
     */
    private Object errorcode;
    private String msg;
    private int total;
    private long unixtsms;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public List<DataBean> getData() {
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

    public long getUnixtsms() {
        return unixtsms;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setData(List<DataBean> data) {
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

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    /**
     * Top level of the tree; items stays null if never set, so iterate only after a null check.
     */
    public static class DataBean {

        private String icon;
        private List<ItemsBeanX> items;
        private String name;

        public String getIcon() {
            return icon;
        }

        public List<ItemsBeanX> getItems() {
            return items;
        }

        public String getName() {
            return name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setItems(List<ItemsBeanX> items) {
            this.items = items;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Middle level; its int value defaults to 0 when unset and is separate from the Value of
         * each nested ItemsBean.
         */
        public static class ItemsBeanX {

            private String icon;
            private List<ItemsBean> items;
            private String name;
            private int value;

            public String getIcon() {
                return icon;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public String getName() {
                return name;
            }

            public int getValue() {
                return value;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(int value) {
                this.value = value;
            }

            /**
             * Leaf entry whose field names start with capitals. If a field-reflection mapper such
             * as Gson fills this class, those exact spellings are the keys it matches, so renaming
             * a field silently stops it from being filled.
             */
            public static class ItemsBean {

                /**
                 * Primitive boolean, so missing input means false. HasSwitch and NoSlider are
                 * Boolean and stay null, so testing them with if (getHasSwitch()) throws
                 * NullPointerException when the value is null.
                 */
                private boolean Enabled;
                private Boolean HasSwitch;
                private String ItemCN;
                /**
                 * Min, Max, Step and Scale are plain ints that all default to 0 when unset.
                 * Nothing checks that Min <= Value <= Max or that Step is positive.
                 */
                private int Max;
                private int Min;
                private Boolean NoSlider;
                private int Scale;
                private int Sid;
                private int Step;
                private String Unit;
                private int Value;

                public Boolean getHasSwitch() {
                    return HasSwitch;
                }

                public String getItemCN() {
                    return ItemCN;
                }

                public int getMax() {
                    return Max;
                }

                public int getMin() {
                    return Min;
                }

                public Boolean getNoSlider() {
                    return NoSlider;
                }

                public int getScale() {
                    return Scale;
                }

                public int getSid() {
                    return Sid;
                }

                public int getStep() {
                    return Step;
                }

                public String getUnit() {
                    return Unit;
                }

                public int getValue() {
                    return Value;
                }

                /**
                 * The primitive flag uses the is-prefix getter form, while the Boolean fields
                 * above use get.
                 */
                public boolean isEnabled() {
                    return Enabled;
                }

                public void setEnabled(boolean Enabled) {
                    this.Enabled = Enabled;
                }

                public void setHasSwitch(Boolean HasSwitch) {
                    this.HasSwitch = HasSwitch;
                }

                public void setItemCN(String ItemCN) {
                    this.ItemCN = ItemCN;
                }

                public void setMax(int Max) {
                    this.Max = Max;
                }

                public void setMin(int Min) {
                    this.Min = Min;
                }

                public void setNoSlider(Boolean NoSlider) {
                    this.NoSlider = NoSlider;
                }

                public void setScale(int Scale) {
                    this.Scale = Scale;
                }

                public void setSid(int Sid) {
                    this.Sid = Sid;
                }

                public void setStep(int Step) {
                    this.Step = Step;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }

                public void setValue(int Value) {
                    this.Value = Value;
                }

                /**
                 * Builds a debug string of Sid, Min, Max, ItemCN, Unit, Value, Step, Scale and
                 * Enabled, leaving out HasSwitch and NoSlider. For Sid 3, Min 0, Max 100, ItemCN
                 * "a", Unit null, Value 50, Step 1, Scale 0 and Enabled true it yields
                 * ItemsBean{Sid=3, Min=0, Max=100, ItemCN='a', Unit='null', Value=50, Step=1,
                 * Scale=0, Enabled=true}.
                 */
                @Override
                public String toString() {
                    return "ItemsBean{" +
                            "Sid=" + Sid +
                            ", Min=" + Min +
                            ", Max=" + Max +
                            ", ItemCN='" + ItemCN + '\'' +
                            ", Unit='" + Unit + '\'' +
                            ", Value=" + Value +
                            ", Step=" + Step +
                            ", Scale=" + Scale +
                            ", Enabled=" + Enabled +
                            '}';
                }
            }
        }
    }


}
