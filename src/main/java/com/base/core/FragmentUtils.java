/*
 * Adds a fragment to a container view in one transaction.
 */
package com.base.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment transactions used by the base screens.
 */
public class FragmentUtils {

    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        // commitAllowingStateLoss lets the add run even after the activity has saved its state.
        manager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }
}
