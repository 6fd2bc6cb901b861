/*
 * Adds nothing to the base view model; ViewModelFactory builds it with the DataManager.
 */
package vlc;

import base.BaseViewModel;
import data.DataManager;

/**
 * The VLC VOD screen's view model.
 */
public class PlayerState extends BaseViewModel<Object> {

    public PlayerState(DataManager dataManager) {
        super(dataManager);
    }
}
