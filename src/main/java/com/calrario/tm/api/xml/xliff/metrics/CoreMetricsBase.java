/*
 * Holds a flat set of integer counters (characters, units, words and whitespace) for each of
 * several text categories, plus totals and machine translation counts. Each counter has a plain
 * getter and setter, and nothing is computed or cross-checked between fields. As a JPA mapped
 * superclass, these fields are inherited as persistent state by entity subclasses. As a JAXB type,
 * its public getter/setter pairs become XML elements in the order fixed by propOrder. Only the
 * four machine translation counters are boxed, and they are normalized so that null never reaches
 * a caller.
 */
package com.calrario.tm.api.xml.xliff.metrics;

import java.io.Serializable;

import javax.persistence.MappedSuperclass;
import javax.xml.bind.annotation.XmlType;

@MappedSuperclass
@XmlType(propOrder = {"alphanumCharacters",
                      "alphanumUnits",
                      "alphanumWhiteSpaces",
                      "alphanumWords",

                      "exactMatchCharacters",
                      "exactMatchUnits",
                      "exactMatchWhiteSpaces",
                      "exactMatchWords",

                      "fuzzyForwardC1Characters",
                      "fuzzyForwardC1Units",
                      "fuzzyForwardC1WhiteSpaces",
                      "fuzzyForwardC1Words",

                      "fuzzyForwardC2Characters",
                      "fuzzyForwardC2Units",
                      "fuzzyForwardC2WhiteSpaces",
                      "fuzzyForwardC2Words",

                      "fuzzyForwardC3Characters",
                      "fuzzyForwardC3Units",
                      "fuzzyForwardC3WhiteSpaces",
                      "fuzzyForwardC3Words",

                      "fuzzyMatchC1Characters",
                      "fuzzyMatchC1Units",
                      "fuzzyMatchC1WhiteSpaces",
                      "fuzzyMatchC1Words",

                      "fuzzyMatchC2Characters",
                      "fuzzyMatchC2Units",
                      "fuzzyMatchC2WhiteSpaces",
                      "fuzzyMatchC2Words",

                      "fuzzyMatchC3Characters",
                      "fuzzyMatchC3Units",
                      "fuzzyMatchC3WhiteSpaces",
                      "fuzzyMatchC3Words",

                      "leveragedInheritedCharacters",
                      "leveragedInheritedUnits",
                      "leveragedInheritedWhiteSpaces",
                      "leveragedInheritedWords",

                      "leveragedTmCharacters",
                      "leveragedTmUnits",
                      "leveragedTmWhiteSpaces",
                      "leveragedTmWords",

                      "machineTranslationCharacters",
                      "machineTranslationUnits",
                      "machineTranslationWhitespaces",
                      "machineTranslationWords",

                      "measureCharacters",
                      "measureUnits",
                      "measureWhiteSpaces",
                      "measureWords",

                      "numericCharacters",
                      "numericUnits",
                      "numericWhiteSpaces",
                      "numericWords",

                      "punctuationCharacters",
                      "punctuationUnits",
                      "punctuationWhiteSpaces",
                      "punctuationWords",

                      "totalCharacters",
                      "totalPunctuationMarks",
                      "totalUnits",
                      "totalWhiteSpaces",
                      "totalWords"})
public class CoreMetricsBase implements Serializable
{
  // Each category keeps four independent counters: characters, units, words and whitespace. Being
  // primitive ints, they start at 0 on a new instance and can never be null. Being protected,
  // subclasses can write them directly and bypass the setters.
  protected int exactMatchCharacters;
  protected int exactMatchUnits;
  protected int exactMatchWords;
  protected int exactMatchWhiteSpaces;
  // The three fuzzy match bands, C1 to C3, are stored separately. Nothing here orders them or
  // requires their sum to match any total.
  protected int fuzzyMatchC1Characters;
  protected int fuzzyMatchC1Units;
  protected int fuzzyMatchC1Words;
  protected int fuzzyMatchC1WhiteSpaces;
  protected int fuzzyMatchC2Characters;
  protected int fuzzyMatchC2Units;
  protected int fuzzyMatchC2Words;
  protected int fuzzyMatchC2WhiteSpaces;
  protected int fuzzyMatchC3Characters;
  protected int fuzzyMatchC3Units;
  protected int fuzzyMatchC3Words;
  protected int fuzzyMatchC3WhiteSpaces;
  // Inherited and TM leveraged counts are kept apart. Neither is added into the other, nor into
  // the totals, by this class.
  protected int leveragedInheritedCharacters;
  protected int leveragedInheritedUnits;
  protected int leveragedInheritedWords;
  protected int leveragedInheritedWhiteSpaces;
  protected int leveragedTmCharacters;
  protected int leveragedTmUnits;
  protected int leveragedTmWords;
  protected int leveragedTmWhiteSpaces;
  // The fuzzy forward bands mirror the fuzzy match bands field for field, but are set and read
  // independently of them.
  protected int fuzzyForwardC1Characters;
  protected int fuzzyForwardC1Units;
  protected int fuzzyForwardC1Words;
  protected int fuzzyForwardC1WhiteSpaces;
  protected int fuzzyForwardC2Characters;
  protected int fuzzyForwardC2Units;
  protected int fuzzyForwardC2Words;
  protected int fuzzyForwardC2WhiteSpaces;
  protected int fuzzyForwardC3Characters;
  protected int fuzzyForwardC3Units;
  protected int fuzzyForwardC3Words;
  protected int fuzzyForwardC3WhiteSpaces;
  // The alphanumeric, numeric, measure and punctuation groups share the same four-counter layout,
  // so each group has the same accessor pattern below.
  protected int alphanumCharacters;
  protected int alphanumUnits;
  protected int alphanumWords;
  protected int alphanumWhiteSpaces;
  protected int numericCharacters;
  protected int numericUnits;
  protected int numericWords;
  protected int numericWhiteSpaces;
  protected int measureCharacters;
  protected int measureUnits;
  protected int measureWords;
  protected int measureWhiteSpaces;
  protected int punctuationCharacters;
  protected int punctuationUnits;
  protected int punctuationWords;
  protected int punctuationWhiteSpaces;
  // Totals are stored values, not derived ones. For example, calling setExactMatchWords(10) and
  // setFuzzyMatchC1Words(5) leaves totalWords unchanged, so whoever fills these counters must keep
  // the totals consistent.
  protected int totalCharacters;
  // totalPunctuationMarks has no matching units/words/whitespace trio. It is also separate from
  // punctuationCharacters, and each must be set on its own.
  protected int totalPunctuationMarks;
  protected int totalUnits;
  protected int totalWords;
  protected int totalWhiteSpaces;

  // These are wrapper types initialized to 0, so a new instance reads 0 and a missing XML element
  // leaves 0 in place, since the setter is never called. A null can still land in the field
  // through direct subclass or reflective assignment, which is why the getters below check for
  // null even though the setters never store it.
  protected Integer machineTranslationCharacters = 0;
  protected Integer machineTranslationUnits = 0;
  protected Integer machineTranslationWords = 0;
  protected Integer machineTranslationWhitespaces = 0;
  
  // Like every primitive accessor pair in this class, this reads or writes the field with no
  // validation. Negative values and values inconsistent with the totals are accepted as given.
  public int getExactMatchCharacters()
  {
    return exactMatchCharacters;
  }
  
  // Assigns the value as given. Nothing is recalculated elsewhere, so the totals keep their prior
  // values.
  public void setExactMatchCharacters(final int exactMatchCharacters)
  {
    this.exactMatchCharacters = exactMatchCharacters;
  }
  
  public int getExactMatchUnits()
  {
    return exactMatchUnits;
  }
  
  public void setExactMatchUnits(final int exactMatchUnits)
  {
    this.exactMatchUnits = exactMatchUnits;
  }
  
  public int getExactMatchWords()
  {
    return exactMatchWords;
  }
  
  public void setExactMatchWords(final int exactMatchWords)
  {
    this.exactMatchWords = exactMatchWords;
  }
  
  public int getExactMatchWhiteSpaces()
  {
    return exactMatchWhiteSpaces;
  }

  public void setExactMatchWhiteSpaces(final int exactMatchWhiteSpaces)
  {
    this.exactMatchWhiteSpaces = exactMatchWhiteSpaces;
  }
  
  // The fuzzy match accessors map one-to-one to fields. A maintainer who renames one must also
  // rename its propOrder entry, because JAXB matches by bean name.
  public int getFuzzyMatchC1Characters()
  {
    return fuzzyMatchC1Characters;
  }

  public void setFuzzyMatchC1Characters(final int fuzzyMatchC1Characters)
  {
    this.fuzzyMatchC1Characters = fuzzyMatchC1Characters;
  }

  public int getFuzzyMatchC1Units()
  {
    return fuzzyMatchC1Units;
  }

  public void setFuzzyMatchC1Units(final int fuzzyMatchC1Units)
  {
    this.fuzzyMatchC1Units = fuzzyMatchC1Units;
  }

  public int getFuzzyMatchC1Words()
  {
    return fuzzyMatchC1Words;
  }

  public void setFuzzyMatchC1Words(final int fuzzyMatchC1Words)
  {
    this.fuzzyMatchC1Words = fuzzyMatchC1Words;
  }

  public int getFuzzyMatchC1WhiteSpaces()
  {
    return fuzzyMatchC1WhiteSpaces;
  }

  public void setFuzzyMatchC1WhiteSpaces(final int fuzzyMatchC1WhiteSpaces)
  {
    this.fuzzyMatchC1WhiteSpaces = fuzzyMatchC1WhiteSpaces;
  }

  public int getFuzzyMatchC2Characters()
  {
    return fuzzyMatchC2Characters;
  }

  public void setFuzzyMatchC2Characters(final int fuzzyMatchC2Characters)
  {
    this.fuzzyMatchC2Characters = fuzzyMatchC2Characters;
  }

  public int getFuzzyMatchC2Units()
  {
    return fuzzyMatchC2Units;
  }

  public void setFuzzyMatchC2Units(final int fuzzyMatchC2Units)
  {
    this.fuzzyMatchC2Units = fuzzyMatchC2Units;
  }

  public int getFuzzyMatchC2Words()
  {
    return fuzzyMatchC2Words;
  }

  public void setFuzzyMatchC2Words(final int fuzzyMatchC2Words)
  {
    this.fuzzyMatchC2Words = fuzzyMatchC2Words;
  }

  public int getFuzzyMatchC2WhiteSpaces()
  {
    return fuzzyMatchC2WhiteSpaces;
  }

  public void setFuzzyMatchC2WhiteSpaces(final int fuzzyMatchC2WhiteSpaces)
  {
    this.fuzzyMatchC2WhiteSpaces = fuzzyMatchC2WhiteSpaces;
  }

  public int getFuzzyMatchC3Characters()
  {
    return fuzzyMatchC3Characters;
  }

  public void setFuzzyMatchC3Characters(final int fuzzyMatchC3Characters)
  {
    this.fuzzyMatchC3Characters = fuzzyMatchC3Characters;
  }

  public int getFuzzyMatchC3Units()
  {
    return fuzzyMatchC3Units;
  }

  public void setFuzzyMatchC3Units(final int fuzzyMatchC3Units)
  {
    this.fuzzyMatchC3Units = fuzzyMatchC3Units;
  }

  public int getFuzzyMatchC3Words()
  {
    return fuzzyMatchC3Words;
  }

  public void setFuzzyMatchC3Words(final int fuzzyMatchC3Words)
  {
    this.fuzzyMatchC3Words = fuzzyMatchC3Words;
  }

  public int getFuzzyMatchC3WhiteSpaces()
  {
    return fuzzyMatchC3WhiteSpaces;
  }

  public void setFuzzyMatchC3WhiteSpaces(final int fuzzyMatchC3WhiteSpaces)
  {
    this.fuzzyMatchC3WhiteSpaces = fuzzyMatchC3WhiteSpaces;
  }

  // The getter and setter names here produce the bean property leveragedInheritedCharacters, which
  // is the exact string listed in propOrder.
  public int getLeveragedInheritedCharacters()
  {
    return leveragedInheritedCharacters;
  }

  public void setLeveragedInheritedCharacters(final int leveragedInheritedCharacters)
  {
    this.leveragedInheritedCharacters = leveragedInheritedCharacters;
  }

  public int getLeveragedInheritedUnits()
  {
    return leveragedInheritedUnits;
  }

  public void setLeveragedInheritedUnits(final int leveragedInheritedUnits)
  {
    this.leveragedInheritedUnits = leveragedInheritedUnits;
  }

  public int getLeveragedInheritedWords()
  {
    return leveragedInheritedWords;
  }

  public void setLeveragedInheritedWords(final int leveragedInheritedWords)
  {
    this.leveragedInheritedWords = leveragedInheritedWords;
  }

  public int getLeveragedInheritedWhiteSpaces()
  {
    return leveragedInheritedWhiteSpaces;
  }

  public void setLeveragedInheritedWhiteSpaces(final int leveragedInheritedWhiteSpaces)
  {
    this.leveragedInheritedWhiteSpaces = leveragedInheritedWhiteSpaces;
  }

  // The Tm spelling in this accessor yields the property name leveragedTmCharacters, which must
  // stay in step with the propOrder entry.
  public int getLeveragedTmCharacters()
  {
    return leveragedTmCharacters;
  }

  public void setLeveragedTmCharacters(final int leveragedTmCharacters)
  {
    this.leveragedTmCharacters = leveragedTmCharacters;
  }

  public int getLeveragedTmUnits()
  {
    return leveragedTmUnits;
  }

  public void setLeveragedTmUnits(final int leveragedTmUnits)
  {
    this.leveragedTmUnits = leveragedTmUnits;
  }

  public int getLeveragedTmWords()
  {
    return leveragedTmWords;
  }

  public void setLeveragedTmWords(final int leveragedTmWords)
  {
    this.leveragedTmWords = leveragedTmWords;
  }

  public int getLeveragedTmWhiteSpaces()
  {
    return leveragedTmWhiteSpaces;
  }

  public void setLeveragedTmWhiteSpaces(final int leveragedTmWhiteSpaces)
  {
    this.leveragedTmWhiteSpaces = leveragedTmWhiteSpaces;
  }

  // The fuzzy forward accessors follow the same plain pattern. Setting a forward band never
  // touches the fuzzy match band with the same number.
  public int getFuzzyForwardC1Characters()
  {
    return fuzzyForwardC1Characters;
  }

  public void setFuzzyForwardC1Characters(final int fuzzyForwardC1Characters)
  {
    this.fuzzyForwardC1Characters = fuzzyForwardC1Characters;
  }

  public int getFuzzyForwardC1Units()
  {
    return fuzzyForwardC1Units;
  }

  public void setFuzzyForwardC1Units(final int fuzzyForwardC1Units)
  {
    this.fuzzyForwardC1Units = fuzzyForwardC1Units;
  }

  public int getFuzzyForwardC1Words()
  {
    return fuzzyForwardC1Words;
  }

  public void setFuzzyForwardC1Words(final int fuzzyForwardC1Words)
  {
    this.fuzzyForwardC1Words = fuzzyForwardC1Words;
  }

  public int getFuzzyForwardC1WhiteSpaces()
  {
    return fuzzyForwardC1WhiteSpaces;
  }

  public void setFuzzyForwardC1WhiteSpaces(final int fuzzyForwardC1WhiteSpaces)
  {
    this.fuzzyForwardC1WhiteSpaces = fuzzyForwardC1WhiteSpaces;
  }

  public int getFuzzyForwardC2Characters()
  {
    return fuzzyForwardC2Characters;
  }

  public void setFuzzyForwardC2Characters(final int fuzzyForwardC2Characters)
  {
    this.fuzzyForwardC2Characters = fuzzyForwardC2Characters;
  }

  public int getFuzzyForwardC2Units()
  {
    return fuzzyForwardC2Units;
  }

  public void setFuzzyForwardC2Units(final int fuzzyForwardC2Units)
  {
    this.fuzzyForwardC2Units = fuzzyForwardC2Units;
  }

  public int getFuzzyForwardC2Words()
  {
    return fuzzyForwardC2Words;
  }

  public void setFuzzyForwardC2Words(final int fuzzyForwardC2Words)
  {
    this.fuzzyForwardC2Words = fuzzyForwardC2Words;
  }

  public int getFuzzyForwardC2WhiteSpaces()
  {
    return fuzzyForwardC2WhiteSpaces;
  }

  public void setFuzzyForwardC2WhiteSpaces(final int fuzzyForwardC2WhiteSpaces)
  {
    this.fuzzyForwardC2WhiteSpaces = fuzzyForwardC2WhiteSpaces;
  }

  public int getFuzzyForwardC3Characters()
  {
    return fuzzyForwardC3Characters;
  }

  public void setFuzzyForwardC3Characters(final int fuzzyForwardC3Characters)
  {
    this.fuzzyForwardC3Characters = fuzzyForwardC3Characters;
  }

  public int getFuzzyForwardC3Units()
  {
    return fuzzyForwardC3Units;
  }

  public void setFuzzyForwardC3Units(final int fuzzyForwardC3Units)
  {
    this.fuzzyForwardC3Units = fuzzyForwardC3Units;
  }

  public int getFuzzyForwardC3Words()
  {
    return fuzzyForwardC3Words;
  }

  public void setFuzzyForwardC3Words(final int fuzzyForwardC3Words)
  {
    this.fuzzyForwardC3Words = fuzzyForwardC3Words;
  }

  public int getFuzzyForwardC3WhiteSpaces()
  {
    return fuzzyForwardC3WhiteSpaces;
  }

  public void setFuzzyForwardC3WhiteSpaces(final int fuzzyForwardC3WhiteSpaces)
  {
    this.fuzzyForwardC3WhiteSpaces = fuzzyForwardC3WhiteSpaces;
  }

  // The alphanumeric counters are plain stored values. Nothing checks them against the numeric,
  // measure or punctuation counts.
  public int getAlphanumCharacters()
  {
    return alphanumCharacters;
  }

  public void setAlphanumCharacters(final int alphanumCharacters)
  {
    this.alphanumCharacters = alphanumCharacters;
  }

  public int getAlphanumUnits()
  {
    return alphanumUnits;
  }

  public void setAlphanumUnits(final int alphanumUnits)
  {
    this.alphanumUnits = alphanumUnits;
  }

  public int getAlphanumWords()
  {
    return alphanumWords;
  }

  public void setAlphanumWords(final int alphanumWords)
  {
    this.alphanumWords = alphanumWords;
  }

  public int getAlphanumWhiteSpaces()
  {
    return alphanumWhiteSpaces;
  }

  public void setAlphanumWhiteSpaces(final int alphanumWhiteSpaces)
  {
    this.alphanumWhiteSpaces = alphanumWhiteSpaces;
  }

  public int getNumericCharacters()
  {
    return numericCharacters;
  }

  public void setNumericCharacters(final int numericCharacters)
  {
    this.numericCharacters = numericCharacters;
  }

  public int getNumericUnits()
  {
    return numericUnits;
  }

  public void setNumericUnits(final int numericUnits)
  {
    this.numericUnits = numericUnits;
  }

  public int getNumericWords()
  {
    return numericWords;
  }

  public void setNumericWords(final int numericWords)
  {
    this.numericWords = numericWords;
  }

  public int getNumericWhiteSpaces()
  {
    return numericWhiteSpaces;
  }

  public void setNumericWhiteSpaces(final int numericWhiteSpaces)
  {
    this.numericWhiteSpaces = numericWhiteSpaces;
  }

  public int getMeasureCharacters()
  {
    return measureCharacters;
  }

  public void setMeasureCharacters(final int measureCharacters)
  {
    this.measureCharacters = measureCharacters;
  }

  public int getMeasureUnits()
  {
    return measureUnits;
  }

  public void setMeasureUnits(final int measureUnits)
  {
    this.measureUnits = measureUnits;
  }

  public int getMeasureWords()
  {
    return measureWords;
  }

  public void setMeasureWords(final int measureWords)
  {
    this.measureWords = measureWords;
  }

  public int getMeasureWhiteSpaces()
  {
    return measureWhiteSpaces;
  }

  public void setMeasureWhiteSpaces(final int measureWhiteSpaces)
  {
    this.measureWhiteSpaces = measureWhiteSpaces;
  }

  public int getPunctuationCharacters()
  {
    return punctuationCharacters;
  }

  public void setPunctuationCharacters(final int punctuationCharacters)
  {
    this.punctuationCharacters = punctuationCharacters;
  }

  public int getPunctuationUnits()
  {
    return punctuationUnits;
  }

  public void setPunctuationUnits(final int punctuationUnits)
  {
    this.punctuationUnits = punctuationUnits;
  }

  public int getPunctuationWords()
  {
    return punctuationWords;
  }

  public void setPunctuationWords(final int punctuationWords)
  {
    this.punctuationWords = punctuationWords;
  }

  public int getPunctuationWhiteSpaces()
  {
    return punctuationWhiteSpaces;
  }

  public void setPunctuationWhiteSpaces(final int punctuationWhiteSpaces)
  {
    this.punctuationWhiteSpaces = punctuationWhiteSpaces;
  }

  // Returns the stored total as last set. It is not a sum over the category fields.
  public int getTotalCharacters()
  {
    return totalCharacters;
  }

  // Overwrites the total outright. Adjusting a category counter afterwards does not update this
  // value.
  public void setTotalCharacters(final int totalCharacters)
  {
    this.totalCharacters = totalCharacters;
  }

  public int getTotalPunctuationMarks()
  {
    return totalPunctuationMarks;
  }

  // This is independent of setPunctuationCharacters. Setting one leaves the other as it was.
  public void setTotalPunctuationMarks(final int totalPunctuationMarks)
  {
    this.totalPunctuationMarks = totalPunctuationMarks;
  }

  public int getTotalUnits()
  {
    return totalUnits;
  }

  public void setTotalUnits(final int totalUnits)
  {
    this.totalUnits = totalUnits;
  }

  public int getTotalWords()
  {
    return totalWords;
  }

  public void setTotalWords(final int totalWords)
  {
    this.totalWords = totalWords;
  }

  public int getTotalWhiteSpaces()
  {
    return totalWhiteSpaces;
  }

  public void setTotalWhiteSpaces(final int totalWhiteSpaces)
  {
    this.totalWhiteSpaces = totalWhiteSpaces;
  }

  // Substitutes 0 when the field is null, so callers always get a non-null value they can unbox
  // safely, and JAXB always marshals an element rather than omitting it. For example, a field
  // nulled by direct assignment reads as 0. In the ternary, the Integer and int branches mix, so
  // the non-null field is unboxed and the result is boxed again on return.
  public Integer getMachineTranslationCharacters()
  {
    return machineTranslationCharacters != null ? machineTranslationCharacters : 0;
  }

  // Maps null to 0 before storing, so setMachineTranslationCharacters(null) followed by the getter
  // yields 0. As a result, a null input and an explicit zero cannot be told apart afterwards.
  public void setMachineTranslationCharacters(final Integer machineTranslationCharacters)
  {
    this.machineTranslationCharacters = machineTranslationCharacters != null ? machineTranslationCharacters : 0;
  }

  // Same null-to-zero read as the characters getter. Once the getter has run, a caller sees no
  // difference between an unset field and a stored 0.
  public Integer getMachineTranslationUnits()
  {
    return machineTranslationUnits != null ? machineTranslationUnits : 0;
  }

  // Stores 0 for null input, so the field holds a non-null value after any call through this
  // setter.
  public void setMachineTranslationUnits(final Integer machineTranslationUnits)
  {
    this.machineTranslationUnits = machineTranslationUnits != null ? machineTranslationUnits : 0;
  }

  // Returns the stored word count, or 0 if the field was left null by direct assignment rather
  // than by the setter.
  public Integer getMachineTranslationWords()
  {
    return machineTranslationWords != null ? machineTranslationWords : 0;
  }

  // Normalizes null to 0 like the other machine translation setters. Non-null values, including
  // negatives, are stored as given.
  public void setMachineTranslationWords(final Integer machineTranslationWords)
  {
    this.machineTranslationWords = machineTranslationWords != null ? machineTranslationWords : 0;
  }

  // The property name derived here uses the lowercase "s" spelling, machineTranslationWhitespaces,
  // which is the form listed in propOrder. Renaming this method to the WhiteSpaces form would
  // break the JAXB mapping unless propOrder changes with it.
  public Integer getMachineTranslationWhitespaces()
  {
    return machineTranslationWhitespaces != null ? machineTranslationWhitespaces : 0;
  }

  // Null becomes 0, as with the other three machine translation setters. The field therefore never
  // holds null after this call.
  public void setMachineTranslationWhitespaces(final Integer machineTranslationWhitespaces)
  {
    this.machineTranslationWhitespaces = machineTranslationWhitespaces != null ? machineTranslationWhitespaces : 0;
  }
}
