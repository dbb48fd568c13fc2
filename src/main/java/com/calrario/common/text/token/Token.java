/*
 * Classifies one slice of an input string into an integer type code and an optional subtype code,
 * using regular expressions and locale lookups. The patterns are static, compiled once on first
 * construction and shared by every instance. The main constructor checks the inclusive index
 * range, stores the substring, then runs defineTokenType. That method tries whitespace, currency,
 * symbol, entity reference and tag tests in a fixed order; any other token goes through the URL,
 * letter, number and punctuation checks, a measure check and the locale's subtype lists. Setters
 * and the used flag let later processing change a token without classifying it again.
 */
package com.calrario.common.text.token;

import com.calrario.common.locale.LocaleData;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Token {

  /**
   * Category code set by defineTokenType; stays 0 until then, or is given directly by the
   * four-argument constructor.
   */
  private int type = 0;
  /**
   * Refines type; 0 when no rule assigns one.
   */
  private int subType = 0;
  /**
   * Both indices are inclusive positions in the original input string.
   */
  private int startIndex = 0;
  private int endIndex = 0;
  private boolean used = false;
  private String token = null;

  //	service class variables
  static private volatile Pattern pAword = null;
  /**
   * pDigit and numDigit compile the same pattern; defineAlphanum uses one and defineNum the other.
   */
  static private Pattern pDigit = null;
  static private Pattern numDigit = null;
  static private Pattern numPunct = null;
  static private Pattern puncPunct = null;
  static private Pattern alphanum = null;
  static private Pattern eNumber = null;
  static private Pattern sNumber = null;
  static private Pattern startTag = null;
  static private Pattern endTag = null;
  static private Pattern emptyTag = null;
  static private Pattern comment = null;
  static private Pattern pINode = null;
  static private Pattern pCDATA = null;
  static private Pattern entity = null;
  static private Pattern attribute = null;
  static private Pattern notation = null;
  static private Pattern msNumber = null;
  static private Pattern meNumber = null;
  
  /**
   * Read only during classification, so changing it after construction does not reclassify the
   * token.
   */
  private boolean checkURL = true;

  
  public Token(LocaleData locale, String inputString, int startIndex, int endIndex)
      throws TokenException {
    this( locale, inputString, startIndex, endIndex, true );
  }
  
  public Token( LocaleData locale, String inputString, int startIndex, int endIndex, boolean checkURL )
		  throws TokenException {
	  this.checkURL = checkURL;
	  // The patterns are compiled lazily on first construction and shared by all instances; pAword
	  // is assigned last, so a non-null pAword means all are set.
	  if (pAword == null) {
		  compileRegExps();
	  }
	  // With inclusive indices both ends must lie in [0, length-1] and end must not precede start;
	  // for "abc", (0,2) gives "abc" and (0,3) throws.
	  if ((endIndex < startIndex) || (startIndex < 0)
			  || (startIndex >= inputString.length())
			  || (endIndex < 0) || (endIndex >= inputString.length())) {
		  throw new TokenException("FATAL ERROR from Token() - " + "Invalid start or end index");
	  } else {
		  this.token = inputString.substring(startIndex, endIndex + 1);
		  this.startIndex = startIndex;
		  this.endIndex = endIndex;
		  defineTokenType(locale, inputString, startIndex, endIndex);
	  }
  }

  /**
   * Skips classification and pattern compilation; subType stays 0 and the indices are not checked
   * against the text.
   */
  public Token(String token, int startIndex, int endIndex, int tokenType) {
    this.token = token;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.type = tokenType;
  }

  /**
   * The re-check inside the synchronized method stops a second compile when two threads race past
   * the unsynchronized null test.
   */
  private static synchronized void compileRegExps() {
    if (pAword != null) {
      return;
    }
    pDigit = Pattern.compile("\\p{Nd}");
    numDigit = Pattern.compile("\\p{Nd}");
    numPunct = Pattern.compile("[.,]");
    puncPunct = Pattern.compile("[\\p{P}\\p{InGeneralPunctuation}\u3000\u303F\u00F7\u00D7]");
    alphanum = Pattern.compile("^[\\p{Nd}\\p{L}]+");
    // Digit runs joined by single commas or periods and ending in a digit: "1,000.5" matches
    // whole, because the star gives back the last atomic "5" so the closing \p{Nd}+ can take it.
    // This pattern is anchored at the start, eNumber is not.
    sNumber = Pattern.compile("^(?>\\p{Nd}+[,.]?)*\\p{Nd}+");
    eNumber = Pattern.compile("(?>\\p{Nd}+[,.]?)*\\p{Nd}+");
    // startTag matches any "<...>" on one line, including end and empty tags, so defineNodeType
    // must test it last.
    startTag = Pattern.compile("^<.+>$");
    endTag = Pattern.compile("^</.+>$");
    emptyTag = Pattern.compile("^<.+/>$");
    comment = Pattern.compile("^<!--.+-->$");
    pINode = Pattern.compile("^<\\?.+\\?>$");
    pCDATA = Pattern.compile("^<!\\[CDATA\\[");
    entity = Pattern.compile("^<!ENTITY");
    attribute = Pattern.compile("^<!ATTLIST");
    notation = Pattern.compile("^<!NOTATION");
    msNumber = Pattern.compile("^(?>\\p{Nd}+[,.]?)*\\p{Nd}+");
    meNumber = Pattern.compile("(?>\\p{Nd}+[,.]?)*\\p{Nd}+");
    // Assigned last because the constructor's null test on this field stands for all patterns
    // being ready.
    pAword = Pattern.compile("[\\p{L}\\p{S}]");
  }

  /**
   * Whatever subtype classification chose is overwritten by newSubType.
   */
  Token(LocaleData locale, String inputString, int startIndex, int endIndex,
      int newSubType, boolean checkURL) throws TokenException {
    this(locale, inputString, startIndex, endIndex, checkURL );
    this.subType = newSubType;
  }

  /**
   * True for type 3 (number) and 7 (complex number) as set by defineNum.
   */
  public boolean isDecimal() {
    boolean numDec = false;
    if ((type == 3) || (type == 7)) {
      numDec = true;
    }
    return numDec;
  }

  public String getToken() {
    return this.token;
  }

  public int getType() {
    return this.type;
  }

  public int getSubType() {
    return this.subType;
  }

  /**
   * Tests subType 2, which defineTokenType sets when the locale lists the whole token as metric;
   * type 2 set by checkMeasure does not make this true.
   */
  public boolean isMeasure() {
    boolean measure = false;
    if (this.subType == 2) {
      measure = true;
    }

    return measure;
  }

  public boolean isPunctuation() {
    boolean punctuation = false;
    if (this.type == 4) {
      punctuation = true;
    }

    return punctuation;
  }

  public boolean isStopWord() {
    boolean stop = false;
    if (this.subType == 10) {
      stop = true;
    }

    return stop;
  }

  public boolean isSpace() {
    boolean space = false;
    if (this.type == 12) {
      space = true;
    }

    return space;
  }

  // setters
  public void setType(int newType) {
    this.type = newType;
  }

  public void setSubType(int newType) {
    this.subType = newType;
  }

  public void setToken(String inputString) {
    this.token = inputString;
  }

  // service functions
  private void defineTokenType(LocaleData locale, String theTokenString,
      int startIndex, int endIndex) {

    //check whether the token is a space
    String tokenString = theTokenString.substring(startIndex, endIndex + 1);
    // Currency must be tested before general symbols because \p{Sc} is part of \p{S}; both tests
    // match a single character only, so "$" gets 26 while "$$" falls through to the later checks.
    if (tokenString.matches("\\s+")
        || TextUtils.allSpaceChars(tokenString)) {
      this.type = 12;
    }
    //or a currency symbol
    else if (tokenString.matches("\\p{Sc}")) {
      this.type = 26;
    }
    //or a symbol or emoji
    else if (tokenString.matches("\\p{S}")) {
      this.type = 27;
    }
    // or an entity reference
    else if (tokenString.matches("&[^;]+;")) {
      this.type = 23;
      // Numeric character references such as "&#65;" or "&#x41;" get subtype 25; named ones such
      // as "&amp;" get 11.
      if (tokenString.matches("&#[0-9]+;|&#x[0-9a-fA-F]+;")) {
    	this.subType = 25;
      } else {
    	this.subType = 11;
      }
    } else if (tokenString.matches("%[^;]+;")) {
      // "%name;" forms share type 23 with "&...;" references but get subtype 24.
      this.type = 23;
      this.subType = 24;
    }
    // or a tag or node
    else if (tokenString.matches("<[^>]+>")) {
      // The brackets may not enclose another '>', so "<a>b>" is not treated as a node.
      defineNodeType(tokenString);
    }
    else {
      // a URL or some type of word; otherwise a word with one or more
      // non-alphanumeric characters
      if (!defineURL(tokenString) && !defineAlphanum(tokenString)
          && !defineNum(tokenString) && !definePunct(tokenString)) {
        this.type = 1;
      }
      // check the NameWord for possible measurement
      if( this.type == 1 ) {
    	  // Example: "5kg" is type 1 from defineAlphanum; here the leading "5" is split off and
    	  // the type becomes 2 if the locale calls "kg" metric, otherwise it stays 1 since two
    	  // letters are not more than two.
    	  checkMeasure(tokenString, startIndex, endIndex, locale);
      }
      // if a CJK language character then this is a name word.
      if (this.type == 1 && (LocaleUtils.isCJK(locale.getIANALocale()))) {
  	  // Runs after checkMeasure, so a measure (type 2) keeps its type even in a CJK locale.
  	  this.type = 6;	// name word
      }

      // check the NameWord/NotType for possible ordinal
      if (locale.isOrdinal(this.token)) {
        this.subType = 9; // ordinal
      } else if (locale.isMetric(this.token)) {
        this.subType = 2; // measure
      } else if (locale.isStopWord(this.token)) {
        this.subType = 10; // stop word
      }
    }

  }


	private boolean defineURL( String tok ) {
        boolean defined = false;
        if( checkURL ) {
      	  if(Tokens.checkURL(tok)){
      		this.type = 28; // URL
      		defined = true;
      	} 
        }
		return defined;
	}


	/**
	 * Sets type 6 for a token holding a letter or symbol and no decimal digit, with subtype 29 for
	 * one to four uppercase letters ("NATO" yes, "UNESCO" no). A mix of letters or symbols and
	 * digits gives type 1.
	 */
	private boolean defineAlphanum( String tok ) {
		Matcher mAword = pAword.matcher(tok);
		Matcher mDigit = pDigit.matcher(tok);
		boolean defined = false;
		if (mAword.find() && !mDigit.find()) {
			this.type = 6; // name word
			if(tok.length()<5 && tok.matches("[\\p{Lu}]+")){
				this.subType = 29;
			}
			defined = true;
		}
		else{
			// Both matchers already advanced; for "a1" a second find on mAword without reset would
			// search past 'a' and miss the only letter.
			mAword.reset();
			mDigit.reset();
			if( mAword.find(  ) && mDigit.find() ){
				this.type = 1;
				defined = true;
			}
      }
      return defined;
    }

  /**
   * A digit together with a '.' or ',' anywhere gives type 7 ("3.14"); digits without either give
   * type 3 ("42" and also "12-3").
   */
  private boolean defineNum( String tok ) {
    Matcher mDigit = numDigit.matcher(tok);
    Matcher mPunct = numPunct.matcher(tok);
    boolean defined = false;
    if (mDigit.find() && (mPunct.find())) {
      this.type = 7; // complex number
      defined = true;
    }
    else{
        mDigit.reset();
        mPunct.reset();
        if (mDigit.find() && (!mPunct.find())) {
          this.type = 3; // number
          defined = true;
        } 
    }
    return defined;
  }


  /**
   * One punctuation-class character anywhere, or one of the listed extra characters, is enough for
   * type 4.
   */
  private boolean definePunct( String tok ) {
    Matcher mPunct = puncPunct.matcher(tok);
    boolean defined = false;
    if (mPunct.find()) {
      this.type = 4; // punctuation
      defined = true;
    }
    return defined;
  }

	/**
	 * Reached only for type 1 tokens. A token starting with a number is tested on its remainder;
	 * otherwise "letters-separator-number" forms such as "abc-12" become name words when they hold
	 * more than two letters.
	 */
	private void checkMeasure(String tokenString, int startIndex, int endIndex, LocaleData locale) {
		Matcher sMatchNumber = msNumber.matcher( tokenString );
		if( sMatchNumber.find() ){
			//check if there is another number after the initial one
			String afterNumber = tokenString.substring(sMatchNumber.group(0).length()) ;
			Matcher matchNumber = meNumber.matcher( afterNumber );
			// A second number in the remainder, as in "5x10", leaves the type unchanged.
			if( !matchNumber.find() ){
				//if not see if the rest of the word is a metric
			  	if(locale.isMetric(afterNumber)){
				    this.type=2; // measure
				}
				else{
					// more than two letters after the number make it a word
					if(countLetters(afterNumber, 0, afterNumber.length()-1)>2)
				  		this.type = 6; // name word
				}
			}
			
		}
		else if( endNumericAlphnum( tokenString ) ){
			if(countLetters(tokenString, 0, tokenString.length()-1)>2)
		  		this.type = 6; // name word
		}
	}


	/**
	 * Counts over an inclusive range, so an empty string (end -1) gives 0; only uppercase and
	 * lowercase letter categories count, so titlecase, modifier and other letters such as CJK
	 * ideographs do not.
	 */
	private int countLetters(String tokenString, int startIndex, int endIndex) {
		int letters = 0;
		for(int i=startIndex; i<=endIndex;i++){
			char ch = tokenString.charAt(i);
		    int charType = Character.getType(ch);
		    if(charType==Character.LOWERCASE_LETTER||charType==Character.UPPERCASE_LETTER){
		    	letters++;
		    }
		}
		return letters;
	}


	/**
	 * True when a leading letter/digit run that does not start with a number is followed by one
	 * separator character of the listed punctuation kinds and then only a number; "abc-12" gives
	 * run "abc", separator '-' and number "12". At least two characters must follow the run.
	 */
	private boolean endNumericAlphnum(String tokenString) {
		boolean endNumAlp = false;
		Matcher matchAlphanum = alphanum.matcher(tokenString);
		if( matchAlphanum.find() ){
			String firstPart = tokenString.substring(0, matchAlphanum.group().length());
			Matcher matchFirstNumber = sNumber.matcher( firstPart );
			if( !matchFirstNumber.find() && (tokenString.length() - firstPart.length()>1)){
				// check that the separating character is appropriate
				int charType = Character.getType(tokenString.charAt(firstPart.length()));
				if(charType==Character.DASH_PUNCTUATION || charType==Character.END_PUNCTUATION|| charType==Character.START_PUNCTUATION || 
					charType==Character.CONNECTOR_PUNCTUATION||charType==Character.OTHER_PUNCTUATION || charType==Character.ENCLOSING_MARK){
					Matcher matchENumber = eNumber.matcher( tokenString.substring( firstPart.length() + 1) );
					if( matchENumber.matches() ) {
						endNumAlp = true;
					}
				}
			}
		}
		return endNumAlp;
	}


	/**
	 * All results get type 5. The specific markup forms are tested before the generic start tag,
	 * since "</x>", "<x/>" and comments also match startTag. Subtype 5 is left only for text
	 * startTag cannot match, such as a tag holding a line break.
	 */
	private void defineNodeType( String tokenString ) {
		Matcher mStartTag = startTag.matcher( tokenString );
		Matcher mEndTag = endTag.matcher( tokenString );
		Matcher mEmptyTag = emptyTag.matcher( tokenString );
		Matcher mComment = comment.matcher( tokenString );
		Matcher mPINode = pINode.matcher( tokenString );
		Matcher mCDATA = pCDATA.matcher( tokenString );
		Matcher mEntity = entity.matcher( tokenString );
		Matcher mAttribute = attribute.matcher( tokenString );
		Matcher mNotation = notation.matcher( tokenString );
		
		this.type = 5;
		
		if( mNotation.find() ){
			this.subType = 21;
		} else if( mAttribute.find() ){
			this.subType = 20;
		} else if( mEntity.find() ){
			// Declarations starting "<!ENTITY" share subtype 11 with named entity references.
			this.subType = 11;
		} else if( mCDATA.find() ){
			this.subType = 18;
		} else if( mPINode.find() ){
			this.subType = 17;
		} else if( mComment.find() ){
			this.subType = 16;
		} else if( mEmptyTag.find() ){
			this.subType = 15;
		} else if( mEndTag.find() ){
			this.subType = 14;
		} else if( mStartTag.find() ){
			this.subType = 13;
		} else {
			this.subType = 5;
		}
	}
	
	// whether the token has been used in token processing
	public boolean isUsed() {
		return used;
	}

	public void setUsed(boolean used) {
		this.used = used;
	}
	
	public int getStartIndex(){
		return this.startIndex;
	}
	
	public int getEndIndex(){
		return this.endIndex;
	}

	/**
	 * @return the checkURL
	 */
	public boolean isCheckURL() {
		return checkURL;
	}

	/**
	 * @param checkURL the checkURL to set
	 */
	public void setCheckURL(boolean checkURL) {
		this.checkURL = checkURL;
	}

}
