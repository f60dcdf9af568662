package net.zalvanor.common;

import com.google.common.base.Joiner;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import java.util.Arrays;
import java.util.Collection;

public class StringUtils {
	
	
	
	public static final Predicate<String> NOT_EMPTY = new Predicate<String>() {

		@Override
		public boolean apply(String value) {
			return value!=null && value.length()>0;
		}
	};
	
	/**
	 * Join array elements which match {@link #NOT_EMPTY} condition only
	 * and couple them using passed separator
	 */
	public static String joinNotEmpty(String separator, String... elements) {
		// Null and empty strings are dropped, e.g. (", ", "a", "", null, "b") gives "a, b".
		Collection<String> filtered = Collections2.filter(
				Arrays.asList(elements), NOT_EMPTY);
		return Joiner.on(separator).skipNulls().join(filtered);
	}
}
