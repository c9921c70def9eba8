/*
 * Base for light fragments that can resend their current state on request.
 */
package com.solrelin.wywl.dxy.module.mesh.light.fragment;

public abstract class BaseLightFragment extends BaseMeshFragment {
    //发送当前灯的状态
    public abstract void sendCurrentState();
}
