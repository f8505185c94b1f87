/*
 * Builds five issue maps, keeps the ones that are open and due in 2026 using an OGNL filter
 * expression, and sorts them by priority descending, then id ascending, with an OGNL sorter. It
 * prints each kept issue with its formatted due date, then prints the kept ids in reverse order.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import jp.norrera.tools.redmine.FlatterUtils;
import jp.norrera.tools.redmine.OGNLFilter;
import jp.norrera.tools.redmine.OGNLSorter;

public class Example {
	static Map<String, Object> issue(int id, String subject, String status, int year, int priority) {
		Map<String, Object> issue = new HashMap<String, Object>();
		issue.put("id", id);
		issue.put("subject", subject);
		issue.put("status", status);
		// The Calendar month is zero-based, so 5 means June, and the id is used as the day (issue
		// 3 is due June 3).
		issue.put("due", new GregorianCalendar(year, 5, id).getTime());
		issue.put("priority", priority);
		return issue;
	}

	public static void main(String[] args) throws Exception {
		// The filter drops #3 (closed) and #4 (due 2027), leaving 1, 2 and 5; the view from
		// Iterables.filter is copied into a list so Collections.sort can reorder it.
		List<Map<String, Object>> picked = Lists.newArrayList(Iterables.filter(Arrays.asList(
				issue(1, "Login fails", "open", 2026, 2),
				issue(2, "Typo on front page", "open", 2026, 1),
				issue(3, "Crash on export", "closed", 2026, 3),
				issue(4, "Slow search", "open", 2027, 3),
				issue(5, "Wrong totals", "open", 2026, 2)),
				new OGNLFilter<Map<String, Object>>("status == 'open' && #util.date(due, 'yyyy') == '2026'")));
		// Sorting gives 1 (priority 2), 5 (priority 2), 2 (priority 1), so the reversed line reads
		// 2, 5, 1.
		Collections.sort(picked, new OGNLSorter<Map<String, Object>>("{'priority':'desc', 'id':'asc'}"));
		FlatterUtils util = new FlatterUtils();
		List<Object> ids = new ArrayList<Object>();
		for(Map<String, Object> issue : picked) {
			ids.add(issue.get("id"));
			System.out.println("#" + issue.get("id") + " [" + issue.get("priority") + "] " + issue.get("subject")
					+ " due " + util.date(issue.get("due"), "yyyy-MM-dd"));
		}
		System.out.println("reversed: " + util.join(util.reverse(ids), ", "));
	}
}
