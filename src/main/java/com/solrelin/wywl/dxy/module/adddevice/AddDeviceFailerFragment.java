/*
 * Shows the add-failed screen, whose next buttons return to the guide destination. It registers
 * with the default EventBus and listens for two sticky error events. Either event, when its
 * message is non-empty, hides the generic error panel and shows a panel saying where the device
 * was already added: one event gives a masked account string, the other a project name. Because
 * the subscriptions are sticky, an event posted before this screen opened is still delivered when
 * it registers.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.Navigation;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.utils.EventBuss;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDeviceFailerFragment extends BaseFragment {

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tv_nexts)
    TextView tvNexts;
    @BindView(R.id.ll_othererr)
    LinearLayout llOthererr;
    @BindView(R.id.ll_homeerr)
    LinearLayout llHomeerr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_failer;
    }

    @Override
    protected void initView() {
        // EventBus register throws if the subscriber is already registered, so this guard keeps a
        // repeat initView call from failing; the views are already bound here, so sticky events
        // delivered during registration can update them.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleBar.titleMiddle.setText("添加失败");

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(getView()).
                        navigate(R.id.fragment_guide);

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING delivers on the poster's thread, so these view updates need the event to be posted
     * from the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMain(EventBuss.errShuaXin event) {
        String strMsg = event.getStrMsg();
        if (!strMsg.isEmpty()) {
            llOthererr.setVisibility(View.GONE);
            llHomeerr.setVisibility(View.VISIBLE);
            // Keeps characters 0 to 2 and 7 to 10 and replaces 3 to 6, so "ABCDEFGHIJK" becomes
            // "ABC****HIJK"; a message shorter than 11 characters throws
            // StringIndexOutOfBoundsException here.
            String str = strMsg.substring(0, 3) + "****" + strMsg.substring(7, 11);
            Log.d("aa=====strMsg====", strMsg);
            Log.d("aa=====str====", str);
            tvTitles.setText("设备已被【" + str + "】添加");
            tvNexts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigation.findNavController(getView()).
                            navigate(R.id.fragment_guide);

                }
            });
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMain(EventBuss.errChuanZhi event) {
        String strMsg = event.getStrMsg();
        // Unlike the handler above, the project name is shown in full with no masking or length
        // requirement.
        if (!strMsg.isEmpty()) {
            llOthererr.setVisibility(View.GONE);
            llHomeerr.setVisibility(View.VISIBLE);
            tvTitles.setText("设备已被添加在【" + strMsg + "】项目下");
            tvNexts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigation.findNavController(getView()).
                            navigate(R.id.fragment_guide);

                }
            });
        }
    }

}
