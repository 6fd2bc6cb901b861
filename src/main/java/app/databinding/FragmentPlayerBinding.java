/*
 * Binds the fragment_player layout to its views. The public constructor walks the inflated tree
 * with mapBindings, and the private one hands the title, four row layouts and four spinners to the
 * base class, then calls invalidateAll to schedule a rebind. dirtyFlags is guarded by
 * synchronizing on this: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports it. setVariable routes variable id 1 to setPlayer.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.britetro.uhd4kplus.active.R;

import player.VideoPlayerModel;

public class FragmentPlayerBinding extends FragmentPlayerBindingBase {

    private final ConstraintLayout rootLayout;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so with nine
     * entries the array built by mapBindings needs 10 slots.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts with every bit set and becomes 2 when the constructor calls invalidateAll; 0 means no
     * rebind is pending.
     */
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.dialog_title, 1);
        VIEW_IDS.put(R.id.linearLayout, 2);
        VIEW_IDS.put(R.id.spinner_live, 3);
        VIEW_IDS.put(R.id.linearLayout9, 4);
        VIEW_IDS.put(R.id.spinner_movies, 5);
        VIEW_IDS.put(R.id.linearLayout8, 6);
        VIEW_IDS.put(R.id.spinner_series, 7);
        VIEW_IDS.put(R.id.linearLayout7, 8);
        VIEW_IDS.put(R.id.spinner_tv_archive, 9);
    }

    public FragmentPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    /**
     * Slot numbers follow VIEW_IDS, so the row layouts are passed as slots 8, 6 and 4
     * (linearLayout7, 8 and 9) and the spinners as slots 3, 5, 7 and 9. Changing VIEW_IDS without
     * changing these indices hands the wrong views to the base class.
     */
    private FragmentPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[4]
                , (Spinner) bindings[3]
                , (Spinner) bindings[5]
                , (Spinner) bindings[7]
                , (Spinner) bindings[9]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag has already served the mapping, so it is cleared before setRootTag
        // records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id is reported as not set. A value that is not a VideoPlayerModel fails the
        // cast with ClassCastException.
        if (1 == variableId) {
            setPlayer((VideoPlayerModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only stores the model; it neither marks dirtyFlags nor requests a rebind.
     */
    public void setPlayer(VideoPlayerModel player) {
        this.player = player;
    }

    @Override
    protected void executeBindings() {
        // Clears dirtyFlags so hasPendingBindings returns false after the rebind; no view is
        // updated here.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
