/*
 * Adds nothing to the base view model; ViewModelFactory builds it with the DataManager.
 */
package youtube;

import base.BaseViewModel;
import data.DataManager;

/**
 * The trailer screen's view model.
 */
public class YouTubeState extends BaseViewModel<Object> {

    public YouTubeState(DataManager dataManager) {
        super(dataManager);
    }
}
