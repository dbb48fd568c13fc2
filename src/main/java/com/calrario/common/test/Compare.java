/*
 * Compares two files line by line and returns a message describing the first difference, or null
 * when they match. When xml is true, the constructor first writes formatted copies with a ".comp"
 * suffix through XMLFormat, and those copies are what gets compared. A formatting error is stored
 * and returned by doComp without reading any file. clean deletes the copies, so it belongs after
 * doComp.
 */
package com.calrario.common.test;

import com.calrario.common.stream.StreamUtils;
import com.calrario.common.xml.XMLFormat;
import com.calrario.common.xml.XMLFormatException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  This class compares two files line by line
 */
public class Compare
{
	private static final String ERROR_PREFIX = "ERROR from " + Compare.class.getName() + ".";
	private static final String DO_COMP_COULD_NOT_FIND = "doComp(): Could not find ";
	/**
	 * Group 1 is the text before an embedded processing instruction, group 3 the text after it;
	 * the instruction body is ignored. For example, "a<?embedded x?>b" and "a<?embedded y?>b"
	 * count as equal.
	 */
	private static final Pattern EMBEDDED_PROCESSING_INSTRUCTION_PATTERN = Pattern.compile("^(.*)<\\?embedded ([^?]*)\\?>(.*)$");

    private final boolean xml;
    private final String firstFileName;
    private final String secondFileName;
    private final File firstFile;
    private final File secondFile;
    /**
     * Null means no difference has been found so far. doComp returns a non-null value at once on
     * later calls without comparing again.
     */
    private String diffMessage = null;


    /**
     * Compare constructor. Create first and second file names
     *
     * @param firstInputFile path of the first file
     * @param secondInputFile path of the second file
     * @param xml true if the files should be XML formatted before comparing
     */
    public Compare(String firstInputFile, String secondInputFile, boolean xml)
    {
        super();
        this.xml = xml;
        
        // do not apply formating to file when comparing standard text files
        if(!xml) {
        	firstFileName = firstInputFile;
        	secondFileName = secondInputFile;
        }
        // otherwise apply xml formatting
        else {
            // The .comp paths are assigned before formatting, so a failure still leaves the file
            // fields pointing at them.
            firstFileName = firstInputFile + ".comp";
            secondFileName = secondInputFile + ".comp";
            

    		XMLFormat comp = new XMLFormat(firstInputFile, firstFileName);
    
    		try {
				comp.process();
				// If formatting the first file throws, the second file is never formatted and only
				// the error message is kept.
				comp = new XMLFormat(secondInputFile, secondFileName);
				comp.process();
			}
    		catch (XMLFormatException err) {
				diffMessage = err.getMessage();
			}
        }
        
        firstFile = new File(firstFileName);
        secondFile = new File(secondFileName);
    }


	/**
	 * Perform serial comparision of files
	 *
	 * @return Message, not null if files are different, null otherwiase.
	 */
	public String doComp()
	{
		// A formatting error from the constructor takes precedence over any comparison.
		if (diffMessage != null) {
			return diffMessage;
		}

		FileReader firstReader = null;
		FileReader secondReader = null;

		try {
			try {
				firstReader = new FileReader(firstFile);
			} catch (FileNotFoundException err) {
				diffMessage = ERROR_PREFIX + DO_COMP_COULD_NOT_FIND +firstFileName;
				return diffMessage;
			}
			try {
				secondReader = new FileReader(secondFile);
			} catch (FileNotFoundException err) {
				diffMessage = ERROR_PREFIX + DO_COMP_COULD_NOT_FIND + secondFileName;
				return diffMessage;
			}

			// Closing the line readers closes the FileReaders as well; the finally block below
			// also covers the paths that return before the readers are wrapped.
			try(LineNumberReader firstLineReader = new LineNumberReader(firstReader);
				LineNumberReader secondLineReader = new LineNumberReader(secondReader)) {
					checkLines(firstLineReader, secondLineReader);
			} catch (IOException err) {
				diffMessage = ERROR_PREFIX + "doComp(): IOException ocurred while trying to compare " + firstFileName + " with " + secondFileName;
			}
		} finally {
			StreamUtils.closeCloseable(firstReader);
			StreamUtils.closeCloseable(secondReader);
		}

		return diffMessage;
	}

	private void checkLines(LineNumberReader firstLineReader, LineNumberReader secondLineReader) throws IOException {
		String firstLine;
		String secondLine;
		// Line numbers are 1-based, so the messages match editor line numbers.
		int lineNumber = 1;
		while ((firstLine = firstLineReader.readLine()) != null) {
			// The second file ran out while the first still had lines.
			if ((secondLine = secondLineReader.readLine()) == null) {
				diffMessage =  "Premature End Of File for " + secondFileName + " at line " + lineNumber;
				break;
			}
			// The trimmed lines are used only for the pattern match, while the equality check uses
			// the raw lines. Leading or trailing whitespace therefore counts as a difference
			// unless both lines hold an embedded instruction.
			final String firstLineTrimmed = firstLine.trim();
			final String secondLineTrimmed = secondLine.trim();
			if (!firstLine.equals(secondLine)) {
				// lines differing only inside an embedded processing instruction are treated as equal
				final Matcher firstLineEmbeddedMatcher = EMBEDDED_PROCESSING_INSTRUCTION_PATTERN.matcher(firstLineTrimmed);
				final Matcher secondLineEmbeddedMatcher = EMBEDDED_PROCESSING_INSTRUCTION_PATTERN.matcher(secondLineTrimmed);
				boolean inEmbedded = firstLineEmbeddedMatcher.matches() && secondLineEmbeddedMatcher.matches();
				// A difference is reported unless both lines contain an embedded instruction and
				// the text before and after it matches on both lines.
				if (!inEmbedded || !firstLineEmbeddedMatcher.group(1).equals(secondLineEmbeddedMatcher.group(1)) ||
										   !firstLineEmbeddedMatcher.group(3).equals(secondLineEmbeddedMatcher.group(3))) {
					diffMessage = "Difference at line " + lineNumber + " found between two files:\n" +
					              "Source path: " + firstFileName + "\n" +
							  	  "Target path: " + secondFileName + "\n" +
							 	  "Source line: " + firstLine + "\n" +
							 	  "Target line: " + secondLine + "\n";
					break;
				}
			}
			lineNumber++;
		}
		if (diffMessage == null) {
			// The first file is exhausted, so any remaining line in the second means the first is
			// shorter. lineNumber is then the first file's line count plus one.
			if (secondLineReader.readLine() != null) {
				diffMessage = "Premature End Of File for " + firstFileName + " at line " + lineNumber;
			}
		}
	}

	private boolean bothStartWith(String first, String second, String start) {
		return first.startsWith(start) && second.startsWith(start);
	}


    /**
     * perform cleanup
     */
    public void clean() {
    	// delete files if formating was applied
    	if(xml) { 
    		// Only the formatted .comp copies are deleted; with xml false the inputs themselves
    		// are left untouched.
    		firstFile.delete();
    		secondFile.delete();
    	}
    }
}
