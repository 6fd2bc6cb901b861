/*
 * Binds a series detail screen to a SeriesInfoViewModel. It fills text fields, a rating bar and
 * two images from the series details, toggles two layouts on a loading flag, and wires two
 * buttons. Two observables are registered: isLoading as local field 0, which sets dirty bit 0x1,
 * and seriesInfo as local field 1, which sets bit 0x2. setViewModel sets 0x4 and invalidateAll
 * sets 0x8. executeBindings uses mask 0xd for the loading section and 0xe for the details section,
 * so a change in one observable refreshes only its own views. Button clicks come back through
 * onClick by index and are forwarded to the view model read at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BindingAdapters;
import model.SeriesDetails;
import model.SeriesDetailsHolder;
import callback.BindingClickListener;
import com.britetro.uhd4kplus.ui.series_info.SeriesInfoViewModel;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class SeriesInfoBinding extends SeriesInfoBase implements BindingClickListener.Callback {
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(com.britetro.uhd4kplus.active.R.id.frameLayout, 13);
		viewsWithIds.put(com.britetro.uhd4kplus.active.R.id.movie_image_card, 14);
		viewsWithIds.put(com.britetro.uhd4kplus.active.R.id.episodes, 15);
		viewsWithIds.put(com.britetro.uhd4kplus.active.R.id.seasons_list, 16);
		viewsWithIds.put(com.britetro.uhd4kplus.active.R.id.episodes_list, 17);
		viewsWithIds.put(com.britetro.uhd4kplus.active.R.id.view4, 18);
		viewsWithIds.put(com.britetro.uhd4kplus.active.R.id.linearLayout3, 19);
		viewsWithIds.put(com.britetro.uhd4kplus.active.R.id.linearLayout5, 20);
		viewsWithIds.put(com.britetro.uhd4kplus.active.R.id.md_movie_director, 21);
		viewsWithIds.put(com.britetro.uhd4kplus.active.R.id.view2, 22);
		viewsWithIds.put(com.britetro.uhd4kplus.active.R.id.view3, 23);
		viewsWithIds.put(com.britetro.uhd4kplus.active.R.id.guideline3, 24);
		viewsWithIds.put(com.britetro.uhd4kplus.active.R.id.guideline2, 25);
	}


	private final ConstraintLayout rootLayout;


	private final ConstraintLayout seasonsLayout;


	private final ConstraintLayout episodesLayout;

	private final View.OnClickListener firstClickListener;
	private final View.OnClickListener secondClickListener;


	private long dirtyFlags;

	public SeriesInfoBinding(DataBindingComponent bindingComponent, View rootLayout) {
		this(bindingComponent, rootLayout,
				mapBindings(bindingComponent, rootLayout, 26, null, viewsWithIds));
	}

	private SeriesInfoBinding(DataBindingComponent bindingComponent, View rootLayout,
							  Object[] bindings) {
		// The 2 is the count of observable fields: local id 0 for the loading flag and local id 1
		// for the series info field.
		super(bindingComponent, rootLayout, 2
				, (ImageView) bindings[1]
				, (LinearLayout) bindings[15]
				, (ListView) bindings[17]
				, (FrameLayout) bindings[13]
				, (Guideline) bindings[25]
				, (Guideline) bindings[24]
				, (ImageView) bindings[3]
				, (LinearLayout) bindings[19]
				, (LinearLayout) bindings[20]
				, (Button) bindings[4]
				, (TextView) bindings[10]
				, (TextView) bindings[21]
				, (TextView) bindings[9]
				, (TextView) bindings[6]
				, (TextView) bindings[11]
				, (MaterialRatingBar) bindings[8]
				, (TextView) bindings[7]
				, (Button) bindings[5]
				, (CardView) bindings[14]
				, (ListView) bindings[16]
				, (View) bindings[22]
				, (View) bindings[23]
				, (View) bindings[18]
		);
		this.dirtyFlags = -1L;
		this.backdropImage.setTag(null);
		this.coverImage.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.seasonsLayout = (ConstraintLayout) bindings[12];
		this.seasonsLayout.setTag(null);
		this.episodesLayout = (ConstraintLayout) bindings[2];
		this.episodesLayout.setTag(null);
		this.primaryButton.setTag(null);
		this.directorText.setTag(null);
		this.castText.setTag(null);
		this.durationText.setTag(null);
		this.nameText.setTag(null);
		this.ratingBar.setTag(null);
		this.genreText.setTag(null);
		this.secondaryButton.setTag(null);
		setRootTag(rootLayout);
		// listeners
		firstClickListener = new BindingClickListener(this, 1);
		secondClickListener = new BindingClickListener(this, 2);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// 0x8 is the invalidate-all bit. It is part of both masks, 0xd and 0xe, so every view
			// is refreshed, and the button listeners are attached only when it is set.
			dirtyFlags = 0x8L;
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
		// ObservableBoolean reports its change with field id 0. Other ids return false so nothing
		// is rebound.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onSeasonsChanged(ObservableField<SeriesDetailsHolder> seasons, int fieldId) {
		// A set on the series info ObservableField arrives with field id 0 and marks only the
		// details section stale through bit 0x2.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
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
			case 1:
				// The cast is unchecked. The object registered at local id 1 is always
				// viewModel.getSeriesInfo(), so it matches.
				return onSeasonsChanged((ObservableField<SeriesDetailsHolder>) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (1 == variableId) {
			setViewModel((SeriesInfoViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(SeriesInfoViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			// 0x4 falls inside both masks, so a new view model re-reads both its loading flag and
			// its series info.
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public final void onClick(int index, View v) {
		// localize variables for thread safety
		switch (index) {
			// An index other than 1 or 2 falls through the switch and does nothing.
			case 1: {
				SeriesInfoViewModel viewModel = this.viewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {


					viewModel.onPrimaryButtonClick();
				}
				break;
			}
			case 2: {
				SeriesInfoViewModel viewModel = this.viewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {


					viewModel.onSecondaryButtonClick();
				}
				break;
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and clearing under the lock keeps any change made during this pass for the
			// next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ObservableBoolean state = null;
		SeriesInfoViewModel viewModel = this.viewModel;
		boolean viewModelIsLoading = false;
		int viewModelIsLoadingViewVISIBLEViewGONE = 0;
		int viewModelIsLoadingViewGONEViewVISIBLE = 0;
		ObservableField<SeriesDetailsHolder> viewModelSeriesInfo = null;
		SeriesDetailsHolder viewModelSeriesInfoGet = null;
		SeriesDetails details = null;
		List<String> detailsBackdrops = null;
		String detailsCover = null;
		String detailsDirector = null;
		String detailsCast = null;
		String detailsDuration = null;
		String detailsName = null;
		String detailsRating = null;
		String detailsGenre = null;
		boolean detailsHasBackdrops = false;
		String detailsFirstBackdrop = null;
		String backdropImageUrl = null;

		// 0xf is any of the four triggers, so both sections are checked inside.
		if ((dirtyFlags & 0xfL) != 0) {


			// 0xd is state (0x1), view model (0x4) or invalidate all (0x8). A seriesInfo-only
			// change (0x2) skips this block.
			if ((dirtyFlags & 0xdL) != 0) {
				if (viewModel != null) {
					state = viewModel.getIsLoading();
				}
				// Re-registering at local id 0 follows the current model's flag. With no view
				// model the null state drops the old listener and isLoading stays false.
				updateRegistration(0, state);


				if (state != null) {
					viewModelIsLoading = state.get();
				}
				if (viewModelIsLoading) {
					dirtyFlags |= 0x20L;
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x10L;
					dirtyFlags |= 0x40L;
				}
				// When loading, seasonsLayout is VISIBLE and episodesLayout is GONE. When not
				// loading it is the reverse.
				viewModelIsLoadingViewVISIBLEViewGONE = (viewModelIsLoading) ?
						android.view.View.VISIBLE : android.view.View.GONE;
				viewModelIsLoadingViewGONEViewVISIBLE = (viewModelIsLoading) ?
						android.view.View.GONE : android.view.View.VISIBLE;
			}
			// 0xe is seriesInfo (0x2), view model (0x4) or invalidate all (0x8). A loading-only
			// change skips it, so text and images are not reset.
			if ((dirtyFlags & 0xeL) != 0) {
				if (viewModel != null) {
					viewModelSeriesInfo = viewModel.getSeriesInfo();
				}
				// A missing view model, holder or details object leaves every detail string null,
				// so the text views and images below receive nulls.
				updateRegistration(1, viewModelSeriesInfo);


				if (viewModelSeriesInfo != null) {
					viewModelSeriesInfoGet = viewModelSeriesInfo.get();
				}


				if (viewModelSeriesInfoGet != null) {
					details = viewModelSeriesInfoGet.getDetails();
				}
				if (details != null) {
					detailsCast = details.getCast();
					detailsDuration = details.getDuration();
					detailsBackdrops = details.getBackdrops();
					detailsDirector = details.getDirector();
					detailsGenre = details.getGenre();
					detailsCover = details.getCover();
					detailsName = details.getName();
					detailsRating = details.getRating();
				}
				// For example, a null list counts as size 0 and a list of 2 counts as 2, so only a
				// non-empty list sets 0x200. 0x100 marks the empty case.
				detailsHasBackdrops = (detailsBackdrops != null ? detailsBackdrops.size() : 0) > 0;
				if (detailsHasBackdrops) {
					dirtyFlags |= 0x200L;
				} else {
					dirtyFlags |= 0x100L;
				}
			}
		}
		// get(0) is reached only when 0x200 was set this pass, which requires a non-empty list, so
		// the index exists.
		if ((dirtyFlags & 0x200L) != 0 && detailsBackdrops != null) {
			detailsFirstBackdrop = detailsBackdrops.get(0);
		}
		// the backdrop image shows the first backdrop, or the cover when there is none
		if ((dirtyFlags & 0xeL) != 0) {
			// With backdrops ["x","y"] the URL is "x". With an empty or null list it falls back to
			// detailsCover, which coverImage also shows.
			backdropImageUrl = detailsHasBackdrops ? detailsFirstBackdrop : detailsCover;
		}
		if ((dirtyFlags & 0xeL) != 0) {

			// The rating is passed as a string to the project's setRating adapter. The image views
			// take URLs through setImageUrl.
			TextViewBindingAdapter.setText(this.directorText, detailsDirector);
			TextViewBindingAdapter.setText(this.castText, detailsCast);
			TextViewBindingAdapter.setText(this.durationText, detailsDuration);
			TextViewBindingAdapter.setText(this.nameText, detailsName);
			BindingAdapters.setRating(this.ratingBar, detailsRating);
			TextViewBindingAdapter.setText(this.genreText, detailsGenre);
			BindingAdapters.setImageUrl(this.backdropImage, backdropImageUrl);
			BindingAdapters.setImageUrl(this.coverImage, detailsCover);
		}
		if ((dirtyFlags & 0xdL) != 0) {

			this.seasonsLayout.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
			this.episodesLayout.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
		}
		// Only a full invalidation wires the buttons. After that the listeners read this.viewModel
		// at click time, so a view model set later needs no rewiring.
		if ((dirtyFlags & 0x8L) != 0) {

			this.primaryButton.setOnClickListener(this.firstClickListener);
			this.secondaryButton.setOnClickListener(this.secondClickListener);
		}
	}

}
