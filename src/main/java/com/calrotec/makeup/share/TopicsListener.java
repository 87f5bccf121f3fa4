package com.calrotec.makeup.share;

/**
 * Receives the albums parsed from a QZone album list.
 */
public interface TopicsListener {
    /**
     * Called when the album list holds no album.
     */
    void onTopicsEmpty();

    void onTopicsLoaded(ShareOption[] options);
}
