package com.solrelin.wywl.dxy.mesh.utils;

import android.os.Handler;
import android.os.Looper;

import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.telink.ble.mesh.core.message.MeshMessage;

import java.util.LinkedList;
import java.util.List;

/**
 * Sends mesh messages one at a time, a fixed gap apart, so that a burst of commands (several keys,
 * several gets) doesn't flood the mesh: messages wait in a queue in the order they were added.
 */
public class MessageDelay {
    /** gap between two messages, in milliseconds */
    static final long DELAY = 300;

    private static MessageDelay instance;

    private final LinkedList<MeshMessage> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean sending;

    public static synchronized MessageDelay getInstance() {
        if (instance == null) {
            instance = new MessageDelay();
        }
        return instance;
    }

    /** Queues one message; it goes out at once when nothing is waiting. */
    public synchronized void addDatas(MeshMessage message) {
        queue.add(message);
        sendNext();
    }

    /** Queues the messages in their order. */
    public synchronized void addDataList(List<MeshMessage> messages) {
        queue.addAll(messages);
        sendNext();
    }

    private synchronized void sendNext() {
        if (sending || queue.isEmpty()) {
            return;
        }
        sending = true;
        MeshCommand.getInstance().sendMessage(queue.removeFirst());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (MessageDelay.this) {
                    sending = false;
                    sendNext();
                }
            }
        }, DELAY);
    }
}
