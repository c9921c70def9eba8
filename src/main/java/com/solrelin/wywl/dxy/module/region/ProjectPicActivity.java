/*
 * Shows a list of image paths in a swipeable pager, opened at a chosen picture. The static starter
 * turns the list into JSON in an intent extra. initData parses that extra back, builds the
 * adapter, positions the pager and then tracks the page the user swipes to. initData depends on
 * initView having already looked up the pager.
 */
package com.solrelin.wywl.dxy.module.region;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.module.region.picshow.MyImageAdapter;
import com.solrelin.wywl.dxy.module.region.picshow.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

public class ProjectPicActivity extends BaseActivity {

    MyImageAdapter imageAdapter;
    private List<String> paths = new ArrayList<>();
    private int currentPosition = 0;
    private PhotoViewPager mViewPager;
    public static void startProjectPicActivity(Context context, List<String> pic, int curIndex){
        Intent intent = new Intent(context, ProjectPicActivity.class);
        intent.putExtra("pic", JSON.toJSONString(pic));
        intent.putExtra("curIndex", curIndex);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        String pic = getIntent().getStringExtra("pic");
        paths = JSON.parseArray(pic, String.class);
        // List.remove(Object) drops only the first empty string, so any further blank entries stay
        // in the list.
        paths.remove("");
        // The passed index is taken as one-based: curIndex 3 opens the page at index 2.
        currentPosition = getIntent().getIntExtra("curIndex", 0) - 1;
        imageAdapter = new MyImageAdapter(paths, this);
        mViewPager.setAdapter(imageAdapter);
        mViewPager.setCurrentItem(currentPosition, false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // Keeps currentPosition in step with the visible page after each swipe.
                currentPosition = i;
            }
        });
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.view_pager_photo);
        TextView tv_tittle = findViewById(R.id.title_middle);
        tv_tittle.setText("图片预览");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_layout;
    }
}
