package com.britetro.uhd4kplus;

import android.app.Application;

import com.britetro.uhd4kplus.di.DaggerAppComponent;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: injects the screens and settings pages.
 */
public class QuickPlayerApp extends Application implements HasAndroidInjector {

    @Inject DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerAppComponent.factory().create(this).inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
