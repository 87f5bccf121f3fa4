/*
 * Stand-in for the Facebook SDK (3.x): the Graph API user object.
 */
package com.facebook.model;

public interface GraphUser {
	String getName();
}
