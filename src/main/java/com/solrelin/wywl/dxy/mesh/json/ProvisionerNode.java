/*
 * Serializable pair of a mesh node and a provisioner, both typed from MeshStorage.
 */
package com.solrelin.wywl.dxy.mesh.json;

import java.io.Serializable;

public class ProvisionerNode implements Serializable {
    public MeshStorage.Node node;
    public MeshStorage.Provisioner provisioner;
}
