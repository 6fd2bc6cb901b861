/*
 * Declares the app-wide singleton graph. The factory binds the Context given at creation, and the
 * component injects QuickPlayerApp, installing support-library injection and the per-screen
 * injectors from ScreensModule.
 */
package com.britetro.uhd4kplus.di;

import android.content.Context;

import com.britetro.uhd4kplus.QuickPlayerApp;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * The app's injector: one DataManager for the app, handed to every screen's ViewModelFactory.
 */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, ScreensModule.class})
public interface AppComponent extends AndroidInjector<QuickPlayerApp> {

    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Context context);
    }
}
