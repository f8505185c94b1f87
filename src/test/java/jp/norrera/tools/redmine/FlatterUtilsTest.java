/*
 * Checks FlatterUtils helpers: reverse on lists, arrays, single values and null, date formatting
 * with null and non-date input, and join on a list and a single value.
 */
package jp.norrera.tools.redmine;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

public class FlatterUtilsTest {
	final FlatterUtils util = new FlatterUtils();

	@Test
	public void reverse() {
		List<String> list = new ArrayList<String>(Arrays.asList("a", "b"));
		List<?> reversed = (List<?>)util.reverse(list);
		// The list is changed after reversing, and the assertion still sees "c", so the test
		// expects the reversed list to track its source.
		list.add("c");
		assertEquals(Arrays.asList("c", "b", "a"), reversed);
		Object array = util.reverse(new String[] {"a", "b"});
		assertArrayEquals(new String[] {"b", "a"}, (String[])array);
		assertEquals("a", util.reverse("a"));
		assertNull(util.reverse(null));
	}

	@Test
	public void date() {
		assertEquals("2026/01/31", util.date(new GregorianCalendar(2026, 0, 31).getTime(), "yyyy/MM/dd"));
		assertEquals("", util.date(null, "yyyy"));
		// A non-date value is expected back as its string form instead of being formatted.
		assertEquals("42", util.date(42, "yyyy"));
	}

	@Test
	public void join() {
		assertEquals("a, b", util.join(Arrays.asList("a", "b"), ", "));
		assertEquals("42", util.join(42, ", "));
	}
}
