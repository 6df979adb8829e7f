package com.cyrarel.blackstonemanagement;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.O_2;

/** The close violation form's two pages: the violation's details, then the photos. */
public final class CloseViolationPagerAdapter extends O_2 {
    public CloseViolationPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int c() {
        return 2;
    }

    @Override
    public final Fragment l(int position) {
        return position == 0 ? new CloseViolationActivity.ViolationDetailsFragment() : new CloseViolationActivity.CameraFragment();
    }
}
