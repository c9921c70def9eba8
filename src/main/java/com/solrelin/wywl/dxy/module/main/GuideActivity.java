/*
 * Shows a full-screen, swipeable guide of images and, when the last image is tapped, sends the
 * user on and closes itself. onCreate removes the title bar and status bar, inflates the layout,
 * finds the ViewPager and then attaches the inner adapter. The adapter builds one ImageView page
 * per entry of imags as each page is needed. The tap handler on the last page opens LoginActivity
 * when no token is stored and MainActivity otherwise.
 */
package com.solrelin.wywl.dxy.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.module.pagemine.LoginActivity;
import com.solrelin.wywl.dxy.utils.UIUtils;

public class GuideActivity extends AppCompatActivity {
    // 图片资源
    private int[] imags = { R .drawable.splash,
                            R .drawable.splash,
                            R .drawable.splash  };
    private ViewPager guid_viewpager;

    private void initData() {
        //关联适配器
        guid_viewpager.setAdapter(new ViewPagerAdapter());
    }

    private void initView() {
        guid_viewpager = (ViewPager) findViewById(R.id.guid_viewpager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so these calls
        // must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        initView();
        initData();
    }


    // 设置ViewPager的适配器
    public class ViewPagerAdapter extends PagerAdapter {
        public ImageView imageView;
        @Override
        // 判断view和所缓存的图片是否对应，一般写法
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        // 返回pager的个数
        public int getCount() {
            // The page count is the length of imags, so adding an image adds a page and moves the
            // click-to-continue handler to the new last page.
            return imags.length;
        }

        @Override
        // instantiateItem()为每个item生成view对象
        public Object instantiateItem(ViewGroup container, final int position) {

            // 建立imageView并设置属性，并加载图片。利用ImageView显示图片
            imageView = (ImageView) View.inflate(UIUtils.getContext(), R.layout.item_viewpager, null);

            imageView.setImageResource(imags[position]);

            //将imageView加入ViewGroup中
            container.addView(imageView);

            // Only the last page gets a listener; with three images that is position 2, since 2 +
            // 1 == 3.
            if(position + 1 == imags.length){
                //点击最后一个pager,imageView设置监听，进入主页面
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = null ;
                        if(TextUtils.isEmpty(SPutils.get("token"))){
                            //跳转到登录页面
                            intent = new Intent(GuideActivity.this, LoginActivity.class);

                        }else{
                            //跳转到主页面
                            intent = new Intent(GuideActivity.this, MainActivity.class);
                        }
                        UIUtils.startActivity(intent);

                        // Finishing removes the guide from the back stack, so Back from the next
                        // screen does not return here.
                        finish();
                    }
                });
            }

            // The ImageView is returned as the page's key object, so the identity check in
            // isViewFromObject and the cast in destroyItem both work on the same view.
            return imageView;

        }
        @Override
        // 将销毁的页面从ViewPager中移除
        public void destroyItem(View container, int position, Object object) {
           ((ViewPager) container).removeView((View) object);// 释放图片所占存储器空间，防止oom异常
        }
    }
}
