/*
 * Stores typed configuration entries in a table keyed by normalized, path-like names, and answers
 * typed lookups, fallback lookups and prefix or wildcard listings over them. Subclasses load
 * entries and pass each one to entryReady, which normalizes its name with cleanKey. Every reader
 * runs the same cleanKey on its argument, so "a=1/b" and "a/b" find the same entry. Strict getters
 * throw NotFoundException for a missing key, and IncompatibleTypeException, a subclass of it, when
 * the entry holds another type. The fallback and Silently variants build on the strict getters and
 * catch both cases; they differ only in whether they log a warning.
 */
package com.calrario.common.cfg;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.text.Collator;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * 设置上下文实现
 */
public abstract class GenericContext implements IRegistryContext, Serializable {
    private static final long serialVersionUID = -7909102534871699268L;

    /**
     * Static, so it is shared by all contexts and is not part of the serialized state.
     */
    private static XTMLogger logger = new XTMLogger(GenericContext.class);

    /** 包含配置项实体的HashTable */
    private final Hashtable<String, ContextEntry> entries =
            new Hashtable<String, ContextEntry>();

    /** 上下文ID */
    private final String contextId;

    /**
     * These are joined around the fallback in the warning, so a message M and fallback 5 log as "M
     * Fallback value 5 used instead.".
     */
    public static final String FALLBACK_VALUE = " Fallback value ";
    public static final String USED_INSTEAD = " used instead.";

    /**
     * Type names passed to the exceptions as the expected type and the found type; UNKNOWN is
     * reported when an entry holds none of the probed types.
     */
    public static final String STRING = "String";
    public static final String BOOLEAN = "Boolean";
    public static final String INTEGER = "Integer";
    public static final String DOUBLE = "Double";
    public static final String FLOAT = "Float";
    public static final String LONG = "Long";
    public static final String UNKNOWN = "unknown";

    /**
     * 默认构造器
     * @param contextId 上下文ID
     */
    public GenericContext(final String contextId) {
        // The id is kept as given and also serves as the context's string form.
        this.contextId = contextId;
    }

    public String toString() {
        return contextId;
    }
    /**
     * 返回上下文ID
     * @return 上下文ID
     */
    public String getContextId() { return this.contextId; }

    /**
     * 返回当前上下文的路径。若无路径返回null，例如对于内存中的上下文
     * @return 上下文路径
     */
    public String getContextPath() { return null; }

    /**
     * 判断当前上下文是否存在
     * @return 是否存在
     */
    public boolean exists() {
        boolean resp = false;
        // The result is whether a file or directory exists at the path the subclass reports.
        String path = getContextPath();
        if (path == null) return resp;
        File file = new File(path);
        resp = file.exists();

        return resp;
    }

    /**
     * 解析键名，将参数1的键名转换为普通键名
     * @param rawKey 原始键名
     * @return 标准键名
     */
    private String cleanKey(String rawKey) {
        // Drops index-1 markers: each "=1/" becomes "/" and a trailing "=1" is cut, so
        // "host=1/port=1" becomes "host/port". Other indexes stay, so "host=2/port" is unchanged;
        // this keeps the first occurrence and its unindexed form under one name.
        String key = rawKey.replaceAll("=1/", "/");
        if (key.endsWith("=1")) {
            key = key.substring(0, key.length() - 2);
        }
        return key;
    }

    /**
     * 判断字符串类型配置项是否存在
     * @param key 配置项key
     * @return 是否存在
     */
    public boolean isString(String key) throws NotFoundException {
        boolean result = false;
        // Reports whether the entry holds a String, not whether the key exists: a missing key
        // throws NotFoundException instead of returning false. The other is* methods follow the
        // same contract.
        ContextEntry entry = entries.get(cleanKey(key));
        if (entry != null) {
            if (entry.getString() != null) result = true;
            return result;
        } else  {
            throw new NotFoundException(this, STRING, key);
        }
    }

    /**
     * 判断整型类型配置项是否存在
     * @param key 配置项key
     * @return 是否存在
     */
    public boolean isInteger(String key) throws NotFoundException {
        boolean result = false;
        ContextEntry entry = entries.get(cleanKey(key));
        if (entry != null) {
            if (entry.getInteger() != null) result = true;
            return result;
        } else {
            throw new NotFoundException(this, INTEGER, key);
        }
    }

    /**
     * 判断双精度浮点类型配置项是否存在
     * @param key 配置项key
     * @return 是否存在
     */
    public boolean isDouble(String key) throws NotFoundException {
        boolean result = false;
        ContextEntry entry = entries.get(cleanKey(key));
        if (entry != null) {
            if (entry.getDouble() != null) result = true;
            return result;
        } else {
            throw new NotFoundException(this, DOUBLE, key);
        }
    }

    /**
     * 判断长整型类型配置项是否存在
     * @param key 配置项key
     * @return 是否存在
     */
    public boolean isLong(String key) throws NotFoundException {
        boolean result = false;
        ContextEntry entry = entries.get(cleanKey(key));
        if (entry != null) {
            if (entry.getLong() != null) result = true;
            return result;
        } else {
            throw new NotFoundException(this, LONG, key);
        }
    }

    /**
     * 判断布尔类型配置项是否存在
     * @param key 配置项key
     * @return 是否存在
     */
    public boolean isBoolean(String key) throws NotFoundException {
        boolean result = false;
        ContextEntry entry = entries.get(cleanKey(key));
        if (entry != null) {
            if (entry.getBoolean() != null) result = true;
            return result;
        } else {
            throw new NotFoundException(this, BOOLEAN, key);
        }
    }

    /**
     * 获取布尔类型配置项
     * @param key 配置项key
     * @return 配置项value
     */
    public boolean getBoolean(String key) throws NotFoundException {
        boolean result = false;
        ContextEntry entry = entries.get(cleanKey(key));
        if (entry != null) {
            // Only an entry whose Boolean slot is set qualifies; no conversion from the other
            // slots is tried.
            if (entry.getBoolean() != null) {
                result = entry.getBoolean();
            } else {
                // The found type names only the first set slot, checked in the order Integer,
                // Double, String, and is used for the message. IncompatibleTypeException extends
                // NotFoundException, so callers that catch the latter also receive type
                // mismatches.
                String found =
                        entry.getInteger() != null ? INTEGER :
                            entry.getDouble() != null ? DOUBLE :
                                entry.getString() != null ? STRING :
                                    UNKNOWN;
                throw new IncompatibleTypeException(this, BOOLEAN, found, key);
            }
            return result;
        } else {
            throw new NotFoundException(this, BOOLEAN, key);
        }
    }

    /**
     * 从当前配置中获取指定key的布尔值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public boolean getBoolean(String key, boolean fallback) {
        boolean result = fallback;

        // Missing keys and type mismatches both land here; each logs a warning and leaves the
        // fallback in place.
        try {
            result = getBoolean(key);
        } catch (NotFoundException nfe) {
            logger.warn(nfe.getMessage() + FALLBACK_VALUE + fallback +
                    USED_INSTEAD);
        }

        return result;
    }

    /**
     * 从当前配置中获取指定key的布尔值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public boolean getBooleanSilently(String key, boolean fallback) {
        boolean result = fallback;

        // Behaves like getBoolean(key, fallback), but logs nothing.
        try {
            result = getBoolean(key);
        } catch (NotFoundException nfe) {
            result = fallback;
        }

        return result;
    }

    /**
     * 从当前配置中获取key指定的布尔值，或secondKey指定的布尔值，两者都失败抛出异常
     * @param key 配置项key
     * @param secondKey 配置项secondKey
     * @return 配置项value
     */
    public boolean getBoolean(String key, String secondKey)
            throws NotFoundException {
        boolean value = false;

        try {
            // A failure on the first key, including a type mismatch, moves on to secondKey. A null
            // secondKey rethrows the first key's exception, and a failure on secondKey propagates
            // its own exception.
            value = getBoolean(key);
        } catch (NotFoundException e) {
            if (secondKey == null) throw e;
            value = getBoolean(secondKey);
        }

        return value;
    }

    /**
     * 从当前配置中获取key指定的布尔值，或secondKey指定的布尔值，或fallback规定的布尔值
     * @param key 配置项key
     * @param secondKey 配置项secondKey
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public boolean getBooleanSilently(String key, String secondKey, boolean fallback) {
        boolean value = false;

        try {
            // Tries key, then secondKey, through getBoolean(key, secondKey), and turns any
            // remaining failure into the fallback without logging.
            value = getBoolean(key, secondKey);
        } catch (NotFoundException e) {
            value = fallback;
        }

        return value;
    }

    /**
     * 获取双精度浮点类型配置项
     * @param key 配置项key
     * @return 配置项value
     */
    public double getDouble(String key) throws NotFoundException {
        double result = 0;
        ContextEntry entry = entries.get(cleanKey(key));
        if (entry != null) {
            // The mismatch message probes only Boolean and then String for the found type, so any
            // other held type is reported as UNKNOWN.
            if (entry.getDouble() != null) {
                result = entry.getDouble();
            } else {
                String found =
                        entry.getBoolean() != null ? BOOLEAN :
                            entry.getString() != null ? STRING :
                                UNKNOWN;
                throw new IncompatibleTypeException(this, DOUBLE, found, key);
            }
            return result;
        } else {
            throw new NotFoundException(this, DOUBLE, key);
        }
    }

    /**
     * 从当前配置中获取指定key的double值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public double getDouble(String key, double fallback) {
        double result = fallback;

        try {
            result = getDouble(key);
        } catch (NotFoundException nfe) {
            logger.warn(nfe.getMessage() + FALLBACK_VALUE + fallback +
                    USED_INSTEAD);
        }

        return result;
    }

    /**
     * 获取长整型类型配置项
     * @param key 配置项key
     * @return 配置项value
     */
    public long getLong(String key) throws NotFoundException {
        Long result = 0L;
        ContextEntry entry = entries.get(cleanKey(key));
        if (entry != null) {
            if (entry.getLong() != null) {
                result = entry.getLong();
            } else {
                String found =
                        entry.getBoolean() != null ? BOOLEAN :
                            entry.getString() != null ? STRING :
                                UNKNOWN;
                throw new IncompatibleTypeException(this, LONG, found, key);
            }
            return result;
        } else {
            throw new NotFoundException(this, LONG, key);
        }
    }

    /**
     * 从当前配置中获取指定key的long值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public long getLong(String key, Long fallback) {
        Long result = fallback;

        try {
            result = getLong(key);
        } catch (NotFoundException nfe) {
            logger.warn(nfe.getMessage() + FALLBACK_VALUE + fallback +
                    USED_INSTEAD);
        }

        return result;
    }

    /**
     * 从当前配置中获取指定key的long值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public Long getLongSilently(String key, Long fallback) {
        // Returns a boxed Long, so a null fallback comes back as null when the lookup fails.
        Long result = fallback;

        try {
            result = getLong(key);
        } catch (NotFoundException nfe) {
            result = fallback;
        }

        return result;
    }

    /**
     * 获取单精度浮点类型配置项
     * @param key 配置项key
     * @return 配置项value
     */
    public float getFloat(String key) throws NotFoundException {
        float result = 0;
        ContextEntry entry = entries.get(cleanKey(key));
        if (entry != null) {
            // Succeeds only when the entry's Float slot is non-null.
            if (entry.getFloat() != null) {
                result = entry.getFloat();
            } else {
                String found =
                        entry.getBoolean() != null ? BOOLEAN :
                            entry.getString() != null ? STRING :
                                UNKNOWN;
                throw new IncompatibleTypeException(this, FLOAT, found, key);
            }

            return result;
        } else {
            throw new NotFoundException(this, FLOAT, key);
        }
    }

    /**
     * 从当前配置中获取指定key的float值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public float getFloat(String key, float fallback) {
        float result = fallback;

        try {
            result = getFloat(key);
        } catch (NotFoundException nfe) {
            logger.warn(nfe.getMessage() + FALLBACK_VALUE + fallback +
                    USED_INSTEAD);
        }

        return result;
    }

    /**
     * 从当前配置中获取指定key的float值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public float getFloatSilently(String key, float fallback) {
        float result = fallback;

        try {
            result = getFloat(key);
        } catch (NotFoundException nfe) {
            result = fallback;
        }

        return result;
    }

    /**
     * 获取整型类型配置项
     * @param key 配置项key
     * @return 配置项value
     */
    public int getInteger(String key) throws NotFoundException {
        int result = 0;
        ContextEntry entry = entries.get(cleanKey(key));
        if (entry != null) {
            if (entry.getInteger() != null) {
                result = entry.getInteger();
            } else {
                String found =
                        entry.getBoolean() != null ? BOOLEAN :
                            entry.getDouble() != null ? DOUBLE :
                                entry.getString() != null ? STRING :
                                    UNKNOWN;
                throw new IncompatibleTypeException(this, INTEGER, found, key);
            }
            return result;
        } else {
            throw new NotFoundException(this, INTEGER, key);
        }
    }

    /**
     * 从当前配置中获取指定key的整型值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public int getInteger(String key, int fallback) {
        int result = fallback;

        try {
            result = getInteger(key);
        } catch (NotFoundException nfe) {
            logger.warn(nfe.getMessage() + FALLBACK_VALUE + fallback +
                    USED_INSTEAD);
        }

        return result;
    }

    /**
     * 从当前配置中获取指定key的整型值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public int getIntegerSilently(String key, int fallback) {
        int result = fallback;

        try {
            result = getInteger(key);
        } catch (NotFoundException nfe) {
            result = fallback;
        }

        return result;
    }

    /**
     * 获取String类型配置项
     * @param key 配置项key
     * @return 配置项value
     */
    public String getString(String key) throws NotFoundException {
        String result = null;
        ContextEntry entry = entries.get(cleanKey(key));
        if (entry != null) {
            // No conversion is done: an entry holding a number or a Boolean throws
            // IncompatibleTypeException, naming the first of Boolean, Integer or Double that is
            // set.
            if (entry.getString() != null) {
                result = entry.getString();
            } else {
                String found =
                        entry.getBoolean() != null ? BOOLEAN :
                            entry.getInteger() != null ? INTEGER :
                                entry.getDouble() != null ? DOUBLE :
                                    UNKNOWN;
                throw new IncompatibleTypeException(this, STRING, found, key);
            }

            return result;
        } else {
            throw new NotFoundException(this, STRING, key);
        }
    }

    /**
     * 从当前配置中获取指定key的字符串，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public String getString(String key, String fallback) {
        String result = fallback;

        try {
            result = getString(key);
        } catch (NotFoundException nfe) {
            logger.warn(nfe.getMessage() + FALLBACK_VALUE + fallback +
                    USED_INSTEAD);
        }

        return result;
    }

    /**
     * 从当前配置中获取指定key的字符串，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public String getStringSilently(String key, String fallback) {
        String result = fallback;

        try {
            result = getString(key);
        } catch (NotFoundException nfe) {
            result = fallback;
        }

        return result;
    }

    /**
     * 从当前配置中获取key指定的字符串，或secondKey指定的字符串，或fallback规定的字符串
     * @param key 配置项key
     * @param secondKey 配置项secondKey
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public String getStringSilently(String key, String secondKey, String fallback) {
        // Here null marks a failed lookup. getString never returns null, because it throws when
        // the String slot is empty. So a null value means key failed and secondKey is tried, and
        // then the fallback is used. Example: with key missing and secondKey holding "x", the
        // result is "x"; with both missing, the result is the fallback. No warning is logged in
        // either case.
        String value = getStringSilently(key, null);
        if (value == null && secondKey != null)
            value = getStringSilently(secondKey, null);

        value = (value == null) ? fallback : value;

        return value;
    }

    /**
     * 列出来自于指定参数节点的配置项
     * @param key 来自于指定参数节点的配置项
     * @return 配置项列表
     */
    public Set<String> listIds(String key) {
        // The prefix and the stored keys are both in cleaned form, so index 1 carries no marker
        // and is reported as "1". Ids are sorted as strings, so "10" comes before "2".
        key = cleanKey(key);
        Set<String> result = new TreeSet<String>();
        Iterator<String> keysItr = entries.keySet().iterator();
        while (keysItr.hasNext()) {
            String entryKey = keysItr.next();
            // This is a plain prefix match. For key "item", the stored keys "item/a" and
            // "item=2/a" leave remainders "/a" and "=2/a". Their first segments are "" and "=2",
            // which gives the result {"1", "2"}.
            if (entryKey.startsWith(key)) {
                entryKey = entryKey.replaceFirst(TextUtils.escapeRegex(key), "");
                // Only the first segment after the prefix counts, so deeper keys under the same
                // index collapse into one id through the set.
                String split = entryKey.split("/")[0];
                if (split.length() > 0) {
                    if(split.startsWith("=")) {
                        result.add(split.substring(1));
                    } else {
                        result.add(split);
                    }
                } else {
                    result.add("1");
                }
            }
        }

        return result;
    }

    /**
     * 返回指定参数路径下的下级配置项
     * @param initialPath 指定参数路径
     * @return 下级配置项
     */
    public Set<String> listChilds(String initialPath) {
        // Sorted with a UK-locale Collator rather than by code point; strings the collator
        // considers equal count as a single element.
        Collator collator = Collator.getInstance(Locale.UK);
        Set<String> result = new TreeSet<String>(collator);
        Iterator<String> keysItr = entries.keySet().iterator();
        while (keysItr.hasNext()) {
            String entryKey = keysItr.next();
            // initialPath is used as given and is not passed through cleanKey. Example:
            // initialPath "a" with keys "a/b/c", "a/d" and "a" gives {b, d}. The key equal to the
            // path leaves an empty segment and adds nothing.
            if (entryKey.startsWith(initialPath)) {
                entryKey = entryKey.replaceFirst(TextUtils.escapeRegex(initialPath), "");
                if (entryKey.startsWith("/")) entryKey = entryKey.substring(1);
                else if (initialPath.length() > 0 && !initialPath.endsWith("/")
                        && !entryKey.startsWith("=")) continue;
                String split = entryKey.split("/")[0];
                if (split.length() > 0) {
                    result.add(split);
                }
            }
        }

        return result;
    }

    /**
     * 列出指定过滤参数的配置项
     * @param filter 指定过滤参数的配置项
     * @return 列出指定过滤参数的配置项集合
     */
    public Set<String> listKeys(String filter) {
        filter = cleanKey(filter);
        if (filter.endsWith("/")) {
            filter = filter + "*";
        }
        // The replaceAll pattern matches a backslash followed by *, which is each asterisk once
        // escapeRegex has escaped it, and swaps it for .*. Every other character is matched
        // literally, and ^...$ makes the whole key match.
        filter = "^" + TextUtils.escapeRegex(filter).replaceAll("\\\\\\*", ".*") + "$";
        Set<String> result = new TreeSet<String>();
        Iterator<String> keysItr = entries.keySet().iterator();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            if (key.matches(filter)) {
                result.add(key);
            }
        }

        return result;
    }

    /**
     * 将配置项添加至hashTable
     * @param entry 指定配置项
     */
    protected void entryReady(ContextEntry entry) {
        // Stores the entry under its cleaned name, so a later entry whose name cleans to the same
        // key replaces the earlier one. Lookups see only what was put here.
        entries.put(cleanKey(entry.getName()), entry);
    }

    /**
     * 获取hashTable
     * @return HashTable
     */
    public Collection<ContextEntry> getEntries() {
        // Hashtable.values() is a live view of the table: later entryReady calls show up in it,
        // and removing an item from the view removes that entry.
        return entries.values();
    }
}
