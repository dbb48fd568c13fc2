/*
 * JUnit tests that push a list of fragments through EntityEncodingOutputStreamWriter, mixing the
 * whole-text, slice, char-array and single-character write overloads, then decode the bytes and
 * compare them with the expected text. They cover plain text, characters that ASCII cannot encode,
 * and lone and paired surrogates under both UTF-8 and UTF-16.
 */
package com.calrario.common.xml;

import com.calrario.common.stream.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.LinkedList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class EntityEncodingOutputStreamWriterTest {

	/**
	 * Describes one write call: a single character, a text with offset and length, or a whole
	 * text, sent either as a String or as a char[].
	 */
	private static class FragmentToWrite {
		private String text;
		private Character character;
		private boolean asCharArray;
		private Integer offset;
		private Integer length;
		
		FragmentToWrite(String text, boolean asCharArray) {
			this.text = text;
			this.asCharArray = asCharArray;
		}

		FragmentToWrite(String text, int offset, int length, boolean asCharArray) {
			this.text = text;
			this.offset = offset;
			this.length = length;
			this.asCharArray = asCharArray;
		}
		
		FragmentToWrite(char character) {
			this.character = character;
		}
		
		/**
		 * A set character takes priority, then a set offset and length select the slice overloads,
		 * otherwise the whole text is written.
		 */
		void writeTo(Writer writer) throws IOException {
			if (character != null) {
				// single character
				writer.write(character);
			} else if (offset != null && length != null) {
				// string fragment
				if (asCharArray) {
					writer.write(text.toCharArray(), offset, length);
				} else {
					writer.write(text, offset, length);
				}
			} else {
				// string 
				if (asCharArray) {
					writer.write(text.toCharArray());
				} else {
					writer.write(text);
				}
			}
		}
	}
	
	@Test
	public void testWriteValidText() throws IOException {
		String encoding = "UTF-8";
		String expectedString = "First sentence. Next sentence.\nNew line. The end.";
		
		List<FragmentToWrite> fragmentsToWrite = new LinkedList<>();
		
		fragmentsToWrite.add(new FragmentToWrite("First sentence.", false));
		// Offset 16 skips "DONT_WRITE_THIS|" and length 15 takes exactly " Next sentence.", so the
		// marker text never reaches the output.
		fragmentsToWrite.add(new FragmentToWrite("DONT_WRITE_THIS| Next sentence.|DONT_WRITE_THIS", 16, 15, false));
		fragmentsToWrite.add(new FragmentToWrite('\n'));
		fragmentsToWrite.add(new FragmentToWrite("New line.", true));
		// Offset 13 starts at the space before "The end.", and length 9 covers " The end."
		// exactly.
		fragmentsToWrite.add(new FragmentToWrite("CAN'T SEE ME! The end.", 13, 9, true));

		testWriter(encoding, expectedString, fragmentsToWrite);
	}
	
	@Test
	public void testWriteInvalidCharacters() throws IOException {
		// encoding doesn't support Korean characters (neither others)
		String encoding = "ASCII"; 
		
		String expectedString = "This sentence contains some invalid ASCII characters.&#xd7ff; This is &#xa020; one of them. "
				+ "Next invalid ASCII chars can be found &#x108; here And &#x115; here&#x1122;";
		
		List<FragmentToWrite> fragmentsToWrite = new LinkedList<>();
		
		fragmentsToWrite.add(new FragmentToWrite("This sentence contains some invalid ASCII characters.\uD7FF", false));
		// Offset 12 skips "NOT WRITTEN(" and length 23 stops before ")", so the slice holds one
		// non-ASCII character and exercises the prefix and suffix rebuild in the slice path.
		fragmentsToWrite.add(new FragmentToWrite("NOT WRITTEN( This is \uA020 one of them.)", 12, 23, false));
		fragmentsToWrite.add(new FragmentToWrite(" Next invalid ASCII chars can be found \u0108 here", true));
		fragmentsToWrite.add(new FragmentToWrite("111!!! And \u0115 here @3#@!", 6, 11, true));
		fragmentsToWrite.add(new FragmentToWrite('\u1122'));

		testWriter(encoding, expectedString, fragmentsToWrite);
	}
	
	@Test
	public void testWriteSurrogates() throws IOException {
		String encoding = "UTF-8"; 
		
		// Integer.toHexString gives lowercase digits, and the pair at the end merges into the
		// single code point 0x100085.
		String expectedString = "High surrogate alone: &#xdbc0;\nLow surrogate alone: &#xdc85;\n"
				+ "Merged high and low surrogates: &#x100085;";
		
		List<FragmentToWrite> fragmentsToWrite = new LinkedList<>();
		
		fragmentsToWrite.add(new FragmentToWrite("High surrogate alone: \uDBC0\n", false));
		fragmentsToWrite.add(new FragmentToWrite("Low surrogate alone: \uDC85\n", true));
		fragmentsToWrite.add(new FragmentToWrite("Merged high and low surrogates: \uDBC0\uDC85", false));

		testWriter(encoding, expectedString, fragmentsToWrite);
	}
	
	@Test
	public void testUtf16Encoding() throws IOException {
		String encoding = "UTF-16"; 
		
		String expectedString = "High surrogate alone: &#xdbc0;\nLow surrogate alone: &#xdc85;\n"
				+ "Merged high and low surrogates: &#x100085;";
		
		List<FragmentToWrite> fragmentsToWrite = new LinkedList<>();
		
		fragmentsToWrite.add(new FragmentToWrite("High surrogate alone: \uDBC0\n", false));
		fragmentsToWrite.add(new FragmentToWrite("Low surrogate alone: \uDC85\n", true));
		fragmentsToWrite.add(new FragmentToWrite("Merged high and low surrogates: \uDBC0\uDC85", false));

		testWriter(encoding, expectedString, fragmentsToWrite);
	}
	
	@Test
	public void testWriteSurrogatePairAsSingleCharacters() throws IOException {
		// A character outside the BMP written as two single-character calls becomes one reference.
		List<FragmentToWrite> fragmentsToWrite = new LinkedList<>();
		fragmentsToWrite.add(new FragmentToWrite('\uDBC0'));
		fragmentsToWrite.add(new FragmentToWrite('\uDC85'));

		testWriter("ASCII", "&#x100085;", fragmentsToWrite);
	}
	
	private void testWriter(String encoding, String expectedString, List<FragmentToWrite> fragmentsToWrite)
			throws UnsupportedEncodingException, IOException {
		
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		EntityEncodingOutputStreamWriter writer = new EntityEncodingOutputStreamWriter(outputStream, encoding);
		
		try {
			for (FragmentToWrite fragmentToWrite : fragmentsToWrite) {
				fragmentToWrite.writeTo(writer);
			}
		} finally {
			// Closing flushes the wrapped OutputStreamWriter, so the bytes are read only after the
			// finally block.
			StreamUtils.closeCloseable(writer);
		}
		// Decoding with the writer's own charset lets the expected string be compared as
		// characters rather than bytes.
		String resultString = new String(outputStream.toByteArray(), encoding);
		
		Assert.assertEquals(expectedString, resultString);
	}

}
