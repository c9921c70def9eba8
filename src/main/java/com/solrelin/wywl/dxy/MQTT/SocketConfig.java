package com.solrelin.wywl.dxy.MQTT;

/**
 * Fixed endpoints for TCP to the device and for UDP discovery.
 */
public class SocketConfig {
    //通讯到MCU地址和端口号
    public static int TCPPort = 30000;
    public static String TCPIP = "192.168.4.1";
    //通讯到APP的地址和端口号
    public static int UDPPort = 50500;
    /**
     * Limited broadcast address, so discovery reaches every host on the local subnet.
     */
    public static String UDPIP = "255.255.255.255";
}
