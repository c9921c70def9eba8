/*
 * Shows a list of measured states as a grid, one cell per entry with its icon, name, unit and
 * formatted value. The list is given in the constructor and handed to a CommonAdapter, which is
 * built when the view initializes.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.annotation.SuppressLint;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.bean.W3DeviceDataBean;
import com.solrelin.wywl.dxy.utils.DoubleUtils;
import com.solrelin.wywl.dxy.utils.MCCBPhaseUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class W3DeviceDataFragment extends BaseFragment {


    @BindView(R.id.grid_view)
    GridView gridView;

    private CommonAdapter<W3DeviceDataBean.DataDTO.StatesDTO> adapter;
    private List<W3DeviceDataBean.DataDTO.StatesDTO> mDatas=new ArrayList<>();

    @SuppressLint("ValidFragment")
    public W3DeviceDataFragment(  List<W3DeviceDataBean.DataDTO.StatesDTO> mDatas) {
        // The list is kept by reference, so the grid shows whatever entries the caller placed in
        // it.
        this.mDatas = mDatas;
    }

    private void initAdapter() {
        adapter = new CommonAdapter<W3DeviceDataBean.DataDTO.StatesDTO>(getActivity(), mDatas, R.layout.item_wdata) {
            private TextView tvNum;
            @Override
            public void convert(ViewHolder holder, W3DeviceDataBean.DataDTO.StatesDTO dataBean, int position) {
                tvNum = (TextView) holder.getView(R.id.tv_num);
                holder.setImageByUrl(R.id.iv_icon,dataBean.getImage());

                // The shown value is the scale factor times the raw reading, multiplied in
                // BigDecimal and then narrowed to float; for example, factor 0.1 and value "157"
                // give 15.7.
                float f = new BigDecimal(dataBean.getScaleFactor()).multiply(new BigDecimal(dataBean.getValue())).floatValue();
                if("相".equals(dataBean.getUnit())){
                    // Phase cells parse the raw value, not the scaled one, as an integer.
                    holder.setText(R.id.tv_num, MCCBPhaseUtil.getPhase(Integer.parseInt(dataBean.getValue())));
                }else if("次".equals(dataBean.getUnit())||"mA".equals(dataBean.getUnit())||"ms".equals(dataBean.getUnit())){
                    // Count, mA and ms cells drop the fraction by casting, so 15.7 shows as 15 and
                    // -2.9 as -2.
                    holder.setText(R.id.tv_num,""+ (int)f);
                }else{
                    holder.setText(R.id.tv_num, "" + DoubleUtils.get2Double(f));
                }
                // Runs after the value formatting, so the fault-reason cell replaces that text
                // with the trip-reason label for the raw integer.
                if("故障原因".equals(dataBean.getName())){
                    holder.setText(R.id.tv_num,MCCBPhaseUtil.getBftripreason(Integer.parseInt(dataBean.getValue())));
                }
                holder.setText(R.id.tv_name, dataBean.getName());
                holder.setText(R.id.tv_unit, dataBean.getUnit());
            }
        };
        gridView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        initAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_w3data;
    }
}
