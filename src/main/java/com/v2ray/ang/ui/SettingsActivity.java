package com.v2ray.ang.ui;

import androidx.appcompat.app.AppCompatActivity;

/** A plain screen with its own title (from the manifest). */
public class SettingsActivity extends AppCompatActivity {
}
