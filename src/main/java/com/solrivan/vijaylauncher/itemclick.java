/*
 * Receives a tapped or long-pressed grid position from the adapter.
 */
package com.solrivan.vijaylauncher;

public interface itemclick {
    void onclick( int position);
    void  longClick(int position);
}
