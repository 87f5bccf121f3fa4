package com.calrotec.makeup.update;

import com.calrotec.lib.UpdateStore;
import com.calrotec.makeup.http.RequestListener;
import com.calrotec.makeup.http.BaseResponse;

/**
 * Asks the update server for the latest version and keeps its answer in {@link UpdateStore}; the
 * splash of the next start compares it with the installed version.
 */
public final class UpdateChecker implements RequestListener
{
    /**
     * A new listener goes with each request, and onResult stores the answer.
     */
    public static void check() {
        new UpdateRequest().send(new UpdateChecker());
    }

    @Override
    public final void onResult(final BaseResponse response) {
        // The response is cast to UpdateInfo; any other type throws ClassCastException.
        final UpdateInfo info = (UpdateInfo) response;
        // An answer without version data leaves the stored one as it is.
        if (info.dataJson != null) {
            UpdateStore.save(info.versionCode, info.dataJson);
        }
    }
}
