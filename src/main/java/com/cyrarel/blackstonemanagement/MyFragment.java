/*
 * Base for fragments that must implement a boolean isReady check and two methods returning
 * String-to-String maps; onCreate retains each instance across configuration changes.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Map;

public abstract class MyFragment extends Fragment
{
    public abstract boolean isReady();
    public abstract Map<String, String> getProperties();
    public abstract Map<String, String> getProperties(Map<String, String> property_map);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

}
