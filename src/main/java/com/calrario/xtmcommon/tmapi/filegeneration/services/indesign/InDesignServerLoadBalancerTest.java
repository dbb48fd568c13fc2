/*
 * Tests the load balancer's selection order: a single server repeats, two servers alternate, and
 * history entries that are not listed are ignored. All tests share the singleton, so afterTest
 * clears its history after each test to keep results independent of test order.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

import org.junit.After;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class InDesignServerLoadBalancerTest {

	private static InDesignServerLoadBalancer inDesignServerLoadBalancer;

	@BeforeClass
	public static void beforeClass() {
		inDesignServerLoadBalancer = InDesignServerLoadBalancer.getInstance();
	}

	@After
	public void afterTest() {
		inDesignServerLoadBalancer.clearHistory();
	}

	@Test
	public void testGetServerToUse_oneServerIsAvailable_returnsTheSameServer() {
		String servers = "indesign:6000";

		String serverToUse = inDesignServerLoadBalancer.getServerToUse(servers);
		Assert.assertEquals("indesign:6000", serverToUse);

		String serverToUse1 = inDesignServerLoadBalancer.getServerToUse(servers);
		Assert.assertEquals("indesign:6000", serverToUse1);
	}

	@Test
	public void testGetServerToUse_twoServersAreAvailable_returnsLeastRecentlyUsed() {
		String serverToUse = inDesignServerLoadBalancer.getServerToUse("indesign:6000");
		Assert.assertEquals("indesign:6000", serverToUse);

		// The history is [6000], so 6001 has not been used and is chosen. The next call finds both
		// servers in the history and takes 6000, the older one.
		String serverToUse1 = inDesignServerLoadBalancer.getServerToUse("indesign:6000; indesign:6001");
		Assert.assertEquals("indesign:6001", serverToUse1);

		String serverToUse2 = inDesignServerLoadBalancer.getServerToUse("indesign:6000; indesign:6001");
		Assert.assertEquals("indesign:6000", serverToUse2);
	}

	@Test
	public void testGetHostToUse_leastRecentlyUsedHostIsNotAvailable_returnsLeastRecentlyUsedAvailableUsed() {
		String serverToUse = inDesignServerLoadBalancer.getServerToUse("indesign:6000");
		Assert.assertEquals("indesign:6000", serverToUse);

		// 6000 is in the history but not listed, so it is ignored. 6001 is new here, and on the
		// repeat call it is the only listed server in the history, so it is returned again.
		String serverToUse1 = inDesignServerLoadBalancer.getServerToUse("indesign:6001");
		Assert.assertEquals("indesign:6001", serverToUse1);

		String serverToUse2 = inDesignServerLoadBalancer.getServerToUse("indesign:6001");
		Assert.assertEquals("indesign:6001", serverToUse2);
	}
}
