/*
 * Binds login-log records into rows that show the login type with the user name, the client
 * platform and the time of day, with a date header only on the first row of each calendar day.
 * Each bind formats the record's time through DateUtils.timeStampToDate with "yyyy-MM-dd
 * HH:mm:ss", splits it at the space, and compares the date part with the previous record's.
 * Records of one day therefore have to be adjacent. Row taps pass the bound position to the
 * listener given to setOnClick, which must be set before a tap.
 */
package com.solrelin.wywl.dxy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.LoginLogBean;
import com.solrelin.wywl.dxy.utils.DateUtils;

import java.util.List;

public class LoginLogActivityAapter extends RecyclerView.Adapter<LoginLogActivityAapter.ViewHolder> {
    private List<LoginLogBean.DataBean> dataList;
    /**
     * Typed as SceneRecyclerAdapter.OnClick, so setOnClick accepts that interface rather than the
     * nested OnClick below.
     */
    SceneRecyclerAdapter.OnClick onClickListener;

    public LoginLogActivityAapter(List<LoginLogBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    public interface OnClick {

        void OnClicklistener(int position);//单击事件

        void OnLongClicklistener(int position);//长按事件
    }

    public void setOnClick(SceneRecyclerAdapter.OnClick onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The title joins login type and user name with " - "; the next line puts a fixed platform
        // label before the client type.
        holder.titleText.setText(dataList.get(position).getLoginType() + " - " + dataList.get(position).getUserName());
        holder.clientTypeText.setText("登录平台： " + dataList.get(position).getClientType());

        // The formatted string splits at its single space into the "yyyy-MM-dd" part at index 0
        // and the "HH:mm:ss" part at index 1; only the time goes on the row itself.
        String time = DateUtils.timeStampToDate(dataList.get(position).getTime() + "", "yyyy-MM-dd HH:mm:ss");
        String times[] = time.split(" ");

        holder.timeText.setText(times[1]);

        // The first row always shows its date; later rows hide it when the previous record has the
        // same date part. The text is set in every branch, so recycled holders never show an older
        // date.
        if (position == 0) {
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setText(times[0]);
        } else {
            String time2 = DateUtils.timeStampToDate(dataList.get(position - 1).getTime() + "", "yyyy-MM-dd HH:mm:ss");
            String times2[] = time2.split(" ");
            if (times2[0].equals(times[0])) {
                holder.dateText.setVisibility(View.GONE);
                holder.dateText.setText(times[0]);
            } else {
                holder.dateText.setVisibility(View.VISIBLE);
                holder.dateText.setText(times[0]);
            }
        }

        //点击条目
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time.
                onClickListener.OnClicklistener(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_item_layout, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView clientTypeText;
        TextView timeText;
        TextView dateText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.noticeTitle);
            clientTypeText = itemView.findViewById(R.id.areapath);
            timeText = itemView.findViewById(R.id.tv_time);
            dateText = itemView.findViewById(R.id.title);
        }
    }
}
