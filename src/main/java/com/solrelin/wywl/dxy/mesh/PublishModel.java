package com.solrelin.wywl.dxy.mesh;

import java.io.Serializable;

/**
 * A model publication of a node: the element holding the model, the model id, the address it
 * publishes to (65535: all nodes) and the period in milliseconds (0: only on change).
 */
public class PublishModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public int elementAddress;
    public int modelId;
    public int address;
    public int period;

    public PublishModel(int elementAddress, int modelId, int address, int period) {
        this.elementAddress = elementAddress;
        this.modelId = modelId;
        this.address = address;
        this.period = period;
    }
}
