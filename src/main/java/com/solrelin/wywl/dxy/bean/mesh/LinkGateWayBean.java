/*
 * Public fields for a gateway's number, category and device-number array, all null by default.
 */
package com.solrelin.wywl.dxy.bean.mesh;

public class LinkGateWayBean {
     public String   GatewayNo;
     public  String GatewayCategory;
     public String [] DevNoList;

}
