package com.solrelin.wywl.dxy.MQTT;

/**
 * Fixed endpoints for TCP to the device and for UDP discovery. The settings dxy.tcp.ip,
 * dxy.tcp.port, dxy.udp.ip, dxy.udp.port and dxy.udp.gateway.port (system properties) point them
 * at a gateway on this machine; unset, the values below stay.
 */
public class SocketConfig {
    //通讯到MCU地址和端口号
    public static int TCPPort = Integer.getInteger("dxy.tcp.port", 30000);
    public static String TCPIP = System.getProperty("dxy.tcp.ip", "192.168.4.1");
    //通讯到APP的地址和端口号
    public static int UDPPort = Integer.getInteger("dxy.udp.port", 50500);
    /**
     * Limited broadcast address, so discovery reaches every host on the local subnet.
     */
    public static String UDPIP = System.getProperty("dxy.udp.ip", "255.255.255.255");
    /**
     * Port the seek request goes to: UDPPort itself, unless a gateway on this machine listens on
     * another one (it cannot share the app's port on one host).
     */
    public static int UDPGatewayPort = Integer.getInteger("dxy.udp.gateway.port", UDPPort);
}
