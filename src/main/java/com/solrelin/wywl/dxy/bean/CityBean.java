/*
 * An area together with the cities under it, where each city carries only its own areaName, so
 * both levels use the same field for their names.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class CityBean {

    private String areaName;
    private List<CitiesDTO> cities;

    public String getAreaName() {
        return areaName;
    }

    public List<CitiesDTO> getCities() {
        return cities;
    }

    public static class CitiesDTO {

        private String areaName;

        public String getAreaName() {
            return areaName;
        }
    }
}
