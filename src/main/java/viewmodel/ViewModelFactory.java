/*
 * Creates view models by reflection and hands each one the shared DataManager.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import data.DataManager;

import javax.inject.Inject;

/**
 * Makes every view model of the app; each takes the DataManager.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final DataManager dataManager;

    @Inject
    public ViewModelFactory(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // Works only for a class with a public constructor whose single parameter is
            // DataManager. A class without one fails here at runtime, not at compile time.
            return modelClass.getConstructor(DataManager.class).newInstance(dataManager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unknown view model " + modelClass.getName(), e);
        }
    }
}
