/*
 * Read-only settings for a share integration: app key, redirect and scope, OAuth consumer
 * credentials and endpoint URLs, title, description and maximum length.
 */
package com.calrotec.makeup.share;

public interface ShareConfig {
    String getAppKey();
    String getRedirectUrl();
    String getScope();
    String getTitle();
    String getDescription();
    int getMaxLength();
    String getConsumerKey();
    String getConsumerSecret();
    String getRequestTokenUrl();
    String getAccessTokenUrl();
    String getAuthorizeUrl();
}
