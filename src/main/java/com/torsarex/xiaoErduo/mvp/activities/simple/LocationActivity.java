package com.torsarex.xiaoErduo.mvp.activities.simple;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.mvp.presenter.LocationPresenter;
import com.torsarex.xiaoErduo.mvp.view.LocaltionView;

/**
 * Route path for the location demo: a tap asks for the location permissions, then shows the city found.
 */
@Route(path = "/host/location")
public class LocationActivity extends MvpActivity<LocationPresenter> implements LocaltionView.View {

    private TextView location;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        location = findViewById(R.id.location);
        // Each tap locates once more, as the presenter's "tap to retry" text asks.
        location.setOnClickListener(v -> p.requestPermission(this));
    }

    @Override
    public int applyContent() {
        return R.layout.host_activity_location;
    }

    @Override
    public LocationPresenter createPresenter() {
        return new LocationPresenter(this);
    }

    @Override
    public void updateLocation(String address) {
        location.setText(address);
    }
}
