/*
 * Declares no methods; PushAgent exposes a field of this type through getCallback.
 */
package com.umeng.message;

public interface PushCallback {
}
