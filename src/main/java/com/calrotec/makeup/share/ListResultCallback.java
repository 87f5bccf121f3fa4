package com.calrotec.makeup.share;

import java.util.List;

/**
 * Callback interface for asynchronous list fetch results.
 */
public interface ListResultCallback {
    /**
     * Delivers a fetched list; the element type is not fixed by the interface.
     */
    void onListLoaded(List list);
}
