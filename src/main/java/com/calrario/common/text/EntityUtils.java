/*
 * Decodes character references in text: decimal forms like &#160;, hex forms like &#x00a0;, and
 * the named entities held in MAPPING. The static block fills MAPPING first and then compiles
 * ENTITY_PATTERN from its keys, so the pattern recognises exactly the names in the map.
 * decodeEntities finds each match of ENTITY_PATTERN and hands its text to decodeEntity, which asks
 * mapEntityToCodePoint for a code point and turns it into a string. All state is static and is set
 * during class initialisation; afterwards the methods only read it.
 */
package com.calrario.common.text;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class EntityUtils {

    /**
     * Group 1 holds the text between & and ;, group 2 a decimal reference, group 3 a hex reference
     * (lowercase x only, hex digits of either case) and group 4 a named one. Digit runs have no
     * length limit, so a match can carry a number too large for an int.
     */
    public static final Pattern ENTITY_PATTERN;

    /**
     * Keyed by entity name without the & and ;, case-sensitive, so "Sigma" and "sigma" are
     * separate entries. Every value is below 65536 and so fits in one char; a code point above
     * that cannot be held as a value in this map.
     */
    private static final Map<String, Character> MAPPING = new HashMap<>();

    static {
        // The order of these puts does not matter, because the pattern is built from the whole key
        // set afterwards; adding a name here is enough for both matching and lookup. Keys are
        // joined into the regex unquoted, so a new name must consist only of letters and digits to
        // be matched literally.
        MAPPING.put("quot", '"');
        MAPPING.put("amp", '&');
        MAPPING.put("apos", '\'');
        MAPPING.put("lt", '<');
        MAPPING.put("gt", '>');
        MAPPING.put("nbsp", (char)160);
        MAPPING.put("iexcl", (char)161);
        MAPPING.put("cent", (char)162);
        MAPPING.put("pound", (char)163);
        MAPPING.put("curren", (char)164);
        MAPPING.put("yen", (char)165);
        MAPPING.put("brvbar", (char)166);
        MAPPING.put("sect", (char)167);
        MAPPING.put("uml", (char)168);
        MAPPING.put("copy", (char)169);
        MAPPING.put("ordf", (char)170);
        MAPPING.put("laquo", (char)171);
        MAPPING.put("not", (char)172);
        MAPPING.put("shy", (char)173);
        MAPPING.put("reg", (char)174);
        MAPPING.put("macr", (char)175);
        MAPPING.put("deg", (char)176);
        MAPPING.put("plusmn", (char)177);
        MAPPING.put("sup2", (char)178);
        MAPPING.put("sup3", (char)179);
        MAPPING.put("acute", (char)180);
        MAPPING.put("micro", (char)181);
        MAPPING.put("para", (char)182);
        MAPPING.put("middot", (char)183);
        MAPPING.put("cedil", (char)184);
        MAPPING.put("sup1", (char)185);
        MAPPING.put("ordm", (char)186);
        MAPPING.put("raquo", (char)187);
        MAPPING.put("frac14", (char)188);
        MAPPING.put("frac12", (char)189);
        MAPPING.put("frac34", (char)190);
        MAPPING.put("iquest", (char)191);
        MAPPING.put("Agrave", (char)192);
        MAPPING.put("Aacute", (char)193);
        MAPPING.put("Acirc", (char)194);
        MAPPING.put("Atilde", (char)195);
        MAPPING.put("Auml", (char)196);
        MAPPING.put("Aring", (char)197);
        MAPPING.put("AElig", (char)198);
        MAPPING.put("Ccedil", (char)199);
        MAPPING.put("Egrave", (char)200);
        MAPPING.put("Eacute", (char)201);
        MAPPING.put("Ecirc", (char)202);
        MAPPING.put("Euml", (char)203);
        MAPPING.put("Igrave", (char)204);
        MAPPING.put("Iacute", (char)205);
        MAPPING.put("Icirc", (char)206);
        MAPPING.put("Iuml", (char)207);
        MAPPING.put("ETH", (char)208);
        MAPPING.put("Ntilde", (char)209);
        MAPPING.put("Ograve", (char)210);
        MAPPING.put("Oacute", (char)211);
        MAPPING.put("Ocirc", (char)212);
        MAPPING.put("Otilde", (char)213);
        MAPPING.put("Ouml", (char)214);
        MAPPING.put("times", (char)215);
        MAPPING.put("Oslash", (char)216);
        MAPPING.put("Ugrave", (char)217);
        MAPPING.put("Uacute", (char)218);
        MAPPING.put("Ucirc", (char)219);
        MAPPING.put("Uuml", (char)220);
        MAPPING.put("Yacute", (char)221);
        MAPPING.put("THORN", (char)222);
        MAPPING.put("szlig", (char)223);
        MAPPING.put("agrave", (char)224);
        MAPPING.put("aacute", (char)225);
        MAPPING.put("acirc", (char)226);
        MAPPING.put("atilde", (char)227);
        MAPPING.put("auml", (char)228);
        MAPPING.put("aring", (char)229);
        MAPPING.put("aelig", (char)230);
        MAPPING.put("ccedil", (char)231);
        MAPPING.put("egrave", (char)232);
        MAPPING.put("eacute", (char)233);
        MAPPING.put("ecirc", (char)234);
        MAPPING.put("euml", (char)235);
        MAPPING.put("igrave", (char)236);
        MAPPING.put("iacute", (char)237);
        MAPPING.put("icirc", (char)238);
        MAPPING.put("iuml", (char)239);
        MAPPING.put("eth", (char)240);
        MAPPING.put("ntilde", (char)241);
        MAPPING.put("ograve", (char)242);
        MAPPING.put("oacute", (char)243);
        MAPPING.put("ocirc", (char)244);
        MAPPING.put("otilde", (char)245);
        MAPPING.put("ouml", (char)246);
        MAPPING.put("divide", (char)247);
        MAPPING.put("oslash", (char)248);
        MAPPING.put("ugrave", (char)249);
        MAPPING.put("uacute", (char)250);
        MAPPING.put("ucirc", (char)251);
        MAPPING.put("uuml", (char)252);
        MAPPING.put("yacute", (char)253);
        MAPPING.put("thorn", (char)254);
        MAPPING.put("yuml", (char)255);
        MAPPING.put("OElig", (char)338);
        MAPPING.put("oelig", (char)339);
        MAPPING.put("Scaron", (char)352);
        MAPPING.put("scaron", (char)353);
        MAPPING.put("Yuml", (char)376);
        MAPPING.put("fnof", (char)402);
        MAPPING.put("circ", (char)710);
        MAPPING.put("tilde", (char)732);
        MAPPING.put("Alpha", (char)913);
        MAPPING.put("Beta", (char)914);
        MAPPING.put("Gamma", (char)915);
        MAPPING.put("Delta", (char)916);
        MAPPING.put("Epsilon", (char)917);
        MAPPING.put("Zeta", (char)918);
        MAPPING.put("Eta", (char)919);
        MAPPING.put("Theta", (char)920);
        MAPPING.put("Iota", (char)921);
        MAPPING.put("Kappa", (char)922);
        MAPPING.put("Lambda", (char)923);
        MAPPING.put("Mu", (char)924);
        MAPPING.put("Nu", (char)925);
        MAPPING.put("Xi", (char)926);
        MAPPING.put("Omicron", (char)927);
        MAPPING.put("Pi", (char)928);
        MAPPING.put("Rho", (char)929);
        MAPPING.put("Sigma", (char)931);
        MAPPING.put("Tau", (char)932);
        MAPPING.put("Upsilon", (char)933);
        MAPPING.put("Phi", (char)934);
        MAPPING.put("Chi", (char)935);
        MAPPING.put("Psi", (char)936);
        MAPPING.put("Omega", (char)937);
        MAPPING.put("alpha", (char)945);
        MAPPING.put("beta", (char)946);
        MAPPING.put("gamma", (char)947);
        MAPPING.put("delta", (char)948);
        MAPPING.put("epsilon", (char)949);
        MAPPING.put("zeta", (char)950);
        MAPPING.put("eta", (char)951);
        MAPPING.put("theta", (char)952);
        MAPPING.put("iota", (char)953);
        MAPPING.put("kappa", (char)954);
        MAPPING.put("lambda", (char)955);
        MAPPING.put("mu", (char)956);
        MAPPING.put("nu", (char)957);
        MAPPING.put("xi", (char)958);
        MAPPING.put("omicron", (char)959);
        MAPPING.put("pi", (char)960);
        MAPPING.put("rho", (char)961);
        MAPPING.put("sigmaf", (char)962);
        MAPPING.put("sigma", (char)963);
        MAPPING.put("tau", (char)964);
        MAPPING.put("upsilon", (char)965);
        MAPPING.put("phi", (char)966);
        MAPPING.put("chi", (char)967);
        MAPPING.put("psi", (char)968);
        MAPPING.put("omega", (char)969);
        MAPPING.put("thetasym", (char)977);
        MAPPING.put("upsih", (char)978);
        MAPPING.put("piv", (char)982);
        MAPPING.put("ensp", (char)8194);
        MAPPING.put("emsp", (char)8195);
        MAPPING.put("thinsp", (char)8201);
        MAPPING.put("zwnj", (char)8204);
        MAPPING.put("zwj", (char)8205);
        MAPPING.put("lrm", (char)8206);
        MAPPING.put("rlm", (char)8207);
        MAPPING.put("ndash", (char)8211);
        MAPPING.put("mdash", (char)8212);
        MAPPING.put("horbar", (char)8213);
        MAPPING.put("lsquo", (char)8216);
        MAPPING.put("rsquo", (char)8217);
        MAPPING.put("sbquo", (char)8218);
        MAPPING.put("ldquo", (char)8220);
        MAPPING.put("rdquo", (char)8221);
        MAPPING.put("bdquo", (char)8222);
        MAPPING.put("dagger", (char)8224);
        MAPPING.put("Dagger", (char)8225);
        MAPPING.put("bull", (char)8226);
        MAPPING.put("hellip", (char)8230);
        MAPPING.put("permil", (char)8240);
        MAPPING.put("prime", (char)8242);
        MAPPING.put("Prime", (char)8243);
        MAPPING.put("lsaquo", (char)8249);
        MAPPING.put("rsaquo", (char)8250);
        MAPPING.put("oline", (char)8254);
        MAPPING.put("frasl", (char)8260);
        MAPPING.put("euro", (char)8364);
        MAPPING.put("image", (char)8465);
        MAPPING.put("weierp", (char)8472);
        MAPPING.put("real", (char)8476);
        MAPPING.put("trade", (char)8482);
        MAPPING.put("alefsym", (char)8501);
        MAPPING.put("larr", (char)8592);
        MAPPING.put("uarr", (char)8593);
        MAPPING.put("rarr", (char)8594);
        MAPPING.put("darr", (char)8595);
        MAPPING.put("harr", (char)8596);
        MAPPING.put("crarr", (char)8629);
        MAPPING.put("lArr", (char)8656);
        MAPPING.put("uArr", (char)8657);
        MAPPING.put("rArr", (char)8658);
        MAPPING.put("dArr", (char)8659);
        MAPPING.put("hArr", (char)8660);
        MAPPING.put("forall", (char)8704);
        MAPPING.put("part", (char)8706);
        MAPPING.put("exist", (char)8707);
        MAPPING.put("empty", (char)8709);
        MAPPING.put("nabla", (char)8711);
        MAPPING.put("isin", (char)8712);
        MAPPING.put("notin", (char)8713);
        MAPPING.put("ni", (char)8715);
        MAPPING.put("prod", (char)8719);
        MAPPING.put("sum", (char)8721);
        MAPPING.put("minus", (char)8722);
        MAPPING.put("lowast", (char)8727);
        MAPPING.put("radic", (char)8730);
        MAPPING.put("prop", (char)8733);
        MAPPING.put("infin", (char)8734);
        MAPPING.put("ang", (char)8736);
        MAPPING.put("and", (char)8743);
        MAPPING.put("or", (char)8744);
        MAPPING.put("cap", (char)8745);
        MAPPING.put("cup", (char)8746);
        MAPPING.put("int", (char)8747);
        MAPPING.put("there4", (char)8756);
        MAPPING.put("sim", (char)8764);
        MAPPING.put("cong", (char)8773);
        MAPPING.put("asymp", (char)8776);
        MAPPING.put("ne", (char)8800);
        MAPPING.put("equiv", (char)8801);
        MAPPING.put("le", (char)8804);
        MAPPING.put("ge", (char)8805);
        MAPPING.put("sub", (char)8834);
        MAPPING.put("sup", (char)8835);
        MAPPING.put("nsub", (char)8836);
        MAPPING.put("sube", (char)8838);
        MAPPING.put("supe", (char)8839);
        MAPPING.put("oplus", (char)8853);
        MAPPING.put("otimes", (char)8855);
        MAPPING.put("perp", (char)8869);
        MAPPING.put("sdot", (char)8901);
        MAPPING.put("lceil", (char)8968);
        MAPPING.put("rceil", (char)8969);
        MAPPING.put("lfloor", (char)8970);
        MAPPING.put("rfloor", (char)8971);
        MAPPING.put("lang", (char)9001);
        MAPPING.put("rang", (char)9002);
        MAPPING.put("loz", (char)9674);
        MAPPING.put("spades", (char)9824);
        MAPPING.put("clubs", (char)9827);
        MAPPING.put("hearts", (char)9829);
        MAPPING.put("diams", (char)9830);
        MAPPING.put("lri", (char)8294);
        MAPPING.put("rli", (char)8295);
        MAPPING.put("pdi", (char)8297);

        // HashMap key order is unspecified, but the alternation order changes no result: for
        // "&sigmaf;" a try with "sigma" fails at the required ";" and the engine backtracks to
        // "sigmaf". So a name that is a prefix of another name still resolves correctly.
        String namedEntities = MAPPING.keySet().stream().collect(Collectors.joining("|"));
        // Compiled only after every put above; moving this line earlier would leave later names
        // unmatched. The numeric alternatives start with #, which no name does, so they never
        // compete with the named ones.
        ENTITY_PATTERN = Pattern.compile("&((#[0-9]+)|(#x[0-9A-Fa-f]+)|(" + namedEntities + "));");
    }

    /**
     * Expects the whole matched text including the leading & and trailing ;, as ENTITY_PATTERN
     * produces it; the first and last characters are dropped without being checked. Returns an
     * empty Optional only for an unknown name; the numeric forms either yield a value or throw.
     */
    public static Optional<Integer> mapEntityToCodePoint(String entity) {
        int length = entity.length();
        Integer codePoint;
        // A # in second place selects the numeric branches; charAt(2) then needs at least three
        // characters, which every pattern match has.
        if (length > 1 && entity.charAt(1) == '#') {
            // Only lowercase x is read as hex; "&#X41;" would fall to the decimal branch and fail
            // to parse, but ENTITY_PATTERN never matches that form.
            if (entity.charAt(2) == 'x') {
                String name = entity.substring(3, length - 1);
                // For "&#x00a0;" the substring from 3 to length-1 is "00a0", parsed in base 16 to
                // 160. A value above Integer.MAX_VALUE makes parseInt throw NumberFormatException,
                // which reaches the caller.
                codePoint = Integer.parseInt(name, 16);
            } else {
                String name = entity.substring(2, length - 1);
                // For "&#0931;" the substring is "0931"; leading zeros are ignored, giving 931.
                // Too many digits throw NumberFormatException, as in the hex case.
                codePoint = Integer.parseInt(name);
            }
        } else {
            // For "&nbsp;" the name is "nbsp", which MAPPING maps to 160.
            String name = entity.substring(1, length - 1);
            Character character = MAPPING.get(name);
            // Widens the Character to its int code point; a missing name leaves codePoint null,
            // which becomes an empty Optional below.
            codePoint = character != null ? (int)character : null;
        }
        return Optional.ofNullable(codePoint);
    }

    public static String decodeEntities(String text) {
        // PatternUtils.replace receives the pattern, the text and decodeEntity as the function
        // that produces each match's replacement.
        String decodedText = PatternUtils.replace(ENTITY_PATTERN, text, EntityUtils::decodeEntity);
        return decodedText;
    }

    /**
     * Returns the reference text unchanged when mapEntityToCodePoint finds no value, so the
     * caller's text is kept as it was.
     */
    public static String decodeEntity(String entity) {
        Optional<Integer> entityCodePoint;
        try {
            entityCodePoint = mapEntityToCodePoint(entity);
        } catch (NumberFormatException e) {
            entityCodePoint = Optional.empty();
        }
        // Character.toChars yields two chars (a surrogate pair) for a code point above 0xFFFF and
        // one char otherwise; a negative value or one above 0x10FFFF, such as from "&#1114112;",
        // is filtered out first and the reference text is kept.
        String decodedEntity = entityCodePoint
                .filter(Character::isValidCodePoint)
                .map(integer -> new String(Character.toChars(integer)))
                .orElse(entity);
        return decodedEntity;
    }
}
