/*
 * Static text helpers for renderer subclasses: a span with inline style, and a count that shows
 * "-" when it is negative.
 */
package net.zalvanor.common;

/**
 * Shared helpers of the renderers that turn model values into display text.
 */
public abstract class AbstractRenderer {

	/**
	 * Wraps text in a span with the given inline CSS style.
	 */
	protected static String wrapToHTML(String text, String style) {
		return "<span style=\"" + style + "\">" + text + "</span>";
	}

	/**
	 * Renders a count; a negative value stands for a count that is not known and shows as "-".
	 */
	public static String renderInt(int value) {
		// For example, -1 gives "-", while 0 gives "0".
		return value < 0 ? "-" : String.valueOf(value);
	}
}
