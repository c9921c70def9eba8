/*
 * Lets the user pick a project location on a Baidu map and hands it back to the calling screen. On
 * start it checks the location permissions, sets up the map, starts periodic location updates, and
 * wires up the search box and two lists; the first update that carries a city centres the map
 * there. Each time a map move finishes, the centre is reverse-geocoded: this sets the address
 * label and refills the nearby list with the returned POIs. The first row of that list is
 * highlighted and is what Save returns. Typed text drives suggestion searches in the current city.
 * Picking a suggestion or a nearby row moves the map, which triggers a fresh reverse geocode.
 */
package com.solrelin.wywl.dxy.module.region;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiAddrInfo;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorInfo;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.module.CitySelect.CityPickerActivity;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.PermissinsUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//项目定位
public class ProjectLocationSearchActivity extends BaseActivity {
    /**
     * Request code used to start CityPickerActivity; under this code onActivityResult reads the
     * picked name from the "city" extra.
     */
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lt_search)
    LinearLayout ltSearch;
    @BindView(R.id.lv_listview)
    ListView lvListview;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.iv_mylocation)
    ImageView ivMylocation;
    @BindView(R.id.tv_myhomelable_text)
    TextView tvMyhomelableText;
    @BindView(R.id.lv_listviews)
    ListView lvListviews;
    /**
     * Shared by SugSearch and SugSearchCityLocation, so starting either one destroys the instance
     * the other created and only the latest suggestion request keeps a search object.
     */
    private SuggestionSearch mSuggestionSearch;
    private OnGetSuggestionResultListener listener;
    /**
     * City that scopes suggestion searches and is shown in tvLocation; it is set from the first
     * location update with a city (with 市 removed) or from the city picker.
     */
    private String city;
    private LocationClient mLocationClient;
    private BaiduMap mBaiduMap;
    /**
     * Starts true; MyLocationListener clears it on the first update that carries a city.
     */
    private boolean isFirstLoc = true;
    private CommonAdapter<SuggestionResult.SuggestionInfo> adapter;
    /**
     * Backing list handed to the suggestion adapter; the item click listener indexes it by row
     * position.
     */
    private List<SuggestionResult.SuggestionInfo> mDatas = new ArrayList<>();
    /**
     * Position of the first location update with a city; the my-location button recentres on this
     * value and does nothing while it is null.
     */
    private LatLng latLng;
    private String address;
    /**
     * Replaced on every reCoderAddress call after the previous instance is destroyed; onDestroy
     * destroys the last one.
     */
    private GeoCoder geoCoder;
    private CommonAdapter<PoiInfo> nearbyDatasAdapter;
    /**
     * Backing list of the nearby adapter, refilled from each non-empty reverse-geocode POI list;
     * its first element is the one Save returns.
     */
    private List<PoiInfo> nearbyDatas = new ArrayList<>();

    /**
     * SugSearch(地址查经纬度)
     */
    private void SugSearch(String locationAddress) {
        // Each call destroys the previous SuggestionSearch before it creates a new one and
        // replaces the field and listener; onDestroy destroys the last.
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        mSuggestionSearch = SuggestionSearch.newInstance();
        listener = new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult res) {
                LogUtils.d(JsonUtils.parseBeantojson(res));
                //获取在线建议检索结果
                if (res != null && res.getAllSuggestions() != null) {
                    // tvSearch is visible only while the box holds text (see initSearch), so a
                    // result arriving after the box was cleared keeps the list hidden instead of
                    // reopening it.
                    if (tvSearch.getVisibility() == View.VISIBLE) {
                        lvListview.setVisibility(View.VISIBLE);
                        adapter.reloadListView(res.getAllSuggestions(), true);
                    } else {
                        lvListview.setVisibility(View.GONE);
                    }
                } else {
                    // A null result or null suggestion list empties the adapter and hides the
                    // list, so rows from an earlier keyword are not left behind.
                    adapter.reloadListViewCleanAll();
                    lvListview.setVisibility(View.GONE);
                }
            }
        };
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
        //发起检索请求
        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption()).city(city).keyword(locationAddress));
    }

    /**
     * 获取显示城市的经纬度
     */
    private void SugSearchCityLocation(String locationCity) {
        // Same replace-then-request pattern as SugSearch on the same field, but its result only
        // moves the map and never fills the list.
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        mSuggestionSearch = SuggestionSearch.newInstance();
        listener = new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult res) {
                //获取在线建议检索结果
                LogUtils.d(JsonUtils.parseBeantojson(res));
                if (res != null && res.getAllSuggestions() != null && !res.getAllSuggestions().isEmpty()) {
                    // Both keyword and city are the city name, and the first suggestion's point is
                    // taken as that city's position; a null or empty result leaves the map where
                    // it is. The move ends in onMapStatusChangeFinish, which reverse-geocodes the
                    // new centre.
                    MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(res.getAllSuggestions().get(0).getPt());
                    mBaiduMap.animateMapStatus(msu);
                }
            }
        };
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
        //发起检索请求
        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption()).city(locationCity).keyword(locationCity));
    }


    /**
     * 动态权限检查相关方法
     */
    private static List<String> findDeniedPermissionss(String[] permissions, Activity activity) {

        List<String> needRequestPermissonList = new ArrayList<String>();

        for (String perm : permissions) {

            // A permission is listed when it is not granted, or when the system reports that a
            // rationale should be shown for it; an empty permissions array gives an empty list.
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {

                needRequestPermissonList.add(perm);

            }

        }

        return needRequestPermissonList;

    }


    /**
     * Both location permissions are checked together; initData passes this array to
     * PermissinsUtils and, when needed, to checkPermissionss.
     */
    private String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,//获取大概位置权限 wifi
            Manifest.permission.ACCESS_FINE_LOCATION//精确位置权限 GPS
    };
    /**
     * Set to false after a denied request so initData skips the permission check; nothing here
     * sets it back to true.
     */
    private boolean isNeedCheck = true;

    private void getlocation() {
        // mBaiduMap must already exist (from initMapOptions), because the zoom is applied to it
        // before the client starts.
        mLocationClient = new LocationClient(getApplicationContext()); //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setCoorType("bd09ll"); //设置坐标类型
        // Asks for an update every 5000 ms with address data, which is what gives
        // BDLocation.getCity a value for the first-update branch; coordinates come as bd09ll.
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        ProjectLocationSearchActivity.MyLocationListener myLocation = new ProjectLocationSearchActivity.MyLocationListener();
        mLocationClient.registerLocationListener(myLocation);    //注册监听函数

        //设置和缩放地图大小
        MapStatus.Builder builder = new MapStatus.Builder();   //地图生成器
        builder.zoom(16f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mLocationClient.start();
    }

    private void initAdapter() {


        adapter = new CommonAdapter<SuggestionResult.SuggestionInfo>(ProjectLocationSearchActivity.this, mDatas, R.layout.item_search_location) {
            @Override
            public void convert(ViewHolder holder, SuggestionResult.SuggestionInfo suggestionInfo, int position) {
                // Each suggestion row shows its key as the name; when the address is empty, the
                // second line falls back to city and district joined by a dash, e.g. city A and
                // district B give "A-B".
                holder.setText(R.id.tv_name, suggestionInfo.getKey());
                if (TextUtils.isEmpty(suggestionInfo.getAddress())) {
                    holder.setText(R.id.tv_location, suggestionInfo.getCity() + "-" + suggestionInfo.getDistrict());
                } else {
                    holder.setText(R.id.tv_location, suggestionInfo.getAddress());
                }

            }
        };
        lvListview.setAdapter(adapter);

        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A suggestion without a point cannot be placed on the map, so it only shows a
                // toast and the list stays open.
                if (mDatas.get(position).getPt() == null) {
                    UIUtils.showToast("所选地区错误或不在范围内");
                } else {
                    MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(mDatas.get(position).getPt());
                    mBaiduMap.animateMapStatus(msu);
                    // The map animation also ends in onMapStatusChangeFinish, which
                    // reverse-geocodes the new centre again and replaces the GeoCoder created by
                    // this call.
                    reCoderAddress(mDatas.get(position).getPt());
                    lvListview.setVisibility(View.GONE);
                    // Clearing the box runs the TextWatcher: onTextChanged hides tvSearch and the
                    // list, and afterTextChanged empties the suggestion adapter.
                    etSearch.setText("");
                }
            }
        });
    }

    private void initAdapters() {

        // Uses the same row layout as the suggestion list but highlights row 0, the POI that Save
        // will return.
        nearbyDatasAdapter = new CommonAdapter<PoiInfo>(ProjectLocationSearchActivity.this, nearbyDatas, R.layout.item_search_location) {
            @Override
            public void convert(ViewHolder holder, PoiInfo poiInfo, int position) {
                //iv_location, tv_name, tv_location

                ImageView ivLocation = (ImageView) holder.getView(R.id.iv_location);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvLocation = (TextView) holder.getView(R.id.tv_location);
                tvName.setText(poiInfo.name);
                if (TextUtils.isEmpty(poiInfo.getAddress())) {
                    // Without an address, the second line shows the city and the POI's direction
                    // field joined by a dash.
                    holder.setText(R.id.tv_location, poiInfo.getCity() + "-" + poiInfo.direction);
                } else {
                    holder.setText(R.id.tv_location, poiInfo.getAddress());
                }

                // Icon and colours are set in both branches because list rows are reused; setting
                // them only for row 0 would leave reused rows highlighted.
                if (position == 0) {
                    ivLocation.setBackgroundResource(R.mipmap.locations);
                    tvName.setTextColor(getResources().getColor(R.color.themcolormain));
                    tvLocation.setTextColor(getResources().getColor(R.color.themcolormain));
                } else {
                    ivLocation.setBackgroundResource(R.mipmap.locations_grey);
                    tvName.setTextColor(getResources().getColor(R.color.text_gray3));
                    tvLocation.setTextColor(getResources().getColor(R.color.text_gray9));
                }
            }
        };
        lvListviews.setAdapter(nearbyDatasAdapter);

        lvListviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiInfo selectedInfo = nearbyDatas.get(position);
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(selectedInfo.location);
                mBaiduMap.animateMapStatus(msu);
                // The reverse geocode from here, and the one from onMapStatusChangeFinish, replace
                // nearbyDatas with POIs around the tapped point, so Save then returns the first
                // POI of that new result rather than the tapped row itself.
                reCoderAddress(selectedInfo.location);
            }
        });
    }

    //初始化地图，使用普通地图
    private void initMapOptions() {

        // mBaiduMap is created here and used by getlocation, the list click handlers and the
        // location listener, so initData runs this first.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // Enables the my-location layer that MyLocationListener feeds through setMyLocationData;
        // onDestroy turns it off.
        mBaiduMap.setMyLocationEnabled(true);

        // 设置地图状态监听器
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            // 地图状态改变开始
            @Override
            public void onMapStatusChangeStart(MapStatus status) {

            }

            // 地图状态改变结束
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // Every finished map move, whether a drag or an animateMapStatus call from this
                // class, reverse-geocodes the centre and so updates the address label and nearby
                // list.
                LatLng latLng = status.target;
                reCoderAddress(latLng);
            }

            // 地图状态改变中
            @Override
            public void onMapStatusChange(MapStatus status) {
                // Called repeatedly while the map moves, so the keyboard is hidden once the user
                // starts dragging.
                HideKeyboard(etSearch);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
        });
    }

    //搜索框
    private void initSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The right-hand button doubles as cancel: with text it reads 取消, which
                // onViewClick treats as clearing the box; empty text hides both the button and the
                // suggestion list.
                if (s != null && s.length() > 0) {
                    tvSearch.setVisibility(View.VISIBLE);
                    tvSearch.setText("取消");
                } else {
                    tvSearch.setVisibility(View.GONE);
                    lvListview.setVisibility(View.GONE);
                    tvSearch.setText("搜索");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit that leaves text starts a new suggestion request; clearing the box
                // empties the adapter instead of searching for an empty keyword.
                if (!TextUtils.isEmpty(etSearch.getText().toString())){
                    SugSearch(etSearch.getText().toString());
                }else {
                    adapter.reloadListViewCleanAll();
                }
            }
        });
    }

    /**
     * Receives updates from the LocationClient started in getlocation, every 5000 ms until
     * onDestroy stops it.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mMapView is set to null in onDestroy, so an update delivered after that takes the
            // toast branch instead of touching the map; a null location does the same.
            if (location != null && mMapView != null) {
                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(location.getDirection()).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locationData);
                // Fixes arrive every 5000 ms (setScanSpan). Only the first one with a city records the city,
                // recentres the map and stores latLng; later fixes only move the location marker,
                // so panning by the user is not undone.
                if (isFirstLoc && location.getCity() != null) {// 第一次定位
                    isFirstLoc = false;
                    // Removes every 市 character, so the label and later suggestion searches use
                    // the short name, e.g. 北京市 becomes 北京.
                    city = location.getCity().replace("市", "");
                    tvLocation.setText(city);//自动获取当前城市
                    latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
                    mBaiduMap.animateMapStatus(msu);
                    reCoderAddress(latLng);
                }
            } else {
                UIUtils.showToast("没有发现位置");
            }
        }
    }

    // 获取当前位置经纬度查地址
    private void reCoderAddress(LatLng locationAddress) {
        // Only one GeoCoder is kept: during a quick series of map moves, each earlier instance is
        // destroyed before its replacement is created.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        geoCoder = GeoCoder.newInstance();
        // Requests the address at the given point, along with POIs within a 500-metre radius.
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        // 设置反地理编码位置坐标
        reverseGeoCodeOption.location(locationAddress);

        // 设置查询范围
        reverseGeoCodeOption.newVersion(1).radius(500);
        OnGetGeoCoderResultListener reverseGeoCodeListener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                String formatted_addresss = reverseGeoCodeResult.getAddress();

                // A result without an address or a location changes nothing, so the label and the
                // nearby list keep their previous values.
                if (!TextUtils.isEmpty(formatted_addresss) && reverseGeoCodeResult.getLocation() != null) {

                    tvMyhomelableText.setText(formatted_addresss);
                    LogUtils.d( "==============================" + formatted_addresss);

                    //---------------------------------------------
                    final PoiSearch mPoiSearch = PoiSearch.newInstance();
                    // A second, separate nearby POI search around the geocoded point, with a 100
                    // radius and a fixed keyword; its callbacks only write to the log and never
                    // touch nearbyDatas.
                    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
                        @Override
                        public void onGetPoiResult(PoiResult poiResult) {
                            Log.d("fbw", "onGetPoiResult===========");
                            // 获取POI检索结果
                            List<PoiAddrInfo> allAddr = poiResult.getAllAddr();
                            if (allAddr != null) {
                                for (PoiAddrInfo info : allAddr) {
                                    Log.d("fbw + 1", JsonUtils.parseBeantojson(info));
                                }
                            } else {
                                Log.d("fbw", "onGetPoiResult===========null");
                            }
                            // This is the only callback that destroys the PoiSearch created for
                            // this result.
                            mPoiSearch.destroy();

                        }

                        @Override
                        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                            // 获取Place详情页检索结果
                            Log.d("fbw", "onGetPoiDetailResult===========");

                        }


                        @Override
                        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                            // 获取室内Place详情页检索结果
                            Log.d("fbw", "onGetPoiIndoorResult===========");
                            List<PoiIndoorInfo> poiInfoList = poiIndoorResult.getArrayPoiInfo();
                            if (poiInfoList != null) {
                                for (PoiIndoorInfo info : poiInfoList) {
                                    Log.d("fbw", JsonUtils.parseBeantojson(info));
                                }
                            } else {
                                Log.d("fbw", "onGetPoiIndoorResult===========null");
                            }

                        }

                        @Override
                        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                            Log.d("fbw", "onGetPoiDetailResult===========");
                            // 获取Place详情页检索结果
                            List<PoiDetailInfo> poiInfoList = poiDetailSearchResult.getPoiDetailInfoList();
                            if (poiInfoList != null) {
                                for (PoiDetailInfo info : poiInfoList) {
                                    Log.d("fbw", JsonUtils.parseBeantojson(info));
                                }
                            } else {
                                Log.d("fbw", "onGetPoiDetailResult===========null");
                            }

                        }

                    };
                    mPoiSearch.setOnGetPoiSearchResultListener(listener);
                    mPoiSearch.searchNearby(new PoiNearbySearchOption()
                            // lat:纬度  lon经度
                            .location(reverseGeoCodeResult.getLocation())
                            .radius(100)
                            .keyword("美食").pageNum(0));
                    //---------------------------------------------


                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                    // Only a non-empty POI list replaces nearbyDatas; a null or empty list keeps
                    // the previous rows, and with them the row Save would return.
                    if (poiList != null) {
                        if (poiList.size() > 0) {
                            nearbyDatas.clear();
                            nearbyDatas.addAll(poiList);
                            // The list is changed in place, so the adapter built on nearbyDatas
                            // only needs notifyDataSetChanged.
                            nearbyDatasAdapter.notifyDataSetChanged();
                            for (PoiInfo info : poiList) {
                                Log.d("fbw+2", JsonUtils.parseBeantojson(info));
                            }

                        }
                    }


                }
            }
        };

        geoCoder.setOnGetGeoCodeResultListener(reverseGeoCodeListener);
        // The result arrives asynchronously through the listener above; nothing is returned to the
        // caller.
        geoCoder.reverseGeoCode(reverseGeoCodeOption);

    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        // Opens this app's system settings page so the user can grant the denied permissions;
        // request code 1 equals REQUEST_CODE, and onActivityResult acts on it only for RESULT_OK
        // with data.
        startActivityForResult(intent, 1);
    }

    /**
     * 检测是否说有的权限都已经授权
     */

    private boolean verifyPermissions(int[] grantResults) {

        // Returns false at the first denied entry; an empty grantResults array returns true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void checkPermissionss(String[] permissions, Activity activity) {
        List<String> needRequestPermissonList = findDeniedPermissionss(permissions, activity);
        if (null != needRequestPermissonList && needRequestPermissonList.size() > 0) {

            // Only the permissions still missing are requested, under code 10, which
            // onRequestPermissionsResult matches; an empty list requests nothing.
            requestPermissions(needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]), 10);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10:
                // If all are granted, an EventBuss.getTure event is posted on the default EventBus
                // for any subscriber; any denial shows the dialog and stops initData from checking
                // again.
                if (verifyPermissions(grantResults)) {
                    //安全地执行我们的逻辑
                    EventBuss.getTure tureEvent = new EventBuss.getTure();
                    EventBus.getDefault().post(tureEvent);
                } else {
                    //权限被拒绝,弹出提示对话框
                    showMissingPermissionDialog(this);
                    isNeedCheck = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示提示对话框告诉用户存在缺少需要权限的情况
     */
    public void showMissingPermissionDialog(Activity activity) {


        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsgs);
        // 拒绝, 关闭当前页面
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });

        builder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });

        // Not cancelable, so the user must pick a button: cancel closes this screen, while the
        // settings button opens the app settings and leaves this screen open.
        builder.setCancelable(false);
        builder.show();


    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initData() {

        // 动态权限检查
        if (!PermissinsUtils.checkCallingOrSelfPermission(this, needPermissions)
                && isNeedCheck) {
            // The request is asynchronous, so the map setup and location start below run without
            // waiting for the user's answer.
            checkPermissionss(needPermissions, this);
        }
        initMapOptions();
        // Must follow initMapOptions, because getlocation applies the zoom through mBaiduMap.
        getlocation();


        initSearch();
        initAdapter();
        initAdapters();
        // One SuggestionInfo is reused for every Save; each click overwrites its city, address and
        // district before it is serialised.
        selectedSuggestion = new SuggestionResult.SuggestionInfo();
        titleBar.titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nearbyDatasAdapter.getItem(0) != null) {
                    // Save always takes row 0 of the nearby list, the highlighted POI from the
                    // latest non-empty reverse-geocode result.
                    selectedPoi = nearbyDatasAdapter.getItem(0);
                    selectedSuggestion.setCity(selectedPoi.getCity());
                    selectedSuggestion.setAddress(selectedPoi.getAddress());
                    selectedSuggestion.setDistrict(selectedPoi.getArea());
                    LatLng position = selectedPoi.getLocation();
                    String name = selectedPoi.getName();
                    Log.d("fbw", "================onClick:" + JsonUtils.parseBeantojson(selectedSuggestion));
                    Intent intent = new Intent();
                    // The address extra is the JSON of selectedSuggestion, which carries only the
                    // three fields set above; the POI name goes separately in the name extra.
                    intent.putExtra("address", JsonUtils.parseBeantojson(selectedSuggestion));
                    // Longitude comes first: a point at latitude 39.9 and longitude 116.4 is sent
                    // as "116.4,39.9".
                    intent.putExtra("location", "" + position.longitude + "," + position.latitude);
                    intent.putExtra("name", name);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    UIUtils.showToast("请选择位置");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projectlocation_search;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("项目位置");
        // Registers the activity itself as listener; onViewClick has cases for exactly these three
        // ids, and the Save listener on the title bar's right button is set in initData.
        tvLocation.setOnClickListener(this);
        ivMylocation.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText("保存");
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_location://项目位置
                // The picked city comes back in onActivityResult under REQUEST_CODE.
                UIUtils.startActivityForResult(new Intent(this, CityPickerActivity.class), REQUEST_CODE);
                break;
            case R.id.iv_mylocation://定位我的位置
                // latLng is set only by the first update with a city, so before that the button
                // does nothing.
                if (latLng != null) {
                    MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
                    mBaiduMap.animateMapStatus(msu);
                }
                break;
            case R.id.tv_search:
                //搜索/取消
                if (tvSearch.getText().toString().equals("取消")) {
                    HideKeyboard(etSearch);
                    etSearch.setText("");
                } else if (tvSearch.getText().toString().equals("搜索")) {
                    HideKeyboard(etSearch);
                    // Searches the current box text within the current city.
                    SugSearch(etSearch.getText().toString());
                }

                break;
        }
    }


    /**
     * Created once in initData and reused by the Save listener; selectedPoi holds the last POI
     * saved.
     */
    SuggestionResult.SuggestionInfo selectedSuggestion;
    PoiInfo selectedPoi;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE:
                    city = data.getStringExtra("city");
                    // The city field now scopes later suggestion searches; the map then moves to
                    // the picked city, which ends in a reverse geocode of its centre.
                    tvLocation.setText(city);
                    // 切换到用户选中的城市，方便搜索
                    SugSearchCityLocation(city);

                    break;
            }
        }

    }


    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        // Stopping the client ends the 5000 ms updates; the suggestion search and geocoder still
        // held are destroyed below.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView = null;
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        mMapView.onPause();//这个方法必须调用，地图会在用户离开后暂停绘制。
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();//这个方法必须调用，地图会在用户恢复后继续绘制
        super.onResume();
    }
}
