/*
 * Checks that OGNLFilter evaluates a boolean OGNL expression against a map's keys, with #util
 * giving date formatting, and that a bad expression surfaces as a RuntimeException wrapping
 * OgnlException.
 */
package jp.norrera.tools.redmine;

import static org.junit.Assert.*;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import ognl.OgnlException;

import org.junit.Test;

public class OGNLFilterTest {
	@Test
	public void filter() {
		Map<String, Object> issue = new HashMap<String, Object>();
		issue.put("status", "open");
		issue.put("due", new GregorianCalendar(2026, 0, 31).getTime());
		assertTrue(new OGNLFilter<Map<String, Object>>("status == 'open' && #util.date(due, 'yyyy') == '2026'").apply(issue));
		assertFalse(new OGNLFilter<Map<String, Object>>("status == 'closed'").apply(issue));
		try {
			// "status ==" is incomplete, so evaluation fails on apply and the test expects the
			// cause to be the OgnlException.
			new OGNLFilter<Map<String, Object>>("status ==").apply(issue);
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getCause() instanceof OgnlException);
		}
	}
}
