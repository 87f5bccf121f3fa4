/*
 * Empty interface with no methods; ConfirmDialog stores its button listeners as this type.
 */
package com.calrotec.makeup.dialog;

public interface ActionListener {
}
