package com.v2ray.ang.util;

import androidx.appcompat.app.AppCompatActivity;

/** A plain screen with its own title (from the manifest). */
public class MainActivityWifi extends AppCompatActivity {
}
