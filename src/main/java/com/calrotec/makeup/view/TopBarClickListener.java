package com.calrotec.makeup.view;

/**
 * Receives the clicks on the left and right slots of a {@link TopBarLayout}.
 */
public interface TopBarClickListener {

    /**
     * Called for a click on the left slot; rightOperation is called for the right one.
     */
    void leftOperation();

    void rightOperation();
}
