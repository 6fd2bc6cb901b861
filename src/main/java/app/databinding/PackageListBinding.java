/*
 * Binds a package list screen to a SeriesViewModel and switches views on its loading flag. The
 * view model's isLoading ObservableBoolean is registered as local field 0. When it changes,
 * onFieldChange sets bit 0x1 and the framework runs executeBindings. There, loading hides
 * contentLayout and recyclerView and shows detailsLayout, and the reverse when not loading. The
 * action button's click goes through BindingClickListener back to onClick, which forwards it to
 * the view model current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import callback.BindingClickListener;
import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.ui.series.SeriesViewModel;

public class PackageListBinding extends PackageListBase implements BindingClickListener.Callback {
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.frameLayout, 5);
		viewsWithIds.put(R.id.background_image, 6);
		viewsWithIds.put(R.id.rv_packages, 7);
		viewsWithIds.put(R.id.search_view, 8);
	}


	private final ConstraintLayout rootLayout;


	private final ConstraintLayout detailsLayout;

	private long dirtyFlags;
	private final View.OnClickListener clickListener;

	public PackageListBinding(DataBindingComponent bindingComponent, View rootLayout) {
		this(bindingComponent, rootLayout,
				mapBindings(bindingComponent, rootLayout, 9, null, viewsWithIds));
	}

	private PackageListBinding(DataBindingComponent bindingComponent, View rootLayout,
							   Object[] bindings) {
		// The 1 is the number of observable fields this binding registers: the loading flag at
		// local id 0.
		super(bindingComponent, rootLayout, 1
				, (ImageView) bindings[6]
				, (Button) bindings[3]
				, (ConstraintLayout) bindings[2]
				, (FrameLayout) bindings[5]
				, (ListView) bindings[7]
				, (RecyclerView) bindings[1]
				, (SearchView) bindings[8]
		);
		this.dirtyFlags = -1L;
		this.actionButton.setTag(null);
		this.contentLayout.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.detailsLayout = (ConstraintLayout) bindings[4];
		this.detailsLayout.setTag(null);
		this.recyclerView.setTag(null);
		setRootTag(rootLayout);
		// listeners
		clickListener = new BindingClickListener(this, 1);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Bit meanings: 0x1 means the loading flag changed, 0x2 means a new view model, and
			// 0x4 means invalidate all. Only 0x4 also attaches the click listener.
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
		// Field id 0 is the whole-object change that ObservableBoolean reports on set. Any other
		// id is ignored and returns false, so no rebind is scheduled.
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
		if (1 == variableId) {
			setViewModel((SeriesViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(SeriesViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		// Tells observers of this binding that variable id 1 changed, then asks for a rebind,
		// which runs executeBindings with bit 0x2 set.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public final void onClick(int index, View v) {
		// localize variables for thread safety
		SeriesViewModel viewModel = this.viewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {


			viewModel.onActionButtonClick();
		}
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared under the lock, so a change that arrives during this
		// pass sets fresh bits and schedules another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ObservableBoolean state = null;
		SeriesViewModel viewModel = this.viewModel;
		boolean viewModelIsLoading = false;
		int viewModelIsLoadingViewGONEViewVISIBLE = 0;
		int viewModelIsLoadingViewVISIBLEViewGONE = 0;

		// 0x7 covers all three triggers.
		if ((dirtyFlags & 0x7L) != 0) {
			if (viewModel != null) {
				state = viewModel.getIsLoading();
			}
			// Re-registers local field 0 on the current flag. With no view model, state is null,
			// so any earlier flag stops driving this binding and isLoading defaults to false.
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

			// For example, isLoading true gives contentLayout GONE, detailsLayout VISIBLE and
			// recyclerView GONE; false gives VISIBLE, GONE, VISIBLE.
			viewModelIsLoadingViewGONEViewVISIBLE = (viewModelIsLoading) ?
					android.view.View.GONE : android.view.View.VISIBLE;
			viewModelIsLoadingViewVISIBLEViewGONE = (viewModelIsLoading) ?
					android.view.View.VISIBLE : android.view.View.GONE;
		}
		// Only a full invalidation attaches the listener, which happens once from the constructor.
		if ((dirtyFlags & 0x4L) != 0) {

			actionButton.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x7L) != 0) {

			this.contentLayout.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
			this.detailsLayout.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
			this.recyclerView.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
		}
	}

}
