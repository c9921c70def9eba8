package com.solrelin.wywl.dxy.bean;

/**
 * Posted (sticky) after a gateway's devices changed, so the gateway detail screen reloads its
 * device list. Subscribers do not read the flag.
 */
public class GatewayDetailEvent {

    private boolean refresh;

    public GatewayDetailEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
