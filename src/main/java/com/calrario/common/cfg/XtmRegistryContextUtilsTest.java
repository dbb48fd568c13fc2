/*
 * Tests that XTMRegistryContextUtils.joinRegistryContexts merges two DynamicContexts so every name
 * resolves across both. It also checks that string entries read back through the double, integer,
 * float and string getters, and which entry wins when a name repeats. The ignored test reads a
 * registry file whose path is stored in the digit system property and checks database settings
 * built from its xtm context.
 */
package com.calrario.common.cfg;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.exceptions.RegistryException;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;

import org.apache.log4j.BasicConfigurator;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;

public class XtmRegistryContextUtilsTest {
  
  /**
   * Using Double.MIN_VALUE as tolerance makes the floating-point comparisons effectively exact.
   */
  private static final double DELTA = Double.MIN_VALUE;
  
  private static XTMLogger logger;
  
  private static TestUtility tu;
  
  @BeforeClass
  public static void setup() {
    logger = new XTMLogger(XtmRegistryContextUtilsTest.class);
    try {
      // Fails the whole class early if the test configuration directory cannot be resolved.
      tu =
          new TestUtility(XtmRegistryContextUtilsTest.class.getName(),
              "common.test.config.dir");
    } catch (TestUtilityException tue) {
      logger.error(tue);
      Assert.fail(tue.getMessage());
    }
    BasicConfigurator.configure();
    
    // Stored as a system property so createXTMDatabaseContexts1 can pass the same file path to
    // Registry.getInstance.
    System.setProperty("digit", tu.setTestFile("registry.xml"));
  }
  

  @Test
  public void xtmRegistryContextUtilsTest1() throws NotFoundException {
    DynamicContext dc1 = new DynamicContext("ct1");
    DynamicContext dc2 = new DynamicContext("ct2");
    ContextEntry ce1 = new ContextEntry("ce1", "1");
    ContextEntry ce2 = new ContextEntry("ce2", "2");
    ContextEntry ce3 = new ContextEntry("ce3", "3");
    ContextEntry ce4 = new ContextEntry("ce4", "4");
    
    dc1.updateEntry(ce1);
    dc1.updateEntry(ce2);
    dc2.updateEntry(ce3);
    dc2.updateEntry(ce4);
    
    // The names are disjoint, so each entry must be reachable through the joined context from
    // whichever side holds it.
    IRegistryContext irc = XTMRegistryContextUtils.joinRegistryContexts(dc1, dc2);
    
    Assert.assertEquals(irc.getDouble("ce1"), 1.0, DELTA);
    Assert.assertEquals(irc.getInteger("ce2"), 2L);
    Assert.assertEquals(irc.getFloat("ce3"), 3.0, DELTA);
    Assert.assertEquals(irc.getString("ce4"), "4");
  }
  
  @Test
  public void xtmRegistryContextUtilsTest2() throws NotFoundException {
    DynamicContext dc1 = new DynamicContext("ct1");
    DynamicContext dc2 = new DynamicContext("ct2");
    ContextEntry ce1 = new ContextEntry("ce1", "1");
    // Adding ce1 twice to the same context replaces the first value, so the join yields 2 for ce1
    // and 3 for ce2.
    ContextEntry ce2 = new ContextEntry("ce1", "2");
    ContextEntry ce3 = new ContextEntry("ce2", "1");
    ContextEntry ce4 = new ContextEntry("ce2", "3");
    
    dc1.updateEntry(ce1);
    dc1.updateEntry(ce2);
    dc2.updateEntry(ce3);
    dc2.updateEntry(ce4);
    
    IRegistryContext irc = XTMRegistryContextUtils.joinRegistryContexts(dc1, dc2);
    
    Assert.assertEquals(irc.getDouble("ce1"), 2.0, DELTA);
    Assert.assertEquals(irc.getInteger("ce1"), 2L);
    Assert.assertEquals(irc.getFloat("ce2"), 3.0, DELTA);
    Assert.assertEquals(irc.getString("ce2"), "3");
  }
  
  @Test
  public void xtmRegistryContextUtilsTest3() throws NotFoundException {
    DynamicContext dc1 = new DynamicContext("ct1");
    DynamicContext dc2 = new DynamicContext("ct2");
    ContextEntry ce1 = new ContextEntry("ce1", "1");
    ContextEntry ce2 = new ContextEntry("ce2", "2");
    ContextEntry ce3 = new ContextEntry("ce1", "4");
    ContextEntry ce4 = new ContextEntry("ce2", "3");
    
    dc1.updateEntry(ce1);
    dc1.updateEntry(ce2);
    dc2.updateEntry(ce3);
    dc2.updateEntry(ce4);
    
    // Both names exist in both contexts; the asserts expect the second context's values, 4 and 3,
    // to win.
    IRegistryContext irc = XTMRegistryContextUtils.joinRegistryContexts(dc1, dc2);
    
    Assert.assertEquals(irc.getDouble("ce1"), 4.0, DELTA);
    Assert.assertEquals(irc.getInteger("ce2"), 3L);
    Assert.assertEquals(irc.getFloat("ce1"), 4.0, DELTA);
    Assert.assertEquals(irc.getString("ce2"), "3");
  }
  
  @Ignore("test doesn't pass on builder!")
  @Test
  public void createXTMDatabaseContexts1() throws NotFoundException,
      RegistryException, ProcessorException {
    DynamicContext ctx = null;
    Registry reg = Registry.getInstance(System.getProperty("digit"));
    IRegistryContext eCtx = reg.getContext("xtm");

    ctx =
        XTMRegistryContextUtils.createXTMDatabaseContext(null, eCtx, false);
    // Values are checked only when the created context reports itself as project-manager-gui; any
    // other non-null context passes without assertions.
    if (ctx != null) {
      if (ctx.toString().equals("project-manager-gui")) {
        Assert.assertEquals("org.postgresql.Driver", ctx.getString("database/driver"));
        Assert.assertEquals("jdbc:postgresql://localhost/tm?useServerPrepStmts=false", ctx.getString("database/url"));
        Assert.assertEquals("/xtm/xtm/Lucene/tm", ctx.getString("database/lucene-url"));
        Assert.assertEquals("tm", ctx.getString("database/user/name"));
        Assert.assertEquals("tm_test", ctx.getString("database/user/password"));
      }
    } else {
      Assert.fail("context is not read");
    }
  }
}
