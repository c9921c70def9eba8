// Part of the stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the header and footer the
// layout shows when the project's layouts name none (the kernel does no refresh or load-more without them): a
// line of text saying what pulling, releasing, refreshing or loading will do or is doing.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.solrelin.wywl.dxy.R;

abstract class StateText extends SimpleComponent {

    final TextView text;

    StateText(Context context) {
        super(context, null, 0);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(text, lp);
    }

    static class Header extends StateText implements RefreshHeader {

        Header(Context context) {
            super(context);
            text.setText(R.string.srl_header_pulling);
        }

        @Override
        public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            switch (newState) {
                case PullDownToRefresh:
                    text.setText(R.string.srl_header_pulling);
                    break;
                case ReleaseToRefresh:
                    text.setText(R.string.srl_header_release);
                    break;
                case Refreshing:
                case RefreshReleased:
                    text.setText(R.string.srl_header_refreshing);
                    break;
                case RefreshFinish:
                    text.setText(R.string.srl_header_finish);
                    break;
                default:
                    break;
            }
        }
    }

    static class Footer extends StateText implements RefreshFooter {

        private boolean noMoreData;

        Footer(Context context) {
            super(context);
            text.setText(R.string.srl_footer_pulling);
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            this.noMoreData = noMoreData;
            text.setText(noMoreData ? R.string.srl_footer_nothing : R.string.srl_footer_pulling);
            return true;
        }

        @Override
        public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            if (noMoreData) {
                return;
            }
            switch (newState) {
                case PullUpToLoad:
                    text.setText(R.string.srl_footer_pulling);
                    break;
                case ReleaseToLoad:
                    text.setText(R.string.srl_footer_release);
                    break;
                case Loading:
                case LoadReleased:
                    text.setText(R.string.srl_footer_loading);
                    break;
                case LoadFinish:
                    text.setText(R.string.srl_footer_finish);
                    break;
                default:
                    break;
            }
        }
    }
}
