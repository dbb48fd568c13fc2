/*
 * One phrase of a comment with the types that mark it (constant, added, deleted, ...). Equal when
 * text and types are equal.
 */
package com.calrario.common.comment.tos;

import com.calrario.common.comment.enums.CommentPhraseType;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CommentPhraseTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String phrase;
	/**
	 * Holds the caller's list itself, so changing that list afterwards changes this phrase's
	 * equality and hash.
	 */
	private List<CommentPhraseType> types;

	public CommentPhraseTO(String phrase, List<CommentPhraseType> types) {
		this.phrase = phrase;
		this.types = types;
	}

	public String getPhrase() {
		return phrase;
	}

	public void setPhrase(String phrase) {
		this.phrase = phrase;
	}

	public List<CommentPhraseType> getTypes() {
		return types;
	}

	@Override
	public int hashCode() {
		// Built from the same two fields as equals; setPhrase changes the hash, so do not call it
		// while the object is a key in a hash map or set.
		return Objects.hash(phrase, types);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// getClass rather than instanceof, so an instance of a subclass never equals an instance
		// of this class.
		if (obj == null || getClass() != obj.getClass())
			return false;
		CommentPhraseTO other = (CommentPhraseTO) obj;
		// Two null phrases or two null type lists count as equal; list equality depends on the
		// order of the types.
		return Objects.equals(phrase, other.phrase) && Objects.equals(types, other.types);
	}

	@Override
	public String toString() {
		return "CommentPhraseTO [phrase=" + phrase + ", types=" + types + "]";
	}
}
