/*
 * Stores a two-dimensional grid of boolean flags packed into shorts, sixteen columns per short,
 * with one short array per row. The constructor rounds the column count up to whole shorts. setBit
 * and getBit both use calcIndex and calcBitOffset to map a column to a short index and a bit
 * offset. They then change or test that bit through the matching MASK entry.
 */
package com.calrario.common;

import java.util.Arrays;

/**
 * Bitwise matrix class. The row can have multiple of 16 columns
 *
 */
public class BitMatrix {

	private static final int SHORT_SIZE = 16;
	/**
	 * Number of shorts per row, not number of columns.
	 */
	private int sizeX;
	private int sizeY;
	/**
	 * Indexed as matrix[row][shortIndex].
	 */
	private short[][] matrix;
	/**
	 * Each entry has a single bit set, starting from the high bit at index 0, so columns fill each
	 * short from its most significant end.
	 */
	private static final short[] MASK = { (short) 0x8000, (short) 0x4000, (short) 0x2000, (short) 0x1000,
			(short) 0x0800, (short) 0x0400, (short) 0x0200, (short) 0x0100, (short) 0x0080, (short) 0x0040,
			(short) 0x0020, (short) 0x0010, (short) 0x0008, (short) 0x0004, (short) 0x0002, (short) 0x0001 };

	public BitMatrix(final int x, final int y) {
		if (x < 0 || y < 0) {
			throw new IndexOutOfBoundsException(
					"Can't initialize matrix with the value not greater than 0 [" + x + "," + y + "].");
		}
		this.sizeY = y;
		// Example: x = 20 gives ceil(20 / 16) = 2 shorts per row, so columns 0 to 31 become
		// addressable, not just 0 to 19.
		this.sizeX = calcDimension(x);
		this.matrix = new short[this.sizeY][this.sizeX];
		for (int row = 0; row < this.sizeY; row++) {
			Arrays.fill(this.matrix[row], (short) 0);
		}
	}

	/**
	 * Function to set single bit
	 * 
	 * @param x
	 *            - column coordinate
	 * @param y
	 *            - row coordinate
	 * @param value
	 *            - bit value. if true -> 1
	 */
	public void setBit(final int x, final int y, final boolean value) {
		int index = calcIndex(x);
		short offset = calcBitOffset(x);
		// The bound is the rounded-up capacity sizeX * 16, not the column count passed in.
		// Example: setBit(17, y, v) gives index 1 and offset 1, so position 17 passes the check
		// since 17 < 32 for a 20-column matrix.
		if (index * SHORT_SIZE + offset >= this.sizeX * SHORT_SIZE || y >= this.sizeY) {
			throw new IndexOutOfBoundsException(
					"Array size is [" + this.sizeX + "," + this.sizeY + "] while requested [" + (index * SHORT_SIZE + offset) + "," + y + "]");
		}
		short oldValue = this.matrix[y][index];
		if (value) {
			// OR sets only the chosen bit and leaves the other fifteen as they were; the AND with
			// the inverted mask below clears only that bit.
			this.matrix[y][index] = (short) (oldValue | MASK[offset]);
		} else {
			this.matrix[y][index] = (short) (oldValue & ~MASK[offset]);
		}
	}

	/**
	 * @param x
	 *            - column coordinate
	 * @param y
	 *            - row coordinate
	 * @return value of the specific bit
	 */
	public boolean getBit(final int x, final int y) {
		int index = calcIndex(x);
		short offset = calcBitOffset(x);
		if (index * SHORT_SIZE + offset >= this.sizeX * SHORT_SIZE || y >= this.sizeY) {
			throw new IndexOutOfBoundsException(
					"Array size is [" + this.sizeX + "," + this.sizeY + "] while requested [" + (index * SHORT_SIZE + offset) + "," + y + "]");
		}
		// Masking keeps just the chosen bit, so equality with the mask means the bit is 1.
		return (this.matrix[y][index] & MASK[offset]) == MASK[offset];
	}

	protected int calcDimension(final int x) {
		// Rounds up so a partial last group of columns still gets a short; x = 0 gives 0 shorts.
		return (int) Math.ceil(x / (1.0 * SHORT_SIZE));
	}

	protected int calcIndex(final int x) {
		// Index of the short that holds column x; for example, x = 17 gives 1.
		return (int) Math.floor(x / (1.0 * SHORT_SIZE));
	}

	protected short calcBitOffset(final int x) {
		// Bit position of column x inside its short, 0 to 15 for non-negative x; for example, x =
		// 17 gives 1.
		return (short) (x % SHORT_SIZE);
	}
}
