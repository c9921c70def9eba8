package com.solrelin.wywl.dxy.bean;

/**
 * The fault (tripped) flags of a mesh breaker/socket: the same bits as the warning flags, read
 * from the next two bytes of the vendor flag reply.
 */
public class MeshFaultFlagBean extends MeshWarningFlagBean {

    private MeshFaultFlagBean(byte dataLow, byte dataTall) {
        super(dataLow, dataTall);
    }

    public static MeshFaultFlagBean parsing(byte dataLow, byte dataTall) {
        return new MeshFaultFlagBean(dataLow, dataTall);
    }
}
