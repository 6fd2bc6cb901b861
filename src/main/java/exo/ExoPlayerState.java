/*
 * Adds nothing to the base view model; ViewModelFactory builds it through its one DataManager
 * constructor.
 */
package exo;

import base.BaseViewModel;
import data.DataManager;

/**
 * The ExoPlayer VOD screen's view model.
 */
public class ExoPlayerState extends BaseViewModel<Object> {

    public ExoPlayerState(DataManager dataManager) {
        super(dataManager);
    }
}
