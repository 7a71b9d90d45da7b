/*
 * Builds a presenter by reflection from a class name stored in a properties file in the app's
 * assets. createVerifyPresenter reads the file through getProperties, takes the entry named by the
 * numeric key, loads that class, and calls the first public constructor that accepts one of the
 * interfaces the view's class implements directly. getInstance hands out one shared factory. Any
 * lookup or reflection failure is logged and yields null.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.content.Context;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

public class PresenterFactory {

    private static PresenterFactory instance;
    private PresenterFactory(){}
    public static PresenterFactory getInstance() {

        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed the outer one from creating two
        // instances.
        if (instance == null) {
            synchronized(PresenterFactory.class) {
                if (instance == null) {
                    instance = new PresenterFactory();
                }
            }

        }
        return instance;
    }


    public <P extends MvpPresenter,V extends MvpView> P createVerifyPresenter(Context context,String filePath, int key, V viewProxy) {
        // -1 marks a missing key. The user is warned and the lookup falls back to entry "100", so
        // key -1 reads the same class as key 100.
        if (key == -1) {
            Toasty.showTip(context,context.getString(R.string.paramsException));
            key = 100;
        }
        try {
                // A null Properties means the assets file could not be opened or read, and the
                // method then returns null.
                Properties prop = getProperties(context, filePath);
                if (prop != null) {
                    // Properties keys are strings, so the int key is turned into its decimal text;
                    // for example, 7 becomes "7".
                    Class<?> className = Class.forName(prop.getProperty("" + key));
                    // Only interfaces declared directly on the view's own class are tried. The
                    // presenter needs a public constructor taking one of them; the others are
                    // skipped.
                    Class<?>[] interfaces = viewProxy.getClass().getInterfaces();
                    for (Class<?> face : interfaces) {
                        String name = face.getName();
                        Constructor<?> constructor;
                        try {
                            constructor = className.getConstructor(face);
                        } catch (NoSuchMethodException e) {
                            continue;
                        }
                        if (constructor != null) {
                            // The cast to P is unchecked here; a presenter of the wrong type fails
                            // with ClassCastException where the caller assigns the result.
                            P presenter = (P) constructor.newInstance(viewProxy);
                            return presenter;
                        }

                    }

                }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Reached when no listed interface matches a constructor, when the properties file failed
        // to load, or after any caught reflection error.
        return null;
    }

    private Properties getProperties(Context context,String filePath) {
        try {
            InputStream is = context.getAssets().open(filePath);
            Properties prop = new Properties();
            prop.load(is);
            return prop;
        } catch (IOException e1) {
            e1.printStackTrace();
            return null;
        }
    }
}
