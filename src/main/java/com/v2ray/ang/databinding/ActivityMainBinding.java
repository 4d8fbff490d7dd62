/*
 * Wraps the inflated activity_main layout for MainActivity. The constructor looks up the time-left
 * label, the add-time button and the navigation view once, so callers read them as final fields.
 * getRoot returns the DrawerLayout, which MainActivity passes to setContentView and also keeps as
 * its drawerLayout.
 */
package com.v2ray.ang.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import unnamed.R;

/** The views of activity_main that the main screen uses. */
public final class ActivityMainBinding {
    private final DrawerLayout rootView;
    public final TextView timeLeftText;
    public final Button addTimeButton;
    public final NavigationView navView;

    private ActivityMainBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        this.timeLeftText = rootView.findViewById(R.id.time_left_text);
        this.addTimeButton = rootView.findViewById(R.id.add_time_button);
        this.navView = rootView.findViewById(R.id.nav_view);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached here and setContentView attaches
        // it. The cast throws ClassCastException if the layout's root is not a DrawerLayout.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null));
    }

    public DrawerLayout getRoot() {
        return rootView;
    }
}
