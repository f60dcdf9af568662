/*
 * Reflection helpers that rethrow checked reflection exceptions as IllegalArgumentException so
 * callers need no try blocks, plus a shallow Optional copy.
 */
package net.zalvanor.common;

import com.google.common.base.Optional;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class ObjectUtils {

	public static <T> Optional<T> clone(Optional<T> thisObj) {
		// The new Optional holds the same reference, so the wrapped object itself is shared, not
		// copied.
		return thisObj.isPresent() ?
				Optional.of(thisObj.get()) : Optional.<T>absent();
	}

	/**
	 * Instantiates object exception-free
	 */

	public static <T> T instantiateUnchecked(Class<T> cl) {
		T obj;
		try {
			obj = cl.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			throw new IllegalArgumentException(e);
		}
		return obj;
	}

	public static <T> Constructor<T> getConstructorUnchecked(Class<T> clazz,
			Class<?>... parameterTypes) {
		Constructor<T> constructor;
		try {
			// getConstructor finds only public constructors whose parameter types match exactly,
			// in order.
			constructor = clazz.getConstructor(parameterTypes);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException(e);
		}
		return constructor;
	}

	public static <T> T instantiateUnchecked(Constructor<T> ctr, Object... args) {
		T obj;
		try {
			// An exception thrown by the constructor itself arrives as InvocationTargetException
			// and is wrapped again, so the original sits two causes deep.
			obj = ctr.newInstance(args);
		} catch (InstantiationException | IllegalAccessException
				| InvocationTargetException e) {
			throw new IllegalArgumentException(e);
		}
		return obj;
	}

	/**
	 * 
	 * @param obj
	 *            object to retrieve filed from
	 * @param fieldName
	 *            field name
	 * @return field value
	 * @throws IllegalArgumentException
	 *             if requested field not present
	 */
	@SuppressWarnings("unchecked")
	public static <K> K getObjectFieldUnchecked(Object obj, String fieldName) {
		Class<?> cl = obj.getClass();
		Field f;
		try {
			f = cl.getField(fieldName);
			// getField sees only public fields, inherited ones included. The cast to K is
			// unchecked, so a wrong type fails at the caller's assignment.
			return (K) f.get(obj);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			throw new IllegalArgumentException("Passed object should contain "
					+ fieldName + " field");
		}

	}

}
