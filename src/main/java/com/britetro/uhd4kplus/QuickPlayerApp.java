/*
 * Starts the app. onCreate builds the Dagger component and injects the dispatching injector, which
 * screens and settings pages later reach through androidInjector to receive their own fields. The
 * application also builds renderer factories on request and creates a single DownloadTracker
 * lazily.
 */
package com.britetro.uhd4kplus;

import android.app.Application;

import com.britetro.uhd4kplus.di.DaggerAppComponent;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: injects the screens and settings pages, and makes what ExoPlayer's players
 * share.
 */
public class QuickPlayerApp extends Application implements HasAndroidInjector {

    @Inject DispatchingAndroidInjector<Object> androidInjector;
    private DownloadTracker downloadTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerAppComponent.factory().create(this).inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /** ExoPlayer's renderers, preferring extension decoders when asked to. */
    public RenderersFactory buildRenderersFactory(boolean preferExtensionRenderer) {
        // With the flag set, extension decoders are tried before the platform ones; without it
        // they stay enabled but are used only after the platform decoders.
        return new DefaultRenderersFactory(this).setExtensionRendererMode(preferExtensionRenderer
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }

    public DownloadTracker getDownloadTracker() {
        // The tracker is created on the first call and the same instance is returned afterwards.
        if (downloadTracker == null) {
            downloadTracker = new DownloadTracker(this);
        }
        return downloadTracker;
    }
}
