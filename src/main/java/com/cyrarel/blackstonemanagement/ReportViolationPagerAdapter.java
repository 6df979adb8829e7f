package com.cyrarel.blackstonemanagement;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.O_2;

import app.ui.RequestUtils;

/**
 * Two-page pager: violation details, then photo upload.
 */
public final class ReportViolationPagerAdapter extends O_2
{
    @Override
    public final int c() {
        // This count must match the cases handled in l(); any other position yields null.
        return 2;
    }

    @Override
    public final CharSequence e(int position) {
        // The page title is built from "Page " and the position.
        return RequestUtils.appendInt(position, "Page ");
    }

    @Override
    public final Fragment l(int position) {
        switch (position) {
            case 0:
                return new ReportViolationActivity.ViolationDetailsFragment();
            case 1:
                return new ReportViolationActivity.PhotoUploadFragment();
            default:
                return null;
        }
    }

    public ReportViolationPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
