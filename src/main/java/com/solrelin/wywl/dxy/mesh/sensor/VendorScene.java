/*
 * Base for vendor scene requests: attribute type, parameter bytes and target address, read by
 * SceneHumanModeGet and SceneHumanModeSet. The package-private constructor limits subclasses to
 * this package.
 */
package com.solrelin.wywl.dxy.mesh.sensor;

import java.io.Serializable;

public abstract class VendorScene implements Serializable {

    public short attrType;
    public byte[] sceneParas;
    public int mAddress;

    VendorScene() {
    }

}
