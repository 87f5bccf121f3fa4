/*
 * Handler that casts the object it is given to the application and, for message code 0, rebuilds
 * the image cache. Any other code is ignored.
 */
package com.calrotec.makeup.activity;

import android.os.Message;

import com.calrotec.lib.WeakHandler;

final class AppMessageHandler extends WeakHandler {
    
    public AppMessageHandler(IMakeupApplication app) {
        super(app);
    }
    
    @Override  
    protected void dispatchMessage(Object object, Message msg) {
        final IMakeupApplication application = (IMakeupApplication) object;
        switch (msg.what) {
            case 0:
                // The old cache is released before the new one is initialised, so the two steps
                // run in this order.
                application.releaseCache();
                application.initImageCache();
                break;
            default:
                break;
        }
    }
    
}
