package com.calrario.common.text.diff;

import java.util.LinkedList;

/**
 * Token diff: finds a longest common subsequence of two token arrays and describes the second as
 * edits of the first. Adjacent tokens of one operation are merged into one {@link Diff}; in a
 * changed region the deleted text comes before the inserted text, and the two are separated by an
 * equal single space so that the rendered diff reads as words. A whitespace token that both texts
 * share between replaced tokens stays inside the region, as an equal on each side.
 */
public class DiffMatchPatch {

	public enum Operation {
		DELETE, INSERT, EQUAL
	}

	public static class Diff {
		public Operation operation;
		public String text;

		public Diff(Operation operation, String text) {
			this.operation = operation;
			this.text = text;
		}

		@Override
		public String toString() {
			return "Diff(" + operation + ",\"" + text + "\")";
		}
	}

	public LinkedList<Diff> diff(String[] tokens1, String[] tokens2) {
		int n = tokens1.length;
		int m = tokens2.length;
		// lcs[i][j]: length of a longest common subsequence of tokens1[i..] and tokens2[j..]
		int[][] lcs = new int[n + 1][m + 1];
		for (int i = n - 1; i >= 0; i--) {
			for (int j = m - 1; j >= 0; j--) {
				lcs[i][j] = tokens1[i].equals(tokens2[j]) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
			}
		}
		LinkedList<Diff> diffs = new LinkedList<Diff>();
		LinkedList<Diff> deleted = new LinkedList<Diff>();
		LinkedList<Diff> inserted = new LinkedList<Diff>();
		StringBuilder equal = new StringBuilder();
		int i = 0;
		int j = 0;
		while (i < n || j < m) {
			if (i < n && j < m && tokens1[i].equals(tokens2[j])) {
				boolean nextChanged = (i + 1 < n || j + 1 < m) && !(i + 1 < n && j + 1 < m && tokens1[i + 1].equals(tokens2[j + 1]));
				if (!deleted.isEmpty() && !inserted.isEmpty() && nextChanged && tokens1[i].trim().isEmpty()) {
					append(deleted, Operation.EQUAL, tokens1[i]);
					append(inserted, Operation.EQUAL, tokens1[i]);
				} else {
					flushChanges(diffs, deleted, inserted);
					equal.append(tokens1[i]);
				}
				i++;
				j++;
			} else {
				flush(diffs, Operation.EQUAL, equal);
				if (j == m || (i < n && lcs[i + 1][j] >= lcs[i][j + 1])) {
					append(deleted, Operation.DELETE, tokens1[i++]);
				} else {
					append(inserted, Operation.INSERT, tokens2[j++]);
				}
			}
		}
		flushChanges(diffs, deleted, inserted);
		flush(diffs, Operation.EQUAL, equal);
		return diffs;
	}

	private static void append(LinkedList<Diff> side, Operation operation, String token) {
		if (!side.isEmpty() && side.getLast().operation == operation) {
			side.getLast().text += token;
		} else {
			side.add(new Diff(operation, token));
		}
	}

	private static void flushChanges(LinkedList<Diff> diffs, LinkedList<Diff> deleted, LinkedList<Diff> inserted) {
		diffs.addAll(deleted);
		if (!deleted.isEmpty() && !inserted.isEmpty()) {
			diffs.add(new Diff(Operation.EQUAL, " "));
		}
		diffs.addAll(inserted);
		deleted.clear();
		inserted.clear();
	}

	private static void flush(LinkedList<Diff> diffs, Operation operation, StringBuilder text) {
		if (text.length() > 0) {
			diffs.add(new Diff(operation, text.toString()));
			text.setLength(0);
		}
	}
}
