/*
 * Shows a service agreement page in a web fragment and mirrors the page's title into the
 * navigation bar. The address comes from the "treatyUrl" extra, or from saved state after
 * recreation, and a built-in page is used when it is empty. The next button records the
 * key_first_publish_play preference as false and opens PublishActivity for a result. When
 * publishing returns RESULT_OK, this screen also returns RESULT_OK and closes, so its own caller
 * sees the success.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.R2;
import com.torsarex.xiaoErduo.user.utils.HelperUtils;
import com.torsarex.xiaoErduo.widget.webview.fragment.X5WebFragment;

@Route(path = "/playwith/service/treaty")
public class TreatyActivity extends AppCompatActivity {
    private final static String TAG = "TreatyActivity";


    private Unbinder unbinder;
    String url;
    @BindView(R2.id.navigation_title)
    TextView navigation_title;

    /**
     * Request code used for PublishActivity, checked again in onActivityResult.
     */
    private final int REQUEST_CODE_PUBLISH = 1001;

    public static void toTreaty(Activity activity, int requestCode,String url) {
        ARouter.getInstance()
                .build("/playwith/service/treaty")
                .withString("treatyUrl",url)
                .navigation(activity, requestCode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the URL so that a recreated activity reads it from savedInstanceState instead of
        // the launch intent.
        outState.putString("treatyUrl",url);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.play_activity_treaty);
        unbinder = ButterKnife.bind(this);
        // A fresh launch reads the intent extras, and a recreation reads the saved bundle.
        Bundle data = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        url = data.getString("treatyUrl","");


        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
         // The web fragment is created through ARouter by path and cast, so that path must resolve
         // to an X5WebFragment.
         X5WebFragment webFragment = (X5WebFragment) ARouter.getInstance().build("/sdk/x5webfragment").navigation();
          // The listener is attached before the fragment is committed, so it is in place when the
          // fragment reports its WebView is ready.
          webFragment.setOnLoadedListener(new X5WebFragment.OnLoadedListener() {
              @Override
              public void onLoaded(WebView webView) {
                  webView.setWebChromeClient(new WebChromeClient() {
                      @Override
                      public void onReceivedTitle(WebView view, String title) {
                          super.onReceivedTitle(view, title);
                          // The null check covers title callbacks that arrive after onDestroy has
                          // unbound and cleared the field.
                          if(null != navigation_title) navigation_title.setText(title);
                      }
                  });
                  // An empty URL, the default when the key is absent, selects the built-in
                  // agreement page.
                  webView.loadUrl(HelperUtils.transLocationUrl(url.isEmpty() ? "http://h5.app.example//main/template/index.html?name=great_god_treaty" : url));
              }
          });
        fragmentTransaction.add(R.id.container, webFragment);
        fragmentTransaction.commit();
    }

    /**
     * 状态栏设为白色并使用浅色模式
     */
    @Override
    public void setContentView(int layoutResID) {
        // The status-bar setup runs after the layout is installed, so onCreate gets it just by
        // calling setContentView.
        super.setContentView(layoutResID);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
    }

    @OnClick({R2.id.btn_play_treaty_next, R2.id.navigation_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_play_treaty_next) {
            SharedPreferenceUtils.getInstance().addConfig("key_first_publish_play", false);
            // stays below the publish screen until its result comes back (onActivityResult passes it on)
            PublishActivity.toPublish(this,REQUEST_CODE_PUBLISH);
        }
        // Back closes the screen without setting a result.
        if (id == R.id.navigation_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields after the activity is torn down.
        unbinder.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful publish is passed on. If publishing is cancelled, the agreement stays
        // open.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PUBLISH:
                    // Forwards the success to whoever started this screen, then closes it.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
