/*
 * Binds an inflated player layout to its fields and holds an ExoPlayerState variable that is never
 * pushed into any view. The public constructor maps the view tree into a two-slot array: slot 0 is
 * the root ConstraintLayout and slot 1 is the PlayerView found through viewsWithIds. It then
 * passes the player view to the base class. The dirty bits only record that a rebind was asked
 * for, and executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.PlayerView;
import com.britetro.uhd4kplus.active.R;

import exo.ExoPlayerState;

public class ExoPlayerBinding extends ExoPlayerBase {
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.player_view, 1);
	}


	private final ConstraintLayout rootLayout;


	private long dirtyFlags;

	public ExoPlayerBinding(DataBindingComponent bindingComponent, View rootLayout) {
		this(bindingComponent, rootLayout,
				mapBindings(bindingComponent, rootLayout, 2, null, viewsWithIds));
	}

	private ExoPlayerBinding(DataBindingComponent bindingComponent, View rootLayout,
							 Object[] bindings) {
		// The 0 is the count of observable fields this binding listens to, so onFieldChange is
		// never reached with real work.
		super(bindingComponent, rootLayout, 0
				, (PlayerView) bindings[1]
		);
		this.dirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(rootLayout);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// 0x2 is the only bit in use and stands for "everything". It replaces the -1 set by
			// the constructor, so hasPendingBindings stays true until the first executeBindings.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (1 == variableId) {
			setExoPlayerState((ExoPlayerState) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Stores the state only. No dirty bit is set, no rebind is requested, and executeBindings does
	 * not read it.
	 */
	public void setExoPlayerState(ExoPlayerState ExoPlayerState) {
		this.exoPlayerState = ExoPlayerState;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

}
