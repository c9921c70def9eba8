/*
 * Shows a result screen in one of two forms, chosen by an intent extra, and each form has its own
 * confirm button. initView must run before initData, because initData attaches listeners to the
 * buttons that initView looks up.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.module.main.MainActivity;

public class SuccessActivity extends BaseActivity {

	private TextView tvOk;
	private TextView tvOk2;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_success;
	}

	@Override
	protected void initData() {
		titleBar.titleMiddle.setText("替换网关");
		titleBar.mBar.setBackgroundColor(getResources().getColor(R.color.color_f0f1f2));
		titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SuccessActivity.this, MainActivity.class);
				// These two flags drop every activity in the task, so MainActivity starts as the
				// only one left and back cannot return to this flow.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();
			}
		});
		tvOk2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void initView() {
		tvOk = findViewById(R.id.tv_ok);
		tvOk2=findViewById(R.id.tv_ok2);
		LinearLayout ll=findViewById(R.id.ll);
		LinearLayout ll2=findViewById(R.id.ll2);

		// A missing extra reads as 0. Only the value 1 picks the first layout and tvOk; any other
		// value, such as 0 or 2, picks ll2 and tvOk2.
		int isShow = getIntent().getIntExtra("isShow",0);
		if (isShow==1){
			ll.setVisibility(View.VISIBLE);
			tvOk.setVisibility(View.VISIBLE);
			ll2.setVisibility(View.GONE);
			tvOk2.setVisibility(View.GONE);
		}else {
			ll.setVisibility(View.GONE);
			tvOk.setVisibility(View.GONE);
			ll2.setVisibility(View.VISIBLE);
			tvOk2.setVisibility(View.VISIBLE);
		}

	}
}
