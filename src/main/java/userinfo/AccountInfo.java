/*
 * Adds nothing to the base view model; ViewModelFactory builds it with the DataManager.
 */
package userinfo;

import base.BaseViewModel;
import data.DataManager;

/**
 * The account info page's view model.
 */
public class AccountInfo extends BaseViewModel<Object> {

    public AccountInfo(DataManager dataManager) {
        super(dataManager);
    }
}
