/*
 * Music search screen that hosts one list fragment in the container, chosen by a numeric type
 * string. The type comes from the launch extras, or from saved state after recreation, together
 * with the last keywords. Type, keywords and isSearch=true go to the fragment as arguments. The
 * search button passes the type and the typed text to the presenter's checkKeywords, and the
 * presenter reports back through setKeyWords, so the value is saved and restored when the activity
 * is recreated.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.fragment.LocalListFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.fragment.OnLineListFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.fragment.PlayListFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.SearchMusicPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.SearchMusicView;

public class SearchOnLineMusicActivity extends MvpActivity<SearchMusicPresenter> implements SearchMusicView.View {

    @BindView(R2.id.backImg)
    ImageButton backImg;
    @BindView(R2.id.searchEdit)
    EditText searchEdit;
    @BindView(R2.id.searchTv)
    TextView searchTv;
    @BindView(R2.id.container)
    FrameLayout container;


    /**
     * type is the list kind as a string parsed later as an int; keywords starts empty, so a first
     * launch shows an empty search box.
     */
    private String type,keywords="";


    @Override
    public int applyContent() {
        return R.layout.chatroom_layout_searchmusic;
    }

    @Override
    public SearchMusicPresenter createPresenter() {
        return new SearchMusicPresenter(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are saved so that a recreated activity restores them here instead of reading
        // the launch intent again.
        outState.putString("type", type);
        outState.putString("keywords", keywords);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a fresh start only the type is read from the extras, defaulting to "0", and keywords
        // stays ""; on recreation both come from the saved bundle.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            type = bundle.getString("type", "0");
        } else {
            type = savedInstanceState.getString("type", "0");
            keywords = savedInstanceState.getString("keywords", "");
        }
        searchEdit.setText(keywords);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MvpFragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("keywords", keywords);
        bundle.putBoolean("isSearch", true);

        // Examples: "0" and "1" both open the online list, "2" the local list, and "3" the play
        // list.
        switch (Integer.parseInt(type)) {
            case 0:
            case 1:
                //在线
                fragment = OnLineListFragment.instance(bundle);
                break;
            case 2:
                //本地
                fragment = LocalListFragment.instance(bundle);
                break;
            case 3:
                //播放列表
                fragment = PlayListFragment.instance(bundle);
                break;
            default:
                break;
        }
        // After recreation the FragmentManager has already restored the fragment in the container,
        // so the newly built one is added only when the container is empty, which avoids stacking
        // a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            transaction.add(R.id.container, fragment);
        }
        transaction.commit();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @OnClick({R2.id.backImg, R2.id.searchTv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImg) {
            finish();
        } else if (id == R.id.searchTv) {
            // p is the presenter built by createPresenter; it receives the current type and the
            // raw text from the box.
            p.checkKeywords(type, searchEdit.getText().toString());
        }
    }


    @Override
    public void setKeyWords(String keyWords) {
        this.keywords=keyWords;
    }
}
