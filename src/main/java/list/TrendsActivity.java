/*
 * Shows the movie list in a grid and opens the info screen for the tapped movie. createViewModel
 * stores the view model in a field that onCreate then uses. onCreate wires the adapter before it
 * observes and loads, so the first result has somewhere to go.
 */
package list;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ScreenUtil;
import app.databinding.RecyclerListBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.adapter.MovieAdapter;
import com.britetro.uhd4kplus.ui.movie_info.MovieInfoActivity;

import javax.inject.Inject;

import viewmodel.ViewModelFactory;

/**
 * The trends screen: all movies, highest rating first, in a grid; a movie opens its info.
 */
public class TrendsActivity extends BaseActivity<RecyclerListBase, ListViewModel> {

    @Inject ViewModelFactory viewModelFactory;
    private ListViewModel viewModel;
    private MovieAdapter movieAdapter;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_trends;
    }

    @Override
    public ListViewModel createViewModel() {
        // The factory gives this view model its DataManager; the field must be set before onCreate
        // reads it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ListViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lambda reads movieAdapter when a tap happens, after the assignment has finished, so
        // referring to the adapter inside its own constructor argument works. The tapped movie's
        // id is passed as extra "id".
        movieAdapter = new MovieAdapter(this, (view, position) -> startActivity(new Intent(this, MovieInfoActivity.class)
                .putExtra("id", movieAdapter.getMovie(position).getId())));
        // The column count comes from ScreenUtil for this screen.
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, ScreenUtil.getColumnCount(this)));
        getBinding().recyclerView.setAdapter(movieAdapter);
        // The adapter is observed before load() is called, so the fetched list reaches it. A
        // recreated activity observes again and fetches again.
        viewModel.getMovies().observe(this, movieAdapter::setMovies);
        viewModel.load();
    }
}
