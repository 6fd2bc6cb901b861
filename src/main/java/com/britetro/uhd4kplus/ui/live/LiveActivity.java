/*
 * Runs a live TV screen that plays channel streams through either ExoPlayer or LibVLC, chosen once
 * in onCreate from the "id" intent extra and kept in playerType, which every playback branch
 * checks. Categories and channels come from LiveViewModel as LiveData and are pushed into two list
 * adapters; the first channel list to arrive starts playback, and later switches come from list
 * clicks, D-pad keys or typed channel numbers. Lock and favourite flags are read and written
 * through the view model's DataManager, and a password set in this screen guards locked channels
 * and categories. currentChannelIndex and currentCategoryIndex are adapter positions shared by
 * these paths, and a single Handler schedules the info-bar timeout, the delayed EPG lookup and the
 * numeric-entry countdown.
 */
package com.britetro.uhd4kplus.ui.live;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.britetro.uhd4kplus.QuickPlayerApp;
import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.adapter.LiveAdapter;
import com.britetro.uhd4kplus.adapter.LiveCatAdapter;
import com.britetro.uhd4kplus.ui.vod_exo.VodActivity;
import com.britetro.uhd4kplus.utils.PlayerUtils;

import base.BaseActivity;
import app.databinding.LiveBindingBase;
import data.DataManager;
import epg.EpgData;
import model.LiveCategory;
import model.LiveChannel;
import util.ChannelFlag;
import app.binding.ScreenUtil;
import viewmodel.ViewModelFactory;

import com.bumptech.glide.Glide;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.DisplayManager;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

/**
 * Playback, lists, key handling and parental dialogs all live in this one activity; the overridden
 * methods without a platform counterpart (cycleVideoScale, openSearch, reloadChannels,
 * openTrackSelection, onRetry) are the entry points other components call into.
 */
public class LiveActivity extends BaseActivity<LiveBindingBase, LiveViewModel> implements LiveNavigator {

    private static final String TAG = LiveActivity.class.getName();
    /**
     * One cookie store is shared by every instance of this screen. ACCEPT_ORIGINAL_SERVER keeps
     * only cookies whose domain matches the server that sent them. onCreate installs it as the
     * JVM-wide CookieHandler, which java.net HTTP connections consult.
     */
    private static final CookieManager COOKIE_MANAGER = new CookieManager();
    static {
        COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Inject ViewModelFactory viewModelFactory;
    /**
     * Rebuilt on each ExoPlayer start with the stored user agent; createMediaSource reads it, so
     * it must be assigned before a media source is built.
     */
    DataSource.Factory dataSourceFactory;

    private LiveBindingBase binding;

    private SimpleExoPlayer exoPlayer;
    private LiveViewModel viewModel;
    private DefaultTrackSelector trackSelector;
    private MediaSource mediaSource;
    /**
     * Carries track choices from one ExoPlayer instance to the next: saveTrackSelection copies
     * them out before release and playWithExoPlayer applies them to the new selector.
     * initExoPlayer seeds it with defaults, so it is never null when a player is built.
     */
    private DefaultTrackSelector.Parameters trackParameters;

    /**
     * The VLC fields are created only by initVlcPlayer, so they are set only in VLC mode; code
     * that touches them runs behind a playerType check or a null check.
     */
    private LibVLC libVlc = null;
    private MediaPlayer vlcPlayer = null;
    private Media vlcMedia;
    private IVLCVout vlcVout;
    public DisplayManager displayManager;

    private GestureDetector gestureDetector;
    /**
     * Set while the track dialog is open, so repeated requests do not stack dialogs;
     * onDialogDismissed clears it.
     */
    private boolean dialogShowing;

    /**
     * Both indexes are positions in their adapters, not stream or category ids. The channel index
     * is updated by list clicks, D-pad zapping and number entry; the category index is read by the
     * info bar, search reset and reloadChannels.
     */
    private int currentChannelIndex = 0;
    private int currentCategoryIndex = 1;

    /**
     * Digits typed on the remote so far, kept as a string so a leading zero survives; the attempt
     * counter counts how often switchChannelByNumber has run since the last digit.
     */
    private String channelNumberInput = "";
    private int numberInputAttempts;

    /**
     * Holds "EXOPlayer" or "VLC Player". Every branch tests equals("EXOPlayer"), so any other
     * value takes the VLC path.
     */
    private String playerType = "EXOPlayer";

    /**
     * Created while the activity is constructed, so posted runnables run on the UI thread.
     * removeCallbacks matches the runnable instance, and hideInfoRunnable is reassigned for the
     * info-bar timeout, the right-key timeout and the number countdown, so only the instance
     * currently held can be cancelled through that field.
     */
    private Handler handler = new Handler();
    private Runnable hideInfoRunnable;
    private Runnable loadEpgRunnable;

    EditText searchEditText;

    /**
     * Cleared after the first channel list arrives, so only that first list starts playback
     * automatically.
     */
    private boolean firstLoad = true;

    /**
     * Built once and reused for every channel; showChannelMenu rebinds the three button listeners
     * to the pressed channel on each show.
     */
    private PopupWindow channelSettingsPopup;

    Button favoriteButton;
    Button lockButton;
    Button archiveButton;

    private LiveAdapter channelAdapter;
    private LiveCatAdapter categoryAdapter;

    /**
     * Changes the process-wide default time zone to the one stored in DataManager, so every later
     * date formatting in the app uses it; a null value leaves the default unchanged.
     */
    public static void setTimeZone(Context context) {
        String timeZone = new DataManager(context.getApplicationContext()).getTimeZone();
        if (timeZone != null) {
            TimeZone.setDefault(TimeZone.getTimeZone(timeZone));
        }
    }

    private void hideChannelList() {
        binding.channelListLayout.setVisibility(View.GONE);
    }

    /**
     * The fourth constructor argument makes the popup focusable, so remote keys and touches go to
     * its buttons while it is open. The transparent background shows only the inflated layout, and
     * outside-touchable lets a touch outside close it.
     */
    private void initChannelSettingsPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.channel_settings, null, false);

        channelSettingsPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        channelSettingsPopup.setOutsideTouchable(true);
        channelSettingsPopup.setTouchable(true);
        channelSettingsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        favoriteButton = popupView.findViewById(R.id.btn_favorite);
        lockButton = popupView.findViewById(R.id.btn_lock);
        archiveButton = popupView.findViewById(R.id.btn_archive);
    }

    private boolean isChannelListShown() {
        return binding.channelListLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Clearing the text is passed to the query listener as an empty query, which reloads the
     * current category; showing the category list again reverses showSearchBar.
     */
    private void hideSearchBar() {
        binding.searchView.setVisibility(View.GONE);
        searchEditText.setText("");
        binding.searchView.clearFocus();
        binding.categoryList.setVisibility(View.VISIBLE);
    }

    /**
     * The inner text field and icons are looked up by appcompat's SearchView ids, so they can be
     * recoloured and given a keyboard on click. setIconified(false) expands the field up front,
     * and clearFocus keeps it from grabbing focus and raising the keyboard straight away.
     */
    private void setupSearchView() {
        searchEditText = binding.searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white_color));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));
        searchEditText.setOnClickListener(v -> {
            searchEditText.setShowSoftInputOnFocus(true);
            showKeyboard(v);
        });

        ImageView closeIcon = binding.searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.ic_close_white_24dp);

        ImageView searchIcon = binding.searchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search_white);

        binding.searchView.setIconified(false);
        binding.searchView.clearFocus();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {

                // Only queries longer than three characters reach the server: "new" does nothing
                // and "news" searches. An empty query restores the current category, while one to
                // three characters leave the list as it was. Returning false keeps SearchView's
                // default handling.
                if(!query.isEmpty() && query.length() > 3) {
                    viewModel.searchChannels(query);
                }

                else if (query.length() == 0){
                    // Depends on categories having loaded, because currentCategoryIndex is looked
                    // up in categoryAdapter.
                    viewModel.loadChannelsByCategory(categoryAdapter.getCategory(currentCategoryIndex).getCategoryId());
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
    }

    private boolean isSearchShown() {
        return binding.searchView.getVisibility() == View.VISIBLE;
    }

    /**
     * releasePlayer always leaves exoPlayer null, so the block below runs on every call and a new
     * player, selector and media source are built for each channel.
     */
    private void playWithExoPlayer(LiveChannel channel) {
        releasePlayer();
        if (exoPlayer == null) {

            // The {user} and {pass} placeholders in the stream URL are replaced with the stored
            // credentials. Pattern.quote is needed because the braces are regex metacharacters in
            // replaceAll.
            Uri uri = Uri.parse(channel.getStreamUrl().replaceAll(Pattern.quote("{user}"), viewModel.getDataManager().getUsername()).replaceAll(Pattern.quote("{pass}"), viewModel.getDataManager().getPassword()));
            dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, viewModel.getDataManager().getUserAgent()));
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            RenderersFactory renderersFactory = ((QuickPlayerApp) getApplication()).buildRenderersFactory(true);
            trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
            // Reapplies the parameters saved from the previous player, so track choices survive
            // channel changes.
            trackSelector.setParameters(trackParameters);

            exoPlayer = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).build();
            exoPlayer.addListener(new PlayerEventListener());
            exoPlayer.setPlayWhenReady(true);
            // The player is attached to playerView only when ScreenUtil.isHd4kPackage returns
            // true; in other cases the player is built and prepared without being bound to this
            // view.
            if (ScreenUtil.isHd4kPackage(this)) {
                binding.playerView.setPlayer(exoPlayer);
            }
            binding.playerView.setUseController(false);
            binding.playerView.setErrorMessageProvider(new ErrorMessageProvider());
            binding.playerView.setKeepScreenOn(true);
            // FILL stretches the picture to the view's bounds regardless of aspect ratio;
            // cycleVideoScale moves on from this mode.
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            mediaSource = createMediaSource(uri);

            // Preparing with playWhenReady already set starts playback as soon as the source is
            // ready. The track button is updated at once and again on each player state change.
            exoPlayer.prepare(mediaSource);
            updateSelectTracksButton();
        }
    }

    /**
     * Attaches VLC output to the layout with subtitles enabled and a SurfaceView rather than a
     * TextureView, then applies SURFACE_FILL, the starting point of the VLC branch of
     * cycleVideoScale.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void attachVlcViews() {
        vlcPlayer.attachViews(binding.vlcVideoLayout, displayManager, true, false);
        setVideoScale(MediaPlayer.ScaleType.SURFACE_FILL);
    }

    /**
     * Used only for the first channel in VLC mode, from onChannelsLoaded. It registers the event
     * listener and attaches the views once; later switches go through playVlcMedia, which relies
     * on both still being in place.
     */
    private void playWithVlc(LiveChannel channel) {
        Uri media = Uri.parse(channel.getStreamUrl().replaceAll(Pattern.quote("{user}"), viewModel.getDataManager().getUsername()).replaceAll(Pattern.quote("{pass}"), viewModel.getDataManager().getPassword()));

        vlcPlayer.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {

                switch (event.type){

                    // On a playback error the player is stopped and a toast shown; the screen
                    // stays on the failed channel until another is chosen.
                    case MediaPlayer.Event.EncounteredError:
                        vlcPlayer.stop();
                        Toast.makeText(LiveActivity.this, "Play error！", Toast.LENGTH_LONG).show();
                        break;
                    case MediaPlayer.Event.Playing:
                        break;

                    // Each buffering event pauses running playback and resumes it once the
                    // reported fill reaches 100 percent, so video holds until the buffer is full.
                    case MediaPlayer.Event.Buffering:
                        if(vlcPlayer.isPlaying()) {
                            vlcPlayer.pause();
                        }
                        if(event.getBuffering() >= 100.0f){
                            vlcPlayer.play();
                        }
                        break;

                    default:
                        break;
                }
            }
        });

        vlcMedia = new Media(libVlc, media);
        vlcPlayer.setMedia(vlcMedia);

        // The layout listener is added before play so the window size is set on the next draw, and
        // the views are attached right after play starts.
        attachVideoLayoutListener();
        vlcPlayer.play();
        attachVlcViews();
    }

    /**
     * Adds a one-shot pre-draw listener: on the first draw it removes itself and passes the video
     * layout's measured size to VLC. Waiting for a draw makes sure the layout has a real size, and
     * removing it keeps later draws from resizing again. The Runnable is run in place, not posted.
     * Returning true lets the draw go ahead.
     */
    private void attachVideoLayoutListener() {
        final ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.vlcVideoLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                new Runnable() {
                    @Override
                    public void run() {
                        setVlcWindowSize(binding.vlcVideoLayout.getWidth(), binding.vlcVideoLayout.getHeight());
                    }
                }.run();
                return true;
            }
        };
        binding.vlcVideoLayout.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    /**
     * Scale 0 lets VLC fit the video to the window, and the aspect ratio is forced to the layout's
     * own shape, so a 1920 by 1080 layout gives "1920:1080" and the picture fills it.
     */
    private void setVlcWindowSize(int width, int height) {
        vlcPlayer.getVLCVout().setWindowSize(width, height);
        vlcPlayer.setScale(0);
        vlcPlayer.setAspectRatio(width + ":" + height);
    }

    private void setVideoScale(MediaPlayer.ScaleType scaleType) {
        vlcPlayer.setVideoScale(scaleType);
    }

    /**
     * Sets up ExoPlayer mode without building a player; the first playChannel builds it. Default
     * track parameters are needed before that, because playWithExoPlayer applies them to every new
     * selector.
     */
    private void initExoPlayer() {
        trackParameters = new DefaultTrackSelector.ParametersBuilder(this).build();
        initAdapters();
        binding.selectTracksButton.setVisibility(View.VISIBLE);
        binding.controlsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by both player modes and called once from their init methods, after the binding is
     * assigned. The gesture detector, popup and search field are created before the listeners that
     * use them, and subscribing to categories last fills the category list.
     */
    private void initAdapters() {

        channelAdapter = new LiveAdapter(this);
        categoryAdapter = new LiveCatAdapter(this);

        binding.channelList.setAdapter(channelAdapter);
        binding.categoryList.setAdapter(categoryAdapter);
        gestureDetector = new GestureDetector(this,new ChannelGestureListener());
        initChannelSettingsPopup();

        setupSearchView();

        binding.channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Storing the clicked position first keeps D-pad zapping and the info bar in step
                // with the list.
                currentChannelIndex = position;
                playChannel(currentChannelIndex);
            }
        });

        binding.channelList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LiveChannel channelSelectedFromListView = channelAdapter.getChannel(position);
                showChannelMenu(channelSelectedFromListView);
                return true;
            }
        });

        // An unlocked category loads at once and resets the channel position to its top. A locked
        // one asks for the parental password, or, if none is stored yet, asks the user to create
        // one and leaves the category closed.
        binding.categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LiveCategory category = categoryAdapter.getCategory(position);
                if(!category.isLocked()) {
                    loadChannels(category.getCategoryId());
                    currentCategoryIndex = position;
                    currentChannelIndex = 0;
                }
                else {
                    if(!isPasswordEmpty()) {
                        askPasswordToOpenCategory(category, position);
                    } else {
                        showCreatePasswordDialog();
                    }
                }
            }
        });

        // Category flags use list type 2 and channel flags list type 1 throughout this screen; a
        // long press locks or unlocks the category under the cursor.
        binding.categoryList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LiveCategory category = categoryAdapter.getCategory(position);
                toggleCategoryLock(category, 2);
                return true;
            }
        });
        observeCategories();
    }

    /**
     * Pending hide and EPG callbacks are cancelled first, so rapid zapping never hides a bar for a
     * newer channel or shows another channel's EPG. The number shows one-based and zero-padded:
     * position 4 gives "005 |". Glide shows the app logo while loading and if the icon fails.
     * After 8 s the bar hides and the system bars are hidden again.
     */
    private void showChannelInfo(int position) {
        LiveChannel channel = channelAdapter.getChannel(position);

        binding.infoBar.setVisibility(View.GONE);
        handler.removeCallbacks(hideInfoRunnable);
        handler.removeCallbacks(loadEpgRunnable);

        binding.channelNumber.setText(String.format(Locale.ENGLISH, "%03d |", position + 1));
        binding.channelName.setText(channel.getName());
        binding.categoryName.setText(categoryAdapter.getCategory(currentCategoryIndex).getCategoryName());

        String imageUrl = channel.getStreamIcon();
        Glide.with(getApplicationContext())
                .load(imageUrl)
                .fitCenter()
                .placeholder(R.drawable.app_logo)
                .error(R.drawable.app_logo)
                .into(binding.channelLogo);

        binding.infoBar.setVisibility(View.VISIBLE);

        hideInfoRunnable = () -> hideInfoBarAndUi();

        binding.currentProgramText.setText("");
        binding.nextProgramText.setText("");

        // loadEpgRunnable loads the EPG after 1.5 s, so quick
        // zapping cancels it (above) before a request goes out for each channel passed. Channels
        // without hasEpg == 1 keep both programme lines empty.
        if (channel.hasEpg == 1) {
            loadEpgRunnable = () -> loadEpgForChannel(channel);
            handler.postDelayed(loadEpgRunnable, 1500);
        }
        handler.postDelayed(hideInfoRunnable, 8000);
    }

    /**
     * The EPG is requested by the channel's stream id, turned into a string.
     */
    private void loadEpgForChannel(LiveChannel channel) {
        loadEpg(channel.getStreamId().toString());
    }

    /**
     * Focusing the list and moving its selection to the playing channel lets D-pad keys carry on
     * from there.
     */
    private void showChannelList() {
        binding.channelListLayout.setVisibility(View.VISIBLE);
        binding.channelList.requestFocus();
        binding.channelList.setSelection(currentChannelIndex);
        binding.channelList.smoothScrollToPosition(currentChannelIndex);
    }

    /**
     * Sorts a fling by its dominant axis and accepts it only when both the distance and the
     * velocity on that axis pass 100 pixels and 100 pixels per second. Accepted flings are
     * consumed without further action; a single tap toggles the channel list.
     */
    private final class ChannelGestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final float SWIPE_X_THRESHOLD = 100;
        private static final float SWIPE_Y_THRESHOLD = 100;
        private static final float SWIPE_X_VELOCITY_THRESHOLD = 100;
        private static final float SWIPE_Y_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // For a swipe with dx 150, dy 40 and vx 300, the horizontal branch runs, 150 and
                // 300 both pass 100, and true is returned. Any exception leaves the result false.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_X_THRESHOLD && Math.abs(velocityX) > SWIPE_X_VELOCITY_THRESHOLD) {
                        result = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_Y_THRESHOLD && Math.abs(velocityY) > SWIPE_Y_VELOCITY_THRESHOLD) {
                    result = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if(!isChannelListShown()) {
                showChannelList();
            } else {
                hideChannelList();
            }
            return true;
        }
    }

    /**
     * A null channel does nothing. A channel locked under list type 1 opens the password dialog
     * instead of playing. After a switch the typed digits are cleared, and if search was open it
     * closes and the channel's own category is loaded.
     */
    private void playChannel(int position) {
        LiveChannel channel = channelAdapter.getChannel(position);
        if(channel != null) {
            if (!isLocked(channel.getStreamId().toString(), 1)) {
                if (playerType.equals("EXOPlayer")) {
                    playWithExoPlayer(channel);
                } else {
                    playVlcMedia(channel);
                }
                showChannelInfo(position);
                hideChannelList();
                channelNumberInput = "";
                if(isSearchShown()) {
                    hideSearchBar();
                    loadChannels(channel.getCategoryId().toString());
                }
            } else {
                askPasswordToPlay(position);
            }
        }
    }

    /**
     * Only replaces the media and resizes the window; the event listener and attached views come
     * from the earlier playWithVlc call.
     */
    private void playVlcMedia(LiveChannel channel) {
        Uri media = Uri.parse(channel.getStreamUrl().replaceAll(Pattern.quote("{user}"), viewModel.getDataManager().getUsername()).replaceAll(Pattern.quote("{pass}"), viewModel.getDataManager().getPassword()));
        vlcMedia = new Media(libVlc, media);
        vlcPlayer.setMedia(vlcMedia);
        attachVideoLayoutListener();
        vlcPlayer.play();
    }

    /**
     * Posts hideInfoRunnable, which startNumberSwitch has set to switchChannelByNumber, one second
     * ahead on the uptime clock. With a single digit typed, the counter goes 0, 1, 2, 3 at
     * one-second steps and reaches 4 on the fifth run, so the switch happens about four seconds
     * after the digit.
     */
    private void scheduleNumberSwitch() {
        numberInputAttempts++;
        long scheduledTimeMs = SystemClock.uptimeMillis() + 1000;
        handler.postAtTime(hideInfoRunnable, scheduledTimeMs);
    }

    private void switchChannelByNumber() {
        // Switches only once the run count is above 3. Input "7" with 50 channels gives index 6,
        // which is below 50, so channel 7 plays. An index below 0 (a lone "0", or digits already
        // dropped as too large) or at or past the count clears the input and hides the number text.
        if (numberInputAttempts > 3) {
            int index = channelNumberInput.isEmpty() ? -1 : Integer.parseInt(channelNumberInput) - 1;
            if(index >= 0 && index < channelAdapter.getCount()) {
                binding.channelNumberText.setVisibility(View.GONE);
                currentChannelIndex = index;
                playChannel(currentChannelIndex);
            } else {
                channelNumberInput = "";
                binding.channelNumberText.setVisibility(View.GONE);
            }
        } else {
            scheduleNumberSwitch();
        }
    }

    /**
     * "-vvv" turns on verbose VLC logging. The stored user agent is given as both the application
     * name and the HTTP user agent. vlcVout is kept so onPause and onDestroy can detach the views.
     * The track button is hidden because track selection exists only in ExoPlayer mode.
     */
    private void initVlcPlayer() {
        final ArrayList<String> args = new ArrayList<>();
        args.add("-vvv");
        args.add("--fullscreen");
        displayManager = new DisplayManager(this, null, false, false, false);
        libVlc = new LibVLC(this, args);
        libVlc.setUserAgent(viewModel.getDataManager().getUserAgent(), viewModel.getDataManager().getUserAgent());
        vlcPlayer = new MediaPlayer(libVlc);
        vlcVout = vlcPlayer.getVLCVout();
        initAdapters();
        binding.selectTracksButton.setVisibility(View.GONE);
        binding.controlsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * ExoPlayer resize modes are consecutive ints from FIT to ZOOM, so adding 1 steps through them
     * and ZOOM wraps back to FIT; from the starting FILL one press gives ZOOM and the next FIT.
     * The VLC branch steps through the scale types by ordinal and wraps modulo
     * SURFACE_SCALES_COUNT.
     */
    @Override
    public void cycleVideoScale() {
        if (playerType.equals("EXOPlayer")) {
            int currentMode = binding.playerView.getResizeMode();
            if (currentMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            } else {
                binding.playerView.setResizeMode(currentMode + 1);
            }
        } else {
            int scaleOrdinal = vlcPlayer.getVideoScale().ordinal();
            int nextScaleOrdinal = (scaleOrdinal + 1 ) % MediaPlayer.SURFACE_SCALES_COUNT;
            MediaPlayer.ScaleType nextScaleType = MediaPlayer.ScaleType.values()[nextScaleOrdinal];
            setVideoScale(nextScaleType);
        }
    }

    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * The soft keyboard is kept hidden when the field gains focus and opens only when the field is
     * clicked, so the remote can reach the button first. The channel is looked up by position when
     * the button is pressed. A match repeats playChannel's steps without the lock check; an empty
     * entry or a mismatch shows a toast, and the dialog closes either way.
     */
    private void askPasswordToPlay(int passChannelIndex) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText password = dialogLayout.findViewById(R.id.password);
        password.setShowSoftInputOnFocus(false);
        password.setOnClickListener(v -> showKeyboard(v));
        Button enterPassword = dialogLayout.findViewById(R.id.enter_password);
        builderSingle.setView(dialogLayout);
        final AlertDialog dialog = builderSingle.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
        enterPassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String passwordTxt = password.getText().toString();
                String savedPassword = viewModel.getDataManager().getParentalPassword();

                if (!passwordTxt.isEmpty() && passwordTxt.equals(savedPassword)) {
                    LiveChannel channel = channelAdapter.getChannel(passChannelIndex);
                    if (channel != null) {
                        if (playerType.equals("EXOPlayer")) {
                            playWithExoPlayer(channel);
                        } else {
                            playVlcMedia(channel);
                        }
                        showChannelInfo(passChannelIndex);
                        hideChannelList();
                        channelNumberInput = "";
                        if(isSearchShown()) {
                            hideSearchBar();
                            loadChannels(channel.getCategoryId().toString());
                        }
                    }
                } else {
                    showToast(getString(R.string.wrong_password));
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * On a match both indexes are set before the load, so the info bar and later reloads use the
     * newly opened category.
     */
    private void askPasswordToOpenCategory(LiveCategory category, int position) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText password = dialogLayout.findViewById(R.id.password);
        password.setShowSoftInputOnFocus(false);
        password.setOnClickListener(v -> showKeyboard(v));
        Button enterPassword = dialogLayout.findViewById(R.id.enter_password);
        builderSingle.setView(dialogLayout);
        final AlertDialog dialog = builderSingle.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
        enterPassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String passwordTxt = password.getText().toString();
                String savedPassword = viewModel.getDataManager().getParentalPassword();

                if (!passwordTxt.isEmpty() && passwordTxt.equals(savedPassword)) {
                    currentCategoryIndex = position;
                    currentChannelIndex = 0;
                    loadChannels(category.getCategoryId());
                    binding.channelList.requestFocus();
                    binding.channelList.setSelection(0);
                } else {
                    showToast(getString(R.string.wrong_password));
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Observed with the activity as lifecycle owner, so updates arrive only while the screen is
     * started and stop on destroy.
     */
    private void observeCategories() {
        viewModel.getCategories().observe(this, this::onCategoriesLoaded);
    }

    private void onCategoriesLoaded(List<LiveCategory> categories) {
        categoryAdapter.setCategories(categories);
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    /**
     * Category id "-1" asks for every channel; any other id filters by category. Results arrive in
     * onChannelsLoaded.
     */
    private void loadChannels(String catId) {
        if(catId.equals("-1")) {
            viewModel.loadAllChannels();
        } else  {
            viewModel.loadChannelsByCategory(catId);
        }
        viewModel.getChannels().observe(this, this::onChannelsLoaded);
    }

    /**
     * Each new list moves focus and selection to its first row. On the first list only, playback
     * starts at currentChannelIndex: ExoPlayer through playChannel, and VLC through playWithVlc,
     * which registers the event listener and attaches views that playChannel's VLC path does not.
     */
    private void onChannelsLoaded(List<LiveChannel> channels) {
        channelAdapter.setChannels(channels);
        binding.channelList.requestFocus();
        binding.channelList.setSelection(0);
        binding.channelList.setSelectionAfterHeaderView();
        binding.channelList.setNextFocusLeftId(currentCategoryIndex);
        if(firstLoad) {
            if (playerType.equals("EXOPlayer")) {
                playChannel(currentChannelIndex);
            } else {
                playWithVlc(channelAdapter.getChannel(currentChannelIndex));
            }
            firstLoad = false;
        }
    }

    /**
     * Locking a category needs a confirmation but no password; only unlocking asks for one. Yes
     * stores the flag and updates the adapter row; cancel only closes the dialog.
     */
    private void showLockCategoryDialog(final LiveCategory category, final int listType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_message, null);

        Button yesButton = dialogLayout.findViewById(R.id.yes_button);
        Button cancelButton = dialogLayout.findViewById(R.id.cancel_button);
        TextView title = dialogLayout.findViewById(R.id.dialog_title);
        TextView textContent = dialogLayout.findViewById(R.id.dialog_text);

        String addLockTxt = getResources().getString(R.string.add_lock);
        yesButton.setText(addLockTxt);

        String alertText = getResources().getString(R.string.lock_message);
        textContent.setText(alertText);

        String alertTitle = getResources().getString(R.string.lock_group_title);
        title.setText(alertTitle);
        builder.setView(dialogLayout);

        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                viewModel.updateFlag(ChannelFlag.LOCK,true, category.getCategoryId(), listType);
                categoryAdapter.setCategoryLock(category, true);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Only key-down events are handled; everything else, and any key not consumed below, goes to
     * the default dispatch. Back closes the search bar first, then the channel list, and only then
     * releases ExoPlayer and finishes.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    if (isSearchShown()) {
                        hideSearchBar();
                        return true;
                    }
                    if (isChannelListShown()) {
                        hideChannelList();
                        return true;
                    }
                    if (binding.playerView != null) {
                        releasePlayer();
                    }
                    finish();
                    break;

                // With the list hidden, OK opens it and is consumed; with the list shown, the key
                // passes on so the focused row is clicked.
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    if(!isChannelListShown()) {
                        showChannelList();
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if(binding.channelList.isFocused()) {
                        binding.categoryList.requestFocus();
                    }
                    break;

                // Right shows the info bar for 8 s only when it is hidden, and this timeout hides
                // just the bar, not the system bars.
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if(!isChannelListShown()) {
                        if (binding.infoBar.getVisibility() == View.GONE) {
                            binding.infoBar.setVisibility(View.VISIBLE);
                            handler.removeCallbacks(hideInfoRunnable);
                            hideInfoRunnable = () -> hideInfoBar();
                            handler.postDelayed(hideInfoRunnable, 8000);
                        }
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if(!isChannelListShown()) {
                        // Down moves to the previous channel and Up to the next, wrapping at both
                        // ends: with 20 channels, Down from position 0 gives 19 and Up from 19
                        // gives 0.
                        currentChannelIndex = (currentChannelIndex == 0) ? channelAdapter.getCount() - 1 : currentChannelIndex - 1;
                        playChannel(currentChannelIndex);
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_UP:
                    if(!isChannelListShown()) {

                        currentChannelIndex = (currentChannelIndex == channelAdapter.getCount() - 1) ? 0 : currentChannelIndex + 1;
                        playChannel(currentChannelIndex);
                        return true;
                    }

                    break;

                case KeyEvent.KEYCODE_0:

                    if (!isChannelListShown()) {

                        if (binding.channelNumberText.getVisibility() == View.GONE)
                            binding.channelNumberText.setVisibility(View.VISIBLE);

                        channelNumberInput += "0";
                        binding.channelNumberText.setText(channelNumberInput);

                        // Typed numbers are 1-based. With 10 channels, input "12" gives 11 > 9, so
                        // "No exist data" shows and no switch is scheduled. The digits are
                        // dropped, so the next digit starts a new number.
                        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                            binding.channelNumberText.setText("No exist data");
                            channelNumberInput = "";
                        } else {
                            startNumberSwitch();
                        }

                        return true;
                    }
                    break;
                // Each digit key repeats the steps of the 0 key with its own digit. Because a
                // number past the channel count is dropped at once, the stored string never grows
                // beyond the count's digits, so parseInt stays in range; a leading zero is kept,
                // so "05" selects channel 5.
                case KeyEvent.KEYCODE_1:

                    if (!isChannelListShown()) {

                        if (binding.channelNumberText.getVisibility() == View.GONE)
                            binding.channelNumberText.setVisibility(View.VISIBLE);

                        channelNumberInput += "1";
                        binding.channelNumberText.setText(channelNumberInput);

                        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                            binding.channelNumberText.setText("No exist data");
                            channelNumberInput = "";
                        } else {
                            startNumberSwitch();
                        }

                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_2:

                    if (!isChannelListShown()) {

                        if (binding.channelNumberText.getVisibility() == View.GONE)
                            binding.channelNumberText.setVisibility(View.VISIBLE);

                        channelNumberInput += "2";
                        binding.channelNumberText.setText(channelNumberInput);

                        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                            binding.channelNumberText.setText("No exist data");
                            channelNumberInput = "";
                        } else {
                            startNumberSwitch();
                        }

                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_3:

                    if (!isChannelListShown()) {

                        if (binding.channelNumberText.getVisibility() == View.GONE)
                            binding.channelNumberText.setVisibility(View.VISIBLE);

                        channelNumberInput += "3";
                        binding.channelNumberText.setText(channelNumberInput);

                        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                            binding.channelNumberText.setText("No exist data");
                            channelNumberInput = "";
                        } else {
                            startNumberSwitch();
                        }

                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_4:

                    if (!isChannelListShown()) {

                        if (binding.channelNumberText.getVisibility() == View.GONE)
                            binding.channelNumberText.setVisibility(View.VISIBLE);

                        channelNumberInput += "4";
                        binding.channelNumberText.setText(channelNumberInput);

                        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                            binding.channelNumberText.setText("No exist data");
                            channelNumberInput = "";
                        } else {
                            startNumberSwitch();
                        }

                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_5:

                    if (!isChannelListShown()) {

                        if (binding.channelNumberText.getVisibility() == View.GONE)
                            binding.channelNumberText.setVisibility(View.VISIBLE);

                        channelNumberInput += "5";
                        binding.channelNumberText.setText(channelNumberInput);

                        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                            binding.channelNumberText.setText("No exist data");
                            channelNumberInput = "";
                        } else {
                            startNumberSwitch();
                        }

                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_6:

                    if (!isChannelListShown()) {

                        if (binding.channelNumberText.getVisibility() == View.GONE)
                            binding.channelNumberText.setVisibility(View.VISIBLE);

                        channelNumberInput += "6";
                        binding.channelNumberText.setText(channelNumberInput);

                        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                            binding.channelNumberText.setText("No exist data");
                            channelNumberInput = "";
                        } else {
                            startNumberSwitch();
                        }

                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_7:

                    if (!isChannelListShown()) {

                        if (binding.channelNumberText.getVisibility() == View.GONE)
                            binding.channelNumberText.setVisibility(View.VISIBLE);

                        channelNumberInput += "7";
                        binding.channelNumberText.setText(channelNumberInput);

                        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                            binding.channelNumberText.setText("No exist data");
                            channelNumberInput = "";
                        } else {
                            startNumberSwitch();
                        }

                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_8:

                    if (!isChannelListShown()) {

                        if (binding.channelNumberText.getVisibility() == View.GONE)
                            binding.channelNumberText.setVisibility(View.VISIBLE);

                        channelNumberInput += "8";
                        binding.channelNumberText.setText(channelNumberInput);

                        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                            binding.channelNumberText.setText("No exist data");
                            channelNumberInput = "";
                        } else {
                            startNumberSwitch();
                        }

                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_9:

                    if (!isChannelListShown()) {

                        if (binding.channelNumberText.getVisibility() == View.GONE)
                            binding.channelNumberText.setVisibility(View.VISIBLE);

                        channelNumberInput += "9";
                        binding.channelNumberText.setText(channelNumberInput);

                        if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                            binding.channelNumberText.setText("No exist data");
                            channelNumberInput = "";
                        } else {
                            startNumberSwitch();
                        }

                        return true;
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Resets the counter and makes the number check the runnable the countdown reposts; running it
     * at once gives the first count-up step without waiting a second.
     */
    private void startNumberSwitch() {
        numberInputAttempts = 0;
        hideInfoRunnable = () -> switchChannelByNumber();
        hideInfoRunnable.run();
    }

    /**
     * The checks run in order: both fields non-empty, both at least 5 characters long (any
     * characters, not only digits), then equal. For example "1234" gets the length toast. The
     * dialog stays open after every failed check and closes only once the password is stored
     * through DataManager.
     */
    public void showCreatePasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_new_password, null);

        TextView title = dialogLayout.findViewById(R.id.dialog_title);
        String alertTitle = getResources().getString(R.string.create_pass);
        title.setText(alertTitle);

        EditText password = dialogLayout.findViewById(R.id.password);
        EditText confirmPass = dialogLayout.findViewById(R.id.confirm_password);
        password.setShowSoftInputOnFocus(false);
        confirmPass.setShowSoftInputOnFocus(false);
        password.setOnClickListener(v -> showKeyboard(v));
        confirmPass.setOnClickListener(v -> showKeyboard(v));

        Button savePassword = dialogLayout.findViewById(R.id.save_password);

        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
        password.requestFocus();

        savePassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String passwordTxt = password.getText().toString();
                String confirmPassTxt = confirmPass.getText().toString();

                if (!passwordTxt.isEmpty() && !confirmPassTxt.isEmpty()) {
                    if (passwordTxt.length() >= 5 && confirmPassTxt.length() >= 5) {
                        if (!passwordTxt.equals(confirmPassTxt)) {
                            showToast(getString(R.string.pass_must_be_same));
                        } else {
                            showToast(getString(R.string.password_saved));
                            viewModel.getDataManager().setParentalPassword(passwordTxt);
                            dialog.dismiss();
                        }
                    } else {
                        showToast(getString(R.string.pass_only_5_digits));
                    }
                } else {
                    showToast(getString(R.string.pass_not_empty));
                }
            }
        });
    }

    /**
     * These flags hide the navigation and status bars without immersive mode, so a touch brings
     * them back until the next info-bar timeout hides them again.
     */
    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Expects DataManager to return a non-null string; an empty one means no parental password has
     * been created.
     */
    private boolean isPasswordEmpty() {
        return viewModel.getDataManager().getParentalPassword().isEmpty();
    }

    private void hideInfoBar() {
        binding.infoBar.setVisibility(View.GONE);
    }

    private void hideInfoBarAndUi() {
        binding.infoBar.setVisibility(View.GONE);
        hideSystemUi();
    }

    /**
     * Opening search hides the category list so the search field takes its place.
     */
    @Override
    public void openSearch() {
        showSearchBar();
    }

    private void showSearchBar() {
        binding.searchView.setVisibility(View.VISIBLE);
        binding.searchView.requestFocus();
        binding.categoryList.setVisibility(View.GONE);
    }

    /**
     * On a matching password the channel's lock flag is cleared and its adapter row updated with
     * 0; an empty entry or mismatch shows a toast, and the dialog closes either way.
     */
    private void unlockChannel(LiveChannel channel, int listType) {

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);

        EditText password = dialogLayout.findViewById(R.id.password);
        password.setShowSoftInputOnFocus(false);
        password.setOnClickListener(v -> showKeyboard(v));
        Button enterPassword = dialogLayout.findViewById(R.id.enter_password);

        builderSingle.setView(dialogLayout);
        final AlertDialog dialog = builderSingle.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        enterPassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String passwordTxt = password.getText().toString();
                String savedPassword = viewModel.getDataManager().getParentalPassword();

                if (!passwordTxt.isEmpty() && passwordTxt.equals(savedPassword)) {
                    viewModel.updateFlag(ChannelFlag.LOCK,false, channel.getStreamId().toString(), listType);
                    channelAdapter.setChannelLock(channel, 0);
                } else {
                    showToast(getString(R.string.wrong_password));
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Same flow as unlockChannel, but it clears the category flag and passes false to the category
     * adapter.
     */
    private void unlockCategory(LiveCategory category, int listType) {

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);

        EditText password = dialogLayout.findViewById(R.id.password);
        password.setShowSoftInputOnFocus(false);
        password.setOnClickListener(v -> showKeyboard(v));
        Button enterPassword = dialogLayout.findViewById(R.id.enter_password);

        builderSingle.setView(dialogLayout);
        final AlertDialog dialog = builderSingle.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        enterPassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String passwordTxt = password.getText().toString();
                String savedPassword = viewModel.getDataManager().getParentalPassword();

                if (!passwordTxt.isEmpty() && passwordTxt.equals(savedPassword)) {
                    viewModel.updateFlag(ChannelFlag.LOCK, false, category.getCategoryId(), listType);
                    categoryAdapter.setCategoryLock(category, false);
                } else {
                    showToast(getString(R.string.wrong_password));
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Unlocking asks for the password, while locking takes effect at once; the menu path checks
     * first that a password exists. The channel adapter takes 1 for locked and 0 for unlocked.
     */
    private void toggleChannelLock(LiveChannel channel, int listType) {
        if(isLocked(channel.getStreamId().toString(), listType)) {
            unlockChannel(channel, listType);
        }
        else {
            viewModel.updateFlag(ChannelFlag.LOCK,true, channel.getStreamId().toString(), listType);
            channelAdapter.setChannelLock(channel, 1);
        }
    }

    /**
     * Needs no password. The stored flag and the adapter row are flipped together, with actionType
     * 1 for added and 0 for removed.
     */
    private void toggleFavorite(LiveChannel channel, int listType) {
        int actionType;
        if(isFavorite(channel.getStreamId().toString(), listType)) {
            viewModel.updateFlag(ChannelFlag.FAVORITE,false, channel.getStreamId().toString(), listType);
            actionType = 0;
        }
        else {
            viewModel.updateFlag(ChannelFlag.FAVORITE,true, channel.getStreamId().toString(), listType);
            actionType = 1;
        }
        channelAdapter.setChannelFavorite(channel, actionType);
    }

    /**
     * Locking goes through a confirmation dialog and unlocking through the password dialog.
     */
    private void toggleCategoryLock(LiveCategory category, int listType) {
        if(isLocked(category.getCategoryId(), listType)) {
            unlockCategory(category, listType);
        }
        else {
            showLockCategoryDialog(category, listType);
        }
    }

    private void toggleFavoriteFromMenu(LiveChannel channel, View view) {
        toggleFavorite(channel, 1);
        channelSettingsPopup.dismiss();
    }

    /**
     * Without a stored password the user is asked to create one and the menu stays open; otherwise
     * the lock is toggled and the menu closes.
     */
    private void toggleLockFromMenu(LiveChannel channel, View view) {
        if(isPasswordEmpty()) {
            showCreatePasswordDialog();
        } else {
            toggleChannelLock(channel, 1);
            channelSettingsPopup.dismiss();
        }
    }

    /**
     * The popup is shown centred over the player before its buttons are filled in. The archive
     * button appears only when tvArchive equals 1, and both labels reflect the channel's current
     * favourite and lock state under list type 1.
     */
    private void showChannelMenu(LiveChannel channel) {
        channelSettingsPopup.showAtLocation(binding.playerView, Gravity.CENTER, 0, 0);

        if(channel.getTvArchive() == 1) {
            archiveButton.setVisibility(View.VISIBLE);
        }
        else {
            archiveButton.setVisibility(View.GONE);
        }

        if (isFavorite(channel.getStreamId().toString(), 1)) {
            String removeFavTxt = getResources().getString(R.string.remove_fav);
            favoriteButton.setText(removeFavTxt);
        } else {
            String addFavTxt = getResources().getString(R.string.add_fav);
            favoriteButton.setText(addFavTxt);
        }

        if (isLocked(channel.getStreamId().toString(), 1)) {
            String removeLockTxt = getResources().getString(R.string.remove_lock);
            lockButton.setText(removeLockTxt);
        } else {
            String addLockTxt = getResources().getString(R.string.add_lock);
            lockButton.setText(addLockTxt);
        }

        archiveButton.setOnClickListener(v -> openVodPlayer(channel, v));
        favoriteButton.setOnClickListener(v -> toggleFavoriteFromMenu(channel, v));
        lockButton.setOnClickListener(v -> toggleLockFromMenu(channel, v));
    }

    /**
     * Builds an m3u8 URL for the channel's stream id through the view model and hands it with the
     * channel name to VodActivity under the "stream_name" and "stream_link" extras; the popup is
     * left open.
     */
    private void openVodPlayer(LiveChannel channel, View view) {
        String streamId = channel.getStreamId().toString();
        String url = viewModel.buildStreamUrl(streamId, "m3u8");
        Intent intent = new Intent(this, VodActivity.class);
        intent.putExtra("stream_name", channel.getName());
        intent.putExtra("stream_link", url);
        startActivity(intent);
    }

    public void showToast(final String text) {
        Toast.makeText(this,text,Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every touch first, and since its onDown returns true, down
        // events are consumed here.
        if(gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Both checks go to DataManager with the id as a string and the list type, the same keys
     * updateFlag writes.
     */
    private boolean isFavorite(String id, int listType) {
        return viewModel.getDataManager().isFavorite(id, listType);
    }

    private boolean isLocked(String id, int listType) {
        return viewModel.getDataManager().isLocked(id, listType);
    }

    /**
     * Both programme lines are cleared before the request, so a failed or empty answer leaves them
     * blank rather than showing the previous channel's data.
     */
    private void loadEpg(String id) {
        binding.currentProgramText.setText("");
        binding.nextProgramText.setText("");
        viewModel.loadEpg(id);
        viewModel.getEpg().observe(this, this::showEpgInfo);
    }

    /**
     * The first listing is read with getStart and getEnd, the second with getStartTimestamp and
     * getStopTimestamp, and all are read as epoch seconds. Titles are Base64-decoded and shown as
     * "start : end - title", for example "20:00 : 21:00 - News". Each line has its own try, so a
     * bad first entry does not stop the second from showing.
     */
    private void showEpgInfo(EpgData data) {
        if(data.getEpgListings() != null) {
            try {
                if (data.getEpgListings().size() > 0) {

                    String start = formatTime(data.getEpgListings().get(0).getStart(), "HH:mm");
                    String end = formatTime(data.getEpgListings().get(0).getEnd(), "HH:mm");
                    byte[] valueDecoded = Base64.decode(data.getEpgListings().get(0).getTitle(), Base64.DEFAULT);
                    binding.currentProgramText.setText(String.format("%s : %s - %s", start, end, new String(valueDecoded)));
                }

            } catch (Exception ignored) {
            }
            try {
                if (data.getEpgListings().size() > 1) {

                    String startFollowing = formatTime(data.getEpgListings().get(1).getStartTimestamp(), "HH:mm");
                    String endFollowing = formatTime(data.getEpgListings().get(1).getStopTimestamp(), "HH:mm");

                    byte[] valueDecodedFollowing = Base64.decode(data.getEpgListings().get(1).getTitle(), Base64.DEFAULT);
                    binding.nextProgramText.setText(String.format("%s : %s - %s", startFollowing, endFollowing, new String(valueDecodedFollowing)));
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The string must hold whole seconds since the epoch, which is multiplied by 1000 for Date:
     * "3600" gives 3,600,000 ms, shown as "01:00" in UTC. A non-numeric value throws
     * NumberFormatException. The stored time zone is used when set, otherwise the JVM default.
     */
    public String formatTime(String currentTimeString, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        if (viewModel.getDataManager().getTimeZone() != null)
            dateFormat.setTimeZone(TimeZone.getTimeZone(viewModel.getDataManager().getTimeZone()));

        return dateFormat.format(new Date(Long.parseLong(currentTimeString) * 1000));
    }

    /**
     * Reloads the current category by its adapter position, so categories must already be loaded.
     */
    @Override
    public void reloadChannels() {
        loadChannels(categoryAdapter.getCategory(currentCategoryIndex).getCategoryId());
    }

    /**
     * Follows the same order as the Back key in dispatchKeyEvent. ExoPlayer is released here; VLC
     * is only stopped, and its player and library are released in onDestroy.
     */
    @Override
    public void onBackPressed() {

        if (isSearchShown()) {
            hideSearchBar();
            return;
        }

        if (isChannelListShown()) {
            hideChannelList();
        } else {
            if (playerType.equals("EXOPlayer")) {

                if (binding.playerView != null)
                    releasePlayer();
            }
            else {
                if(vlcPlayer != null) {
                    vlcPlayer.stop();
                }
            }
            finish();
        }
    }

    /**
     * The binding must exist before anything else reads it, and viewModel must already be set by
     * createViewModel. The intent must carry an "id" extra, because equals is called on it; any
     * value other than "EXOPlayer" selects VLC.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();
        viewModel.setNavigator(this);

        if (CookieHandler.getDefault() != COOKIE_MANAGER) {
            CookieHandler.setDefault(COOKIE_MANAGER);
        }

        setTimeZone(this);

        String id = getIntent().getStringExtra("id");

        if(id.equals("EXOPlayer")) {

            binding.playerView.setVisibility(View.VISIBLE);
            playerType = "EXOPlayer";
            initExoPlayer();
        }
        else {

            binding.vlcVideoLayout.setVisibility(View.VISIBLE);
            playerType = "VLC Player";
            initVlcPlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 the view is resumed in onStart and the player released in onStop; at 23 and
        // below the release happens in onPause instead. No player is rebuilt here, so playback
        // returns only when playWithExoPlayer runs again.
        if (playerType.equals("EXOPlayer") && Util.SDK_INT > 23) {
            if (binding.playerView != null) {
                binding.playerView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if(playerType.equals("EXOPlayer")) {
            if (Util.SDK_INT <= 23) {
                if (binding.playerView != null) {
                    binding.playerView.onPause();
                }
                releasePlayer();
            }
        }
        else {
            // VLC is paused and detached only when it is playing; onStop then stops it and
            // detaches the views again.
            if(vlcPlayer.isPlaying()) {
                vlcPlayer.pause();
                vlcVout.detachViews();
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (playerType.equals("EXOPlayer")) {
            if (Util.SDK_INT > 23) {
                if (binding.playerView != null) {
                    binding.playerView.onPause();
                }
                releasePlayer();
            }
        }
        else {
            vlcPlayer.stop();
            vlcPlayer.getVLCVout().detachViews();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // In VLC mode the player and the library are released here; in ExoPlayer mode the player
        // was already released in onPause or onStop.
        if (!playerType.equals("EXOPlayer")) {
            if(vlcPlayer != null) {
                vlcPlayer.release();
                vlcVout.detachViews();
                libVlc.release();
            }
        }
    }

    private void updateSelectTracksButton() {
        // The track button is enabled only while a player exists and the selector reports tracks
        // to choose from.
        binding.selectTracksButton.setEnabled(exoPlayer != null && PlayerUtils.hasTrackOptions(trackSelector));
    }

    /**
     * Saves track choices before release so the next player can restore them, then clears the
     * player, source and selector so the next play builds new ones. With no player this does
     * nothing.
     */
    private void releasePlayer() {
        if (exoPlayer != null) {
            saveTrackSelection();
            exoPlayer.release();
            exoPlayer = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    private MediaSource createMediaSource(Uri uri) {

        // A stream with a stored download request is played from that request. Otherwise the type
        // is inferred from the URI: a path ending in .m3u8 is HLS, .mpd is DASH, an .ism manifest
        // is SmoothStreaming, and anything else is played progressively.
        DownloadRequest downloadRequest = ((QuickPlayerApp) getApplication())
                .getDownloadTracker().getDownloadRequest(uri);

        if (downloadRequest != null)
            return DownloadHelper.createMediaSource(downloadRequest, dataSourceFactory);

        int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
            // Any other type (RTSP) throws, so a URI that maps to none of them is not played.
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    @Override
    public void openTrackSelection() {
        // The dialog opens only when none is showing and the selector has tracks to offer; the
        // dismiss callback lets the next request through.
        if (!dialogShowing && PlayerUtils.hasTrackOptions(trackSelector)) {
            dialogShowing = true;
            PlayerUtils.createDialog(trackSelector,
                    dialogInterface -> onDialogDismissed(dialogInterface))
                    .show(getSupportFragmentManager(), null);
        }
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        dialogShowing = false;
    }

    /**
     * Needs a live exoPlayer; it is called only from the player's listener while that player
     * exists.
     */
    protected final void updateStatusText() {
        binding.resolutionText.setText(getResolutionText());
    }

    protected String getResolutionText() {
        Format format = exoPlayer.getVideoFormat();
        DecoderCounters counters = exoPlayer.getVideoDecoderCounters();
        // With a known format the text reads, for example, "1920/1080"; it is empty until both the
        // video format and the decoder counters exist.
        return format == null || counters == null
                ? ""
                : format.width + "/" + format.height;
    }

    private void saveTrackSelection() {
        if (trackSelector != null)
            trackParameters = trackSelector.getParameters();
    }

    /**
     * Refreshes the track button and the resolution text on each state change. Errors are met with
     * a toast and a retry that prepares the same media again, and a state change that still holds
     * an error also retries.
     */
    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updateSelectTracksButton();
            updateStatusText();
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (exoPlayer.getPlayerError() != null) {
                exoPlayer.retry();
            }
            updateStatusText();
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            showToast(getString(R.string.unable_to_play));
            exoPlayer.retry();
        }
    }

    private class ErrorMessageProvider implements com.google.android.exoplayer2.util.ErrorMessageProvider<ExoPlaybackException> {

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            String errorString = getString(R.string.error_generic);
            // Only a renderer error with a decoder-initialisation cause gets a specific message.
            // Every other error keeps error_generic.
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                            (MediaCodecRenderer.DecoderInitializationException) cause;
                    // Null codecInfo means no decoder was chosen: the message tells whether
                    // querying decoders failed, a secure decoder was needed, or none exists for
                    // the MIME type. With codecInfo set, a decoder was found but could not be
                    // created, and its name goes into the message.
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString =
                                    getString(
                                            R.string.error_no_secure_decoder,
                                            decoderInitializationException.mimeType);
                        } else {
                            errorString =
                                    getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString =
                                getString(
                                        R.string.error_instantiating_decoder,
                                        decoderInitializationException.codecInfo.name);
                    }
                }
            }
            return Pair.create(0, errorString);
        }
    }

    @Override
    public LiveViewModel createViewModel() {
        // The only place viewModel is assigned; the injected factory must be in place first.
        // ViewModelProviders returns the same instance for this activity across configuration
        // changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(LiveViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_live;
    }

    /**
     * Retrying asks the view model to refresh its data.
     */
    @Override
    public void onRetry() {
        viewModel.refresh();
    }
}
