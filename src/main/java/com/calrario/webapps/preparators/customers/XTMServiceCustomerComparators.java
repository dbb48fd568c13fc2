/*
 * Hands out comparators that sort service customers by name under a given Collator, caching one
 * per collator in two static maps. One map serves lists from a single client, where only the
 * customer name counts; the other compares the name with the client appended in parentheses, so
 * equal names from different clients order by client.
 */
package com.calrario.webapps.preparators.customers;

import com.google.common.collect.Maps;
import com.calrario.common.text.CollatorComparators;

import java.text.Collator;
import java.util.Comparator;
import java.util.Map;

public abstract class XTMServiceCustomerComparators extends CollatorComparators {

	/**
	 * Plain HashMaps guarded only by the synchronized getter; they gain an entry per distinct
	 * collator and are never cleared.
	 */
	private static final Map<Collator, Comparator<XTMServiceCustomer>> CUSTOMER_NAME_SORTER = Maps.newHashMap();
	// Sorters which compare customer names together with the client name
	private static final Map<Collator, Comparator<XTMServiceCustomer>> CUSTOMER_CLIENT_NAME_SORTER = Maps.newHashMap();

	/**
	 * Synchronized so that lookup and store of a cached comparator happen together; the comparator
	 * itself keeps no state between comparisons.
	 */
	public static synchronized Comparator<XTMServiceCustomer> getCustomerNameSorter(final Collator collator, final boolean oneClient) {
		Map<Collator, Comparator<XTMServiceCustomer>> sorters = oneClient ? CUSTOMER_NAME_SORTER : CUSTOMER_CLIENT_NAME_SORTER;
		Comparator<XTMServiceCustomer> c = sorters.get(collator);
		if (c == null) {
			c = new Comparator<XTMServiceCustomer>() {
				@Override
				public int compare(XTMServiceCustomer c1, XTMServiceCustomer c2) {
					int result = 0;
					String customer1 = c1.getCustomer();
					String customer2 = c2.getCustomer();
					if (!oneClient) {
						// E.g. customer Alpha of client B compares as Alpha (B); a null name
						// becomes null (B) here, so the null checks below only see nulls in
						// one-client mode.
						customer1 = customer1+" ("+c1.getClient()+")";
						customer2 = customer2+" ("+c2.getClient()+")";
					}					
					result = compareXTMServiceCustomerFields(collator, customer1, customer2);
					return result;
				}
			};
			sorters.put(collator, c);
		}
		
		return c;
	}
	
	
	private static int compareXTMServiceCustomerFields(Collator collator, final String c1Field, final String c2Field) {
		int result = 0;
		// A null first value returns -1 (or 0 when the second is also null), so it sorts first; a
		// null second value alone returns 1.
		if (c1Field == null) {
			result = (c2Field == null) ? 0 : -1;
		} else if (c2Field == null) {
			result = 1;
		} else {
			result = compare(collator, c1Field, c2Field);
		}
		return result;
	}
}
