/*
 * Runs the routed account-binding screen on top of an MVP base. It hosts a dispatch, a verify and
 * a password fragment in fl_bind_container, keyed by the INNER_TYPE constants. Fragments are
 * created once per type and cached; when reused, they receive the mobile number and code through
 * their argument bundles. The "type" intent extra gives the purpose passed to every fragment, and
 * the serialized Author extra supplies third-party account data. bindThirdParty hands everything
 * to BindPresenter, and success returns the resulting UserInfo to the caller and finishes.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.Author;
import com.torsarex.xiaoErduo.user.mvp.fragments.DispatchFragment;
import com.torsarex.xiaoErduo.user.mvp.fragments.PasswordFragment;
import com.torsarex.xiaoErduo.user.mvp.fragments.VerifyFragment;
import com.torsarex.xiaoErduo.user.mvp.presenter.BindPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.BindView;

import java.io.Serializable;

@Route(path = "/user/path/bind")
public class BindActivity extends MvpActivity<BindPresenter> implements BindView.View {
    private static final String TAG = "BindActivity";
    /**
     * Inner types 0x1f, 0x20 and 0x21 (31, 32, 33) are cache keys and factory cases. They are
     * separate from the "type" extra, which is the purpose handed to each fragment.
     */
    public static final int INNER_TYPE_DISPATCH = 0x1f;
    public static final int INNER_TYPE_VERIFY = 0x20;
    public static final int INNER_TYPE_PASSWORD = 0x21;

    /**
     * Purpose used when the launching intent has no "type" extra.
     */
    private final int defaultType = 3;

    @Override
    public int applyContent() {
        return R.layout.user_activity_bind;
    }

    @Override
    public BindPresenter createPresenter() {
        return new BindPresenter( this );
    }

    private SparseArray<Fragment> fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // On a fresh start the cache is built and the dispatch fragment is shown. On restore only
        // an empty cache is made; fragments restored by the FragmentManager are not in it, so a
        // later showFragment creates new instances.
        if (savedInstanceState == null) {
            initViews();
        } else {
            fragments = new SparseArray<>();
        }
    }

    private void initViews() {
        fragments = new SparseArray<>();
        // Shown without animation and with no mobile or password, since nothing has been entered
        // yet.
        showFragment( INNER_TYPE_DISPATCH, false, null, null );
    }

    public void showFragment(int type, boolean addToBackstack, String mobile, String password) {
        Fragment fragment = fragments.get( type );
        boolean initialized = false;
        if (fragment == null) {
            fragment = fragmentInstance( type, mobile, password );
            fragments.put( type, fragment );
            initialized = true;
        } else {
            // A reused fragment is updated only if it already has an arguments bundle.
            // PasswordFragment receives the password parameter under the key "code", while
            // VerifyFragment receives only the mobile number. A DispatchFragment is left
            // unchanged.
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                if (fragment instanceof PasswordFragment) {
                    arguments.putString( "mobile", mobile );
                    arguments.putString( "code", password );
                } else if (fragment instanceof VerifyFragment) {
                    arguments.putString( "mobile", mobile );
                }
            }
        }
        // The addToBackstack flag here controls the flip animation and the back-stack handling
        // below.
        showFragment( fragment, addToBackstack, fragments.indexOfValue( fragment ), initialized );
    }

    private Fragment fragmentInstance(int type, String mobile, String password) {
        // A purpose of -1 yields null before any fragment is built, and getType has already shown
        // the tip.
        int authPurpose = getType();
        if (authPurpose == -1)
            return null;
        Fragment fragment = null;
        switch (type) {
            case INNER_TYPE_DISPATCH:
                fragment = DispatchFragment.getInstance( authPurpose );
                break;
            case INNER_TYPE_VERIFY:
                fragment = VerifyFragment.newInstance( authPurpose, mobile );
                break;
            case INNER_TYPE_PASSWORD:
                fragment = PasswordFragment.newInstance( authPurpose, mobile, password );
                break;
            // An unknown inner type also yields null, which the private showFragment then ignores.
            default:

                break;
        }
        return fragment;
    }


    /**
     * Uses the same back-stack rules as BaseActivity.showFragment, with the container fixed to
     * fl_bind_container.
     */
    private void showFragment(Fragment fragment, boolean addToBackStack, int idx, boolean firstInitialized) {
        if (fragment == null) return;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.setCustomAnimations( R.animator.card_flip_left_in, R.animator.card_flip_left_out, R.animator.card_flip_right_in, R.animator.card_flip_right_out )
                    .replace( R.id.fl_bind_container, fragment );
            boolean pop = true;
            if (firstInitialized) {
                transaction.addToBackStack( null );
                pop = false;
            } else {
                // Example: with the dispatch and verify fragments cached and one stack entry, 1 <
                // 2, so the reused fragment is pushed again.
                if (getSupportFragmentManager().getBackStackEntryCount() < fragments.size()) {
                    transaction.addToBackStack( null );
                }
            }
            if (pop)
                getSupportFragmentManager().popBackStackImmediate( idx, 0 );

            transaction.commitAllowingStateLoss();
        } else {
            transaction.replace( R.id.fl_bind_container, fragment ).addToBackStack( null ).commitAllowingStateLoss();
        }
    }

    /***
     * 获取类型
     * @return int
     */
    private int getType() {
        // Reads the binding purpose. It falls back to 3, and -1 is reported with a tip but still
        // returned.
        int type = getIntent().getIntExtra( "type", defaultType );
        if (type == -1)
            Toasty.showTip( BindActivity.this, getString( R.string.paramsException ) );

        return type;
    }

    /**
     * 去绑定
     *
     * @param author      authorization
     * @param activity    activity
     * @param requestCode 请求码
     */
    public static void toBind(Author author, Activity activity, int requestCode) {
        // The Author travels as a Serializable extra under "author", and getAuthor later reads it
        // back. On success the caller receives RESULT_OK with the UserInfo under "data" for this
        // requestCode.
        Intent intent = new Intent( activity, BindActivity.class );
        Bundle data = new Bundle();
        data.putSerializable( "author", author );
        intent.putExtras( data );
        activity.startActivityForResult( intent, requestCode );
    }


    /**
     * 绑定第三方
     *
     * @param mobile   手机号
     * @param code     验证码
     * @param password 密码
     */
    public void bindThirdParty(String mobile, String code, String password) {
        Author author = getAuthor();
        if (author == null)
            Toasty.showTip( BindActivity.this, getString( R.string.paramsException ) );
        else {
            // Nickname, sex and avatar are sent only for unregistered accounts; registered ones
            // get null, 0 and null. The mobile number, code, password, IMEI, openid, type and
            // unionid are always sent.
            boolean newUser = !author.isRegisted();
            p.bind( mobile, newUser ? author.getNickname() : null, newUser ? author.getSex() : 0, password, newUser ? author.getHead() : null, author.getImei(), code, author.getOpenid(), author.getType(), author.getUnionid() );
        }
    }

    public Author getAuthor() {
        Serializable serializableExtra = getIntent().getSerializableExtra( "author" );
        // A missing extra casts to null, and the tip below tells the user the parameters are
        // wrong.
        Author author = (Author) serializableExtra;
        if (author == null)
            Toasty.showTip( BindActivity.this, getString( R.string.paramsException ) );
        return author;
    }

    @Override
    public void success(Object object) {
        Toasty.showTip( this, true, getString( R.string.bindSuccess ) );
        // A null result finishes without setResult, so the caller sees the default
        // RESULT_CANCELED. Any non-null object must be a UserInfo, or the cast throws.
        if (object != null) {
            UserInfo info = (UserInfo) object;
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putSerializable( "data", info );
            intent.putExtras( b );
            setResult( RESULT_OK, intent );
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Pops while more than one entry exists, so the first fragment is never popped and closing
        // happens through finish instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            finish();
        }
    }
}
