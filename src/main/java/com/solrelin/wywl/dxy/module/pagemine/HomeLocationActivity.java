/*
 * Lets the user pick a home location on an AMap 2D map and save it through the presenter. The
 * first location fix centres the map, and every finished camera move reverse-geocodes the map
 * centre into `address`; the result also fills the address label. Three fields carry state between
 * callbacks: `latLng` holds the latest device fix, `target` the map centre after the last move,
 * and `address` the last geocode result. Tapping the title-bar right button sends these values to
 * `modifyhomes`, and `onSuccess` stores the city and location and closes the screen. The `MapView`
 * lifecycle methods are forwarded from the activity's own lifecycle callbacks.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the presenter's view, receiving `onSuccess`, `onfailed` and the loading calls, and
 * as the geocode listener for its own searches.
 */
public class HomeLocationActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.iv_mylocation)
    ImageView ivMylocation;
    @BindView(R.id.tv_myhomelable_text)
    TextView tvMyhomelableText;

    private Context mContext;
    private AMap aMap;
    /**
     * Latest device fix; it stays null until the first location update, so until then the locate
     * button does nothing.
     */
    private LatLng latLng;
    private String adCode;
    /**
     * Last successful reverse-geocode result; while it is null, saving is refused.
     */
    private RegeocodeAddress address;
    /**
     * Becomes true once the first fix has centred the map, so later fixes do not re-centre it.
     */
    private boolean first;
    /**
     * Map centre recorded when a camera move finishes; it is both the geocode query point and the
     * saved location.
     */
    private LatLng target;
    /**
     * Any map touch clears this, so a user drag is not overridden by incoming fixes.
     */
    private boolean followMove = false;
    private GeocodeSearch geocoderSearch;
    private String homeName;


    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_homelocation;
    }


    // Reverse-geocodes the current camera target (the field), not the argument
    public void Geo(LatLng lng) {
        // A new search object is created on every call, and its results arrive asynchronously in
        // `onRegeocodeSearched`.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Searches within 200 metres of the centre, using AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(target.latitude, target.longitude), 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        // If the extra is absent this is null, and null is what gets sent as the home name.
        homeName = getIntent().getStringExtra("homeName");
        // Guards so that map setup and listener registration happen only once.
        if (aMap == null) {
            aMap = mMapView.getMap();
            MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            // Requests a location update every 2000 ms.
            myLocationStyle.interval(2000);
            UiSettings settings = aMap.getUiSettings();
            settings.setZoomControlsEnabled(false);//不显示自带放大缩小控件
            settings.setMyLocationButtonEnabled(false);//不显示自带回到当前定位位置控件
            aMap.setMyLocationEnabled(true);// 开启定位
            // Hides the location dot while the updates keep arriving in the change listener.
            myLocationStyle.showMyLocation(false);
            aMap.setMyLocationStyle(myLocationStyle);
            // Starts at zoom level 17, a street-level view.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    latLng = new LatLng(latitude, longitude);
                    LogUtils.d("当前位置信息=======latitude=" + latitude);
                    LogUtils.d("当前位置信息=======longitude=" + longitude);
                    // The first fix centres the map, which ends in onCameraChangeFinish and so starts
                    // a reverse geocode; later fixes move it only while followMove is set.
                    if (!first) {
                        first = true;
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    }
                    if (followMove) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                    }
                }
            });

            aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent motionEvent) {
                    followMove = false;
                }
            });
            //定位移动结束调用函数
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // Stored before `Geo` runs because `Geo` reads the field, not its argument.
                    target = cameraPosition.target;
                    Geo(target);
                }
            });
        }

    }

    @Override
    protected void initView() {
        mContext = this;
        titleBar.titleMiddle.setText("家庭位置");
        titleBar.titleRight.setText(R.string.save);
        titleBar.titleRight.setVisibility(View.VISIBLE);

        ViewUtils.setOnClickListeners(this, ivMylocation);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_mylocation:
                // Moving the camera ends in `onCameraChangeFinish`, so the locate button also
                // refreshes the address.
                if (latLng != null) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                }
                break;
            case R.id.title_right:
                // Both a map centre and a geocode result must exist; otherwise a toast is shown
                // and nothing is sent.
                if (address == null || target == null) {
                    UIUtils.showToast("定位失败");
                    break;
                }
                Map<String, String> data = new HashMap<>();
                data.put("homeId", ConstantData.HOOMID + "");
                data.put("homename", homeName);
                data.put("province", address.getProvince());
                // Appending "" turns the city into a String, so a null city is sent as the text
                // null.
                data.put("city", address.getCity() + "");
                data.put("area", address.getDistrict());
                data.put("homeaddr", tvMyhomelableText.getText().toString());
                // Longitude comes first; for example, a target of (31.2, 121.5) is sent as
                // <121.5,31.2>.
                data.put("location", "<" + target.longitude + "," + target.latitude + ">");

                // The outcome comes back through `onSuccess` or `onfailed`.
                myPresenter.modifyhomes(data);
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Any code other than success is shown to the user as a bare number.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                adCode = regeocodeResult.getRegeocodeAddress().getAdCode();
                address = regeocodeResult.getRegeocodeAddress();
                String formatAddress = address.getFormatAddress();
                LogUtils.d("当前位置信息==============" + formatAddress);
                LogUtils.d("当前位置信息==============" + address.getProvince());
                LogUtils.d("当前位置信息==============" + address.getCity() + address.getAdCode());
                LogUtils.d("当前位置信息==============" + address.getNeighborhood());
                LogUtils.d("当前位置信息==============" + target.latitude + "==" + target.longitude);

                List<PoiItem> pois = address.getPois();
                LogUtils.d("当前位置信息==============" + JsonUtils.parseBeantojson(pois));
                // The nearest POI title wins, and the formatted address is only a fallback.
                if (pois.size() > 0) {
                    tvMyhomelableText.setText(pois.get(0).getTitle());
                } else {
                    if (!TextUtils.isEmpty(formatAddress)) {
                        // Drops the province-plus-city prefix; for example, "ProvCityDistStreet"
                        // with province "Prov" and city "City" splits into ["", "DistStreet"].
                        // `split` treats the prefix as a regex, and if the prefix is not found the
                        // label keeps its previous text.
                        String[] split = formatAddress.split(address.getProvince() + address.getCity());
                        if (split.length > 1)
                            tvMyhomelableText.setText(split[1]);
                    }
                }


            } else {
                Toast.makeText(mContext, "定位失败", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(mContext, String.valueOf(i), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);

    }

    @Override
    public void onSuccess(int what, Object data) {
        UIUtils.showToast("保存成功");
        // Reads the `address` field at the time the save completes, so a geocode that finished
        // after the tap would supply the city.
        SPutils.put("city ", address.getCity() + "");
        // Latitude comes first here; for example, (31.2, 121.5) becomes <31.2,121.5>.
        ConstantData.LOCATION = "<" + target.latitude + "," + target.longitude + ">";
        finish();
    }


    @Override
    public void onfailed(int what, String msg) {
        // Shows the server message and leaves the screen open, so the user can try again.
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }
}
