/*
 * Shared by each view model. The constructor keeps the DataManager, and the loading flag is
 * observable so bound views update whenever setIsLoading changes it. The navigator stays null
 * until the screen calls setNavigator, and click handlers that call it directly rely on that
 * having happened first.
 */
package base;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import data.DataManager;

/**
 * A screen's view model: the stored data, the loading flag that the layouts observe, and the
 * navigator (the screen) that clicks go to.
 */
public abstract class BaseViewModel<N> extends ViewModel {

    private final DataManager dataManager;
    private final ObservableBoolean isLoading = new ObservableBoolean(false);
    private N navigator;

    public BaseViewModel(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public ObservableBoolean getIsLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean loading) {
        isLoading.set(loading);
    }

    public N getNavigator() {
        return navigator;
    }

    public void setNavigator(N navigator) {
        this.navigator = navigator;
    }
}
