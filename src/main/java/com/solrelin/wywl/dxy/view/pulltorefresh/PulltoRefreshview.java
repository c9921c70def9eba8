package com.solrelin.wywl.dxy.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

/**
 * Pull-down-to-refresh container around one content view. A header above the content follows the
 * finger; released past its height it starts a refresh (RefreshListener.onRefresh) and stays
 * until setRefreshing(false) or complete(). The owner tells through setCanRefresh whether its
 * content is scrolled to the top, i.e. whether a downward drag may pull.
 */
public class PulltoRefreshview extends LinearLayout {

    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private RefreshListener refreshListener;
    private RefreshStatus status = RefreshStatus.NONE;
    private boolean canRefresh = true;
    private float downY;
    private boolean pulling;

    public PulltoRefreshview(Context context) {
        this(context, null);
    }

    public PulltoRefreshview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(0xFF999999);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        params.topMargin = -headerHeight;
        addView(header, 0, params);
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        // Screens show the refreshing header first and set the listener after: that refresh is
        // their first load, so it starts now.
        if (status == RefreshStatus.REFRESHING && refreshListener != null) {
            post(refreshListener::onRefresh);
        }
    }

    /**
     * Whether a downward drag may pull the header out now (the content is at its top).
     */
    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    /**
     * true shows the refreshing header and starts a refresh (RefreshListener.onRefresh); false hides it.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            setStatus(RefreshStatus.REFRESHING);
            setHeaderOffset(headerHeight);
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else {
            complete();
        }
    }

    /**
     * Ends a refresh and hides the header.
     */
    public void complete() {
        setStatus(RefreshStatus.COMPLETE);
        setHeaderOffset(0);
        setStatus(RefreshStatus.NONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canRefresh && status != RefreshStatus.REFRESHING && ev.getY() - downY > touchSlop) {
                    pulling = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!canRefresh || status == RefreshStatus.REFRESHING) {
                    return true;
                }
                pulling = true;
                // The header follows at half the finger's distance.
                int offset = (int) Math.max(0, (event.getY() - downY) / 2);
                setHeaderOffset(offset);
                setStatus(offset >= headerHeight ? RefreshStatus.RELEASE : RefreshStatus.PULL);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling && status == RefreshStatus.RELEASE) {
                    setRefreshing(true);
                } else if (status != RefreshStatus.REFRESHING) {
                    setHeaderOffset(0);
                    setStatus(RefreshStatus.NONE);
                }
                pulling = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void setHeaderOffset(int offset) {
        LayoutParams params = (LayoutParams) header.getLayoutParams();
        params.topMargin = offset - headerHeight;
        header.setLayoutParams(params);
    }

    private void setStatus(RefreshStatus status) {
        this.status = status;
        switch (status) {
            case PULL:
                header.setText(R.string.uiv_refresh_pull);
                break;
            case RELEASE:
                header.setText(R.string.uiv_refresh_release);
                break;
            case REFRESHING:
                header.setText(R.string.uiv_refresh_refreshing);
                break;
            case COMPLETE:
                header.setText(R.string.uiv_refresh_complete);
                break;
            default:
                header.setText("");
        }
    }
}
