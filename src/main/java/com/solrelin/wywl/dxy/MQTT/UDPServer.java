/*
 * Broadcasts a "seekdevice" UDP request and listens for gateway replies, posting each one on the
 * EventBus as a GatewayUdpBean. A single shared instance owns one DatagramSocket bound to
 * SocketConfig.UDPPort, and that socket both sends the request and receives replies in an endless
 * loop on a background thread. disconnet closes the socket from another thread, which makes the
 * blocked receive fail and ends the listener; clearing thread first lets the next sendMsgThread
 * call start a fresh one.
 */
package com.solrelin.wywl.dxy.MQTT;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.solrelin.wywl.dxy.bean.GatewayUdpBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.greenrobot.eventbus.EventBus;

public class UDPServer {
    //创建单例对象
    private static final   UDPServer instance = new UDPServer();
    public static UDPServer getInstance(){
        return instance;
    }
    private UDPServer(){

    }
    /**
     * Shared by sending, receiving and disconnet; a new socket is bound to UDPPort only after the
     * old one is closed.
     */
    private DatagramSocket sendSocket;
    private Thread thread;

    public void disconnet(){
        final DatagramSocket oldSocket = sendSocket;
        final Thread oldThread = thread;
        // Clearing the field at once, before the close runs, lets sendMsgThread start a new
        // listener straight away.
        thread = null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (oldSocket!=null){
                    oldSocket.close();
                    // The fields are reset only if no newer socket has been stored meanwhile, so a
                    // listener started after this call keeps its socket.
                    if (sendSocket==oldSocket){
                        sendSocket = null;
                        targetAddress = null;
                    }
                }
                if (oldThread!=null){
                    // Interrupting alone does not unblock DatagramSocket.receive; the close above
                    // is what ends the listener.
                    oldThread.interrupt();
                }
            }
        }).start();
    }
    static  InetAddress targetAddress ;
    public  String data;
    public  void sendMsgThread(){
        Log.e(TAG, "_________________________________"+"发送消息");
        // Only starts a listener when none is recorded, so repeated calls while one runs send
        // nothing new.
        if (thread==null){
            thread =  new Thread(new Runnable() {
                @Override
                public void run() {
                    if (sendSocket!=null){
                        sendSocket.close();
                        sendSocket = null;
                        targetAddress = null;
                    }
                    try{
                        byte[] buffer="seekdevice\r\n".getBytes();
                        sendSocket = new DatagramSocket(SocketConfig.UDPPort);
                        targetAddress=InetAddress.getByName(SocketConfig.UDPIP);
                        DatagramPacket sendPacket=new DatagramPacket(buffer,buffer.length,targetAddress,SocketConfig.UDPGatewayPort);
                        if (sendSocket!=null){
                            sendSocket.send(sendPacket);
                            Log.e(TAG, "_________________________________"+"发送成功");
                            while(true){
                                byte[] receiveByte = new byte[1024];
                                DatagramPacket receivePacket = new DatagramPacket(receiveByte, receiveByte.length);
                                // Reads the field into a local each pass, so a null left by
                                // disconnet ends the loop; a closed socket instead makes receive
                                // throw.
                                DatagramSocket socket = sendSocket;
                                if (socket==null){
                                    break;
                                }
                                socket.receive(receivePacket);
                                // Only the received length is decoded, so a 40-byte ASCII reply
                                // gives a 40-character string, not 1024.
                                data = new String(receiveByte,0,receivePacket.getLength());
                                LogUtils.d("接收UDP成功="+data);
                                if (null != data) {
                                    GatewayUdpBean gatewayUdpBean = JsonUtils.parseJsonToBean(data, GatewayUdpBean.class);
                                    // Unparsable replies still produce an event, carrying an empty
                                    // GatewayUdpBean.
                                    if (gatewayUdpBean == null) {
                                        gatewayUdpBean = new GatewayUdpBean();
                                    }
                                    EventBus.getDefault().post(gatewayUdpBean);
                                }
                            }
                        }
                    }catch (IOException e) {
                        // Any socket error, including the close done by disconnet, lands here and
                        // ends this thread.
                        Log.i(TAG, "run: 发送命令失败"+e.getMessage());
                    }
                }
            });
            thread.start();
        }
    }

    /**
     * Targets a given address instead of the broadcast one; when a socket already exists, it and
     * its stored targetAddress are reused, so address only applies when none is open. Its thread
     * is not recorded in thread, so disconnet stops it only by closing the socket.
     */
    public  void sendMsgThread(String address){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    byte[] buffer="seekdevice\r\n".getBytes();
                    if (sendSocket==null){
                        sendSocket = new DatagramSocket(SocketConfig.UDPPort);
                        targetAddress=InetAddress.getByName(address);
                    }
                    if (sendSocket!=null){
                        DatagramPacket sendPacket=new DatagramPacket(buffer,buffer.length,targetAddress,SocketConfig.UDPGatewayPort);
                        sendSocket.send(sendPacket);
                        Log.e(TAG, "_________________________________"+address+"发送成功");
                        while(true){
                            byte[] receiveByte = new byte[1024];
                            DatagramPacket receivePacket = new DatagramPacket(receiveByte, receiveByte.length);
                            sendSocket.receive(receivePacket);
                            data = new String(receiveByte,0,receivePacket.getLength());
                            LogUtils.d("接收UDP成功="+address+"="+data);
                            if (null != data) {
                                GatewayUdpBean gatewayUdpBean = JsonUtils.parseJsonToBean(data, GatewayUdpBean.class);
                                if (gatewayUdpBean == null) {
                                    gatewayUdpBean = new GatewayUdpBean();
                                }
                                EventBus.getDefault().post(gatewayUdpBean);
                            }
                        }
                    }
                }catch (IOException e) {
                    Log.i(TAG, "run: 发送命令失败+"+address+"="+e.getMessage());
                }
            }
        }).start();
    }



}
