package com.solrelin.wywl.dxy.module.mesh.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;

import java.util.List;

/**
 * Mends a device that stopped reporting (shown offline while the mesh reaches it): its model
 * publications are set again, one message at a time, so that it reports its state periodically
 * once more.
 */
public class OfflineViewModel extends ViewModel {
    /** gap between two publication messages, in milliseconds */
    private static final long PUBLISH_INTERVAL = 800;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void setPublish(NodeInfo node) {
        List<Runnable> tasks = MeshProductUtils.createPublishTask(node);
        if (tasks == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        for (int i = 0; i < tasks.size(); i++) {
            handler.postDelayed(tasks.get(i), i * PUBLISH_INTERVAL);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        handler.removeCallbacksAndMessages(null);
    }
}
