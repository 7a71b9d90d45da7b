/*
 * Lets a presenter call its view through a dynamic proxy that forwards each call to a weakly held
 * view. The constructor builds the proxy, onAttach then supplies the Context and lifecycle
 * transformer, and onDetach clears both along with the view reference. After that, calls on v or
 * viewProxy do nothing and return null.
 */
package com.torsarex.xiaoErduo.base.mvp.prsenter;

import android.content.Context;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class MvpPresenter<V extends MvpView> {
    protected Context mContext;
    private WeakReference<MvpView> weakView;
    //每一个V都是一个接口类型，所以在这里采用一个代理模式，统一处理所有类型的view调用
    public V v;
    // The same proxy as v, under the name some presenters use.
    protected V viewProxy;
    //这个是由外部传进来的LifecycleTransformer
    public LifecycleTransformer lifecycleProvider;
    public MvpPresenter(V view) {
        weakView = new WeakReference<MvpView>(view);

       MvpViewHandler mvpViewHandler = new MvpViewHandler(view);
        // The proxy implements only the interfaces that the view's own class declares directly, as
        // returned by getInterfaces.
        v = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(), view.getClass().getInterfaces(), mvpViewHandler);
        viewProxy = v;
    }

    public void onAttach(Context context, LifecycleTransformer lifecycleProvider) {
        mContext = context;
        this.lifecycleProvider=lifecycleProvider;
    }

    public void onDetach() {
        lifecycleProvider=null;
        // Nulling weakView makes isAttached false, so later proxy calls skip the view even while
        // it is still alive.
        weakView = null;
        mContext = null;
    }

    private boolean isAttached() {
        return null != weakView && null != weakView.get();
    }

    //处理调用view的方法
    private class MvpViewHandler implements InvocationHandler {
        private MvpView mvpView;
        public MvpViewHandler(MvpView view) {
            // Calls go through weakView, so the handler keeps no strong reference to the view.
        }
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object obj = null;
            // The view is looked up again on every call, so a collected or detached view gives
            // null instead of a call.
            MvpView view = isAttached() ? weakView.get() : null;
            if (view != null) {
                try {
                    // Exceptions thrown by the view come wrapped in InvocationTargetException and
                    // are only printed, so the caller just gets null.
                    obj = method.invoke(view, args);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

            }
            return obj;
        }
    }
}
