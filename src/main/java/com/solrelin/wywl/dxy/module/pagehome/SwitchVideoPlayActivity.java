/*
 * Shows a camera's live stream and lets the user steer the camera. initData reads the device JSON
 * from the intent and asks for alarm counts. If the device parameters have openlive "yes", it
 * shows a lock and a password dialog. Committing the password asks the presenter for a live
 * address; onSuccess stores it in url and calls playVideo. One MediaPlayer draws on the
 * SurfaceView, and the surface callbacks, onPause, onResume and onDestroy pause, restart or
 * release it. A round menu with four direction segments sends a start motion on long press and a
 * stop motion when the segment is released.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.AlarmLogDate;
import com.solrelin.wywl.dxy.bean.CameraParemsBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.RoundMenuView;

/**
 * 切换视频播放
 */

public class SwitchVideoPlayActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_novideo)
    TextView tvNovideo;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.tv_bfstate)
    TextView tvBfstate;
    @BindView(R.id.rt_bfstate)
    RelativeLayout rtBfstate;
    @BindView(R.id.tv_todaywarnnum)
    TextView tvTodaywarnnum;
    @BindView(R.id.lt_todaywarn)
    LinearLayout ltTodaywarn;
    @BindView(R.id.tv_allwarnnum)
    TextView tvAllwarnnum;
    @BindView(R.id.lt_allwarn)
    LinearLayout ltAllwarn;
    @BindView(R.id.rt_container)
    RelativeLayout rtContainer;
    /**
     * Package-visible so PlayPauseClickListener can redraw its center button.
     */
    @BindView(R.id.roundMenuView)
    RoundMenuView roundMenuView;

    /**
     * Holder of surfaceView, set in CreateSurface, whose callback keeps isSurfaceCreated current.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Single player reused for every address: created in initPlayerObj, reset by each Play, and
     * set to null by ReleasePlayer, which is why Pause checks for null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True between surfaceCreated and surfaceDestroyed; the delayed check in playVideo calls Play
     * only while it is true.
     */
    private boolean isSurfaceCreated;
    /**
     * Package-visible toggle flipped by PlayPauseClickListener: true after a click that paused,
     * false after one that asked to play again.
     */
    boolean stop;
    /**
     * Live address from the CODE_LIVEADDRESS reply; while it is empty, playVideo, surfaceCreated
     * and onResume do not start playback.
     */
    private String url;
    private static final int REQUESTCODE = 110;
    private Context context;
    private DeviceDateBean databean;
    /**
     * Playback position in milliseconds, saved by Pause and surfaceDestroyed and passed to Play.
     */
    private int curIndex;
    private CameraParemsBean cameraParemsBean;
    /**
     * pageSize and pageIndex are sent unchanged with the alarm log request in initData.
     */
    private int pageSize = 1;
    private int pageIndex = 0;
    /**
     * Password dialog, built first thing in initData, before anything can show it.
     */
    private CommonPopupWindow makePassPopupWindow;

    /**
     * Registers the surface callbacks. It must run after mediaPlayer exists, because
     * surfaceCreated and surfaceDestroyed both call it.
     */
    private void CreateSurface() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                isSurfaceCreated = true;
                // The new surface is attached to the player before any playback starts, so frames
                // have a display.
                mediaPlayer.setDisplay(surfaceHolder);
                // A visible progress bar means playVideo asked for playback that has not been
                // prepared yet, so the start happens here once the surface exists.
                if (!TextUtils.isEmpty(url) && progressBar.getVisibility() == View.VISIBLE) {
                    Play(curIndex, url);
                }

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                isSurfaceCreated = false;
                // The surface is going away, so the position is saved and the player stopped; the
                // next Play resets it from scratch.
                if (mediaPlayer.isPlaying()) {
                    LogUtils.d("暂停直播");
                    curIndex = mediaPlayer.getCurrentPosition();
                    mediaPlayer.stop();
                }
            }
        });
    }

    /**
     * Pauses only a playing player and stores its position in curIndex. It does nothing after
     * ReleasePlayer has set the player to null, or while nothing plays.
     */
    final void Pause() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                curIndex = mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
            }
        }
    }

    /**
     * reset returns the player to its idle state whatever it was doing, which setDataSource
     * requires. prepareAsync prepares in the background, and onPrepared then hides the progress
     * bar and starts; looping replays the stream when it ends.
     */
    private void Play(final int idx, String videoUrl) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.setDisplay(surfaceView.getHolder());
            mediaPlayer.setLooping(true);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    progressBar.setVisibility(View.GONE);
                    LogUtils.d("mp=========" + mp.getCurrentPosition());
                    mediaPlayer.start();
                }
            });

            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    LogUtils.d(mp.isPlaying() + "hahha=========" + percent);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // An address that cannot be played ends the wait: the no-video text shows.
                    progressBar.setVisibility(View.GONE);
                    tvNovideo.setVisibility(View.VISIBLE);
                    // Returning false marks the error as not handled, so MediaPlayer would go on
                    // to call a completion listener if one were set.
                    return false;
                }
            });
        } catch (Exception e) {
            // setDataSource or a call in the wrong player state throws here; the user sees the
            // same no-video state as in onError.
            LogUtils.d("line:210--GuidVideoActivity--Play--error");
            progressBar.setVisibility(View.GONE);
            tvNovideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * stop throws IllegalStateException when the player was never prepared or is in an error
     * state. Catching it lets release still run, and the null afterwards makes Pause skip the
     * freed player.
     */
    private void ReleasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                LogUtils.d("ReleasePlayer--stop--skipped");
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Adds four segments in the order down, left, up, right, all using the same arrow bitmap. On
     * each one a long press sends "start" and the stop listener sends "stop" for that direction,
     * so the camera turns while the segment is held. Every handler reads databean.getDevNo(), so
     * the handlers expect a parsed device.
     */
    private void initMenu() {
        RoundMenuView.RoundMenu downMenu = new RoundMenuView.RoundMenu();
        downMenu.selectSolidColor = getResources().getColor(R.color.bg_d9dbda);
        downMenu.strokeColor = getResources().getColor(R.color.white);
        downMenu.icon = BitmapFactory.decodeResource(getResources(), R.mipmap.right_jt);
        downMenu.onStopListener = new RoundMenuView.OnStopListener() {
            @Override
            public void onStop(View v) {
                myPresenter.cameraMotion(ConstantData.HOOMID, databean.getDevNo(), "down", "stop", "middle");

            }
        };
        downMenu.onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                myPresenter.cameraMotion(ConstantData.HOOMID, databean.getDevNo(), "down", "start", "middle");
                // Returning false leaves the long press unconsumed.
                return false;
            }
        };
        roundMenuView.addRoundMenu(downMenu);

        RoundMenuView.RoundMenu leftMenu = new RoundMenuView.RoundMenu();
        leftMenu.selectSolidColor = getResources().getColor(R.color.bg_d9dbda);
        leftMenu.strokeColor = getResources().getColor(R.color.white);
        leftMenu.icon = BitmapFactory.decodeResource(getResources(), R.mipmap.right_jt);
        leftMenu.onStopListener = new RoundMenuView.OnStopListener() {
            @Override
            public void onStop(View v) {
                myPresenter.cameraMotion(ConstantData.HOOMID, databean.getDevNo(), "left", "stop", "middle");

            }
        };
        leftMenu.onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                myPresenter.cameraMotion(ConstantData.HOOMID, databean.getDevNo(), "left", "start", "middle");

                return false;
            }
        };
        roundMenuView.addRoundMenu(leftMenu);

        RoundMenuView.RoundMenu upMenu = new RoundMenuView.RoundMenu();
        upMenu.selectSolidColor = getResources().getColor(R.color.bg_d9dbda);
        upMenu.strokeColor = getResources().getColor(R.color.white);
        upMenu.icon = BitmapFactory.decodeResource(getResources(), R.mipmap.right_jt);
        upMenu.onStopListener = new RoundMenuView.OnStopListener() {
            @Override
            public void onStop(View v) {
                myPresenter.cameraMotion(ConstantData.HOOMID, databean.getDevNo(), "up", "stop", "middle");

            }
        };
        upMenu.onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                myPresenter.cameraMotion(ConstantData.HOOMID, databean.getDevNo(), "up", "start", "middle");
                return false;
            }
        };
        roundMenuView.addRoundMenu(upMenu);

        RoundMenuView.RoundMenu rightMenu = new RoundMenuView.RoundMenu();
        rightMenu.selectSolidColor = getResources().getColor(R.color.bg_d9dbda);
        rightMenu.strokeColor = getResources().getColor(R.color.white);
        rightMenu.icon = BitmapFactory.decodeResource(getResources(), R.mipmap.right_jt);
        rightMenu.onStopListener = new RoundMenuView.OnStopListener() {
            @Override
            public void onStop(View v) {
                myPresenter.cameraMotion(ConstantData.HOOMID, databean.getDevNo(), "right", "stop", "middle");

            }
        };
        rightMenu.onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                myPresenter.cameraMotion(ConstantData.HOOMID, databean.getDevNo(), "right", "start", "middle");
                return false;
            }
        };
        roundMenuView.addRoundMenu(rightMenu);

        // The center button starts with no icon and no click handler; a later setCoreMenu call
        // supplies both.
        roundMenuView.setCoreMenu(getResources().getColor(R.color.bg_graye), getResources().getColor(R.color.bg_d9dbda),
                getResources().getColor(R.color.white), 0, 0.6, null, null);
    }

    /**
     * The player is created before CreateSurface, because the surface callbacks call
     * mediaPlayer.setDisplay and mediaPlayer.isPlaying.
     */
    private void initPlayerObj() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置流为音乐;
        CreateSurface();
    }

    /**
     * A visible progress bar, with the lock and no-video text hidden, marks a pending start that
     * surfaceCreated also picks up.
     */
    final void playVideo() {
        progressBar.setVisibility(View.VISIBLE);
        ivLock.setVisibility(View.GONE);
        tvNovideo.setVisibility(View.GONE);
        // The 10 ms delay runs this check after the current message. If the surface is not created
        // yet or no address has arrived, nothing plays here. surfaceCreated then starts playback
        // while the progress bar is still shown and an address is known.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSurfaceCreated && !TextUtils.isEmpty(url)) {
                    Play(curIndex, url);
                }
            }
        }, 10);
    }

    /**
     * Commit sends the typed password with the device number to liveAddress as a "live" request,
     * then closes the dialog. Any dismissal restores full window alpha and clears the field, so
     * the password is not shown again the next time the dialog opens.
     */
    private void setPasswordPopupWindow() {
        makePassPopupWindow = new CommonPopupWindow(this, R.layout.popup_inputpassword);
        View inflate = makePassPopupWindow.getMenuView();
        EditText passwordEdit = (EditText) inflate.findViewById(R.id.et_password);
        TextView cancle = (TextView) inflate.findViewById(R.id.tv_cancle);
        TextView commit = (TextView) inflate.findViewById(R.id.tv_commit);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makePassPopupWindow.dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed password is kept out of the log.
                LogUtils.d(" 请求播放地址密码:***");
                myPresenter.liveAddress(ConstantData.HOOMID, databean.getDevNo(), passwordEdit.getText().toString(), "live");
                makePassPopupWindow.dismiss();

            }
        });
        makePassPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
                passwordEdit.setText(null);
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    /**
     * Expects the intent's "data" extra to hold the device JSON; without a parsed device, only the
     * generic camera title is set.
     */
    @Override
    protected void initData() {
        setPasswordPopupWindow();
        String data = getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        LogUtils.d("databean=============" + data);
        if (databean != null) {
            // The current time in milliseconds goes as a string. The reply fills the today and
            // total counters in onSuccess.
            myPresenter.alarmlog(ConstantData.HOOMID, databean.getDevNo(), System.currentTimeMillis() + "", pageIndex, pageSize);
            // A homeId of 0 gets the add icon and the category name as title; any other value gets
            // the settings icon and the device name.
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                titleBar.titleMiddle.setText(databean.getDevName());

            }
            // There are three outcomes. No params shows the no-video text. Params with openlive
            // "yes" show the lock and open the password dialog. Anything else, including params
            // that parse to null, shows the no-video text.
            if (TextUtils.isEmpty(databean.getDevParams())) {
                tvNovideo.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                ivLock.setVisibility(View.GONE);
            } else {
                cameraParemsBean = JsonUtils.parseJsonToBean(databean.getDevParams(), CameraParemsBean.class);
                if (cameraParemsBean != null && cameraParemsBean.getOpenlive().equals("yes")) {
                    tvNovideo.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    ivLock.setVisibility(View.VISIBLE);
                    LogUtils.d("直播播放地址url====" + url);
                    // The post waits until the window is attached, because showAtLocation needs a
                    // window token to show the popup.
                    getWindow().getDecorView().post(new Runnable() {
                        @Override
                        public void run() {
                            makePassPopupWindow.showAtLocation(rtContainer, Gravity.CENTER, 0, 0);
                            backgroundAlpha(0.6f);
                        }
                    });

                } else {
                    tvNovideo.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    ivLock.setVisibility(View.GONE);
                }
            }

        } else {
            titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.camera));
        }
        // Player and menu are set up for every device, including one without live video.
        initPlayerObj();
        initMenu();
        // The lock reopens the password dialog after it has been dismissed.
        ivLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        makePassPopupWindow.showAtLocation(rtContainer, Gravity.CENTER, 0, 0);
                        backgroundAlpha(0.6f);
                    }
                });

            }
        });
    }

    /**
     * Switches to full screen, gives the title bar a 50 dp height with no margins, and sends
     * clicks on both alarm rows to onViewClick.
     */
    @Override
    protected void initView() {
        context = SwitchVideoPlayActivity.this;
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
        Window fullScreenWindow = getWindow();
        fullScreenWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(50));
        params.setMargins(0, 0, 0, 0);
        titleBar.mBar.setLayoutParams(params);
        ViewUtils.setOnClickListeners(this, ltTodaywarn, ltAllwarn);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Both alarm rows open the same record screen for this device number. The title's right
        // image opens settings with the current device JSON and waits for a result.
        switch (v.getId()) {
            case R.id.lt_allwarn:
            case R.id.lt_todaywarn:
                Intent intent = new Intent(SwitchVideoPlayActivity.this, VideoWarnRecordActivity.class);
                intent.putExtra("devno", databean.getDevNo());
                UIUtils.startActivity(intent);
                break;
            case R.id.title_image_right:
                Intent intent1 = new Intent(SwitchVideoPlayActivity.this, DeviceSettingActivity.class);
                intent1.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent1, REQUESTCODE);
                break;
        }
    }

    /**
     * On RESULT_OK, settings returns a "delete" flag and fresh device JSON. The title rule matches
     * initData; when live video is off, the protection banner and alarm rows are hidden as well.
     * Playback is left to onResume, which Android runs after this callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            boolean delete = data.getBooleanExtra("delete", false);
            if (delete) {
                this.finish();
            }
            databean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
            if (databean != null) {
                titleBar.titleMiddle.setText(databean.getHomeId() == 0 ? databean.getCategoryName() : databean.getDevName());
                if (TextUtils.isEmpty(databean.getDevParams())) {
                    tvNovideo.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    ivLock.setVisibility(View.GONE);
                    rtBfstate.setVisibility(View.GONE);
                    ltTodaywarn.setVisibility(View.GONE);
                    ltAllwarn.setVisibility(View.GONE);
                } else {
                    cameraParemsBean = JsonUtils.parseJsonToBean(databean.getDevParams(), CameraParemsBean.class);
                    LogUtils.d("cameraParemsBean======" + databean.getDevParams());
                    if (cameraParemsBean != null && cameraParemsBean.getOpenlive().equals("yes")) {
                        tvNovideo.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        ivLock.setVisibility(View.VISIBLE);
                    } else {
                        tvNovideo.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        ivLock.setVisibility(View.GONE);
                        rtBfstate.setVisibility(View.GONE);
                        ltTodaywarn.setVisibility(View.GONE);
                        ltAllwarn.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_switchvideoplay;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player when the screen is destroyed; Pause becomes a no-op afterwards.
        ReleasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the stream from playing while the screen is not in front; onResume restarts it if
        // an address is known.
        Pause();
        LogUtils.d("直播暂停了?onPause");


    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume no address has arrived yet, so Pause runs and does nothing. After a
        // password succeeds, each return to the screen restarts playback.
        if (!TextUtils.isEmpty(url) && cameraParemsBean != null && cameraParemsBean.getOpenlive().equals("yes")) {
            playVideo();
        } else {
            Pause();
        }
        // The banner, its text and its color come from defense being "yes" or not. The banner and
        // both alarm rows show only while openlive is "yes".
        if (cameraParemsBean != null && cameraParemsBean.getOpenlive().equals("yes")) {
            if (cameraParemsBean != null && cameraParemsBean.getDefense().equals("yes")) {
                tvBfstate.setText(UIUtils.getString(context, R.string.protectioning));
                rtBfstate.setBackgroundColor(UIUtils.getColor(R.color.half_bfcolor));
            } else {
                tvBfstate.setText(UIUtils.getString(context, R.string.notprotection));
                rtBfstate.setBackgroundColor(UIUtils.getColor(R.color.half_bfnocolor));
            }
            rtBfstate.setVisibility(View.VISIBLE);
            ltTodaywarn.setVisibility(View.VISIBLE);
            ltAllwarn.setVisibility(View.VISIBLE);
        } else {
            rtBfstate.setVisibility(View.GONE);
            ltTodaywarn.setVisibility(View.GONE);
            ltAllwarn.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Dispatches each presenter reply by its request code; a code matching none of the three is
     * ignored.
     */
    @Override
    public void onSuccess(int code, Object objectbean) {
        // 51: camera motion, 54: live address, 59: alarm log
        if (code == HttpConstants.CODE_CAMERAMOTION) {
            LogUtils.d("转动成功");
        } else if (code == HttpConstants.CODE_LIVEADDRESS) {
            // The reply bean is turned back into JSON so its "data" field can be read as the url.
            // playVideo then starts it at once, or through surfaceCreated if the surface is not
            // ready.
            String beantojson = JsonUtils.parseBeantojson(objectbean);
            url = JsonUtils.getFieldValue(beantojson, "data");
            playVideo();

        } else if (code == HttpConstants.CODE_ALARMLOG) {
            AlarmLogDate alarmLogDate = (AlarmLogDate) objectbean;
            // The reply's today and total values fill the two counters.
            if (alarmLogDate != null) {
                tvTodaywarnnum.setText(alarmLogDate.getData().getToday());
                tvAllwarnnum.setText(alarmLogDate.getData().getTotal());
            }
        }
    }

    @Override
    public void onfailed(int failedcode, String msg) {
        // A failed request only shows its message as a toast; visibility and playback state stay
        // as they were.
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}
