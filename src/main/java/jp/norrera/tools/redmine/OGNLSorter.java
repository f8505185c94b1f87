package jp.norrera.tools.redmine;

import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

public class OGNLSorter<T> implements Comparator<T> {
	private final String expression;
	final Map<Object, String> conditions;
	
	public OGNLSorter(String expression) throws OgnlException {
		// a leading "#" turns "{key:'asc', ...}" into an OGNL map literal
		this.expression = expression.startsWith("#") ? expression : ("#" + expression);
		// Parsed once. Keys are property expressions and values are 'asc' or 'desc' in any case.
		conditions = (Map<Object, String>)Ognl.getValue(Ognl.parseExpression(this.expression), null);
	}

	@Override
	public int compare(T first, T second) {
		try {
			// The first nonzero comparison decides, so later keys only break ties.
			for(Map.Entry<Object, String> entry : conditions.entrySet()) {
				@SuppressWarnings("unchecked")
				Comparable<Object> c1 = (Comparable<Object>)Ognl.getValue(entry.getKey().toString(), first); 
				Comparable<Object> c2 = (Comparable<Object>)Ognl.getValue(entry.getKey().toString(), second);
				// A null value sorts before any other.
				// desc flips the sign through bias -1. Any other value makes valueOf throw
				// IllegalArgumentException.
				int comp = Ordering.natural().nullsFirst().compare(c1, c2) * orders.valueOf(entry.getValue().toLowerCase()).bias;
				if(comp != 0) {
					return comp;
				}
			}
			return 0;
		} catch (OgnlException e) {
			throw new RuntimeException(e);
		}
	}
	
	private enum orders {
		asc(1), desc(-1);
		
		public final int bias;
		private orders(int bias) {
			this.bias = bias;
		}
	}
}
