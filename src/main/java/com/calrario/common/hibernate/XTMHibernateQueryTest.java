/*
 * Integration tests for XTMHibernateQuery against the etest table through HibernateTestHelper,
 * covering HQL and native SQL queries, named parameters, LIKE values with special characters, and
 * IN lists from a few ids up to tens of thousands. beforeTest must run first: it sets up the
 * helper, caches the query class's declared methods for reflective calls, and stores 2200 random
 * entities whose ids seed the shared entityIds list. Several tests save one more row and append
 * its id, so the expected counts in later tests follow that list rather than a fixed number. The
 * size tests pad the stored ids with ids that match no row and expect only the stored rows back.
 */
package com.calrario.common.hibernate;

import com.google.code.regexp.Pattern;
import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.db.DBTextColumnConverter;
import com.calrario.common.db.DbException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.test.TestUtility;
import com.calrario.common.text.ArrayUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.LongStream;
import java.util.stream.Stream;

import org.apache.commons.lang3.RandomStringUtils;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class XTMHibernateQueryTest {

    private static HibernateTestHelper hibernateTest;
    /**
     * Ids of every row this class has stored. All tests share it and the saving tests grow it, and
     * it is the expected result for every IN-list query.
     */
    private static LinkedList<Long> entityIds;
    /**
     * Both id queries bind a whole list to the one named parameter ids: the HQL form queries the
     * entity and the SQL form queries the etest table.
     */
    private final static String hqlWhereIds = "FROM " + DBEntityTest.class.getSimpleName() + " o WHERE o.id IN (:ids) " ;
    private final static String sqlWhereIds = "SELECT * " +
                                           "FROM " + "etest" + " " +
                                           "  WHERE id IN (:ids)";
    /**
     * The name is bound as the LIKE pattern, so any % in it acts as a wildcard rather than a
     * literal character.
     */
    private final static String sqlWhereEscapes= "SELECT * " +
    "FROM " + "etest" + " "+
    "WHERE objectNameTest   LIKE :name";

    /**
     * Filled once in beforeTest; getMethodByName searches it so non-public methods of the query
     * class can be invoked.
     */
    private  static List<Method> xtmhibernateMethods ;

    private static XTMLogger logger = new XTMLogger(XTMHibernateQueryTest.class);


    /**
     * Before test. for all tests
     * @throws ProcessorException
     * @throws DbException
     */
    @BeforeClass
    public static void beforeTest() throws ProcessorException, DbException {
        hibernateTest = new HibernateTestHelper(new DBTestClassGetter());
        xtmhibernateMethods =  Lists.newArrayList(XTMHibernateQuery.class.getDeclaredMethods());
        saveEntities(2200);
    }

    /**
     * Test of simple query after save
     */
    @Test
    public void testSimpleQuery() {
        final DBEntityTest t = new DBEntityTest();
        t.setObjectNameTest("name4test");
        t.setObjectValueTest("value4test");
        hibernateTest.save(t);
        hibernateTest.commit();
        // Recording the id keeps entityIds equal to the stored rows, which the IN-list tests
        // compare their result sizes against.
        entityIds.add(t.getId());

        final XTMHibernateQuery query = XTMHibernateQuery.createQuery(hibernateTest.getSession(),
                                                                      "FROM " + DBEntityTest.class.getSimpleName() + " o");
        final List<DBEntityTest> list = query.list();
        Assert.assertTrue(ArrayUtils.isNotEmpty(list));
    }


    @Test
    public void testQueryHarnessCommitOpensNextTransaction() throws DbException {
        final HibernateQueryTest harness = new HibernateQueryTest(new DBTestClassGetter());
        // Each commit must end the open transaction cleanly and leave a new one for the next.
        harness.commit();
        harness.commit();
    }

    @Test
    public void testMaxResultUnsetIsNoLimit() {
        final XTMHibernateQuery query = XTMHibernateQuery.createQuery(hibernateTest.getSession(), hqlWhereIds);
        Assert.assertEquals(0, query.getMaxResult());
    }

    @Test
    public void testPrepareLongQueryinString(){
        final XTMHibernateQuery query = XTMHibernateQuery.createQuery(hibernateTest.getSession(),hqlWhereIds);
        query.setParameterList("ids", Lists.newArrayList(1L, 2L, 3L, 4L, 5L));
        String returnedQuery = null;
        // Calls a non-public method of the query directly with the raw query text. The three
        // checks below share this query and change only its bound list and the divideIns flag.
        final Method method = getMethodByName("prepareLongQueryInString");


        try {
            logger.info("Added small list of ids ");
            // With five ids the test expects the query text back unchanged apart from surrounding
            // whitespace.
            returnedQuery = (String) method.invoke(query, hqlWhereIds);
           Assert.assertEquals(hqlWhereIds.trim(), returnedQuery.trim());

           logger.info("Added bigger list of ids ");
            // With the full stored list of at least 2200 ids, the expected text has :ids replaced
            // by the list as rendered by DBTextColumnConverter, so the ids are written into the
            // query itself.
            query.setParameterList("ids", entityIds);
             returnedQuery = (String) method.invoke(query, hqlWhereIds);
            String expectedQuery = hqlWhereIds.replace(":ids", DBTextColumnConverter.toStringFormat(entityIds, false));
            Assert.assertEquals(expectedQuery.trim(), returnedQuery.trim());

            logger.info(" Change value  for field  'divideIns' ");
            Field field = getFieldByName("divideIns");
            // setBoolean needs a primitive boolean field, and Boolean.TRUE is unboxed for it. With
            // the flag on, the test expects the written-out list split into several IN groups
            // joined by OR.
            field.setBoolean(query, Boolean.TRUE);
             returnedQuery = (String) method.invoke(query, hqlWhereIds);
            Assert.assertTrue(returnedQuery.contains(") OR o.id IN ("));
            // The trailing (\d)(\,) group may repeat zero times, so this only requires " OR o.id
            // IN " to appear somewhere in the text.
            Assert.assertTrue(Pattern.compile("(\\w*)(\\s*) OR o.id IN ((\\d)(\\,))*").matcher(returnedQuery).find());


        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
           logger.error(ExceptionUtil.getStackTrace(e));
            TestUtility.fail(ExceptionUtil.getStackTrace(e));
        }

    }


    @Test
    public void testSimpleSqlQuery() {
        final DBEntityTest t = new DBEntityTest();
        t.setObjectNameTest("name4test");
        t.setObjectValueTest("value4test");
        hibernateTest.save(t);
        hibernateTest.commit();
        entityIds.add(t.getId());

        final XTMHibernateQuery query = XTMHibernateQuery.createSqlQuery(hibernateTest.getSession(),
                                                                      "SELECT * FROM " + "etest" + ";");
        final List<Object> list = query.list();
        Assert.assertTrue(ArrayUtils.isNotEmpty(list));
    }

    @Test
    public void testQueryWithId() {
        final DBEntityTest t = new DBEntityTest();
        t.setObjectNameTest("name4test");
        t.setObjectValueTest("value4test");
        hibernateTest.save(t);
        hibernateTest.commit();
        entityIds.add(t.getId());
        final XTMHibernateQuery query = XTMHibernateQuery.createQuery(hibernateTest.getSession(),
                                                                      "FROM " + DBEntityTest.class.getSimpleName() + " o WHERE o.id=:id");
        query.setParameter("id", entityIds.getLast());
        final DBEntityTest result = (DBEntityTest) query.uniqueResult();
        Assert.assertNotNull(result);
        Assert.assertEquals(t.getObjectNameTest(), result.getObjectNameTest());
        Assert.assertEquals(t.getObjectValueTest(), result.getObjectValueTest());
    }

    @Test
    public void testQueryWithDollarInLikeLiteral() {
        final DBEntityTest t = new DBEntityTest();
        t.setObjectNameTest("price$5");
        t.setObjectValueTest("value4test");
        hibernateTest.save(t);
        hibernateTest.commit();
        entityIds.add(t.getId());
        // The dollar sign in the LIKE literal must reach the database as text.
        final XTMHibernateQuery query = XTMHibernateQuery.createQuery(hibernateTest.getSession(),
                                                                      "FROM " + DBEntityTest.class.getSimpleName() + " o WHERE o.objectNameTest LIKE 'price$%'");
        final List<DBEntityTest> result = query.list();
        Assert.assertEquals(1, result.size());
    }

    @Test
    public void testQueryWithSmallIds() {
        final DBEntityTest t = new DBEntityTest();
        t.setObjectNameTest("name4test");
        t.setObjectValueTest("value4test");
        hibernateTest.save(t);
        hibernateTest.commit();

        entityIds.add(t.getId());
        final XTMHibernateQuery query = XTMHibernateQuery.createQuery(hibernateTest.getSession(),
                                                                      hqlWhereIds);
        query.setParameterList("ids", entityIds);
        final List<DBEntityTest> result = query.list();
        Assert.assertTrue(ArrayUtils.isNotEmpty(result));
        // The list holds every stored id and nothing else, so each id must return exactly one row.
        Assert.assertEquals(result.size(), entityIds.size());
    }

    @Test
    public void testSqlQueryWithSmallIds() {

        final XTMHibernateQuery query = XTMHibernateQuery.createSqlQuery(hibernateTest.getSession(),
                                                                         sqlWhereIds);
        query.setParameterList("ids", entityIds);
        final List<Object> result = query.list();
        Assert.assertTrue(ArrayUtils.isNotEmpty(result));
        // This test saves nothing itself, so it relies on the rows stored by beforeTest and by the
        // tests that ran before it.
        Assert.assertEquals(result.size(), entityIds.size());
    }

    @Test
    public void testEscapeQueryWithNoSpaces() {

        testEscapeQuery("Test%", "Value");
    }

    @Test
    public void testEscapeQueryWithSpaces() {

        testEscapeQuery("   %Test", "Value");
    }

    @Test
    public void testEscapeQueryWithColons() {

        testEscapeQuery("   :Test:", "Value");
    }

    @Test
    public void testEscapeQueryWithCombinations() {

        testEscapeQuery("   what(:  Test: %", "Value");
    }

    /**
     * Each size is run once as HQL and once as native SQL. The size is how many unmatched ids are
     * added on top of the stored ones.
     */
    @Test
    public void testQueryWithIdsSize1000() {
        hqlQuery(1000);
    }

    @Test
    public void testSqlQueryWithIdsSize1000() {
        sqlQuery(1000);
    }

    @Test
    public void testQueryWithIdsSize2000() {
        hqlQuery(2000);
    }

    @Test
    public void testSqlQueryWithIdsSize2000() {
        sqlQuery(2000);
    }

    @Test
    public void testQueryWithIdsSize10000() {
        hqlQuery(10000);
    }

    @Test
    public void testSqlQueryWithIdsSize10000() {
        sqlQuery(10000);
    }

    @Test
    public void testSqlQueryWithIdsSize20000() {
        sqlQuery(20000);
    }

    @Test
    public void testQueryWithIdsSize20000() {
        hqlQuery(20000);
    }

    @Test
    public void testSqlQueryWithIdsSize40000() {
        sqlQuery(40000);
    }

    @Test
    public void testQueryWithIdsSize40000() {
        hqlQuery(40000);
    }

    @Test
    public void testSqlQueryWithIdsSize50000() {
        sqlQuery(50000);
    }

    @Test
    public void testQueryWithIdsSize50000() {
        hqlQuery(50000);
    }

    @Test
    public void testSqlQueryWithIdsSize60000() {
        sqlQuery(60000);
    }

    @Test
    public void testQueryWithIdsSize60000() {
        hqlQuery(60000);
    }

    @Test
    public void testSqlQueryWithIdsSize70000() {
        sqlQuery(70000);
    }

    @Test
    public void testQueryWithIdsSize70000() {
        hqlQuery(70000);
    }

    /**
     * Saves one row with the given name, then looks it up through the native LIKE query with that
     * same name bound as the parameter. Colons, leading spaces, % and parentheses in the value
     * must reach the database as data, and the test expects exactly one row.
     */
    private void testEscapeQuery(String objectName, String objectValue) {
        final DBEntityTest testObject = new DBEntityTest();
        testObject.setObjectNameTest(objectName);
        testObject.setObjectValueTest(objectValue);
        hibernateTest.save(testObject);
        hibernateTest.commit();
        entityIds.add(testObject.getId());

        final XTMHibernateQuery query = XTMHibernateQuery.createSqlQuery(hibernateTest.getSession(),
                                                                         sqlWhereEscapes);
        query.setParameter("name", objectName);
        final List<Object> result = query.list();
        Assert.assertTrue(ArrayUtils.isNotEmpty(result));
        Assert.assertEquals(result.size(), 1L);
    }

    private static void saveEntities(int size) {

        // streamEntity never ends, so the limit alone bounds how many rows are created.
        final List<DBEntityTest> entities = streamEntity().limit(size).collect(Collectors.toList());
        entities.forEach(hibernateTest::save);
        // Replaces the shared list with a new linked list of these entities' ids; later saves
        // append to it.
        entityIds = Lists.newLinkedList(entities.stream().map(DBEntityTest::getId).collect(Collectors.toList()));
    }


    private static Stream<DBEntityTest> streamEntity() {
        // Supplies entities without end. Each has a random 30-letter name and a 20-letter value,
        // letters only, unlike the escape-test names, which contain spaces, colons or %.
        Stream<DBEntityTest> entityStream = Stream.generate((new Supplier<DBEntityTest>() {
            @Override
            public DBEntityTest get() {
                DBEntityTest entity = new DBEntityTest();
                entity.setObjectNameTest(RandomStringUtils.randomAlphabetic(30));
                entity.setObjectValueTest(RandomStringUtils.randomAlphabetic(20));
                return entity;
            }
        }));
        return entityStream;
    }

    private List<Long> generateIds(int size) {
        // Widening the range by the stored-id count makes up for the stored ids the filter drops:
        // if all n stored ids lie in [0, size + n), exactly size ids remain. For example, size
        // 1000 with 2200 stored ids all below 3200 gives 3200 candidates, minus 2200, leaving
        // 1000.
        size = size + entityIds.size();
        final long minValue = 0;
        List<Long> ids = LongStream.range(minValue, Long.MAX_VALUE).limit(size)
                .filter(randomLong -> !entityIds.contains(randomLong)).boxed().collect(Collectors.toList());

        return ids;
    }

    private void sqlQuery(int size) {
        runAndCheckResult(size, true);

    }

    private void hqlQuery(int size) {
        runAndCheckResult(size, false);
    }

    /**
     * Binds the stored ids plus size unmatched ids to one IN parameter on either the SQL or the
     * HQL query. It expects exactly the stored rows back, since the extra ids match none.
     */
    private void runAndCheckResult(int size, boolean isSqlQuery) {
        final List<Long> generateIds = generateIds(size);
        final LinkedList<Long> ids = Lists.newLinkedList();
        ids.addAll(entityIds);
        ids.addAll(generateIds);
        final int sizeOfIds = size + entityIds.size();
        // Holds only when generateIds returned exactly size ids, that is, when its filter removed
        // every stored id from its range.
        Assert.assertEquals(ids.size(), sizeOfIds);

        final XTMHibernateQuery query = isSqlQuery ? XTMHibernateQuery.createSqlQuery(hibernateTest.getSession(), sqlWhereIds)
                : XTMHibernateQuery.createQuery(hibernateTest.getSession(), hqlWhereIds);
        query.setParameterList("ids", ids);
        final List<DBEntityTest> result = query.list();
        Assert.assertTrue(ArrayUtils.isNotEmpty(result));
        Assert.assertEquals(result.size(), entityIds.size());

    }


     private Method getMethodByName(String methodName){
        Method method = null;
        // Takes the first declared method with exactly this name. With overloads, the pick depends
        // on the order getDeclaredMethods returns, which Java does not specify.
        final Optional<Method> findFirst = xtmhibernateMethods.stream().filter(m -> m.getName().equals(methodName)).findFirst();
        if(!findFirst.equals(Optional.<Method> empty())){
            method = findFirst.get();
        }

        if(method == null){
            TestUtility.fail("Not found method ");
        }

        if(!Modifier.isPublic(method.getModifiers())){
            // Non-public methods must be made accessible first, or invoke throws
            // IllegalAccessException.
            method.setAccessible(true);
        }

        return method;
    }


    private Field getFieldByName(String fieldName){
       Field field = null;
       final List<Field> fields = Lists.newArrayList( XTMHibernateQuery.class.getDeclaredFields());

       // Field names are matched ignoring case, unlike method names in getMethodByName.
       Optional<Field> findFirst = fields.stream().filter(fieldStream -> fieldStream.getName().equalsIgnoreCase(fieldName)).findFirst();
       if(!findFirst.equals(Optional.<Field> empty())){
           field = findFirst.get();
       }

       if(field == null){
           TestUtility.fail("Not found method ");
       }

       if(!Modifier.isPublic(field.getModifiers())){
           field.setAccessible(true);
       }
      return field;
    }
}
