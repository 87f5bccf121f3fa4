/*
 * Declares an empty final class with no members or behaviour.
 */
package com.calrotec.makeup.share.qweibo;

public final class QWeiboStub {

}
