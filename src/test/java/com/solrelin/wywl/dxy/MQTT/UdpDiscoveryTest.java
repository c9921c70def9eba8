package com.solrelin.wywl.dxy.MQTT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solrelin.wywl.dxy.bean.GatewayUdpBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.devices.StandInGateway;

/**
 * Local gateway discovery (UDPServer) against the stand-in gateway on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class UdpDiscoveryTest {

    /**
     * Copy-on-write because the test thread iterates it while answers may be added from another
     * thread.
     */
    private final List<GatewayUdpBean> found = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(GatewayUdpBean gatewayUdpBean) {
        found.add(gatewayUdpBean);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // UDPServer is a singleton, so it is shut here rather than left for the next test.
        UDPServer.getInstance().disconnet();
    }

    /**
     * The seek request reaches the gateway the settings point at, and its answer is posted as a
     * GatewayUdpBean.
     */
    @Test
    public void udpDiscoveryFindsStandInGateway() throws Exception {
        StandInGateway.start();
        EventBus.getDefault().register(this);

        UDPServer.getInstance().sendMsgThread();
        GatewayUdpBean gateway = null;
        // Polls every 100 ms; the loop ends on the first match or at the deadline, leaving gateway
        // null for the assert.
        for (long end = System.currentTimeMillis() + 10000; gateway == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            for (GatewayUdpBean bean : found) {
                if (StandInGateway.ID.equals(bean.getId())) {
                    gateway = bean;
                }
            }
        }
        assertNotNull("the stand-in gateway did not answer", gateway);
        assertEquals("127.0.0.1", gateway.getIp());
        assertEquals(StandInGateway.TYPE, gateway.getType());
    }
}
