package list;

import base.BaseViewModel;
import data.DataManager;

/**
 * The trends screen's view model.
 */
public class ListViewModel extends BaseViewModel<Object> {

    public ListViewModel(DataManager dataManager) {
        super(dataManager);
    }
}
