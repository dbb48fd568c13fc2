/*
 * Plain data holders for a listing of translation systems. Each system carries an id, a domain,
 * title and description texts, source and target languages (each a code plus a localized name) and
 * key/value metadata entries. Only getStatus has logic: it derives the system status from the
 * metadata entry keyed "status".
 */
package com.calrario.webappcommon.machinetranslation.letsmt.to;

import java.util.List;
import java.util.Optional;

public class LetsMtSystemList {

	public List<LetsMtSystem> System;

	public static class LetsMtSystem {
		public LetsMtSystemDescription Description;
		public String Domain;
		public String ID;
		public List<LetsMtSystemMetadata> Metadata;
		public LetsMtSystemLanguage SourceLanguage;
		public LetsMtSystemLanguage TargetLanguage;
		public LetsMtSystemDescription Title;

		private String status;

		/**
		 * Finds the first metadata entry whose Key is exactly "status" and caches its Value. With
		 * no such entry the cache holds "", so the search never runs twice. Once a value is
		 * cached, later changes to Metadata are not seen.
		 */
		public String getStatus() {
			if (status == null) {
				Optional<LetsMtSystemMetadata> systemStatus = Metadata.stream().filter(m -> "status".equals(m.Key)).findFirst();
				if (systemStatus.isPresent()) {
					status = systemStatus.get().Value;
				} else {
					status = "";
				}
			}
			return status;
		}

		@Override
		public String toString() {
			return "LetsMtSystem [Domain=" + Domain + ", ID=" + ID + ", SourceLanguage=" + SourceLanguage + ", TargetLanguage=" + TargetLanguage + "]";
		}
	}

	public static class LetsMtSystemDescription {
		public String Language;
		public String Text;

		@Override
		public String toString() {
			return "LetsMtSystemDescription [Language=" + Language + ", Text=" + Text + "]";
		}
	}

	public static class LetsMtSystemMetadata {
		public String Key;
		public String Value;

		@Override
		public String toString() {
			return "LetsMtSystemMetadata [Key=" + Key + ", Value=" + Value + "]";
		}
	}

	public static class LetsMtSystemLanguage {
		public String Code;
		public LetsMtSystemDescription Name;

		@Override
		public String toString() {
			return "LetsMtSystemLanguage [Code=" + Code + ", Name=" + Name + "]";
		}
	}

	@Override
	public String toString() {
		return "LetsMtSystemList [System=" + System + "]";
	}
}
