/*
 * A Writer that sends text through an OutputStreamWriter after replacing every character the
 * target charset cannot encode with a hexadecimal character reference of the form "&#x" hex ";". A
 * CharsetEncoder for the same charset judges each character. The char[] and String writes go
 * through encodeInvalidCharacters, while write(int) checks its single value directly, holding back a
 * high surrogate until the next value shows whether it forms a pair. When nothing
 * needs replacing, the original data is passed on as given, and the append methods always go
 * straight to the wrapped writer without any check.
 */
package com.calrario.common.xml;

import com.calrario.common.XTMLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Arrays;

import org.apache.xerces.util.XMLChar;

/**
 * Wrapper class for OutputStreamWriter which converts non-encodable characters to character entity representation.
 */
public class EntityEncodingOutputStreamWriter extends Writer {

	private static XTMLogger logger = new XTMLogger(EntityEncodingOutputStreamWriter.class);

	private static final String CHAR_ENTITY_PREFIX = "&#x";
	private static final String CHAR_ENTITY_SUFFIX = ";";
	
	private OutputStreamWriter wrappedWriter;
	/**
	 * Used only for canEncode queries; a CharsetEncoder is not safe for concurrent use, so neither
	 * is this writer.
	 */
	private CharsetEncoder encoder;
	/** High surrogate received by write(int) and not yet written; 0 when none is pending. */
	private char pendingHighSurrogate;
	
	public EntityEncodingOutputStreamWriter(OutputStream out, String charsetName) throws UnsupportedEncodingException {
		wrappedWriter = new OutputStreamWriter(out, charsetName);
		encoder = Charset.forName(charsetName).newEncoder();
	}

	@Override
	public void write(char[] cbuf) throws IOException {
		writePendingHighSurrogate();
		// encodeInvalidCharacters copies every character into the builder, so when anything
		// changed the builder holds the complete replacement text.
		StringBuilder modifiedStrBuilder = new StringBuilder();
		boolean isSomethingChanged = encodeInvalidCharacters(cbuf, modifiedStrBuilder);
		if (isSomethingChanged) {
			String modifiedStr = modifiedStrBuilder.toString();
			wrappedWriter.write(modifiedStr);
		} else {
			// If nothing changed, just pass the original data to the wrapped writer, for better performance.
			wrappedWriter.write(cbuf);
		}
	}
	
	@Override
	public void write(char[] cbuf, int off, int len) throws IOException {
		writePendingHighSurrogate();
		/* Don't modify given arrays. Character entities could replace a single character in the given array, and the
		 * writer doesn't know what to compute with rest of data ( with the original offset and length). 
		 */
		char[] actualCbuf = Arrays.copyOfRange(cbuf, off, off + len);
		StringBuilder modifiedStrBuilder = new StringBuilder();
		boolean isSomethingChanged = encodeInvalidCharacters(actualCbuf, modifiedStrBuilder);
		
		if (isSomethingChanged) {
			int newLen = modifiedStrBuilder.length();
			// Get the prefix ( data before the given offset)
			char[] prefixCbuf = Arrays.copyOfRange(cbuf, 0, off);
			// The data are surely already converted to string: Prepend the prefix at the beginning.
			modifiedStrBuilder.insert(0, new String(prefixCbuf));
			// Get the suffix ( data after last written character )
			char[] suffixCbuf = Arrays.copyOfRange(cbuf, off+len, cbuf.length);
			// The data are surely already converted to string: Append the suffix at the end.
			modifiedStrBuilder.append(new String(suffixCbuf));
			
			String modifiedStr = modifiedStrBuilder.toString();
			
			// The offset remains the same & length is given by new length
			wrappedWriter.write(modifiedStr, off, newLen);
		} else {
			// If nothing changed, just pass the original data to the wrapped writer, for better performance.
			wrappedWriter.write(cbuf, off, len);
		}
	}

	@Override
	public void write(String str) throws IOException {
		write(str.toCharArray());
	}
	
	@Override
	public void write(String str, int off, int len) throws IOException {
		write(str.toCharArray(), off, len);
	}
	
	@Override
	public void write(int c) throws IOException {
		if (pendingHighSurrogate != 0 && c >= 0 && c <= Character.MAX_VALUE && Character.isLowSurrogate((char)c)) {
			char high = pendingHighSurrogate;
			pendingHighSurrogate = 0;
			String pair = new String(new char[] {high, (char)c});
			if (encoder.canEncode(pair)) {
				wrappedWriter.write(pair);
			} else {
				wrappedWriter.write(CHAR_ENTITY_PREFIX + Integer.toHexString(Character.toCodePoint(high, (char)c)) + CHAR_ENTITY_SUFFIX);
			}
			return;
		}
		writePendingHighSurrogate();
		if (c >= 0 && c <= Character.MAX_VALUE && encoder != null && Character.isHighSurrogate((char)c)) {
			pendingHighSurrogate = (char)c;
			return;
		}
		// Only values that fit in a char are checked; for example 0x1122 with an ASCII charset is
		// written as "&#x1122;".
		if (c >= 0 && c <= Character.MAX_VALUE && encoder !=null && !encoder.canEncode((char)c)) {
			StringBuilder modifiedStrBuilder = new StringBuilder();
			
			modifiedStrBuilder.append(CHAR_ENTITY_PREFIX);
			modifiedStrBuilder.append(Integer.toHexString(c));
			modifiedStrBuilder.append(CHAR_ENTITY_SUFFIX);
			wrappedWriter.write(modifiedStrBuilder.toString());
		} else {
			// Encodable characters and values outside the char range are passed on unchanged.
			wrappedWriter.write(c);
		}
	}
	
	@Override
	public void close() throws IOException {
		writePendingHighSurrogate();
		wrappedWriter.close();
	}
	
	@Override
	public void flush() throws IOException {
		writePendingHighSurrogate();
		wrappedWriter.flush();
	}
	
	@Override
	public Writer append(char c) throws IOException {
		writePendingHighSurrogate();
		// Skips the entity conversion, so characters appended here reach the charset encoder
		// unchanged.
		return wrappedWriter.append(c);
	}

	@Override
	public Writer append(CharSequence csq) throws IOException {
		writePendingHighSurrogate();
		return wrappedWriter.append(csq);
	}

	
	@Override
	public Writer append(CharSequence csq, int start, int end) throws IOException {
		writePendingHighSurrogate();
		return wrappedWriter.append(csq, start, end);
	}

	private void writePendingHighSurrogate() throws IOException {
		if (pendingHighSurrogate != 0) {
			int high = pendingHighSurrogate;
			pendingHighSurrogate = 0;
			wrappedWriter.write(CHAR_ENTITY_PREFIX + Integer.toHexString(high) + CHAR_ENTITY_SUFFIX);
		}
	}

	private boolean encodeInvalidCharacters(char[] characters, StringBuilder modifiedStrBuilder) {
		// Append the replaced characters to built string when necessary
		boolean encodingPerformed = false;
		if (encoder != null ) {
			int actualStrLength = characters.length;
			for(int index=0; index < actualStrLength; index++) {
				char character = characters[index];
				int characterAsInt = character;
				
				if (!encoder.canEncode(character)) {
					encodingPerformed = true;
					modifiedStrBuilder.append(CHAR_ENTITY_PREFIX);

					if (!XMLChar.isValid(characterAsInt) && index < actualStrLength - 1 &&
							XMLChar.isHighSurrogate(characterAsInt) ) {
						char nextCharacter = characters[index+1];
						if (XMLChar.isLowSurrogate(nextCharacter)) {
							// Combine the high surrogate with given low surrogate.
							characterAsInt=XMLChar.supplemental(character, nextCharacter);
							// Move the index to skip over the additional low surrogate.
							index++;
						}
					}
					
					modifiedStrBuilder.append(Integer.toHexString(characterAsInt));
					modifiedStrBuilder.append(CHAR_ENTITY_SUFFIX);
				} else {
					modifiedStrBuilder.append(character);
				}
			}
		}
		return encodingPerformed;	
	}
	
	/**
	 * Writes a small UTF-16 document holding non-ASCII characters and a surrogate pair through
	 * XMLStreamWriterFullyClosable and prints the decoded output.
	 */
	public static void main(String[] args) {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		try {
			String encoding = "UTF-16";
			XMLStreamWriterFullyClosable writer = new XMLStreamWriterFullyClosable(os, encoding);
			writer.writeStartDocument(encoding, "1.0");
			writer.writeStartElement("root");
			writer.writeCharacters("Text \u65e5\u672c \uDBC0\uDC85");
			writer.writeEndElement();
			writer.writeEndDocument();
			writer.flush();
			writer.close();
			
			String output = new String(os.toByteArray(), encoding);
			System.out.println(output);
		} catch(Exception e) {
			logger.errorFull(e);
		}
	}

}
