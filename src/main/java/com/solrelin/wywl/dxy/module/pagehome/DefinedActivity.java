/*
 * Runs a camera scan screen that embeds a scanner view in a frame layout, with a square detection
 * box centred on the screen, and also lets the user pick a gallery photo and decode that instead.
 * Both paths keep only the first result with non-empty text and pass it to handleDecode.
 * handleDecode picks the first matching rule and either opens a result screen or asks the
 * presenter about the code. It then closes this screen. The presenter's CODE_GATEWAYSEEK reply is
 * checked in onSuccess by device category. Each activity lifecycle callback is forwarded to the
 * scanner view after the superclass runs.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceInfoBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.main.WebViewActivity;
import com.solrelin.wywl.dxy.module.pagemine.JoinHomeActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.io.IOException;

/**
 * 自定义扫描
 */
public class DefinedActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    /**
     * Request code for the gallery pick; onActivityResult only decodes results that carry it.
     */
    public final static int REQUEST_CODE_PHOTO = 0X1113;

    /**
     * Host container for the scanner view, which is added to it at the end of onCreate.
     */
    private FrameLayout frameLayout;

    /**
     * Built in onCreate and used by every lifecycle override and the flash button, so those all
     * depend on onCreate having run first.
     */
    private RemoteView remoteView;

    //控制闪光灯
    private ImageView flushBtn;

    //从相册获取二维码图片
    private ImageView imgBtn;

    //返回
    private ImageView backBtn;

    //闪光灯按钮
    private int[] img = {R.drawable.flashlight_on, R.drawable.flashlight_off};

    /**
     * Screen size in pixels, read once in onCreate and used only to centre the detection box.
     */
    int screenWidth;
    int screenHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_defined;
    }

    @Override
    protected void initView() {
        // The title bar comes from the base activity; only its middle text is set here.
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.scan_qrcode));
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, since the view must exist before the scanner view can be
        // added to it.
        frameLayout = findViewById(R.id.rim);
        // 获取设备密度
        float density = getResources().getDisplayMetrics().density;

        // 获取屏幕的宽度
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // DP与PX转换，设置扫描框大小为240dp*240dp。240这个值可以按照界面的大小因地制宜进行合理的调整。
        int scanFrameSize = (int) (240 * density);

        // 设置扫描框的宽度和高度
        Rect rect = new Rect();
        // Each edge is half the box size from the screen centre; e.g. density 3.0 gives 720 px,
        // and on a 1080x2340 screen that is left 180, right 900, top 810, bottom 1530.
        rect.left = screenWidth / 2 - scanFrameSize / 2;
        rect.right = screenWidth / 2 + scanFrameSize / 2;
        rect.top = screenHeight / 2 - scanFrameSize / 2;
        rect.bottom = screenHeight / 2 + scanFrameSize / 2;

        //设置识别区域
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(8191).build();
        flushBtn = findViewById(R.id.flush_btn);
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean b) {
                // Only a true value changes anything, so once shown the flash button stays
                // visible.
                if (b) {
                    //判断是否需要显示显示闪关等
                    flushBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //判断扫码结果，如果不为空则交给结果处理
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    handleDecode(result[0]);
                }
            }
        });
        // Hands the saved state to the scanner view so it starts its own lifecycle before it is
        // attached and resumed.
        remoteView.onCreate(savedInstanceState);
        frameLayout.addView(remoteView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Both click handlers use remoteView and flushBtn, so they are wired only after those
        // fields are set.
        setPictureScanOperation();
        setFlashOperation();
    }


    /**
     * The icon is picked from the light status read before switching: if it was on, the off icon
     * img[1] is set; if it was off, the on icon img[0] is set.
     */
    private void setFlashOperation() {
        flushBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否开启闪光灯
                if (remoteView.getLightStatus()) {
                    //切换闪光灯状态（开启/关闭）
                    remoteView.switchLight();
                    //根据闪光灯的状态设置闪光灯按钮图样
                    flushBtn.setImageResource(img[1]);
                } else {
                    //切换闪光灯状态（开启/关闭）
                    remoteView.switchLight();
                    //根据闪光灯的状态设置闪光灯按钮图样
                    flushBtn.setImageResource(img[0]);
                }
            }
        });
    }

    private void setPictureScanOperation() {
        //唤起系统相册，获取返回的Result对象
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setImageResource(R.drawable.photo);
        titleBar.titleImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks one image from external media storage; the chosen URI comes back in
                // onActivityResult under REQUEST_CODE_PHOTO.
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pickIntent, REQUEST_CODE_PHOTO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored, and the camera scan carries on.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PHOTO) {
            try {
                // Photo mode decodes one still image instead of camera frames. An IOException
                // while loading the bitmap is printed and a short failure message is shown.
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData()), new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
                //判断解析结果是否为空，如果不为空则交给结果处理
                if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                    // Same guard as the camera callback, so both paths hand handleDecode only a
                    // first code with text.
                    handleDecode(hmsScans[0]);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failed bitmap load shows a toast but leaves the screen open for another try.
                Toast.makeText(this, "Scan failed!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 结果处理
     *
     * @param hmsScan 扫码结果
     */
    public void handleDecode(HmsScan hmsScan) {

        // Rules are checked in order and the first match wins, so a value that fits more than one,
        // such as a link that also holds a joinCode field, goes to the earlier screen.
        String result = hmsScan.getOriginalValue();
        if (!TextUtils.isEmpty(result)) {
            // Codes starting with "ys" or "EB" both open QrcodeResultActivity with the raw text.
            if (result.startsWith("ys")) {
                Intent intent = new Intent(this, QrcodeResultActivity.class);
                intent.putExtra("data", result);
                UIUtils.startActivity(intent);
            } else if (result.startsWith("EB")) {
                Intent intent = new Intent(this, QrcodeResultActivity.class);
                intent.putExtra("data", result);
                UIUtils.startActivity(intent);
            } else if (result.contains("api.route-host.example/route/") && result.contains("padappbind")) {
                Intent intent = new Intent(this, MBQrcodeResultActivity.class);
                intent.putExtra("data", result);
                UIUtils.startActivity(intent);
            } else if (result.contains("http://qr1.qrcode-host.example")) {
                Intent intent = new Intent(this, MBQrcodeResultActivity.class);
                intent.putExtra("data", result);
                UIUtils.startActivity(intent);
            } else if (!TextUtils.isEmpty(JsonUtils.getFieldValue(result, "joinCode"))) {
                Intent intent = new Intent(this, JoinHomeActivity.class);
                intent.putExtra("data", result);
                UIUtils.startActivity(intent);
            } else if (result.startsWith("https://smartapp.tuya.com")) {
                // 涂鸦链接不做处理，直接关闭页面
            } else if (result.startsWith("GEA") || result.startsWith("GT")) {
                // The "GEA" and "GT" prefixes are case-sensitive and share the device result
                // screen with the two link rules above.
                Intent intent = new Intent(this, MBQrcodeResultActivity.class);
                intent.putExtra("data", result);
                UIUtils.startActivity(intent);
            } else if (result.startsWith("http://ecloud.feedback-host.example/fb/index.html")) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", result);
                UIUtils.startActivity(intent);
            } else {
                //新设备的接口
                LogUtils.d("扫码结果1=" + result);
                // Unmatched text goes to the presenter unchanged, and no screen is opened here.
                myPresenter.getDeviceIn(result);
            }
            // Runs after every branch, including the ignored link and the presenter lookup, so the
            // scanner closes as soon as any non-empty code is handled.
            finish();
            LogUtils.d("扫码结果=" + result);
        } else {
            // Only an empty value reaches this toast, and the screen then stays open.
            Toast.makeText(this, "Scan failed!", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle method calls super first, then forwards the same event to the scanner
        // view.
        remoteView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // Only CODE_GATEWAYSEEK is handled; any other reply code is ignored.
        switch (requestCode) {
            case HttpConstants.CODE_GATEWAYSEEK:
                DeviceInfoBean fristGetDeviceVerBean = (DeviceInfoBean) result;
                String code = fristGetDeviceVerBean.getData().getCategory();
                LogUtils.d("返回结果category=" + JsonUtils.parseBeantojson(fristGetDeviceVerBean));
                // The checks are substring tests on the category, so any category that contains
                // one of these five markers opens the device screen with both the category and the
                // whole bean; anything else shows the error toast.
                if (code.contains("BTGSMS1") || code.contains("NBBTSOS1") || code.contains("BTGGFS1") || code.contains("ELMML01") || code.contains("EIBOX2")) {
                    Intent intent = new Intent(this, MBQrcodeResultActivity.class);
                    intent.putExtra("data", fristGetDeviceVerBean.getData().getCategory());
                    intent.putExtra("deviceInfoBean", fristGetDeviceVerBean);
                    startActivity(intent);
                } else {
                    UIUtils.showToast(UIUtils.getString(DefinedActivity.this, R.string.qrcodeerror));
                }
                break;

        }
    }

    /**
     * Failed requests show nothing, so a failed lookup goes unseen by the user.
     */
    @Override
    public void onfailed(int requsetCode, String result) {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}
