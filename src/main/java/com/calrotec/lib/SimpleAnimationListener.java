package com.calrotec.lib;

/**
 * The same empty listener as {@link AnimationListenerAdapter}, under the name the fragment code uses.
 */
public class SimpleAnimationListener extends AnimationListenerAdapter {
}
