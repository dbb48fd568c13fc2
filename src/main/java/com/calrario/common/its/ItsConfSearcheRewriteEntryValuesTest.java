/*
 * Guards rewriteEntryValues in ItsConfSearcher against drift as fields are added to ItsEntry.
 * Through reflection it fills every declared field of one source entry with a value derived from
 * the field's name and type. It then lets the private method merge that source into a fresh entry
 * and checks that every field was copied. Finally it merges a second source whose values all
 * differ and checks that nothing changed, so the first non-null value must win for every field.
 */
package com.calrario.common.its;

import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Assume that ItsEntry object won't be extended.
 */
public class ItsConfSearcheRewriteEntryValuesTest {
   
   /**
    * The method is found by reflection, so renaming it or changing its two ItsEntry parameters
    * makes getDeclaredMethod throw NoSuchMethodException.
    */
   private static final String METHOD_NAME = "rewriteEntryValues";
   
   private static final String defaultConfName = "its-conf-common-default.xml";
   
   private static final String clientConfName = "its-conf-common-client.xml";
   
   private static final String customerConfName = "its-conf-common-customer.xml";

   private static TestUtility tu;
   
   /**
    * Holds the expected values from the first fill, in the order of getDeclaredFields, so index i
    * in the check loops lines up with the same field.
    */
   private List<Object> objects = new ArrayList<Object>();
   
   
   @BeforeClass
   public static void setup() {
      try {
         tu = new TestUtility(ItsConfSearcherTest.class.getName(), "common.test.config.dir");
      }
      catch (TestUtilityException tue) {
         Assert.fail(tue.getMessage()); 
      }
   }
   
   
   /**
    * This method verify the logic of function for ItsEntry class if fields are added/removed
    * 
    * @throws Exception
    */
   @Test
   public void test() throws Exception {

      Field[] fields = ItsEntry.class.getDeclaredFields();
      
      // init set of objects
      IItsFileProvider itsFileProvider = new ItsEntry(new File("itsFile"));
      for (Field field : fields) {
         // Access is granted on these Field objects once; the later get loops reuse the same array
         // and depend on it.
         field.setAccessible(true);
         Class<?> type = field.getType();
         Object value = getValue(type, field.getName(), false);
         field.set(itsFileProvider, value);
      }
      
      // get method under test
      Method method = ItsConfSearcher.class.getDeclaredMethod(METHOD_NAME, ItsEntry.class, ItsEntry.class);
      method.setAccessible(true);
      
      // init searcher object
      List<File> confs = new ArrayList<File>();
      // The conf files are needed only to construct the searcher as the receiver of the reflective
      // call; rewriteEntryValues reads none of them.
      confs.add(new File(tu.setTestFile(customerConfName)));
      confs.add(new File(tu.setTestFile(clientConfName)));
      confs.add(new File(tu.setTestFile(defaultConfName)));
      ItsConfSearcher itsConfSearcher = new ItsConfSearcher(confs);
      
      // verify behavior when not configured
      IItsFileProvider itsFileProviderNew = new ItsEntry(new File("itsFile"));
      // Each field of the fresh target must end up equal to the recorded value, which holds only
      // if the method copies that field.
      method.invoke(itsConfSearcher, itsFileProviderNew, itsFileProvider);
      int i = 0;
      for (Field field : fields) {
         Object object = field.get(itsFileProviderNew);
         // A field left null makes equals throw NullPointerException, so a field the method never
         // copies fails the test with an error.
         boolean equals = object.equals(objects.get(i++));
         Assert.assertEquals("Assert error for field: "+field.getName(), true, equals);
      }
      
      // verify methodi behavior with new "to override" set of values to configure
      IItsFileProvider itsFileProvider2 = new ItsEntry(new File("itsFile-wrong"));
      for (Field field : fields) {
         field.setAccessible(true);
         Class<?> type = field.getType();
         // With checkOverride true, every String, File and list value gets a "-wrong" suffix and
         // every Boolean becomes false, so any overwrite makes equals fail.
         Object value = getValue(type, field.getName(), true);
         field.set(itsFileProvider2, value);
      }
      // The target is the same, now fully populated object, so the method must leave every field
      // alone.
      method.invoke(itsConfSearcher, itsFileProviderNew, itsFileProvider2);
      i = 0;
      for (Field field : fields) {
         Object object = field.get(itsFileProviderNew);
         boolean equals = object.equals(objects.get(i++));
         // should be "true" then, if "false" then "expected values are overridden"            
         Assert.assertEquals("Error: Field once set cannot be overridden by method "+METHOD_NAME, true, equals);
      }
   }
   
   /**
    * Method will return the value of field based on the type. 
    * 
    * 
    * @param type
    * @return
    * @throws Exception 
    */
   private Object getValue(Class<?> type, String name, boolean checkOverride) throws Exception {
      Object value;
      boolean boolToPut = true;
      if (checkOverride) {
         name += "-wrong";
         boolToPut = false;
      }
      // Each String field gets its own name, which keeps values distinct across fields; for
      // example, a field named foo gets "foo", or "foo-wrong" in the override pass.
      if (type.equals(String.class)) {
         value = name;
      } else if (type.equals(File.class)) {
         value = new File(name);
      } else if (type.equals(Boolean.class) || type.equals(boolean.class)) {
         value = boolToPut;
      } else if (type.equals(List.class)) {
         // A List field gets a new one-element ArrayList; List.equals compares contents, so a
         // copied reference still equals the recorded list.
         value = new ArrayList<String>();
         @SuppressWarnings("unchecked")
         ArrayList<String> list = (ArrayList<String>) value;
         list.add(name);
         value = list;
      } else {
         // Any other field type stops the test, so both this method and rewriteEntryValues have to
         // be revisited when such a field is added.
         throw new Exception("Unsupported field type has been added to "+ItsEntry.class.getSimpleName()+" class");
      }
      // Only first-pass values are recorded, so the override pass leaves the expected list
      // untouched.
      if (!checkOverride) {
         // not override one
         this.objects.add(value);
      }
      return value;
   }
}
