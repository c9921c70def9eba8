/*
 * Fields the curtain vendor messages pack into their params; attrType needs at least two bytes.
 */
package com.solrelin.wywl.dxy.mesh.curtain;

public class CurtainScene {
    public int address;

    public byte fun;

    public byte[] attrType = new byte[2];

    public byte[] funParams;
}
