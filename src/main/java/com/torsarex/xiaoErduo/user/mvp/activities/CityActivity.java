/*
 * Lets the user pick a city from an indexed list and returns the choice to the calling activity.
 * gotoCityActivity starts the screen for a result. onCreate prepares an empty list, hands it to
 * the adapter and calls startLocation and getCities on p. The list and location text are filled
 * through notifyList and showLocation. Tapping a row finishes the screen with that city's id and
 * name, and onDestroy calls stopLocation on p before teardown.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.beans.ChinaCityData;
import com.torsarex.xiaoErduo.user.mvp.activities.adapter.RecyAdapter;
import com.torsarex.xiaoErduo.user.mvp.presenter.CityPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.CityView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class CityActivity extends MvpActivity<CityPresenter> implements CityView.View {

    private static final String TAG = "CityActivity";
    @BindView(R2.id.localtionCityTv)
    TextView localtionCityTv;
    /**
     * Shared with the adapter; notifyList refills this same list object in place.
     */
    List<ChinaCityData> datas;
    RecyAdapter adapter;

    @Override
    public int applyContent() {
        return R.layout.user_activity_city_layout;
    }

    @Override
    public CityPresenter createPresenter() {

        return new CityPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before initViews, which hands this list to the adapter.
        datas = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        IndexableLayout indexablelayout = findViewById(R.id.indexlayout);
        indexablelayout.setLayoutManager(new LinearLayoutManager(mContext));
        indexablelayout.setOverlayStyle_Center();
        adapter = new RecyAdapter(mContext);
        adapter.setDatas(datas);
        indexablelayout.setAdapter(adapter);
        // A tapped row goes straight to backTo, which ends this screen.
        adapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> backTo(entity));

        p.startLocation(this);
        p.getCities();



    }

    /**
     * The caller reads "cityId" and "cityName" from the returned intent in onActivityResult, under
     * the request code given to gotoCityActivity.
     */
    @Override
    public void backTo(ChinaCityData entity) {
        Intent intent = new Intent();
        intent.putExtra("cityId", entity.getId());
        intent.putExtra("cityName", entity.getName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void notifyList(List<ChinaCityData> list) {
        // Clearing and then adding replaces the contents while keeping the adapter's list
        // reference valid; notifyDataSetChanged then redraws every row.
        datas.clear();
        datas.addAll(list);
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLocation(String loc) {
        localtionCityTv.setText(loc);
    }


    @OnClick({R2.id.localtionCityTv, R2.id.backBtn})
    void click(View view) {
        int id = view.getId();
        // Both the location text and the back button route here, and the view id picks the action.
        if (id == R.id.backBtn) {
            finish();
        } else if (id == R.id.localtionCityTv) {
            p.check(this);
        }

    }

    @Override
    protected void onDestroy() {
        // Paired with the startLocation call in initViews, and runs before super.onDestroy.
        p.stopLocation();
        super.onDestroy();
    }

    /**
     * REQUEST_CODE comes back with the result, so the caller can tell this reply from others.
     */
    public static void gotoCityActivity(Activity activity, int REQUEST_CODE) {
        Intent intent = new Intent(activity, CityActivity.class);

        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
