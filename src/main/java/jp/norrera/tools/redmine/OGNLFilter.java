/*
 * Turns an OGNL boolean expression into a Guava Predicate, evaluated with each object as root and
 * the helpers reachable as #util through one shared context.
 */
package jp.norrera.tools.redmine;

import com.google.common.base.Predicate;

import ognl.Ognl;
import ognl.OgnlContext;
import ognl.OgnlException;

public class OGNLFilter<T> implements Predicate<T> {
	final String expression;
	final OgnlContext context;
	
	public OGNLFilter(String expression) {
		this.expression = expression;
		context = new OgnlContext();
		context.put("util", new FlatterUtils());
	}
	
	@Override
	public boolean apply(T obj) {
		try {
			// The expression must yield a Boolean; OGNL errors are rethrown unchecked because
			// apply cannot declare them.
			return (Boolean)Ognl.getValue(expression, context, obj);
		} catch (OgnlException e) {
			throw new RuntimeException(e);
		}
	}

}
