/*
 * Two-column picker on the shared picker layout. The left list holds the provinces from setData,
 * and picking one fills the right list with its cities, looked up in the cities map by the
 * province id as a string. Attaching to a window starts a location request when the permission is
 * granted. The location fix is sent to API.location, and the returned LocationCity fills the top
 * row, which answers a tap through the one-argument onAreaChange. setData and the listener must
 * both be set before the user taps anything.
 */
package com.android.chulinet.ui.publish.view;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.CommonIdName;
import com.android.chulinet.entity.resp.other.location.LocationCity;
import com.android.chulinet.utils.GPSUtils;
import com.android.chulinet.utils.permissions.PermissionsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks where the goods are: the located city on top, then a province and one of its cities.
 * Cancelling tells the listener (null, null).
 */
public class PublishAreaView extends LinearLayout implements GPSUtils.OnLocationSuccessListener {

    private TextView tvTitle;
    private TextView tvLocation;
    private ListView lvCity;

    private List<CommonIdName> mProvinces;
    private Map<String, List<CommonIdName>> mCities;
    /**
     * The province picked last in the left list; both the right list's adapter and its clicks read
     * it through getCities.
     */
    private CommonIdName mProvince;
    /**
     * Stays null until the server names a city, so taps on the top row do nothing before that.
     */
    private LocationCity mLocationCity;
    private OnAreaChangeListener mListener;

    public PublishAreaView(Context context) {
        super(context);
        inflate(context, R.layout.view_publish_picker, this);
        tvTitle = findViewById(R.id.tv_title);
        tvLocation = findViewById(R.id.tv_location);
        // The same layout backs PublishTypeSelectView, which leaves this row alone; only this
        // picker shows it.
        tvLocation.setVisibility(View.VISIBLE);
        lvCity = findViewById(R.id.lv_right);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAreaChange(null, null);
            }
        });
        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLocationCity != null) {
                    mListener.onAreaChange(mLocationCity);
                }
            }
        });
        ((ListView) findViewById(R.id.lv_left)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mProvince = mProvinces.get(position);
                lvCity.setAdapter(PublishTypeSelectView.names(getContext(), getCities()));
                // The right list becomes visible only after a province is chosen.
                lvCity.setVisibility(View.VISIBLE);
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same map entry the adapter was built from, since
                // mProvince has not changed since then.
                mListener.onAreaChange(mProvince, getCities().get(position));
            }
        });
    }

    public void setData(List<CommonIdName> provinces, Map<String, List<CommonIdName>> cities) {
        mProvinces = provinces;
        mCities = cities;
        ((ListView) findViewById(R.id.lv_left)).setAdapter(PublishTypeSelectView.names(getContext(), provinces));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnAreaChangeListener(OnAreaChangeListener listener) {
        mListener = listener;
    }

    private List<CommonIdName> getCities() {
        // Example: a province with id 11 is looked up under the key "11"; a missing key gives
        // null.
        return mCities.get(String.valueOf(mProvince.id));
    }

    /**
     * Locates again each time the picker opens; without the location permission there is no
     * located city.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (PermissionsUtils.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            tvLocation.setText("正在定位…");
            GPSUtils.getInstance(getContext()).addListener(this);
            GPSUtils.getInstance(getContext()).initLocation();
        } else {
            tvLocation.setText("定位失败，请选择所在地");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering here keeps a late fix from updating a detached view.
        GPSUtils.getInstance(getContext()).removeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void OnLocationChange(Location location) {
        // Unregisters on the first answer, so each attach handles one location.
        GPSUtils.getInstance(getContext()).removeListener(this);
        if (location == null) {
            tvLocation.setText("定位失败，请选择所在地");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("latitude", location.getLatitude());
        params.put("longitude", location.getLongitude());
        // The server turns the coordinates into a city; both success and failure replace the
        // waiting text.
        RetrofitClient.getInstance(getContext()).requestData(API.location, params, new BaseCallback<LocationCity>(getContext()) {
            @Override
            public void onSuccess(LocationCity city) {
                mLocationCity = city;
                tvLocation.setText("定位城市：" + city.cityname);
            }

            @Override
            public void onFailure(String msg) {
                tvLocation.setText("定位失败，请选择所在地");
            }
        });
    }

    public interface OnAreaChangeListener {
        void onAreaChange(CommonIdName province, CommonIdName city);

        void onAreaChange(LocationCity city);
    }
}
