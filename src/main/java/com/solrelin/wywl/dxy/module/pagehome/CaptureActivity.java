/*
 * Scans QR codes either from the live camera preview or from a picture chosen in the gallery, and
 * routes the decoded text to the screen that fits it. The camera opens only once a preview surface
 * exists: onResume opens it at once when the surface has survived, otherwise surfaceCreated does
 * so, and initCamera then builds the CaptureActivityHandler. onPause quits that handler and closes
 * the driver again. A gallery pick is decoded on a worker thread by scanningImage and handed back
 * to the UI thread. handleDecode matches the text against fixed prefixes and fragments, and text
 * it does not recognise goes to the presenter, whose reply lands in onSuccess.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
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
import com.solrelin.wywl.dxy.zxing.camera.CameraManager;
import com.solrelin.wywl.dxy.zxing.decoding.CaptureActivityHandler;
import com.solrelin.wywl.dxy.zxing.decoding.InactivityTimer;
import com.solrelin.wywl.dxy.zxing.decoding.RGBLuminanceSource;
import com.solrelin.wywl.dxy.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * 二维码扫描界面
 */

public class CaptureActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, SurfaceHolder.Callback {
    /**
     * Left empty, so the presenter's loading calls show nothing while a device lookup runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        // The presenter reports back through onSuccess and onfailed below.
        return new HomeDataPresenter(this);
    }
    /**
     * Assigned only by openLight and closeLight, so it stays null until the torch is used;
     * surfaceDestroyed checks it before stopping the preview.
     */
    private Camera camera;
    /**
     * Created by initCamera once the driver opens, and set back to null in onPause; it also stays
     * null when opening the camera fails.
     */
    private CaptureActivityHandler handler;

    /**
     * Both are only ever null here: onResume resets them and initCamera passes them unchanged to
     * the handler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    /**
     * True from surfaceCreated until surfaceDestroyed; onResume uses it to choose between opening
     * the camera now and waiting for the callback.
     */
    private boolean hasSurface;
    /**
     * Told of each decoded result in handleDecode and shut down in onDestroy.
     */
    private InactivityTimer inactivityTimer;
    private String characterSet;
    public static final String INTENT_EXTRA_KEY_QR_SCAN="qr_scan_result";
    /**
     * Torch state read by the light button; openLight and closeLight set it after the new flash
     * mode is applied.
     */
    private boolean isOpen;

    // 打开相册
    private static final int REQUEST_CODE_SCAN_GALLERY = 100;
    /**
     * File path of the picked picture, or null when the media row has no data column.
     */
    private String photo_path;
    /**
     * Written by scanningImage on the worker thread, then read in the UI-thread callback that
     * passes it to handleDecode.
     */
    private Bitmap scanBitmap;
    private Camera.Parameters params;
    private Context context;
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        // Kept for the intents and strings built later in handleDecode and onSuccess.
        context=this;
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.scan_qrcode));
        // Initialises the shared camera manager with the application context; every later camera
        // call goes through CameraManager.get().
        CameraManager.init(getApplication());
        tvOpenlight = findViewById(R.id.tv_openlight);

        viewfinderView = findViewById(R.id.viewfinder_content);
        // Starts false so the first onResume registers for surface callbacks instead of opening
        // the camera.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

        // The right title word becomes the album button handled in onViewClick.
        titleBar.titleRight.setText(UIUtils.getString(this, R.string.project_scan_album));
        tvOpenlight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // isOpen starts false, so the first tap always runs openLight.
                if (isOpen) {
                    tvOpenlight.setText(UIUtils.getString(CaptureActivity.this, R.string.light_touch_open));
                    closeLight();
                } else {
                    tvOpenlight.setText(UIUtils.getString(CaptureActivity.this, R.string.light_touch_close));
                    openLight();
                }
            }
        });
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        // The title's right word picks a picture of a code, for REQUEST_CODE_SCAN_GALLERY.
        if (view.getId() == R.id.title_right) {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pick, REQUEST_CODE_SCAN_GALLERY);
        }
    }

    /**
     * 打开灯光
     */
    private void openLight() {
        // The torch can only be switched on a camera the manager has already opened.
        camera = CameraManager.get().getCamera();
        params = camera.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(params);
        camera.startPreview();
        isOpen = true;
    }
    /**
     * 关闭灯光
     */
    private void closeLight() {
        camera = CameraManager.get().getCamera();
        params = camera.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(params);
        isOpen = false;
    }
    private ViewfinderView viewfinderView;
    private TextView tvOpenlight;

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = findViewById(R.id.scanner_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // When the surface outlived a pause, surfaceCreated does not fire again, so the camera has
        // to be opened here; otherwise opening waits for that callback.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // The push-buffers type is ignored from API level 11 on, where the system sets it
            // itself.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Reset after initCamera, so the values reach only handlers built later.
        decodeFormats = null;
        characterSet = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks skip decoding and go straight to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SCAN_GALLERY:
                    final ContentResolver resolver = getContentResolver();
                    Uri originalUri = data.getData();
                    // The picked URI is queried for its file path; when the data column is missing
                    // the path stays null, scanningImage returns null and the user sees the
                    // failure toast.
                    Cursor cursor = resolver.query(originalUri, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        // Audio.Media.DATA names the same shared data column that image rows
                        // carry.
                        int dataIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                        photo_path = dataIndex >= 0 ? cursor.getString(dataIndex) : null;
                    }
                    cursor.close();
                    // Decoding runs off the UI thread; the result, or the failure, goes back to
                    // it (handler is null when no camera opened).
                    final Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Decoding a file can take a while, so it runs here rather than on the
                            // UI thread; scanBitmap is set as a side effect.
                            final Result result = scanningImage(photo_path);
                            runOnUiThread(() -> {
                                if (result == null) {
                                    Toast.makeText(CaptureActivity.this, "Scan failed!", Toast.LENGTH_SHORT).show();
                                } else {
                                    // handleDecode starts activities, shows toasts and finishes
                                    // the screen, so it runs on the UI thread.
                                    handleDecode(result, scanBitmap);
                                }
                            });
                        }
                    });
                    thread.start();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
     * 扫描二维码图片的方法
     */
    public Result scanningImage(String path) {
        // A null or empty path yields no result.
        if(TextUtils.isEmpty(path)){
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        // Tells the reader to treat the code's text as UTF-8.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); // 设置二维码内容的编码

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds the first decode returns no bitmap and only fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true; // 先获取原大小
        scanBitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false; // 获取新的大小
        // The sample size is the height divided by 200, truncated: a 1000-pixel-tall picture gives
        // 5, and one of 150 pixels gives 0 and thus 1. A failed bounds pass leaves outHeight at
        // -1, which also ends at 1, and the second decode then returns null.
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0)
            sampleSize = 1;
        // BitmapFactory rounds the sample size down to a power of two, so 5 becomes 4 and the
        // 1000-pixel picture is decoded about 250 pixels tall.
        options.inSampleSize = sampleSize;
        scanBitmap = BitmapFactory.decodeFile(path, options);
        if (scanBitmap == null) {
            return null;
        }
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap);

        // HybridBinarizer turns the luminance into black and white bits, and QRCodeReader then
        // looks only for QR codes, not other barcode formats.
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            // Not finding a code, a bad checksum and a malformed code are each logged and end as a
            // null result.
            return reader.decode(bitmap1, hints);

        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler is stopped before the driver closes and then dropped, so the next initCamera
        // builds a fresh one.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        // The camera is released on every pause and reopened through onResume.
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            // An IOException or RuntimeException while opening returns early, so no handler exists
            // and nothing is decoded until a later resume succeeds.
            CameraManager.get().openDriver(holder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // A handler that already exists is kept rather than replaced.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Repeated callbacks for one surface open the camera only once.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next onResume waits for a new surface.
        hasSurface = false;
        if (null != camera) {
            CameraManager.get().stopPreview();
        }
    }

    /**
     * 处理扫描结果
     */
    public void handleDecode(Result result, Bitmap barcode) {
        // Any decoded result counts as activity for the timer, even an empty one.
        inactivityTimer.onActivity();
        String resultString = result.getText().toString();
        // Checks run top to bottom and the first match wins: a text that starts with EB and also
        // carries a joinCode field opens QrcodeResultActivity, never the join screen. Only empty
        // text returns early; every other branch reaches finish below.
        if (TextUtils.isEmpty(resultString)) {
            Toast.makeText(this, "Scan failed!", Toast.LENGTH_SHORT).show();
            return;
        }else if(resultString.startsWith("ys")){
            Intent intent=new Intent(context,QrcodeResultActivity.class);
            intent.putExtra("data",resultString);
            UIUtils.startActivity(intent);
        }else if(resultString.startsWith("EB")){
            Intent intent=new Intent(context,QrcodeResultActivity.class);
            intent.putExtra("data",resultString);
            UIUtils.startActivity(intent);
        }else if(resultString.contains("api.partner.example/route/")&&resultString.contains("padappbind")){

            Intent intent=new Intent(context,MBQrcodeResultActivity.class);
            intent.putExtra("data",resultString);
            UIUtils.startActivity(intent);
        }else if(resultString.contains("http://qr1.scanner.example")){
            Intent intent=new Intent(context,MBQrcodeResultActivity.class);
            intent.putExtra("data",resultString);
            UIUtils.startActivity(intent);
        } else if (!TextUtils.isEmpty(JsonUtils.getFieldValue(resultString, "joinCode"))) {
            Intent intent = new Intent(this, JoinHomeActivity.class);
            intent.putExtra("data", resultString);
            UIUtils.startActivity(intent);
        } else if (resultString.startsWith("https://smartapp.tuya.com")) {
            // The uuid query value goes on as an extra with type 1; when the link has no uuid the
            // extra is null.
            Map map = parse(resultString);
            LogUtils.d("uuid==" + ((String) map.get("uuid")));
            Intent intent = new Intent(this, AddWifiContainerActivity.class);
            intent.putExtra("uuid", ((String) map.get("uuid")));
            intent.putExtra("type", 1);
            UIUtils.startActivity(intent);
        } else if (resultString.startsWith("GEA")||resultString.startsWith("GT")) {
            Intent intent=new Intent(context,MBQrcodeResultActivity.class);
            intent.putExtra("data",resultString);
            UIUtils.startActivity(intent);
        } else if (resultString.startsWith("http://ecloud.vendor.example/fb/index.html")) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", resultString);
            UIUtils.startActivity(intent);
        } else {
            LogUtils.d("扫码结果1=" + resultString);
            // Text that no branch recognises is sent to the presenter for a device lookup, which
            // is answered in onSuccess.
            myPresenter.getDeviceIn(resultString);
        }
        // The scanner closes after every non-empty result.
        finish();
        LogUtils.d("扫码结果=" + resultString);
    }

    @Override
    public void onSuccess(int requestCode, Object o) {
        // Only the gateway lookup reply is handled; other request codes are ignored.
        if(requestCode==HttpConstants.CODE_GATEWAYSEEK){
            DeviceInfoBean deviceInfoBean= (DeviceInfoBean) o;
            String category=deviceInfoBean.getData().getCategory();
            LogUtils.d("返回结果category=" + JsonUtils.parseBeantojson(deviceInfoBean));
            // The category must contain one of five fixed fragments; any other category shows the
            // QR-code error toast and opens nothing.
            if (category.contains("BTGSMS1")||category.contains("NBBTSOS1")||category.contains("BTGGFS1")||category.contains("ELMML01")||category.contains("EIBOX2")) {
                Intent intent=new Intent(CaptureActivity.this,MBQrcodeResultActivity.class);
                // The data extra here carries the category, and the full bean travels alongside
                // it.
                intent.putExtra("data",deviceInfoBean.getData().getCategory());
                intent.putExtra("deviceInfoBean",deviceInfoBean);
                startActivity(intent);
            }else{
                UIUtils.showToast(UIUtils.getString(context,R.string.qrcodeerror));
                return ;
            }
        }
    }

    @Override
    public void onfailed(int requestcode,String errorMessage) {
        // Failure messages from the presenter are shown as they come.
        UIUtils.showToast(errorMessage);

    }
    /**
     * 解析超链接
     */
    private Map parse(String link) {
        // Splits at the first question mark, then at ampersands and equals signs, keeping only
        // pairs that have a value and decoding nothing. For a?uuid=abc&x=&y=1=2 the map is
        // {uuid=abc, y=1}: x= has no value, and the part after the second equals sign is dropped,
        // as is anything after a second question mark.
        LogUtils.d("scanresult=======================" + link);
        Map result = new HashMap();
        if (link == null) {
            return result;
        }
        link = link.trim();
        if (link.equals("")) {
            return result;
        }
        String[] arr = link.split("\\?");
        // Text without a query part gives an empty map.
        if (arr.length == 1) {
            return result;
        }
        String[] params = arr[1].split("&");
        for (String item : params) {
            String[] temp = item.split("=");
            if (temp != null && temp.length > 1) {
                String key = temp[0];
                result.put(key, temp[1]);
            }
        }
        return result;
    }

    /**
     * Public accessors expose the view finder, the current handler (null while paused or after a
     * failed camera open) and a redraw of the view finder.
     */
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }



}
