/*
 * Drives a batch add-or-remove group link over the mesh. setLinkCommand stores the chosen links,
 * registers a callback on the shared KeyLinkManager singleton, then passes parallel lists of node
 * addresses and element addresses to startAddGroup. Each callback finds the link whose node
 * address matches, updates that link's device state and publishes a SubDeviceBean to subDeviceLive
 * for observers. InitializationData loads the current device from MeshWebData and empties the link
 * list.
 */
package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.mesh.manager.KeyLinkManager;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.mesh.manager.ipl.LinkOnOffResult;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.LinkBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.SubDeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the links for one link command and reports progress through subDeviceLive: status 1 when a
 * device starts, 2 with that device's result, 3 when the whole run completes (successful when no
 * device failed).
 */
public class SmartLinkModel extends ViewModel {
    private KeyHttpViewModel httpCodeView;
    /**
     * Replaced by reference in setLinkCommand with the caller's list, so searchDeviceByAddress
     * sees any later change the caller makes to that list.
     */
    private List<LinkBean> mLinks = new ArrayList<>();
    /**
     * Each value is a new SubDeviceBean built from (isAdd, status, success); because setValue is
     * used, the callbacks must arrive on the main thread.
     */
    private final MutableLiveData<SubDeviceBean> subDeviceLive = new MutableLiveData<>();
    public DeviceDateBean mDevice;

    public void InitializationData(String deviceId) {
        // Looks the device up by id in the MeshWebData singleton before the link list is reset.
        mDevice = MeshWebData.getInstance().getSingleDevice(deviceId);
        //列表数据初始化
        mLinks.clear();
    }

    public MutableLiveData<SubDeviceBean> getSubDeviceLive() {
        return subDeviceLive;
    }

    public void setHttpLiveData(KeyHttpViewModel httpCodeView) {
        this.httpCodeView = httpCodeView;
    }

    //发送关联命令
    public void setLinkCommand(boolean isAdd,List<LinkBean> mLinks,int groupAddress){
        this.mLinks = mLinks;
        // Set before startAddGroup so that a listener is already in place when the first start
        // event for the run arrives.
        KeyLinkManager.getInstance().setActionResult(new LinkOnOffResult() {
            @Override
            public void onCompleteAction(List<Integer> onAddress, List<Integer> offAddress) {
                // Status 3 reports success only when offAddress is empty; onAddress is not read.
                subDeviceLive.setValue(new SubDeviceBean(isAdd,3,offAddress.isEmpty()));
            }

            @Override
            public void onSubResult(Integer address, boolean success) {
                // The matching device is marked 2 on success and 3 on failure; e.g. address 5
                // failing sets state 3 on the link whose getAddress() is 5, then emits (isAdd, 2,
                // false).
                searchDeviceByAddress(address).setState(
                        success?2:3);
                subDeviceLive.setValue(new SubDeviceBean(isAdd,2,success));
            }

            @Override
            public void onSubStart(Integer address) {
                // State 1 is set as soon as the manager reports it has started on this node.
                searchDeviceByAddress(address).setState(1);
                subDeviceLive.setValue(new SubDeviceBean(isAdd,1,true));
            }
        });

        // Both lists are built from mLinks in the same order, so index i of addressList and of
        // eAddressList belong to the same link.
        List<Integer> addressList = new ArrayList<>();
        for (LinkBean linkBean : mLinks) {
            addressList.add(linkBean.getAddress());
        }
        List<Integer> eAddressList = new ArrayList<>();
        for (LinkBean linkBean : mLinks) {
            eAddressList.add(linkBean.getElementAdr());
        }
        KeyLinkManager.getInstance().startAddGroup(isAdd,addressList,eAddressList,groupAddress);
    }

    /**
     * Linear scan that returns the device of the first link whose node address matches, or null
     * when none does.
     */
    private synchronized DeviceDateBean searchDeviceByAddress(int address) {
        for (int i = 0; i < mLinks.size(); i++) {
            if (mLinks.get(i).getAddress() == address) {
                return mLinks.get(i).getDevice();
            }
        }
        return null;
    }
}
