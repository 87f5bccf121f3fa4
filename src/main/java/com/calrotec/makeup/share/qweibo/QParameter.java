package com.calrotec.makeup.share.qweibo;

/**
 * One name/value pair of a query string or form.
 */
public final class QParameter {

	private final String name;
	private final String value;

	/**
	 * Both strings are kept as given; nothing is encoded here.
	 */
	public QParameter(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public final String getName() {
		return name;
	}

	public final String getValue() {
		return value;
	}
}
