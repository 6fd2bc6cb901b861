/*
 * Lists the screens and settings pages that Dagger can inject. Each abstract method makes Dagger
 * build a subcomponent for that class, and the injection call in the screen or page finds it
 * through the app's dispatching injector.
 */
package com.britetro.uhd4kplus.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Each screen and settings page that takes injection.
 */
@Module
public abstract class ScreensModule {

    /**
     * A screen or page without a method here has no injector, so its inject call fails at run
     * time. Add one method for each new class.
     */
    @ContributesAndroidInjector
    abstract com.britetro.uhd4kplus.ui.intro.IntroActivity introActivity();

    @ContributesAndroidInjector
    abstract com.britetro.uhd4kplus.ui.home.HomeActivity homeActivity();

    @ContributesAndroidInjector
    abstract com.britetro.uhd4kplus.ui.live.LiveActivity liveActivity();

    @ContributesAndroidInjector
    abstract com.britetro.uhd4kplus.ui.movies.MoviesActivity moviesActivity();

    @ContributesAndroidInjector
    abstract com.britetro.uhd4kplus.ui.series.SeriesActivity seriesActivity();

    @ContributesAndroidInjector
    abstract com.britetro.uhd4kplus.ui.movie_info.MovieInfoActivity movieInfoActivity();

    @ContributesAndroidInjector
    abstract com.britetro.uhd4kplus.ui.series_info.SeriesInfoActivity seriesInfoActivity();

    @ContributesAndroidInjector
    abstract list.TrendsActivity trendsActivity();

    @ContributesAndroidInjector
    abstract com.britetro.uhd4kplus.ui.vod_exo.VodActivity vodActivity();

    @ContributesAndroidInjector
    abstract vlc.VlcVodActivity vlcVodActivity();

    @ContributesAndroidInjector
    abstract youtube.YouTubeActivity youTubeActivity();

    @ContributesAndroidInjector
    abstract settings.SettingsActivity settingsActivity();

    /**
     * The pages from here on are fragments, and they are served by the support-library module
     * installed in AppComponent.
     */
    @ContributesAndroidInjector
    abstract settings.UserSettingsFragment userSettingsFragment();

    @ContributesAndroidInjector
    abstract userinfo.UserInfoFragment userInfoFragment();

    @ContributesAndroidInjector
    abstract player.PlayerSettingsFragment playerSettingsFragment();
}
