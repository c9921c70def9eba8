package com.solrelin.wywl.dxy.module.mesh.light.group.control.fragment;

import com.solrelin.wywl.dxy.R;

/**
 * RGB灯组的fragment: switch, colour, and the bar setting the colour's lightness.
 */
public class MeshRGBFragment extends MeshRGBCWLightFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ble_rgb;
    }

    @Override
    protected boolean isColourLightness() {
        return true;
    }
}
