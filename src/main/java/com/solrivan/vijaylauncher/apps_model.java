/*
 * Holds one app's display label, package name and launcher icon.
 */
package com.solrivan.vijaylauncher;

import android.graphics.drawable.Drawable;

public class apps_model{
    public CharSequence label;
    public CharSequence name;
    public Drawable icon;

}
