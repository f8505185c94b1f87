/*
 * Lenient helpers for OGNL expressions that reverse a list or object array, format a Date, or join
 * a List; unsupported input comes back unchanged, as toString or as empty text.
 */
package jp.norrera.tools.redmine;

import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FlatterUtils {
	public Object reverse(Object obj) {
		if(obj == null) {
			return null;
		}
		if(obj.getClass().isArray()) {
			return reverseArray((Object[])obj);
		}
		if(obj instanceof List) {
			return reverseList((List)obj);
		}
		
		return obj;
	}

	<T> List<T> reverseList(List<T> list) {
		if(list == null) {
			return null;
		}
		// Lists.reverse returns a reversed view backed by the given list, not a copy.
		return Lists.reverse(list);
	}
	
	<T> T[] reverseArray(T[] array) {
		if(array == null) {
			return null;
		}
		List<T> list = Lists.reverse(Lists.newArrayList(array));
		// Passing the component type keeps the runtime array type, so String[] {a, b} returns
		// String[] {b, a}.
		return (T[])Iterables.toArray((Iterable)list, array.getClass().getComponentType());
	}
	
	public String date(Object d, String format) {
		if(d == null) {
			return "";
		}
		if(!(d instanceof Date)) {
			return d.toString();
		}
		DateFormat df = new SimpleDateFormat(format);
		return df.format(d);
	}
	
	
	public String join(Object obj, String separator) {
		if(obj == null) {
			return "";
		}
		if(!(obj instanceof List)) {
			return obj.toString();
		}
		// Null elements print as empty text, so [a, null, b] joined with "," gives "a,,b".
		return Joiner.on(separator).useForNull("").join((List)obj);
	}
}
