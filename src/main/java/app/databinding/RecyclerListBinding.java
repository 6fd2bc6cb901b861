/*
 * Binds a list screen to a ListViewModel and toggles two views from its loading flag. The view
 * model's isLoading ObservableBoolean is registered as local field 0, so setting it calls
 * onFieldChange, sets bit 0x1 and leads to executeBindings. The view model itself is typed as the
 * base view model when read, since only getIsLoading is used. The layout maps to a five-slot
 * array: the root, the recycler view, the content layout, and two views looked up through
 * viewsWithIds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.uhd4kplus.active.R;

import base.BaseViewModel;
import list.ListViewModel;

public class RecyclerListBinding extends RecyclerListBase {
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.frameLayout, 3);
		viewsWithIds.put(R.id.background_image, 4);
	}


	private final ConstraintLayout rootLayout;


	private final ConstraintLayout contentLayout;

	private long dirtyFlags;

	public RecyclerListBinding(DataBindingComponent bindingComponent, View rootLayout) {
		this(bindingComponent, rootLayout,
				mapBindings(bindingComponent, rootLayout, 5, null, viewsWithIds));
	}

	private RecyclerListBinding(DataBindingComponent bindingComponent, View rootLayout,
								Object[] bindings) {
		// The 1 is the count of observable fields, matching the single registration at local id 0
		// in executeBindings.
		super(bindingComponent, rootLayout, 1
				, (ImageView) bindings[4]
				, (FrameLayout) bindings[3]
				, (RecyclerView) bindings[1]
		);
		// All bits are set first, then invalidateAll narrows them to 0x4. Either way,
		// hasPendingBindings reports true until the first binding pass.
		this.dirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.contentLayout = (ConstraintLayout) bindings[2];
		this.contentLayout.setTag(null);
		this.recyclerView.setTag(null);
		setRootTag(rootLayout);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// 0x4 means invalidate all, 0x2 means the view model changed, and 0x1 means its
			// loading flag changed.
			dirtyFlags = 0x4L;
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

	private boolean onStateChanged(ObservableBoolean state, int fieldId) {
		// Field id 0 is what ObservableBoolean sends on set. Any other id returns false and leaves
		// the flags unchanged.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onStateChanged((ObservableBoolean) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 1 is known. It must hold a ListViewModel or the cast fails.
		if (1 == variableId) {
			setViewModel((ListViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(ListViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		// After notifying observers of variable id 1, the rebind request makes executeBindings
		// re-read the new model's loading flag.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the flags under the lock means a change during this pass sets new
		// bits and triggers another pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ObservableBoolean state = null;
		BaseViewModel viewModel = this.viewModel;
		boolean viewModelIsLoading = false;
		int viewModelIsLoadingViewVISIBLEViewGONE = 0;
		int viewModelIsLoadingViewGONEViewVISIBLE = 0;

		if ((dirtyFlags & 0x7L) != 0) {
			if (viewModel != null) {
				state = viewModel.getIsLoading();
			}
			// Registering on each pass moves the listener to the new model's flag. A null state,
			// from having no view model, drops the old registration and leaves isLoading false.
			updateRegistration(0, state);


			if (state != null) {
				viewModelIsLoading = state.get();
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			if (viewModelIsLoading) {
				dirtyFlags |= 0x10L;
				dirtyFlags |= 0x40L;
			} else {
				dirtyFlags |= 0x8L;
				dirtyFlags |= 0x20L;
			}
		}

		if ((dirtyFlags & 0x7L) != 0) {

			// When loading, contentLayout is VISIBLE and recyclerView is GONE. When not loading,
			// contentLayout is GONE and recyclerView is VISIBLE, so exactly one of the two is
			// shown.
			viewModelIsLoadingViewVISIBLEViewGONE = (viewModelIsLoading) ?
					android.view.View.VISIBLE : android.view.View.GONE;
			viewModelIsLoadingViewGONEViewVISIBLE = (viewModelIsLoading) ?
					android.view.View.GONE : android.view.View.VISIBLE;
		}
		if ((dirtyFlags & 0x7L) != 0) {

			this.contentLayout.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
			this.recyclerView.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
		}
	}

}
