/*
 * Exercises JsonUtils round trips with small bean fixtures. prepareObj builds an ObjectToJson
 * holding a TestObj1 and a TestObj2, which is written with toGson and read back with fromJson.
 * Other tests turn lists of Date into JSON and read them back as strings, flatten objects into
 * maps, and parse JSON arrays into an EnumSet. ObjectToJson compares by its toString text, so
 * every field printed by the nested toString methods takes part in equality. The expected date
 * texts and map values assume the JVM's default zone has zero offset at the epoch.
 */
package com.calrario.common.text;

import com.google.common.reflect.TypeToken;
import com.calrario.xtmcommon.common.ActivityEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class JsonUtilsTest {


	/**
	 * Fixture with a name, an id and a flag; toString prints all three so subclasses can append
	 * their own fields. method() returns a constant that TestObj1 overrides and is not a getter.
	 */
	public class TestObj {
		private String name = null;
		private long id;
		private boolean isSomething;
		public int method() {
			return 0;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public long getId() {
			return id;
		}
		public void setId(long id) {
			this.id = id;
		}

		public boolean isSomething() {
			return isSomething;
		}
		public void setSomething(boolean isSomething) {
			this.isSomething = isSomething;
		}


		@Override
		public String toString(){
			return "[name : " + name + "][id : "+ id+ "][isSomething : " + isSomething + "]";
		}


	}

	/**
	 * Adds a profession and a Date; toString appends both after the inherited fields, so the Date
	 * takes part in ObjectToJson equality through its printed text.
	 */
	public class TestObj1 extends TestObj {
		private String profession;
		private Date date;

		public String getProfession() {
			return profession;
		}

		public void setProfession(String profession) {
			this.profession = profession;
		}

		public Date getDate() {
			return date;
		}

		public void setDate(Date date) {
			this.date = date;
		}

		@Override
		public int method() {
			return 1;
		}

		@Override
		public String toString(){
			return super.toString() + "[profession : " + profession + "][date : "+ date+ "]";
		}

	}

	/**
	 * Adds a string and an int, appended after the inherited toString text.
	 */
	public class TestObj2 extends TestObj {
		private String someString;
		private int someInt;

		public String getSomeString() {
			return someString;
		}

		public void setSomeString(String someString) {
			this.someString = someString;
		}

		public int getSomeInt() {
			return someInt;
		}

		public void setSomeInt(int someInt) {
			this.someInt = someInt;
		}

		@Override
		public String toString(){
			return super.toString()+ "[someString : " + someString + "][someInt : "+ someInt+ "]";
		}


	}

	public class ObjectToJson {
		TestObj1 obj1;
		TestObj2 obj2;
		public TestObj1 getObj1() {
			return obj1;
		}

		public void setObj1(TestObj1 obj1) {
			this.obj1 = obj1;
		}

		public TestObj2 getObj2() {
			return obj2;
		}

		public void setObj2(TestObj2 obj2) {
			this.obj2 = obj2;
		}

		@Override
		public String toString(){
			return "[obj1 : " + obj1 + "] + [ obj2 : " + obj2 + "]";
		}

		/**
		 * Equality and hash both come from toString, so two instances are equal exactly when their
		 * printed names, ids, flags, strings and Date texts match.
		 */
		@Override
		public boolean equals(Object obj){
			return this.toString().equals(obj.toString());
		}

		@Override
		public int hashCode(){
			return toString().hashCode();
		}
	}



	@Test
	public void testToGsonfromJsonWithType(){
		ObjectToJson objectToJson = prepareObj();

		// The object is written with toGson and rebuilt as ObjectToJson; the assertion relies on
		// the toString-based equals, so any field lost or changed on the way makes the texts
		// differ.
		String jsonString = JsonUtils.toGson(objectToJson);
		ObjectToJson fromJson = (ObjectToJson)JsonUtils.fromJson(jsonString, ObjectToJson.class);

		Assert.assertEquals(objectToJson, fromJson);
	}

	@Test
	public void testListOfDatesGson(){


		// Offsets in milliseconds from the epoch: 10 ms, then 100000 ms (100 s), then 1000000 ms
		// (1000 s, or 16 min 40 s).
		Date date = new Date(10);
		Date date1 = new Date(100000);
		Date date2 = new Date(1000000);

		List<Date> list = new ArrayList<>();
		list.add(date);
		list.add(date1);
		// A null entry checks that list positions survive serialization.
		list.add(null);
		list.add(date2);

		String gsonString = JsonUtils.toGson(list);
		// The JSON array is read back as strings, so each Date comes back in its serialized text
		// form rather than as a Date.
		List<String> fromJson = JsonUtils.fromJsonStringArray(gsonString);

		// The 10 ms fall below the printed second precision, so the time reads 12:00:00.
		Assert.assertEquals("Jan 1, 1970 12:00:00 AM", fromJson.get(0));
		// 100 s after midnight prints as 12:01:40, and 1000 s as 12:16:40 below.
		Assert.assertEquals("Jan 1, 1970 12:01:40 AM", fromJson.get(1));
		Assert.assertEquals(null, fromJson.get(2));
		Assert.assertEquals("Jan 1, 1970 12:16:40 AM", fromJson.get(3));
	}

	@Test
	public void testListOfDatesGsonwithNulls(){
		Date date = new Date(10);

		List<Date> list = new ArrayList<>();
		list.add(null);
		list.add(date);
		list.add(null);
		list.add(null);



		String gsonString = JsonUtils.toGson(list);
		List<String> fromJson = JsonUtils.fromJsonStringArray(gsonString);


		// Only the size is checked: four entries, three of them null, must come back as four
		// entries.
		Assert.assertEquals(list.size(), fromJson.size());





	}

	@Test
	public void testMapJson(){
		Date date = new Date(10);
		// The expected keys below match the names of Date's getters, such as getTime, getYear and
		// getTimezoneOffset.
		String jsonString = JsonUtils.json(date);
		Map<String, Integer> mapFromJson = JsonUtils.mapFromJson(jsonString);

		Assert.assertEquals(Integer.valueOf(10), mapFromJson.get("time"));
		Assert.assertEquals(Integer.valueOf(0), mapFromJson.get("minutes"));
		Assert.assertEquals(Integer.valueOf(0), mapFromJson.get("seconds"));
		Assert.assertEquals(Integer.valueOf(0), mapFromJson.get("hours"));
		Assert.assertEquals(Integer.valueOf(0), mapFromJson.get("month"));
		// year counts from 1900, so 1970 is 70; month counts from 0, so January is 0.
		Assert.assertEquals(Integer.valueOf(70), mapFromJson.get("year"));
		Assert.assertEquals(Integer.valueOf(0), mapFromJson.get("timezoneOffset"));
		// day is the weekday counted from Sunday as 0; January 1, 1970 was a Thursday, hence 4.
		// date is the day of the month, 1.
		Assert.assertEquals(Integer.valueOf(4), mapFromJson.get("day"));
		Assert.assertEquals(Integer.valueOf(1), mapFromJson.get("date"));
	}

	@Test
	public void testCustomObjJson(){
		TestObj obj = new TestObj();
		obj.setName("TEST");
		obj.setSomething(true);
		String jsonString = JsonUtils.json(obj);
		Map<String, String> mapFromJson = JsonUtils.mapFromJson(jsonString);
		// Only prints the map and has no assertion, so this test fails only if json or mapFromJson
		// throws.
		System.out.println(mapFromJson);
	}
	
	@Test
	public void testFromGsonToEnumSet() {
		String jsonStr = "[]";
		// The TypeToken carries the generic EnumSet type, and the supplier supplies an empty
		// EnumSet of ActivityEnum. An empty array must give an empty set.
		EnumSet<ActivityEnum> fromGsonToEnumSet = JsonUtils.fromGsonToEnumSet(jsonStr, new TypeToken<EnumSet<ActivityEnum>>(){}.getType(), () -> EnumSet.noneOf(ActivityEnum.class));
		Assert.assertEquals(0, fromGsonToEnumSet.size());
		
		
		String jsonStr1 = "[\"ACTIVE\"]";
		EnumSet<ActivityEnum> fromGsonToEnumSet1 = JsonUtils.fromGsonToEnumSet(jsonStr1, new TypeToken<EnumSet<ActivityEnum>>(){}.getType(), () -> EnumSet.noneOf(ActivityEnum.class));
		Assert.assertEquals(1, fromGsonToEnumSet1.size());
		
		String jsonStr2 = "[\"ACTIVE\",\"DELETED\"]";
		EnumSet<ActivityEnum> fromGsonToEnumSet2 = JsonUtils.fromGsonToEnumSet(jsonStr2, new TypeToken<EnumSet<ActivityEnum>>(){}.getType(), () -> EnumSet.noneOf(ActivityEnum.class));
		Assert.assertEquals(2, fromGsonToEnumSet2.size());
		
		// The input has empty slots, a duplicate INACTIVE and a trailing comma. The expected size
		// of 2 means the duplicate collapses and the empty slots add no constants.
		String jsonStr3 = "[\"ACTIVE\",\"INACTIVE\",,,\"INACTIVE\",]";
		EnumSet<ActivityEnum> fromGsonToEnumSet3 = JsonUtils.fromGsonToEnumSet(jsonStr3, new TypeToken<EnumSet<ActivityEnum>>(){}.getType(), () -> EnumSet.noneOf(ActivityEnum.class));
		Assert.assertEquals(2, fromGsonToEnumSet3.size());
	}

	/**
	 * Builds the round-trip fixture: obj1 has id 1, flag true and a Date 20000 ms (20 s) after the
	 * epoch; obj2 has id 2, flag false and someInt 2.
	 */
	private ObjectToJson prepareObj(){
		TestObj1 testObj1 = null;
		TestObj2 testObj2 = null;
		ObjectToJson objectToJson = null;


		testObj1 = new TestObj1();
		testObj1.setDate(new Date(20000));
		testObj1.setId(1);
		testObj1.setName("name1");
		testObj1.setProfession("prof1");

		testObj1.setSomething(true);

		testObj2 = new TestObj2();
		testObj2.setId(2);
		testObj2.setName("name2");
		testObj2.setSomeInt(2);
		testObj2.setSomeString("2");
		testObj2.setSomething(false);


		objectToJson = new ObjectToJson();
		objectToJson.setObj1(testObj1);
		objectToJson.setObj2(testObj2);

		return objectToJson;
	}
}
