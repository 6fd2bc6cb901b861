/*
 * Collects references to a layout with two player surfaces, an ExoPlayer PlayerView and a libVLC
 * VLCVideoLayout, plus channel and category ListViews, a SearchView, info and control bars and a
 * TextClock, all as final fields. A subclass builds it once: the ViewDataBinding arguments come
 * first, then twenty-five views in the order declared, and each is stored under its own name. The
 * protected view model field is never assigned in this class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views and the variable of a layout's binding, in the order its subclass hands them on.
 */
public abstract class LiveBindingBase extends ViewDataBinding {

    /**
     * All view fields are public final: each is assigned once here, so code holding the binding
     * reads them directly and cannot reassign them.
     */
    public final android.widget.Button scaleButton;
    public final android.widget.Button retryButton;
    public final android.widget.Button searchButton;
    public final androidx.constraintlayout.widget.ConstraintLayout infoBar;
    public final android.widget.TextView categoryName;
    public final android.widget.TextView channelName;
    public final android.widget.TextView channelNumber;
    public final android.widget.TextView resolutionText;
    public final androidx.appcompat.widget.SearchView searchView;
    public final android.widget.TextView nextProgramText;
    public final android.widget.TextView currentProgramText;
    /**
     * Many neighbours are TextViews, e.g. the run from categoryName to channelNumberText, so the
     * compiler cannot catch two of them passed in swapped order.
     */
    public final android.widget.TextView epgNext;
    public final android.widget.TextView epgNow;
    public final android.widget.TextView channelNumberText;
    public final android.widget.ImageView channelLogo;
    public final androidx.constraintlayout.widget.ConstraintLayout channelListLayout;
    /**
     * Both player surfaces are kept; this class does not choose between them.
     */
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    public final androidx.constraintlayout.widget.ConstraintLayout loadingLayout;
    /**
     * There are two ListViews in a row, and channelList comes before categoryList in the parameter
     * order too.
     */
    public final android.widget.ListView channelList;
    public final android.widget.ListView categoryList;
    public final android.widget.TextClock timeNow;
    public final androidx.constraintlayout.widget.ConstraintLayout controlsLayout;
    public final android.widget.Button selectTracksButton;
    public final org.videolan.libvlc.util.VLCVideoLayout vlcVideoLayout;
    /**
     * Typed as plain View, the widest type here, so any view passed in is accepted.
     */
    public final android.view.View view5;

    /**
     * Null until set elsewhere; no line of this class writes it.
     */
    protected com.britetro.uhd4kplus.ui.live.LiveViewModel viewModel;

    protected LiveBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.Button scaleButton,
            android.widget.Button retryButton,
            android.widget.Button searchButton,
            androidx.constraintlayout.widget.ConstraintLayout infoBar,
            android.widget.TextView categoryName,
            android.widget.TextView channelName,
            android.widget.TextView channelNumber,
            android.widget.TextView resolutionText,
            androidx.appcompat.widget.SearchView searchView,
            android.widget.TextView nextProgramText,
            android.widget.TextView currentProgramText,
            android.widget.TextView epgNext,
            android.widget.TextView epgNow,
            android.widget.TextView channelNumberText,
            android.widget.ImageView channelLogo,
            androidx.constraintlayout.widget.ConstraintLayout channelListLayout,
            com.google.android.exoplayer2.ui.PlayerView playerView,
            androidx.constraintlayout.widget.ConstraintLayout loadingLayout,
            android.widget.ListView channelList,
            android.widget.ListView categoryList,
            android.widget.TextClock timeNow,
            androidx.constraintlayout.widget.ConstraintLayout controlsLayout,
            android.widget.Button selectTracksButton,
            org.videolan.libvlc.util.VLCVideoLayout vlcVideoLayout,
            android.view.View view5) {
        // ViewDataBinding must be constructed first; the field writes below only copy arguments,
        // with no null checks.
        super(bindingComponent, root, localFieldCount);
        this.scaleButton = scaleButton;
        this.retryButton = retryButton;
        this.searchButton = searchButton;
        this.infoBar = infoBar;
        this.categoryName = categoryName;
        this.channelName = channelName;
        this.channelNumber = channelNumber;
        this.resolutionText = resolutionText;
        this.searchView = searchView;
        this.nextProgramText = nextProgramText;
        this.currentProgramText = currentProgramText;
        this.epgNext = epgNext;
        this.epgNow = epgNow;
        this.channelNumberText = channelNumberText;
        this.channelLogo = channelLogo;
        this.channelListLayout = channelListLayout;
        this.playerView = playerView;
        this.loadingLayout = loadingLayout;
        this.channelList = channelList;
        this.categoryList = categoryList;
        this.timeNow = timeNow;
        this.controlsLayout = controlsLayout;
        this.selectTracksButton = selectTracksButton;
        this.vlcVideoLayout = vlcVideoLayout;
        this.view5 = view5;
    }
}
