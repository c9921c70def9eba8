/*
 * Runs a retrying TCP exchange with a gateway on its own Wi-Fi network. Each pass of run checks
 * the connected SSID; if it is not the gateway's network it asks WifiUtil to switch and waits two
 * seconds, otherwise it sends msg over a socket and posts each parsed reply on the EventBus. The
 * counter NUM limits the loop to ten passes, and a reply sets it to ten so the loop ends.
 */
package com.solrelin.wywl.dxy.MQTT;

import android.content.Context;
import android.os.Handler;

import com.solrelin.wywl.dxy.bean.GatewayFindTcpBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.WifiUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

public class TcpClientThread extends Thread {

    private final String TAG = "TcpClientThread";
    private Handler mHandler;
    private String address;
    private String pendingMessage;
    private int port;
    private String msg;
    /**
     * Pass counter read by run; setNUM lets a caller change it to end or extend the loop.
     */
    private int NUM;
    private Context context;


    public TcpClientThread(Context context, Handler handler, String address, int port, String msg) {
        super();
        this.mHandler = handler;
        this.address = address;
        this.port = port;
        this.msg = msg;
        this.context = context;
    }

    //wifi  名稱 密碼

    private  void changeWifi(Context context,String wifiname,String Password){
        WifiUtil.getIns().init(context.getApplicationContext());
        WifiUtil.getIns().changeToWifi(wifiname,Password);
        try {
            // The next pass rechecks the SSID only after this two-second pause.
            Thread.sleep(2 * 1000);//等待2秒
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    private void sendMsg(int what, String val) {

        GatewayFindTcpBean gatewayFindTcpBean = JsonUtils.parseJsonToBean(val, GatewayFindTcpBean.class);
        // Replies that do not parse as GatewayFindTcpBean are dropped without being posted.
        if (gatewayFindTcpBean == null) {
            return;
        }
        EventBus.getDefault().post(gatewayFindTcpBean);

    }

    private void sendSocket() throws UnknownHostException, IOException {
        Socket socket = new Socket(address, port);
        try {
            InputStream is = socket.getInputStream();
            OutputStream os = socket.getOutputStream();
            os.write(msg.getBytes());
            byte buffer[] = new byte[1024];
            while (is.read(buffer) != -1) {
                // trim strips the zero bytes left in the 1024-byte buffer, so a 20-byte reply
                // yields its 20 characters without the 1004 padding zeros.
                String receiveStr = new String(buffer).trim();
                LogUtils.d("Tcpclient=" + receiveStr);
                sendMsg(2, receiveStr);
                // Setting NUM to 10 makes run's loop condition fail after this pass; the streams
                // and socket are closed right after the first reply.
                NUM = 10;
                os.close();
                is.close();
                socket.close();
            }
            LogUtils.d("使用完以后关闭流");
            os.close();
            is.close();
            socket.close();
        } finally {
            socket.close();
        }
    }

    @Override
    public void run() {
        super.run();
        //收到数据或者重連十次才跳出
        while (NUM < 10 && (pendingMessage == null || pendingMessage.length() <= 1)) {
            NUM = NUM + 1;
            LogUtils.d("WIFI名字==" + WifiUtil.getIns().getConnectWifiSsid(context));
            if ("\"ETOR_GWM\"".equals(WifiUtil.getIns().getConnectWifiSsid(context))) {
                LogUtils.d("连接TCP");
                try {
                    sendSocket();
                } catch (IOException e) {
                    // On a connect or I/O failure the pass waits two seconds before the loop
                    // retries.
                    try {
                        Thread.sleep(2 * 1000);// 等待2秒
                    } catch (InterruptedException i) {
                        i.printStackTrace();
                    }
                    e.printStackTrace();
                }
            } else {
                changeWifi(context, "ETOR_GWM", "11111111");//连接ETOR_GWM
                LogUtils.d("切换wifi=" + NUM);
            }

        }
    }

    public void setNUM(int num) {
        this.NUM = num;
    }
}
