/*
 * Reuses every behaviour of the RGBCW group panel and only swaps the inflated layout for the RGBC
 * one.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group.control.fragment;

import com.solrelin.wywl.dxy.R;

/**
 * RGBC灯组的fragment: switch, white lightness and colour.
 */
public class MeshRGBCLightFragment extends MeshRGBCWLightFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ble_rgbc;
    }
}
