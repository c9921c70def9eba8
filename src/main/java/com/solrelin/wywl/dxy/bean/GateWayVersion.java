package com.solrelin.wywl.dxy.bean;

/**
 * Reply of versioncategory. No caller reads its fields.
 */
public class GateWayVersion {
}
