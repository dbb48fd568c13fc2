/*
 * Builds short diagnostic strings for objects, arrays, collections and maps, capping how many
 * elements are written and adding the full size when the cap is hit. Arrays and collections share
 * one bracketed writer, maps are written as key:value pairs without brackets, and serializeClass
 * wraps such a map as Name{...}. Element values go through appendNextObject, which caps nested
 * arrays but uses toString for nested collections and maps. Comma placement depends on appendComma
 * testing the builder length, so each writer calls it on its own fresh builder.
 */
package com.calrario.common.text;

import com.google.common.collect.Iterables;
import com.calrario.common.collections.IObjectChangesStringer;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SerializationUtils
{

  /**
   * The cap used wherever a method picks the limit itself: the varargs method, serializeClass and
   * nested arrays.
   */
  private static final int MAX_NUMBER_OF_ELEMENTS = 3;

  /**
   * Returns <code>toString()</code> of the object, or an empty string for <code>null</code>.
   */
  public static String serializeObject(Object object)
  {
    String result = "";
    if ( object != null )
      result = object.toString();

    return result;
  }

  /**
   *
   * Example: [AA, BB (... size=3)]
   */
  private static String serializeIterableWithReducedSize(Collection<?> collection, int maxNumberOfElements)
  {
    StringBuilder stringBuilder = new StringBuilder();
    if ( collection != null )
    {
      stringBuilder.append( "[" );
      int elementNumber = 0;
      for ( Object object : collection )
      {
        // The cap is checked before writing, so with a max of 3 and five elements the output is
        // [a, b, c (... size=5)], with the size note inside the closing bracket.
        if ( elementNumber >= maxNumberOfElements )
        {
          stringBuilder.append( " (... size=" + collection.size() + ")" );
          break;
        }

        // Before the first element the builder holds only "[", so appendComma adds nothing there.
        appendComma( stringBuilder );
        appendNextObject( stringBuilder, object );
        elementNumber++;
      }

      stringBuilder.append( "]" );
    }
    else
    {
      stringBuilder.append( "null" );
    }
    return stringBuilder.toString();
  }

  /**
   * Example: [A0, A1 (... size=3)]
   */
  public static String serializeTableWithReducedSize(Object[] table, int maxNumberOfElements)
  {

    String serializedTable = serializeIterableWithReducedSize( Arrays.asList( table ), maxNumberOfElements );
    return serializedTable;

  }

  public static String serializeCollectionWithReducedSize(Collection<?> collection, int maxNumberOfElements)
  {

    String serializedCollection = serializeIterableWithReducedSize( collection, maxNumberOfElements );
    return serializedCollection;

  }

  public static <X> String serializeCollectionChanges(List<? extends IObjectChangesStringer<X>> collection)
  {
    StringBuilder stringBuilder = new StringBuilder();
    // The first element is recognised by the builder still holding just "["; it is written with
    // plain toString and kept as the reference passed to toString of every later element.
    if ( ArrayUtils.isNotEmpty( collection ) )
    {
      stringBuilder.append( "[" );
      X mainObjectToCompare = null;
      for ( IObjectChangesStringer<X> object : collection )
      {
        if ( stringBuilder.length() == 1 )
        {
          stringBuilder.append( object.toString() );
          mainObjectToCompare = (X) object;
        }
        else
        {
          appendComma( stringBuilder );
          stringBuilder.append( object.toString( mainObjectToCompare ) );
        }
      }

      stringBuilder.append( "]" );
    }
    else
    {
      // An empty list gives "[]" and a null list gives "NULL".
      if ( collection != null )
        stringBuilder.append( "[]" );
      else
        stringBuilder.append( "NULL" );
    }

    return stringBuilder.toString();
  }

  /**
   * Example: [A0, A1, A2 (... size=5)]; text; 
   */
  public static String serializeObjectsWithReducedSizeOfCollections(Object... objects)
  {
    StringBuilder stringBuilder = new StringBuilder();

    if ( objects != null )
      for ( Object object : objects )
      {
        // Each top-level argument is capped at three elements. A null argument becomes an empty
        // string, still followed by the "; " separator.
        if ( object instanceof Object[] )
          stringBuilder.append( serializeTableWithReducedSize( (Object[]) object, MAX_NUMBER_OF_ELEMENTS ) );
        else if ( object instanceof Collection<?> )
          stringBuilder.append( serializeCollectionWithReducedSize( (Collection<?>) object, MAX_NUMBER_OF_ELEMENTS ) );
        else if ( object instanceof Map<?, ?> )
          stringBuilder.append( serializeMapWithReducedSize( (Map<?, ?>) object, MAX_NUMBER_OF_ELEMENTS ) );
        else
          stringBuilder.append( serializeObject( object ) );

        stringBuilder.append( "; " );
      }

    return stringBuilder.toString();
  }

  /**
   * Example: a:A, b:null, ...size=5
   */
  public static String serializeMapWithReducedSize(Map<?, ?> objectsMap, int maxNumberOfElements)
  {
    StringBuilder stringBuilder = new StringBuilder();

    if ( objectsMap != null )
    {
      Set<?> keySet = objectsMap.keySet();
      // Only the first max keys in the map's own iteration order are written, so for an unordered
      // map which keys appear is not fixed.
      for ( Object key : Iterables.limit( keySet, maxNumberOfElements ) )
      {
        appendComma( stringBuilder );
        stringBuilder.append( key ).append( ":" );

        Object object = objectsMap.get( key );
        appendNextObject( stringBuilder, object );

      }

      // With three keys and a max of 2, the output is "a:b, b:c, ...size=3".
      if ( keySet.size() > maxNumberOfElements )
        stringBuilder.append( ", ...size=" + keySet.size() );

    }
    return stringBuilder.toString();
  }

  /**
   * Example: ClassName{a:A, b:[A, B, C]}
   */
  public static String serializeClass(String className, Map<?, ?> objects)
  {
    StringBuilder stringBuilder = new StringBuilder( className ).append( "{" )
          .append( serializeMapWithReducedSize( objects, MAX_NUMBER_OF_ELEMENTS ) ).append( "}" );
    return stringBuilder.toString();
  }

  public static String serializeSizes(Map<?, ? extends Collection<?>> objects)
  {
    StringBuilder stringBuilder = new StringBuilder();

    stringBuilder.append( "{" );
    if ( objects != null )
    {
      for ( Object key : objects.keySet() )
      {
        appendComma( stringBuilder );
        Collection<?> col = objects.get( key );
        // A null collection counts as size 0, and a null map still yields "{}".
        stringBuilder.append( key ).append( ":" ).append( col == null ? 0 : col.size() );
      }
    }
    stringBuilder.append( "}" );
    return stringBuilder.toString();
  }

  private static void appendNextObject(StringBuilder stringBuilder, Object object)
  {
    String serializedString = null;
    if ( object != null )
    {
      // Nested arrays are capped too, but any other value, including a collection, is written in
      // full by its own toString; null becomes the text "null".
      if ( object instanceof Object[] )
        serializedString = serializeTableWithReducedSize( (Object[]) object, MAX_NUMBER_OF_ELEMENTS );
      else
        serializedString = object.toString();
    }
    stringBuilder.append( serializedString );
  }

  private static void appendComma(StringBuilder stringBuilder)
  {
    // A length above 1 means something already follows an opening bracket or brace, or any text at
    // all in the bracketless map writer.
    if ( stringBuilder.length() > 1 )
      stringBuilder.append( ", " );
  }

}
