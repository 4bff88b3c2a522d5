package oith.ws.service;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.PropertyUtils;

public class MacUtils {

	/**
	 * Copies each property named in cols (comma-separated) from orig onto dest. A name that is
	 * not a property of both throws.
	 */
	public static void copyProperties(Object dest, Object orig, String cols)
			throws IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {
		for (String col : cols.split(",")) {
			String name = col.trim();
			PropertyUtils.setProperty(dest, name,
					PropertyUtils.getProperty(orig, name));
		}
	}

}
