package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;

import com.solrelin.wywl.dxy.module.mesh.devsetting.MeshDeviceSettingActivity;

/**
 * Settings of a mesh curtain motor (UR): the mesh device settings (name, room, icon, gateway link,
 * delete) started with the curtain's mac, category, mesh address and device data.
 */
public class MeshUrSettingActivity extends MeshDeviceSettingActivity {

    public static Intent createStartIntent(Context context, String mac, String category, int address, String deviceData) {
        Intent intent = new Intent(context, MeshUrSettingActivity.class);
        intent.putExtra(MeshDeviceSettingActivity.DATA_MESH_MAC, mac);
        intent.putExtra(MeshDeviceSettingActivity.DATA_MESH_ADDRESS, address);
        intent.putExtra(MeshDeviceSettingActivity.DATA_MESH_CATEGORY, category);
        intent.putExtra(MeshDeviceSettingActivity.DATA_MESH_DATA, deviceData);
        return intent;
    }
}
