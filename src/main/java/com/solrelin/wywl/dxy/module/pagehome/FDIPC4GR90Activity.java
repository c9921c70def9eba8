/*
 * Shows one device's live video stream together with a two-tab list that holds either a grid of
 * four switch tiles or the alarm pictures captured recently. initData parses the device JSON from
 * the intent, builds the four tiles and draws the first tab. Each onResume reloads the capture
 * list, fills the scene ids and uids from the sub-device reply, and plays the stream URL, fetching
 * it first if it is still empty. onPause asks the server to stop the stream and pauses the player.
 * The adapters and network callbacks share alarmPics, switchItems, adapter and the
 * SceneId/SceneUid fields, which are filled asynchronously.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.IPCPicbean;
import com.solrelin.wywl.dxy.bean.IPCSubdevbean;
import com.solrelin.wywl.dxy.bean.PlayUrlbean;
import com.solrelin.wywl.dxy.bean.SmartItemDataBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.devices.W3DeviceSettingActivity;
import com.solrelin.wywl.dxy.module.region.ProjectPicActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.ToastUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class FDIPC4GR90Activity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.player_view2)
    VideoView videoView;
    @BindView(R.id.fl_container_switch)
    public FrameLayout fl_container_switch;
    @BindView(R.id.fl_container_alarm)
    public FrameLayout fl_container_alarm;
    @BindView(R.id.tv_switch)
    public TextView tv_switch;
    @BindView(R.id.tv_switch_view)
    public View tv_switch_view;
    @BindView(R.id.tv_alrm)
    public TextView tv_alrm;
    @BindView(R.id.tv_alrm_view)
    public View tv_alrm_view;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Selected tab: 0 shows the switch grid and 1 shows the alarm list. showTable reads it, and
     * the two tab click handlers set it.
     */
    int viewMode=0;
    /**
     * Replaced on every showTable call. freshData notifies whichever adapter is current, so a
     * refresh made while the switch tab is open still updates alarmPics but redraws the grid.
     */
    RecyclerView.Adapter adapter ;
    DeviceDateBean deviceData;
    /**
     * Four tiles with ids 1 to 4, added once in initData. The id selects both the scene fields and
     * the _vb4fN suffix.
     */
    List<SwitchBena> switchItems=new ArrayList<>();

    private static final int REQUEST_CODE_SCENE = 0x133;
    private static final int REQUESTCODE = 0x110;
    private int pageSize=20;
    /**
     * Never changed, so every request asks for the first page of at most pageSize (20) captures.
     */
    private int pageIndex=1;
    private int Items = 4;

    private String devno;

    /**
     * Backing list for AlarmAdapter. freshData clears and refills it.
     */
    List<IPCPicbean.DataBean> alarmPics = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_fdipc;
    }

    /**
     * Requests the captures for a window from seven days ago to one day ahead. The calendar moves
     * +1 day for the end and then -8 days for the start. For example, if it is noon on day D, the
     * end is day D+1 at noon and the start is day D-7 at noon.
     */
    private void freshData() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        String endTime = sdf.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, -8);
        String startTime = sdf.format(calendar.getTime());
        RetrofitManager.getInstance().getCaptureList(devno, startTime,endTime, pageIndex, pageSize).enqueue(new MyCallback<IPCPicbean>() {
            @Override
            public void onSuccess(IPCPicbean data) {
                // Results replace the contents of alarmPics, which both the alarm list and its
                // adapter read from.
                alarmPics.clear();
                alarmPics.addAll(data.getData() );
                // View and adapter changes are posted to the main thread. The refresh spinner is
                // stopped here and also on failure.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if( swipeRefreshLayout.isRefreshing() ){
                            swipeRefreshLayout.setRefreshing( false );
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if( swipeRefreshLayout.isRefreshing() ){
                            swipeRefreshLayout.setRefreshing( false );
                        }
                        ToastUtils.showShort( msg );
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**播放视频*/
    private void play() {
        // Pausing first lets the player switch cleanly to the current url when play is called
        // again after a resume.
        if( videoView.isPlaying())videoView.pause();
        videoView.setVideoPath( url );
        videoView.start();
    }
    /**
     * Rebuilds the list for the current viewMode. It sets the tab colours (dark 0xff333333 for the
     * selected tab, grey 0xff999999 for the other) and shows only the selected tab's underline. It
     * then installs a new adapter, layout manager and spacing decoration.
     */
    private void showTable() {
        // Clears the decorations added by earlier calls, so spacing does not pile up each time the
        // tab is switched.
        int itemDecorationCount = recyclerview.getItemDecorationCount();
        for (int i=0;i<itemDecorationCount;i++){
            recyclerview.removeItemDecorationAt( i);
        }
        if( viewMode==0){

            tv_switch.setTextColor(0xff333333);
            tv_switch_view.setVisibility(View.VISIBLE);
            tv_alrm.setTextColor(0xff999999);
            tv_alrm_view.setVisibility(View.INVISIBLE);

            adapter = new SwitchAdapter();
            recyclerview.setLayoutManager( new GridLayoutManager( getApplication() ,2) );
            recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Grid tiles get a 15dp gap on the left and top only.
                    outRect.set(UIUtils.dip2px(15),UIUtils.dip2px(15),0,0);
                }
            });
        }else{
            tv_switch.setTextColor(0xff999999);
            tv_switch_view.setVisibility(View.INVISIBLE);
            tv_alrm.setTextColor(0xff333333);
            tv_alrm_view.setVisibility(View.VISIBLE);
            adapter = new AlarmAdapter();
            recyclerview.setLayoutManager( new LinearLayoutManager( getApplication() ,LinearLayoutManager.VERTICAL,false) );
            recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Alarm rows get a 10dp left inset and a 12dp top gap.
                    outRect.set(UIUtils.dip2px(10),UIUtils.dip2px(12),0,0);
                }
            });
        }
        recyclerview.setAdapter( adapter );
        // The pull-to-refresh listener always reloads the alarm captures, whichever tab is shown.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FDIPC4GR90Activity.this.freshData();
            }
        });
    }

    /**
     * Plain holder. The adapters look up the child views with findViewById on each bind.
     */
    class ViewHold extends RecyclerView.ViewHolder{

        public ViewHold(@NonNull View itemView) {
            super(itemView);
        }
    }
    class SwitchAdapter extends RecyclerView.Adapter<ViewHold> {


        @Override
        public int getItemCount() {
            return switchItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHold holder, int position) {
            TextView name = holder.itemView.findViewById( R.id.name );
            TextView state = holder.itemView.findViewById( R.id.state );
            SwitchBena switchBena = switchItems.get( position );
            name.setText( switchBena.getName() );
            // A state of 1 shows the first label, and any other value shows the second.
            state.setText( switchBena.state==1?"打开":"关闭");
            // A long press opens the scene picker for this tile. The handler returns true, which
            // consumes the press so the click action does not also run.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return FDIPC4GR90Activity.this.onLongClick( view,switchBena );
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stays -1 unless the sub-device reply from onResume has set the matching
                    // SceneIdN. A tap made before that reply arrives, or for an unmatched tile,
                    // shows the toast instead.
                    int SceneId = -1;
                    switch (switchBena.getId()){
                        case 1:SceneId = SceneId1;break;
                        case 2:SceneId = SceneId2;break;
                        case 3:SceneId = SceneId3;break;
                        case 4:SceneId = SceneId4;break;

                    }
                    if(SceneId==-1){
                        ToastUtils.showShort( "暂未配置" );
                        return;
                    }

                    // The scene id is sent as a string with the "invoke" action. onSuccess shows a
                    // toast when a CODE_ONLINELINKAGE result comes back.
                    FDIPC4GR90Activity.this.myPresenter.onlinelinkage(SceneId+"","invoke");
                }
            });
        }
        @NonNull
        @Override
        public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ipc_switch_view, null);
            return new ViewHold(itemView);
        }
    }
    class AlarmAdapter extends RecyclerView.Adapter<ViewHold> {


        @Override
        public int getItemCount() {
            return alarmPics.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHold holder, int position) {
            ImageView pic_content = holder.itemView.findViewById( R.id.pic_content );
            TextView title = holder.itemView.findViewById( R.id.title );
            TextView title_time = holder.itemView.findViewById( R.id.title_time );
            IPCPicbean.DataBean bean = alarmPics.get(position);
            title.setText( bean.getExtraInfo() );
            // A creation time in the form yyyy-MM-ddTHH:mm:ss is shown as yyyy-MM-dd  HH:mm:ss,
            // with two spaces in place of the T.
            title_time.setText(bean.getCreatetime().replace( "T","  "));
            GlideImgManager.loadImage(UIUtils.getContext(),bean.getContent(),pic_content,
                    R.mipmap.shebeino);
            pic_content.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The viewer receives a one-element list holding this capture's image and
                    // opens at index 0.
                    List<String > imags = new ArrayList<>();
                    imags.add(bean.getContent());
                    ProjectPicActivity.startProjectPicActivity(FDIPC4GR90Activity.this, imags, 0);
                }
            } );
        }
        @NonNull
        @Override
        public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ipc_alarm_view, null);
            return new ViewHold(itemView);
        }
    }

    /**
     * Data for one switch tile. Its id (1 to 4) links the tile to the SceneIdN/SceneUidN fields
     * and to the key type sent to the scene picker.
     */
    public class SwitchBena{
        String  name;
        int id;
        int state;
        public SwitchBena(String  name, int id, int state,String devNo) {
            this.name = name;
            this.id = id;
            this.state = state;
        }
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getState() {
            return state;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * An empty value means the HLS stream URL has not been fetched yet. onResume then requests it
     * before playing.
     */
    private String url="";
    @Override
    protected void initData() {
        // The device description arrives as JSON under "data", and the device number arrives
        // separately under "devno". That number is used for every later request.
        String stringExtra = getIntent().getStringExtra( "data" );
        devno = getIntent().getStringExtra( "devno" );
        deviceData = JsonUtils.parseJsonToBean( stringExtra , DeviceDateBean.class);
        titleBar.titleMiddle.setText( deviceData.getDevName() );
        titleBar.titleMiddle.setTextColor(  0xff000000 );
        titleBar.titleImageRight.setVisibility( View.VISIBLE );
        titleBar.titleImageRight.setImageResource( R.mipmap.set_activity_black );
        deviceData.getIcon();
        deviceData.getCategory();
        // Tiles 1 and 2 share one label, and so do tiles 3 and 4. The initial states alternate 0,
        // 1, 0, 1 until changed.
        switchItems.add(new SwitchBena("电源",1,0,devno+"_vb4f1"));
        switchItems.add(new SwitchBena("电源",2,1,devno+"_vb4f2"));
        switchItems.add(new SwitchBena("喷淋",3,0,devno+"_vb4f3"));
        switchItems.add(new SwitchBena("喷淋",4,1,devno+"_vb4f4"));
        // Called here so that an adapter exists before onResume's freshData callback notifies it.
        showTable();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

            }
        });
    }
    @Override
    protected void initView() {

        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is sticky, so a subscriber that registers after this screen closes
                // still receives the refresh request.
                EventBus.getDefault().postSticky(new EventBuss.deviceShuaXin());
                finish();
            }
        });
        titleBar.titleImageRight.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the settings screen with the current device JSON. The result returns under
                // REQUESTCODE.
                Intent intent = new Intent(FDIPC4GR90Activity.this, W3DeviceSettingActivity.class);
                String data = JsonUtils.parseBeantojson(deviceData);
                intent.putExtra("data", data );
                UIUtils.startActivityForResult(intent, REQUESTCODE);
            }
        } );
        viewMode=0;
        //tab切换
        fl_container_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewMode=0;
                showTable();
            }
        });
        //tab事件区域
        fl_container_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewMode=1;
                showTable();
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case REQUESTCODE:
                    // The settings screen reports a deleted device through the "delete" flag, and
                    // this screen then closes.
                    boolean delete = data.getBooleanExtra("delete", false);
                    if (delete) {
                        finish();
                        return;
                    }
                    // Replaces the device with the edited copy. The title is updated, and the
                    // right icon depends on whether the device has a home id of 0.
                    deviceData = JsonUtils.parseJsonToBean( data.getStringExtra("data"), DeviceDateBean.class );
                    if( deviceData!=null){
                        titleBar.titleMiddle.setText( deviceData.getDevName() );
                        if (deviceData.getHomeId()==0) {
                            titleBar.titleImageRight.setImageResource( R.mipmap.add_activity);
                        } else {
                            titleBar.titleImageRight.setImageResource( R.mipmap.set_activity_black);
                        }
                    }
                    break;
                case REQUEST_CODE_SCENE:
                    // A scene-picker result is only parsed and written to the log. Neither the
                    // tiles nor the scene fields change here.
                    String stringExtra1 = data.getStringExtra("data");
                    List<SmartItemDataBean> smartItemDataBeans = JsonUtils.parseJsonToList(stringExtra1, new TypeToken<List<SmartItemDataBean>>() {
                    }.getType());
                    LogUtils.d("场景数据==========="+JsonUtils.parseBeantojson(smartItemDataBeans));
                    break;

            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter( this );
    }
    //显示加载对话框
    @Override
    public void showLoading() {

    }
    @Override
    public void hideLoading() {

    }
    //接口请求失败 errorCode 错误码  msg 错误信息
    @Override
    public void onfailed(int errorCode, String msg) {

    }
    @Override
    public void onSuccess(int code, Object data) {
        switch (code){
            case HttpConstants.CODE_ONLINELINKAGE:
                ToastUtils.showShort("执行成功");
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        //停止播放
        RetrofitManager.getInstance().setStopPlay(devno).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(String  data) {

            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
        if(videoView.isPlaying())videoView.pause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the alarm captures are reloaded each time the screen becomes
        // visible.
        freshData();
        //查询虚拟设备场景uid
        RetrofitManager.getInstance().getIPCSubdev(devno).enqueue(new MyCallback<IPCSubdevbean>() {
            @Override
            public void onSuccess(IPCSubdevbean data) {
                List<IPCSubdevbean.DataBean> subsets = data.getData();
                // Matches each sub-device to a tile by the _vb4fN suffix of its device number and
                // stores that tile's scene uid as a string and its scene id. If two sub-devices
                // share a suffix, the later one wins.
                for (IPCSubdevbean.DataBean subset : subsets) {
                    if( subset.getDevNo().endsWith( "_vb4f1" )){
                        FDIPC4GR90Activity.this.SceneUid1 =subset.getSceneUID()+"";
                        FDIPC4GR90Activity.this.SceneId1 =subset.getSceneID();
                    }
                    if( subset.getDevNo().endsWith( "_vb4f2" )){
                        FDIPC4GR90Activity.this.SceneUid2 =subset.getSceneUID()+"";
                        FDIPC4GR90Activity.this.SceneId2 =subset.getSceneID();
                    }
                    if( subset.getDevNo().endsWith( "_vb4f3" )){
                        FDIPC4GR90Activity.this.SceneUid3 =subset.getSceneUID()+"";
                        FDIPC4GR90Activity.this.SceneId3 =subset.getSceneID();
                    }
                    if( subset.getDevNo().endsWith( "_vb4f4" )){
                        FDIPC4GR90Activity.this.SceneUid4 =subset.getSceneUID()+"";
                        FDIPC4GR90Activity.this.SceneId4 =subset.getSceneID();
                    }
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }

            @Override
            public void onComplete() {
            }
        });
        //播放视频
        if (url != null && !url.equals( "" )){
            play();
        }else{
            RetrofitManager.getInstance().getPlayUrl(devno).enqueue(new MyCallback<PlayUrlbean>() {
                @Override
                public void onSuccess(PlayUrlbean data) {
                    // The stream URL is stored before playing so that later resumes can reuse it.
                    // play runs on the UI thread because it touches the VideoView.
                    FDIPC4GR90Activity.this.url  = data.getData().getHLSUrl();
                    FDIPC4GR90Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            play();
                        }
                    });
                }
                @Override
                public void onFailure(int errorCode, String msg) {
                }
                @Override
                public void onComplete() {
                }
            });
        }

    }
    /**
     * Sends the device category, the device number, the tile's scene uid and a key type (key1 to
     * key4) to the scene picker. Ids 1 to 3 map directly, and any other id is treated as key4.
     */
    public boolean onLongClick(View v,SwitchBena wulianSwitchesBean) {
        Intent intent = new Intent(this, MyScenesSelectOneActivity.class);
        intent.putExtra("category", deviceData.getCategory());
        intent.putExtra("devno", deviceData.getDevNo());
        if (wulianSwitchesBean.getId()==1) {
            intent.putExtra("sceneUid", SceneUid1);
            intent.putExtra("keyType", "key1");
        } else if (wulianSwitchesBean.getId()==2) {
            intent.putExtra("sceneUid", SceneUid2);
            intent.putExtra("keyType", "key2");
        }else if (wulianSwitchesBean.getId()==3) {
            intent.putExtra("sceneUid", SceneUid3);
            intent.putExtra("keyType", "key3");
        }else{
            intent.putExtra("sceneUid", SceneUid4);
            intent.putExtra("keyType", "key4");
        }

        UIUtils.startActivityForResult(intent,REQUEST_CODE_SCENE);

        return true;
    }
    /**
     * Filled from the sub-device reply in onResume and left null until then.
     */
    private String SceneUid1,SceneUid2,SceneUid3,SceneUid4;
    /**
     * A value of -1 marks a scene that is not configured yet, and the tile click handler checks
     * for it.
     */
    private int SceneId1=-1,SceneId2=-1,SceneId3=-1,SceneId4=-1;
}
