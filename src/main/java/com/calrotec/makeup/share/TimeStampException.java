/*
 * A checked exception, with no message or extra fields, that fetchRequestToken declares.
 */
package com.calrotec.makeup.share;

public class TimeStampException extends Exception {
    private static final long serialVersionUID = 1790176437520574307L;
}
