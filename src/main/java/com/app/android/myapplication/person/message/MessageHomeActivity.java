/*
 * Supplies a new MessageFragment as the fragment that this base fragment activity displays.
 */
package com.app.android.myapplication.person.message;

import androidx.fragment.app.Fragment;

import com.base.core.ui.BaseFragmentActivity;

public class MessageHomeActivity extends BaseFragmentActivity {


    @Override
    public Fragment getFragment() {
        return new MessageFragment();
    }
}
