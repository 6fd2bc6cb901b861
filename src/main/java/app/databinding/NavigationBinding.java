/*
 * Binds a layout holding a background image, two frame layouts and a NavigationView to named
 * fields, and carries a NavigationHandler variable. The public constructor collects the views into
 * a five-slot array: slot 0 is the root, and slots 1 to 4 come from viewsWithIds. The private
 * constructor then hands them to the base class. No view state is bound from the handler, so
 * executeBindings only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.navigation.NavigationView;
import com.britetro.uhd4kplus.active.R;

import settings.NavigationHandler;

public class NavigationBinding extends NavigationBase {
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.frameLayout, 1);
		viewsWithIds.put(R.id.background_image, 2);
		viewsWithIds.put(R.id.settings_navigation, 3);
		viewsWithIds.put(R.id.fragment_container, 4);
	}


	private final ConstraintLayout rootLayout;


	private long dirtyFlags;

	public NavigationBinding(DataBindingComponent bindingComponent, View rootLayout) {
		this(bindingComponent, rootLayout,
				mapBindings(bindingComponent, rootLayout, 5, null, viewsWithIds));
	}

	private NavigationBinding(DataBindingComponent bindingComponent, View rootLayout,
							  Object[] bindings) {
		// The base constructor takes the views in its own order, not slot order: image (slot 2),
		// fragment container (slot 4), frame layout (slot 1), then navigation view (slot 3).
		// Swapping any two indices would put a view in the wrong field or fail the cast.
		super(bindingComponent, rootLayout, 0
				, (ImageView) bindings[2]
				, (FrameLayout) bindings[4]
				, (FrameLayout) bindings[1]
				, (NavigationView) bindings[3]
		);
		this.dirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(rootLayout);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// A single bit, 0x2, marks the whole binding as stale. requestRebind then schedules
			// executeBindings.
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
		// Variable id 1 is the only one accepted. Any other id returns false so the caller knows
		// it is not bound here, and the cast throws if id 1 carries something that is not a
		// NavigationHandler.
		if (1 == variableId) {
			setNavigationHandler((NavigationHandler) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setNavigationHandler(NavigationHandler NavigationHandler) {
		// Only the field is set. No dirty bit or rebind follows.
		this.navigationHandler = NavigationHandler;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

}
