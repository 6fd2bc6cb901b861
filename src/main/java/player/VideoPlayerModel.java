/*
 * Adds nothing to the base view model; ViewModelFactory builds it with the DataManager.
 */
package player;

import base.BaseViewModel;
import data.DataManager;

/**
 * The player settings page's view model.
 */
public class VideoPlayerModel extends BaseViewModel<Object> {

    public VideoPlayerModel(DataManager dataManager) {
        super(dataManager);
    }
}
