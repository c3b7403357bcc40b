/*
 * Reflection helpers that build a method name by appending the index and then call that method.
 * Errors are printed and swallowed, so callers see only null or an unchanged object.
 */
package com.selralin.ime.universal.utls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reads and writes numbered properties by reflection: the method called is the given name followed
 * by the index, e.g. "getUnType" with index 2 calls getUnType2().
 */
public class UniversalReflex {

	/**
	 * Returns what the getter returns, or null when it does not exist or fails.
	 */
	public static Object getValue(Object object, String methodName, int index) {
		try {
			// getMethod finds public methods only, inherited ones included. object must not be
			// null, since getClass is called on it.
			Method method = object.getClass().getMethod(methodName + index);
			// A getter that returns a primitive gives its boxed value here.
			return method.invoke(object);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Calls the one-argument setter of that name with the value; a missing setter or a value of
	 * the wrong type leaves the object unchanged.
	 */
	public static void setValue(Object object, String methodName, int index, Object value) {
		String name = methodName + index;
		for (Method method : object.getClass().getMethods()) {
			// Only the first public one-argument method of that name in the getMethods array is
			// tried, and the method returns after it whether or not the call worked.
			if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
				try {
					method.invoke(object, value);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
				return;
			}
		}
	}
}
