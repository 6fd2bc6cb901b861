/*
 * Resolves a layout resource id, or a layout tag string, to the binding class for that layout. A
 * static table maps each of the 15 layout resource ids to an internal id from 1 to 15, and the
 * same internal ids index LAYOUT_NAMES. getDataBinder uses the table forward to pick and construct
 * a binding after checking the root view's tag. getLayoutId scans the table backward to turn a tag
 * back into a resource id. collectDependencies adds the androidx base adapters mapper so its
 * layouts can be resolved alongside these.
 */
package com.britetro.uhd4kplus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountInfoDialogBinding;
import app.databinding.ChangePasswordDialogBinding;
import app.databinding.ExoPlayerBinding;
import app.databinding.FragmentPlayerBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.IntroFragmentBinding;
import app.databinding.LiveChannelBinding;
import app.databinding.MovieInfoBinding;
import app.databinding.MoviesBinding;
import app.databinding.NavigationBinding;
import app.databinding.PackageListBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.SeriesInfoBinding;
import app.databinding.VlcPlayerBinding;
import app.databinding.YouTubePlayerBinding;

import com.britetro.uhd4kplus.active.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Returns exactly one dependency, the androidx base adapters mapper, so a merged lookup also
     * consults it.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Translates the resource id into an internal id. SparseIntArray.get yields 0 for an id not in
     * the table, so an unknown layout falls through to null. A known layout must carry a tag of
     * the form layout/<name>_0. For example, R.layout.fragment_player maps to 13, the tag must
     * equal layout/fragment_player_0, and a FragmentPlayerBinding is built. A null tag throws
     * RuntimeException, and any other tag throws IllegalArgumentException naming the tag received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The binding class names differ from the layout names; for example, activity_series
            // builds a PackageListBinding and activity_vod an ExoPlayerBinding.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYHOME: {
                    if ("layout/activity_home_0".equals(tag)) {
                        return new HomeFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINTRO: {
                    if ("layout/activity_intro_0".equals(tag)) {
                        return new IntroFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIVE: {
                    if ("layout/activity_live_0".equals(tag)) {
                        return new LiveChannelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOVIEINFO: {
                    if ("layout/activity_movie_info_0".equals(tag)) {
                        return new MovieInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_movie_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOVIES: {
                    if ("layout/activity_movies_0".equals(tag)) {
                        return new MoviesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_movies is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSERIES: {
                    if ("layout/activity_series_0".equals(tag)) {
                        return new PackageListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_series is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSERIESINFO: {
                    if ("layout/activity_series_info_0".equals(tag)) {
                        return new SeriesInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_series_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new NavigationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRENDS: {
                    if ("layout/activity_trends_0".equals(tag)) {
                        return new RecyclerListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trends is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVLCVOD: {
                    if ("layout/activity_vlc_vod_0".equals(tag)) {
                        return new VlcPlayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vlc_vod is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVOD: {
                    if ("layout/activity_vod_0".equals(tag)) {
                        return new ExoPlayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vod is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYYOUTUBE: {
                    if ("layout/activity_youtube_0".equals(tag)) {
                        return new YouTubePlayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_youtube is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLAYER: {
                    if ("layout/fragment_player_0".equals(tag)) {
                        return new FragmentPlayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUSERINFO: {
                    if ("layout/fragment_user_info_0".equals(tag)) {
                        return new AccountInfoDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUSERSETTINGS: {
                    if ("layout/fragment_user_settings_0".equals(tag)) {
                        return new ChangePasswordDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_settings is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Returns null for a null or empty array. For a known layout it only checks that the first
     * view has a tag, throwing RuntimeException if not, and it returns null in every case that
     * does not throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    /**
     * Reverse lookup by a linear scan over the table. valueAt gives the internal id, which starts
     * at 1, so subtracting 1 indexes LAYOUT_NAMES. For the tag layout/activity_vod_0, the entry
     * with internal id 11 reads LAYOUT_NAMES[10], which is activity_vod, so R.layout.activity_vod
     * is returned. A null or unmatched tag returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
            int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            if (("layout/" + LAYOUT_NAMES[INTERNAL_LAYOUT_ID_LOOKUP.valueAt(i) - 1] + "_0").equals(tag)) {
                return layoutId;
            }
        }
        return 0;
    }

    /**
     * Any id other than 0 or 1 yields null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // 0 is every property; 1 is each layout's one variable, its view model
        return localId == 0 ? "_all" : localId == 1 ? "viewModel" : null;
    }

    /** Layout names by internal id, for getLayoutId. */
    private static final String[] LAYOUT_NAMES = {"activity_home", "activity_intro", "activity_live",
            "activity_movie_info", "activity_movies", "activity_series", "activity_series_info",
            "activity_settings", "activity_trends", "activity_vlc_vod", "activity_vod", "activity_youtube",
            "fragment_player", "fragment_user_info", "fragment_user_settings"};

    /**
     * Internal ids start at 1 because 0 is what the lookup returns for a missing key. Each value
     * minus 1 must be the index of the same layout in LAYOUT_NAMES, so the names and these
     * constants must keep the same order.
     */
    private static final int LAYOUT_ACTIVITYHOME = 1;

    private static final int LAYOUT_ACTIVITYINTRO = 2;

    private static final int LAYOUT_ACTIVITYLIVE = 3;

    private static final int LAYOUT_ACTIVITYMOVIEINFO = 4;

    private static final int LAYOUT_ACTIVITYMOVIES = 5;

    private static final int LAYOUT_ACTIVITYSERIES = 6;

    private static final int LAYOUT_ACTIVITYSERIESINFO = 7;

    private static final int LAYOUT_ACTIVITYSETTINGS = 8;

    private static final int LAYOUT_ACTIVITYTRENDS = 9;

    private static final int LAYOUT_ACTIVITYVLCVOD = 10;

    private static final int LAYOUT_ACTIVITYVOD = 11;

    private static final int LAYOUT_ACTIVITYYOUTUBE = 12;

    private static final int LAYOUT_FRAGMENTPLAYER = 13;

    private static final int LAYOUT_FRAGMENTUSERINFO = 14;

    private static final int LAYOUT_FRAGMENTUSERSETTINGS = 15;

    /**
     * Keyed by layout resource id, valued by internal id. The initial capacity of 15 matches the
     * entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

    static {
        // A layout handled in getDataBinder but not registered here gets 0 from the lookup, so its
        // switch case is never reached.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movie_info, LAYOUT_ACTIVITYMOVIEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movies, LAYOUT_ACTIVITYMOVIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_series, LAYOUT_ACTIVITYSERIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_series_info, LAYOUT_ACTIVITYSERIESINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trends, LAYOUT_ACTIVITYTRENDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vlc_vod, LAYOUT_ACTIVITYVLCVOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vod, LAYOUT_ACTIVITYVOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_youtube, LAYOUT_ACTIVITYYOUTUBE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_settings, LAYOUT_FRAGMENTUSERSETTINGS);
    }
}
