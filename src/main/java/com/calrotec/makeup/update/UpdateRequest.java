package com.calrotec.makeup.update;

import com.calrotec.makeup.http.BaseRequest;
import com.calrotec.makeup.http.BaseResponse;

public final class UpdateRequest extends BaseRequest
{
    @Override
    protected final String getUrl() {
        // The setting points the check at another server (a local one in tests and runs).
        return System.getProperty("makeup.update.url", "http://203.0.113.10/makeup/update");
    }

    /**
     * Every response becomes an UpdateInfo. Its fields are read only when errorCode is 0.
     */
    @Override
    protected final BaseResponse parseResponse(byte[] response, Object data) {
        return new UpdateInfo(response, data);
    }
}
