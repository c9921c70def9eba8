/*
 * Stand-in for a Wi-Fi gateway on the local network (real hardware cannot be had here), on
 * 127.0.0.1: it answers the UDP discovery request "seekdevice" (MQTT/UDPServer) with its id, address
 * and type as JSON, and answers anything sent to it over TCP (MQTT/TcpClientThread) with its id and
 * type. start() points the app's settings dxy.udp.ip, dxy.udp.gateway.port, dxy.tcp.ip and
 * dxy.tcp.port at it, and dxy.udp.port (the app's own port, which its search binds) at a free
 * port, unless they are set already, so that test JVMs running side by side on this machine each
 * bind a port of their own.
 */
package standin.devices;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class StandInGateway {

    public static final String ID = "G4000000001";
    public static final String TYPE = "G4";
    private static final String HOST = "127.0.0.1";

    private static StandInGateway instance;

    private final DatagramSocket udp;
    private final ServerSocket tcp;

    /** Starts the gateway once per process (free ports) and returns it. */
    public static synchronized StandInGateway start() {
        if (instance == null) {
            try {
                instance = new StandInGateway();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in gateway cannot start", e);
            }
            setIfUnset("dxy.udp.ip", HOST);
            setIfUnset("dxy.udp.gateway.port", String.valueOf(instance.udpPort()));
            setIfUnset("dxy.tcp.ip", HOST);
            setIfUnset("dxy.tcp.port", String.valueOf(instance.tcpPort()));
            setIfUnset("dxy.udp.port", String.valueOf(freeUdpPort()));
        }
        return instance;
    }

    private StandInGateway() throws Exception {
        InetAddress host = InetAddress.getByName(HOST);
        udp = new DatagramSocket(0, host);
        tcp = new ServerSocket(0, 10, host);
        daemon("stand-in gateway udp", this::serveUdp);
        daemon("stand-in gateway tcp", this::serveTcp);
    }

    public int udpPort() {
        return udp.getLocalPort();
    }

    public int tcpPort() {
        return tcp.getLocalPort();
    }

    private static String reply() {
        return "{\"id\":\"" + ID + "\",\"ip\":\"" + HOST + "\",\"type\":\"" + TYPE + "\"}";
    }

    private void serveUdp() {
        byte[] buffer = new byte[1024];
        while (true) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                udp.receive(request);
                String text = new String(request.getData(), 0, request.getLength(), StandardCharsets.UTF_8);
                if (text.trim().equals("seekdevice")) {
                    byte[] answer = reply().getBytes(StandardCharsets.UTF_8);
                    udp.send(new DatagramPacket(answer, answer.length, request.getAddress(), request.getPort()));
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    private void serveTcp() {
        while (true) {
            try (Socket socket = tcp.accept()) {
                InputStream in = socket.getInputStream();
                OutputStream out = socket.getOutputStream();
                if (in.read(new byte[1024]) > 0) {
                    out.write(reply().getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            } catch (Exception e) {
                if (tcp.isClosed()) {
                    return;
                }
            }
        }
    }

    private static void daemon(String name, Runnable body) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    /** A UDP port free on this machine now, for the app to bind. */
    private static int freeUdpPort() {
        try (DatagramSocket probe = new DatagramSocket(0)) {
            return probe.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException("no free port for the app's UDP", e);
        }
    }

    private static void setIfUnset(String key, String value) {
        if (System.getProperty(key) == null) {
            System.setProperty(key, value);
        }
    }
}
