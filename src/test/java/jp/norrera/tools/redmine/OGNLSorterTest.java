/*
 * Checks that OGNLSorter orders maps by a key-to-direction map literal, using the keys in order as
 * tie-breakers, and that it rejects an unknown direction.
 */
package jp.norrera.tools.redmine;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class OGNLSorterTest {
	static Map<String, Object> issue(int id, Integer priority) {
		Map<String, Object> issue = new HashMap<String, Object>();
		issue.put("id", id);
		issue.put("priority", priority);
		return issue;
	}

	@Test
	public void sort() throws Exception {
		List<Map<String, Object>> issues = Arrays.asList(issue(3, 1), issue(1, 2), issue(4, 2), issue(5, null), issue(2, 1));
		Collections.sort(issues, new OGNLSorter<Map<String, Object>>("{'priority':'DESC', 'id':'asc'}"));
		// Direction case is ignored: priority 2 comes first, ties fall to ascending id, and the
		// null priority sorts last.
		assertEquals(Arrays.asList(issue(1, 2), issue(4, 2), issue(2, 1), issue(3, 1), issue(5, null)), issues);
		try {
			// "up" is neither asc nor desc, so compare is expected to throw
			// IllegalArgumentException.
			new OGNLSorter<Map<String, Object>>("#{'id':'up'}").compare(issue(1, 1), issue(2, 1));
			fail();
		} catch (IllegalArgumentException e) {
		}
	}
}
