/*
 * Turns the update-check response into a flag, the server's version code and the data object's
 * JSON text. parseData runs its checks only when the base response reports errorCode 0, and it
 * needs all three of ver, desc and download_url to be non-empty before it reads ver_code.
 */
package com.calrotec.makeup.update;

import android.text.TextUtils;

import com.calrotec.lib.DeviceInfo;
import com.calrotec.makeup.http.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateInfo extends JsonResponse
{
    public boolean hasUpdate;
    public int versionCode;
    public String dataJson;

    public UpdateInfo(final byte[] response, final Object data) {
        super(response, data);

        this.data = data;
    }

    @Override
    protected final void parseData(final JSONObject jsonObject) throws JSONException {
        if (this.errorCode == 0) {
            final JSONObject jDataInfo = jsonObject.getJSONObject("data");

            if (jDataInfo != null) {
                // getString throws JSONException when a key is missing, so absent fields abort
                // parsing rather than reading as empty.
                if (TextUtils.isEmpty(jDataInfo.getString("ver")) || TextUtils.isEmpty(jDataInfo.getString("desc")) || TextUtils.isEmpty(jDataInfo.getString("download_url"))) {
                    this.hasUpdate = false;
                } else {
                    this.versionCode = jDataInfo.getInt("ver_code");
                    // An update exists only when the server's code is strictly higher than the
                    // installed one: 42 against 41 is true, 41 against 41 is false.
                    this.hasUpdate = this.versionCode > DeviceInfo.getVersionCode();
                    this.dataJson = jDataInfo.toString();
                }
            }
        }
    }
}
