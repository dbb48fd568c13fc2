/*
 * Compares two text sources line by line and returns a message describing the first difference, or
 * null when they match. The File overload opens both files and delegates to the stream overload,
 * which wraps the streams in readers for compareFilesLines. That method reads both in step and
 * calls compareLines for each pair. I/O errors become messages instead of being thrown, and the
 * single enum constant is the one shared instance.
 */
package com.calrario.common.test;

import com.calrario.common.stream.StreamUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.nio.file.Files;

public enum TextFilesComparator implements IFilesComparator, IStreamsComparator
{
INSTANCE;

/**
 * Prefixes every I/O error message so it can be told apart from a difference report.
 */
private static final String ERROR_PREFIX = "ERROR from " + TextFilesComparator.class.getName() + ": " ;

@Override
public String compare
    (
        File    origFile ,
        File    comparingFile 
    )
    throws TestUtilityException
{
    String message ;
    
    // try-with-resources closes both streams once the comparison returns.
    try( InputStream origInput     = Files.newInputStream( origFile     .toPath () );
         InputStream comparingInput= Files.newInputStream( comparingFile.toPath () )  )
    {
       message = compare( origInput, comparingInput, origFile.getName(), comparingFile.getName() );
    }
    catch( FileNotFoundException e )
    {
        message = ERROR_PREFIX +e.getMessage();
    }
    catch( IOException e ) 
    {
        message  = ERROR_PREFIX + "IOException occured while reading " +
                "files lines, \nOriginal  file: " + origFile     .getName() +
                           "\nComparing file: " + comparingFile.getName() +
                            "\n" + e.getMessage();
    }

    return message;
}


@Override
public String compare
    (
        InputStream origInput         ,
        InputStream comparingInput    ,
        String      origInputName     ,
        String      comparingInputName
    )
    throws TestUtilityException
{
    LineNumberReader origFileReader     = null;
    BufferedReader   comparingFileReader= null;
    String           message            = null; 

    try
    {
        // The readers decode with the platform default charset; the line-numbering reader on the
        // original supplies the line numbers for messages.
        origFileReader      = new LineNumberReader( new InputStreamReader( origInput      ) );
        comparingFileReader = new BufferedReader  ( new InputStreamReader( comparingInput ) );
        
        message = compareFilesLines( origFileReader , comparingFileReader,
                                     origInputName  , comparingInputName  ) ;
    }
    catch( IOException e ) 
    {
        message  = ERROR_PREFIX + "IOException occured while reading " +
                "files lines, \nOriginal  file: " + origInputName      +
                           "\nComparing file: " + comparingInputName +
                            "\n" + e.getMessage()                     ;
    }
    finally
    {
        // Runs whether or not the comparison succeeded; closing a reader also closes the stream
        // beneath it.
        StreamUtils.closeCloseable( origFileReader      );
        StreamUtils.closeCloseable( comparingFileReader );
    }

    return message;
}


private String compareFilesLines( LineNumberReader origFileReader,
                                  BufferedReader comparingFileReader,
                                  String origFileName, String comparingFileName )
        throws IOException
{
    String message = null;

    String origLine      = origFileReader.readLine();
    String comparingLine = comparingFileReader.readLine();

    while( message == null && origLine != null )
    {
        if( comparingLine == null )
        {
            message = "Premature end of comparing file " + comparingFileName  + " at line "
                    + origFileReader.getLineNumber();
        }
        else
        {
            message = compareLines( origLine, comparingLine );

            if( message != null )
                message = "Difference at line " + origFileReader.getLineNumber()  
                        + "found between two files:\nOriginal  file: "  + origFileName  + "\n"
                        + "Comparing file: "  + comparingFileName + "\n" + message;
        }

        origLine      = origFileReader.readLine();
        comparingLine = comparingFileReader.readLine();
    }

    if( message == null && comparingLine != null )
    {
        message = "Comparing file " + comparingFileName + " has more lines then Orig file "
                + origFileName + ", line number " + origFileReader.getLineNumber();
    }

    return message;
}

private String compareLines( String origLine, String comparingLine )
{
    String message = null;

    origLine      = removeLineBreak( origLine );
    comparingLine = removeLineBreak( comparingLine );

    // Exact, case-sensitive comparison after stripping.
    if( !origLine.equals( comparingLine ) )
    {
        message = "original  line: \n\t" + origLine +
                "\ncomparing line: \n\t" + comparingLine  ;
    }

    return message;
}

/**
 * Strips one trailing "\r\n", or else a single "\n" or "\r". "abc\r\n" becomes "abc", and an empty
 * line is returned as is.
 */
private String removeLineBreak( String line )
{
    if( !"".equals( line ) )
    {
        if( line.endsWith( "\r\n" ) )
        {
            line = line.substring( 0, line.length() - 2 );
        }
        else if( line.endsWith( "\n" ) || line.endsWith( "\r" ) )
        {
            line = line.substring( 0, line.length() - 1 );
        }
    }

    return line;
}

}
