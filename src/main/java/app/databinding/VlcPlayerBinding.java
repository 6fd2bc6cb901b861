/*
 * Binds a video player layout to its fields: the root RelativeLayout as the video container, a
 * VLCVideoLayout and a loading ProgressBar. It also holds a PlayerState variable. The constructor
 * maps three slots, with slot 0 as the root and slots 1 and 2 from viewsWithIds. No view reads the
 * player state, so executeBindings only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.britetro.uhd4kplus.active.R;

import org.videolan.libvlc.util.VLCVideoLayout;

import vlc.PlayerState;

public class VlcPlayerBinding extends VlcPlayerBase {
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.video_layout, 1);
		viewsWithIds.put(R.id.loading, 2);
	}


	private long dirtyFlags;

	public VlcPlayerBinding(DataBindingComponent bindingComponent, View rootLayout) {
		this(bindingComponent, rootLayout,
				mapBindings(bindingComponent, rootLayout, 3, null, viewsWithIds));
	}

	private VlcPlayerBinding(DataBindingComponent bindingComponent, View rootLayout,
							 Object[] bindings) {
		// Unlike the other layouts here, the root itself, slot 0, becomes the videoContainer
		// field, so no separate root field is kept. The 0 means no observables are registered.
		super(bindingComponent, rootLayout, 0
				, (ProgressBar) bindings[2]
				, (RelativeLayout) bindings[0]
				, (VLCVideoLayout) bindings[1]
		);
		this.dirtyFlags = -1L;
		// The container is the root view, so this clears the root's tag before setRootTag attaches
		// this binding to it.
		this.videoContainer.setTag(null);
		setRootTag(rootLayout);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// 0x2 is the lone invalidate bit. Until executeBindings clears it, hasPendingBindings
			// returns true.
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
		// Only id 1 maps to a variable. Other ids return false, and a value of the wrong type at
		// id 1 fails the cast.
		if (1 == variableId) {
			setPlayerState((PlayerState) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setPlayerState(PlayerState PlayerState) {
		// The state is kept in the base field only. No rebind is requested, since nothing in
		// executeBindings reads it.
		this.playerState = PlayerState;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

}
