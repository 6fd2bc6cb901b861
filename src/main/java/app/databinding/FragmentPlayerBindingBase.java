/*
 * Holds one layout's title text, four LinearLayouts and four Spinners as final fields, plus a
 * protected player-model slot that nothing here assigns. A subclass passes the ViewDataBinding
 * arguments and then the views in this exact order, and each goes into the same-named field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views and the variable of a layout's binding, in the order its subclass hands them on.
 */
public abstract class FragmentPlayerBindingBase extends ViewDataBinding {

    public final android.widget.TextView dialogTitle;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.LinearLayout linearLayout7;
    public final android.widget.LinearLayout linearLayout8;
    public final android.widget.LinearLayout linearLayout9;
    /**
     * These are four Spinners of one type, so the order of the constructor's last four arguments
     * alone decides which spinner each field holds.
     */
    public final android.widget.Spinner spinnerLive;
    public final android.widget.Spinner spinnerMovies;
    public final android.widget.Spinner spinnerSeries;
    public final android.widget.Spinner spinnerTvArchive;

    /**
     * Starts null, as no code here assigns it; subclasses reach it through protected access.
     */
    protected player.VideoPlayerModel player;

    protected FragmentPlayerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.TextView dialogTitle,
            android.widget.LinearLayout linearLayout,
            android.widget.LinearLayout linearLayout7,
            android.widget.LinearLayout linearLayout8,
            android.widget.LinearLayout linearLayout9,
            android.widget.Spinner spinnerLive,
            android.widget.Spinner spinnerMovies,
            android.widget.Spinner spinnerSeries,
            android.widget.Spinner spinnerTvArchive) {
        // ViewDataBinding gets the component, root and count before any field is written, as Java
        // requires.
        super(bindingComponent, root, localFieldCount);
        this.dialogTitle = dialogTitle;
        this.linearLayout = linearLayout;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.spinnerLive = spinnerLive;
        this.spinnerMovies = spinnerMovies;
        this.spinnerSeries = spinnerSeries;
        this.spinnerTvArchive = spinnerTvArchive;
    }
}
