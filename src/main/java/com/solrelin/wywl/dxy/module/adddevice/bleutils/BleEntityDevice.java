package com.solrelin.wywl.dxy.module.adddevice.bleutils;

/**
 * One Bluetooth gateway found by the scan: its advertised name, its address, and the category the
 * scan screen gives it by name.
 */
public class BleEntityDevice {

    private String name;
    private String address;
    private String category;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
