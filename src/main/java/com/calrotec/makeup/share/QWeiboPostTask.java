package com.calrotec.makeup.share;

import android.os.AsyncTask;

import com.calrotec.makeup.share.qweibo.QWeiboAuthorizer;
import com.calrotec.makeup.share.qweibo.QWeiboHttp;

import java.util.List;

/**
 * Posts one picture to Tencent Weibo in the background. Params are the query string and the
 * picture list. Status 0 posted, -1 refused by the server, 1 no answer or an unreadable one.
 */
final class QWeiboPostTask extends AsyncTask {

    final QWeiboShare owner;

    QWeiboPostTask(QWeiboShare owner) {
        this.owner = owner;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            // params[0] must be a String and params[1] a List. A ClassCastException falls into the
            // catch below and gives status 1.
            String response = QWeiboHttp.httpPostMultipart(QWeiboAuthorizer.getApiBase() + "api/t/add_pic",
                    (String) params[0], (List) params[1]);
            // Any non-null response counts as posted, including an error body.
            return response != null ? 0 : -1;
        } catch (Exception e) {
            // QWeiboHttp passes I/O and JSON failures on unchecked.
            e.printStackTrace();
            return 1;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (owner.statusCallback != null) {
            // The second value is always 0 here.
            owner.statusCallback.onShareStatus((Integer) result, 0);
        }
    }
}
