/*
 * Builds test data paths and URLs from the working directory and an object's package, collects
 * text from DOM subtrees and creates jMock mocks that accept any call. The helpers are static and
 * keep no state; their only shared effect is the "test" system property set when the class is
 * loaded.
 */
package com.calrario.common.test;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jmock.Expectations;
import org.jmock.Mockery;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utility class for test purposes.
 */
public class TestUtils
{


    /**
     * Runs once at class initialization, so the property is set before any helper returns, for all
     * code in the same JVM.
     */
    static
    {
        System.setProperty("test", "true");
    }

    public static String obtainTestFilename(Object object, String file)
    {
        String testPath = getCurrentTestDir();

        return obtainTestFilename(testPath, object, file);
    }

    private static String getCurrentTestDir()
    {
        String workingDir = "";
        try
        {
            // Canonical path of the working directory; on IOException an empty string is used,
            // leaving a path that starts with the separator.
            workingDir = new File("").getCanonicalPath().toString();
        }
        catch(IOException e)
        {
            workingDir = "";
        }
        String testPath = workingDir + File.separator + "test";
        return testPath;
    }

    public static String obtainTestFilename(String testPath, Object object, String file)
    {
        // Example: an object in package com.x.y, testPath "/w/test" and file "a.xml" give
        // "/w/test/data/com/x/y/a.xml" where the separator is "/".
        String packageName = object.getClass().getPackage().getName();
        String packagePath = packageName.replace(".", File.separator);
        String testDataPath = testPath + File.separator + "data" + File.separator + packagePath
                + File.separator;
        return testDataPath + file;
    }

    public static String obtainTestUrlString(String testPath, Object object, String file)
    {
        return "file:///" + obtainTestFilename(testPath, object, file);
    }

    public static String obtainTestUrlString(Object object, String file)
    {
        return "file:///" + obtainTestFilename(object, file);
    }

    public static URL obtainTestUrl(Object object, String file) throws MalformedURLException
    {
        return new URL(obtainTestUrlString(object, file));
    }

    public static URL obtainTestUrl(String testPath, Object object, String file)
            throws MalformedURLException
    {
        return new URL(obtainTestUrlString(testPath, object, file));
    }

    /**
     * Walks level by level. Only element nodes of the given list start the walk, so text directly
     * in that list is skipped. Text nodes beneath are trimmed and gathered in a set, which merges
     * duplicates and turns whitespace-only text into "".
     */
    public static Set<String> getAllTexts( NodeList nodes )
    {
        final Set<String> texts = new HashSet<>();
        List<Element> toCheck = new ArrayList<Element>();
        
        for( int i = 0; i < nodes.getLength(); i++ )
        {
            Node node = nodes.item( i );
            
            if( Node.ELEMENT_NODE == node.getNodeType() )
            {
                toCheck.add( (Element) node );
            }
        }
        
        List<Element> tmp = null;
        
        while( toCheck.size() > 0 )
        {
            tmp = new ArrayList<>();
            
            for( Element elm : toCheck )
            {
                NodeList childNodes = elm.getChildNodes();
                
                for( int i = 0; i < childNodes.getLength(); i++ )
                {
                    Node node = childNodes.item( i );
                    
                    if( Node.ELEMENT_NODE == node.getNodeType() )
                    {
                        tmp.add( (Element) node );
                    }
                    else
                    {
                        if( Node.TEXT_NODE == node.getNodeType() )
                        {
                            texts.add( node.getNodeValue().trim() );
                        }
                    }
                    
                }
            }
            
            // The next level replaces the current one; the loop ends when a level has no child
            // elements.
            toCheck = tmp;
        }
        
        return texts;
    }

    public static <X> X mockIgnoring( Mockery mockery, Class<X> toMock )
    {
        final X mocked = mockery.mock( toMock );
        
        mockery.checking( new Expectations()
        {
            {
                // Ignoring lets every call on the mock pass without breaking the Mockery's
                // expectations.
                ignoring( mocked );
            }
        } );
        
        return mocked;
    }

}
