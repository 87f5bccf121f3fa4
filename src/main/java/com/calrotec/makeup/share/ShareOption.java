package com.calrotec.makeup.share;

/**
 * A QZone album offered in the composer's spinner: its id for the upload and its name to show.
 */
public final class ShareOption {
    private final String albumId;
    private final String name;

    public ShareOption(String albumId, String name) {
        this.albumId = albumId;
        this.name = name;
    }

    public final String getAlbumId() {
        return albumId;
    }

    /**
     * The spinner shows each option by its toString, so this returns the album name.
     */
    @Override
    public final String toString() {
        return name;
    }
}
