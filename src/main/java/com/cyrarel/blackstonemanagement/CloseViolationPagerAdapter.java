package com.cyrarel.blackstonemanagement;

import android.os.Bundle;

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

    /** The details page gets the violation the screen was opened for. */
    @Override
    public final Fragment l(int position) {
        if (position != 0) {
            return new CloseViolationActivity.CameraFragment();
        }
        Fragment details = new CloseViolationActivity.ViolationDetailsFragment();
        Bundle args = new Bundle();
        args.putString("violationId", CloseViolationActivity.intentViolationId);
        args.putString("violationAddress", CloseViolationActivity.intentViolationAddress);
        args.putString("projectId", CloseViolationActivity.intentProjectId);
        details.setArguments(args);
        return details;
    }
}
