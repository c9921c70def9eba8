package com.solrelin.wywl.dxy.module.mesh.light.group.control.fragment;

import com.solrelin.wywl.dxy.R;

/**
 * CW灯组的fragment: switch, white lightness and colour temperature.
 */
public class MeshCWLightFragment extends MeshRGBCWLightFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ble_cw;
    }
}
