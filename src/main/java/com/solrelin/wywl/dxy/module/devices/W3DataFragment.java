package com.solrelin.wywl.dxy.module.devices;

import android.annotation.SuppressLint;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.bean.Wdata;
import com.solrelin.wywl.dxy.utils.DoubleUtils;
import com.solrelin.wywl.dxy.utils.MCCBPhaseUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class W3DataFragment extends BaseFragment {
    @BindView(R.id.grid_view)
    GridView gridView;

    private List<Wdata.DataBean.StatesBean> mDatas = new ArrayList<>();
    private CommonAdapter<Wdata.DataBean.StatesBean> adapter;

    public W3DataFragment() {
    }

    @SuppressLint("ValidFragment")
    public W3DataFragment(List<Wdata.DataBean.StatesBean> datas) {
        this.mDatas=datas;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_w3data;
    }

    @Override
    protected void initView() {
        initAdapter();
    }
    private void initAdapter() {
        adapter = new CommonAdapter<Wdata.DataBean.StatesBean>(getActivity(), mDatas, R.layout.item_wdata) {
            private TextView tvNum;

            @Override
            public void convert(ViewHolder holder, Wdata.DataBean.StatesBean bean, int position) {
                tvNum = holder.getView(R.id.tv_num);
                holder.setImageByUrl(R.id.iv_icon,bean.getImage());
                // The scaled value is scaleFactor × value, e.g. 0.1 × 2305 gives 230.5.
                float scaleF = new BigDecimal(bean.getScaleFactor()).multiply(new BigDecimal(bean.getValue())).floatValue();
                // Unit and name are compared with equals, so neither may be null. Phase readings
                // use the raw value, not the scaled one.
                if(bean.getUnit().equals("相")){
                    holder.setText(R.id.tv_num, MCCBPhaseUtil.getPhase((int) bean.getValue()));
                } else if(bean.getUnit().equals("次")||bean.getUnit().equals("mA")||bean.getUnit().equals("ms")){
                    holder.setText(R.id.tv_num, "" + (int) scaleF);
                } else {
                    // All other units show the scaled value as formatted by
                    // DoubleUtils.get2Double.
                    holder.setText(R.id.tv_num, "" + DoubleUtils.get2Double(scaleF));
                }
                // Checked last, so the fault-reason text replaces whatever the unit branch wrote.
                // It also uses the raw value.
                if(bean.getName().equals("故障原因")){
                    holder.setText(R.id.tv_num, MCCBPhaseUtil.getBftripreason((int) bean.getValue()));
                }
                holder.setText(R.id.tv_name,bean.getName());
                holder.setText(R.id.tv_unit,bean.getUnit());
            }
        };
        gridView.setAdapter(adapter);
    }
}
