package com.britetro.uhd4kplus.ui.home;

import base.BaseViewModel;
import data.DataManager;

/**
 * The home screen's view model: each menu item's click goes to the screen.
 */
public class HomeViewModel extends BaseViewModel<HomeNavigator> {

    public HomeViewModel(DataManager dataManager) {
        super(dataManager);
    }

    public void onMenuItem1Click() {
        getNavigator().openMenuItem(1);
    }

    public void onMenuItem2Click() {
        getNavigator().openMenuItem(2);
    }

    public void onMenuItem3Click() {
        getNavigator().openMenuItem(3);
    }

    public void onMenuItem4Click() {
        getNavigator().openMenuItem(4);
    }

    public void onMenuItem5Click() {
        getNavigator().openMenuItem(5);
    }

    public void onMenuItem6Click() {
        getNavigator().openMenuItem(6);
    }

    public void onMenuItem7Click() {
        getNavigator().openMenuItem(7);
    }

    public void onMenuItem8Click() {
        getNavigator().openMenuItem(8);
    }

    public void onMenuItem9Click() {
        getNavigator().openMenuItem(9);
    }

    public void onMenuItem10Click() {
        getNavigator().openMenuItem(10);
    }
}
