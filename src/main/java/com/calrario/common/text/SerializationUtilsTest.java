/*
 * Exercises SerializationUtils through small fixture classes whose toString builds an
 * insertion-ordered field map and passes it to serializeClass. It also calls the varargs and map
 * methods directly. The expected strings fix the exact output format: comma placement, the size
 * notes for capped arrays and maps, and how nested collections and nulls are rendered.
 */
package com.calrario.common.text;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class SerializationUtilsTest
{

  @Test
  public void test1()
  {
    STest1 t1 = new STest1( "t1", 1 );

    Assert.assertEquals( "STest1{a:t1, b:1}", t1.toString() );

    STest1 t2 = new STest1( "t2", 2 );

    Assert.assertEquals( "STest1{a:t2, b:2}", t2.toString() );

    STest1 t3 = new STest1( "t3", 3 );

    Assert.assertEquals( "STest1{a:t3, b:3}", t3.toString() );
  }

  @Test
  public void test2()
  {
    List<String> stringList = new ArrayList<>();
    stringList.add( "1" );
    stringList.add( "2" );

    List<List<String>> listStringList = new ArrayList<>();
    listStringList.add( stringList );
    listStringList.add( stringList );

    List<List<List<String>>> listListStringList = new ArrayList<>();

    listListStringList.add( listStringList );
    listListStringList.add( listStringList );

    STest2 t2 = new STest2( listListStringList );

    // The nested lists are a map value, so appendNextObject uses List.toString and nothing is
    // capped or reformatted.
    Assert.assertEquals( "STest2{objects:[[[1, 2], [1, 2]], [[1, 2], [1, 2]]]}", t2.toString() );

  }

  @Test
  public void test3()
  {
    STest1 t1 = new STest1( "t1", 1 );

    Assert.assertEquals( "STest1{a:t1, b:1}", t1.toString() );

    List<STest1> list = new ArrayList<>();
    list.add( t1 );
    Assert.assertEquals( "[STest1{a:t1, b:1}]", list.toString() );

    List<List<STest1>> listList = new ArrayList<>();
    listList.add( list );
    listList.add( list );

    STest3 t3 = new STest3( listList );
    // Values that are themselves serialized objects appear inside list brackets through their own
    // toString.
    Assert.assertEquals( "STest3{objects:[[STest1{a:t1, b:1}], [STest1{a:t1, b:1}]]}", t3.toString() );

  }

  @Test
  public void serializeObjectsWithReducedSizeOfCollections_listOfArrays()
  {
    StestObject[] array1 = new StestObject[] { new StestObject( "1" ), new StestObject( "2" ), new StestObject( "3" ) };
    StestObject[] array2 = new StestObject[] { new StestObject( "3" ), new StestObject( "4" ), null,
        new StestObject( "5" ), new StestObject( "6" ) };
    StestObject[] array3 = new StestObject[] { null };

    // A single collection argument with four entries: three inner arrays plus a null.
    List<StestObject[]> listOfArrays = Lists.newArrayList( array1, array2, array3, null );

    String serialize = SerializationUtils.serializeObjectsWithReducedSizeOfCollections( listOfArrays );
    // The list exceeds the cap of 3, so its null fourth entry is replaced by " (... size=4)". The
    // second array is cut after its third element, which is null and written as "null".
    Assert.assertEquals( "[[1, 2, 3], [3, 4, null (... size=5)], [null] (... size=4)]; ", serialize );
  }

  @Test
  public void serializeObjectsWithReducedSizeOfCollections_arrayOfArrays()
  {

    // A two-dimensional array is taken directly as the varargs array, so each inner array becomes
    // a separate argument joined with "; ".
    Object[][] testObjects = new StestObject[][] {
        { new StestObject( "1" ), new StestObject( "2" ), new StestObject( "3" ) },
        { new StestObject( "3" ), new StestObject( "4" ), null, new StestObject( "5" ), new StestObject( "6" ) },
        { null },
        { new StestObject( "11" ) },
        null };

    String serialize = SerializationUtils.serializeObjectsWithReducedSizeOfCollections( testObjects );
    // Five arguments are written; the last one, null, becomes an empty entry, which gives the "; ;
    // " at the end.
    Assert.assertEquals( "[1, 2, 3]; [3, 4, null (... size=5)]; [null]; [11]; ; ", serialize );
  }

  @Test
  public void serializeMapWithReducedSize()
  {
    Assert.assertEquals( "a:b, b:c, c:d",
          SerializationUtils.serializeMapWithReducedSize( ImmutableMap.of( "a", "b", "b", "c", "c", "d" ), 3 ) );
  }

  @Test
  public void serializeMapWithReducedSize_tooMuchElements()
  {
    // Two of three keys are written, then the size note; ImmutableMap keeps insertion order, so
    // the chosen keys are fixed.
    Assert.assertEquals( "a:b, b:c, ...size=3",
          SerializationUtils.serializeMapWithReducedSize( ImmutableMap.of( "a", "b", "b", "c", "c", "d" ), 2 ) );
  }

  private static class STest1
  {
    private String a;
    private Integer b;

    STest1(String a, Integer b)
    {
      this.a = a;
      this.b = b;
    }

    @Override
    public String toString()
    {

      // LinkedHashMap keeps insertion order, which makes the field order in the output (a before
      // b) predictable.
      LinkedHashMap<String, Object> state = new LinkedHashMap<String, Object>();

      state.put( "a", a );
      state.put( "b", b );

      return SerializationUtils.serializeClass( getClass().getSimpleName(), state );
    }

  }

  private static class STest2
  {
    private List<List<List<String>>> objects;

    STest2(List<List<List<String>>> objects)
    {
      this.objects = objects;
    }

    @Override
    public String toString()
    {
      LinkedHashMap<String, Object> state = new LinkedHashMap<String, Object>();

      state.put( "objects", objects );

      return SerializationUtils.serializeClass( getClass().getSimpleName(), state );
    }

  }

  private static class STest3
  {
    private List<List<STest1>> objects;

    STest3(List<List<STest1>> objects)
    {
      this.objects = objects;
    }

    @Override
    public String toString()
    {
      LinkedHashMap<String, Object> state = new LinkedHashMap<String, Object>();

      state.put( "objects", objects );

      return SerializationUtils.serializeClass( getClass().getSimpleName(), state );

    }

  }

  /**
   * Prints only its text, so the expected strings stay short.
   */
  private static class StestObject
  {
    private String text;

    StestObject(String text)
    {
      this.text = text;
    }

    @Override
    public String toString()
    {
      return text;
    }

  }
}
