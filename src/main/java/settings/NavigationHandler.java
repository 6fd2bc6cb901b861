/*
 * Adds nothing to the base view model; ViewModelFactory builds it with the DataManager.
 */
package settings;

import base.BaseViewModel;
import data.DataManager;

/**
 * The settings screen's view model.
 */
public class NavigationHandler extends BaseViewModel<Object> {

    public NavigationHandler(DataManager dataManager) {
        super(dataManager);
    }
}
