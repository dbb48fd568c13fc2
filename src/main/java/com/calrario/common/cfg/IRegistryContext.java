package com.calrario.common.cfg;

import com.calrario.common.process.IProcessor;

import java.io.Serializable;
import java.util.Set;

/**
 * 上下文接口
 */
public interface IRegistryContext extends IProcessor, Serializable {
    /*
     * ============================== METADATOS
     */

    /**
     * 返回上下文ID
     * @return 上下文ID
     */
    public String getContextId();

    /**
     * 返回当前上下文的路径。若无路径返回null，例如对于内存中的上下文
     * @return 上下文路径
     */
    public String getContextPath();

    /**
     * 判断当前上下文是否存在
     * @return 是否存在
     */
    public boolean exists();


    /*
     * ============================== GENERIC
     */

    /**
     * 判断字符串类型配置项是否存在
     * @param key 配置项key
     * @return 是否存在
     */
    public boolean isString(String key) throws NotFoundException;

    /**
     * 判断整型类型配置项是否存在
     * @param key 配置项key
     * @return 是否存在
     */
    public boolean isInteger(String key) throws NotFoundException;

    /**
     * 判断双精度浮点类型配置项是否存在
     * @param key 配置项key
     * @return 是否存在
     */
    public boolean isDouble(String key) throws NotFoundException;

    /**
     * 判断长整型类型配置项是否存在
     * @param key 配置项key
     * @return 是否存在
     */
    public boolean isLong(String key) throws NotFoundException;

    /**
     * 判断布尔类型配置项是否存在
     * @param key 配置项key
     * @return 是否存在
     */
    public boolean isBoolean(String key) throws NotFoundException;

    /**
     * 获取String类型配置项
     * @param key 配置项key
     * @return 配置项value
     */
    public String getString(String key) throws NotFoundException;

    /**
     * 从当前配置中获取指定key的字符串，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public String getString(String key, String fallback);

    /**
     * 从当前配置中获取指定key的字符串，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public String getStringSilently(String key, String fallback);

    /**
     * 从当前配置中获取key指定的字符串，或key2指定的字符串，或fallback规定的字符串
     * @param key 配置项key
     * @param key2 配置项key2
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public String getStringSilently(String key, String key2, String fallback);

    /**
     * 获取整型类型配置项
     * @param key 配置项key
     * @return 配置项value
     */
    public int getInteger(String key) throws NotFoundException;

    /**
     * 从当前配置中获取指定key的整型值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public int getInteger(String key, int fallback);

    /**
     * 从当前配置中获取指定key的整型值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public int getIntegerSilently(String key, int fallback);

    /**
     * 获取双精度浮点类型配置项
     * @param key 配置项key
     * @return 配置项value
     */
    public double getDouble(String key) throws NotFoundException;

    /**
     * 从当前配置中获取指定key的double值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public double getDouble(String key, double fallback);

    /**
     * 获取长整型类型配置项
     * @param key 配置项key
     * @return 配置项value
     */
    public long getLong(String key) throws NotFoundException;

    /**
     * 从当前配置中获取指定key的long值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public long getLong(String key, Long fallback);

    /**
     * 从当前配置中获取指定key的long值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public Long getLongSilently(String key, Long fallback);

    /**
     * 获取单精度浮点类型配置项
     * @param key 配置项key
     * @return 配置项value
     */
    public float getFloat(String key) throws NotFoundException;

    /**
     * 从当前配置中获取指定key的float值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public float getFloat(String key, float fallback);

    /**
     * 从当前配置中获取指定key的float值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public float getFloatSilently(String key, float fallback);

    /**
     * 获取布尔类型配置项
     * @param key 配置项key
     * @return 配置项value
     */
    public boolean getBoolean(String key) throws NotFoundException;

    /**
     * 从当前配置中获取指定key的布尔值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public boolean getBoolean(String key, boolean fallback);

    /**
     * 从当前配置中获取指定key的布尔值，如果key不存在返回fallback
     * @param key 配置项key
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public boolean getBooleanSilently(String key, boolean fallback);

    /**
     * 从当前配置中获取key指定的布尔值，或key2指定的布尔值，两者都失败抛出异常
     * @param key 配置项key
     * @param key2 配置项key2
     * @return 配置项value
     */
    public boolean getBoolean(String key, String key2)
            throws NotFoundException;

    /**
     * 从当前配置中获取key指定的布尔值，或key2指定的布尔值，或fallback规定的布尔值
     * @param key 配置项key
     * @param key2 配置项key2
     * @param fallback 失败返回值
     * @return 配置项value
     */
    public boolean getBooleanSilently(String key, String key2,
                                      boolean fallback);

    /*
     * ============================== Traverse
     */

    /**
     * 列出指定过滤参数的配置项
     * @param filter 指定过滤参数的配置项
     * @return 列出指定过滤参数的配置项集合
     */
    public Set<String> listKeys(String filter);

    /**
     * 列出来自于指定参数节点的配置项
     * @param key 来自于指定参数节点的配置项
     * @return 配置项列表
     */
    public Set<String> listIds(String key);

    /**
     * 返回指定参数路径下的下级配置项
     * @param initialPath 指定参数路径
     * @return 下级配置项
     */
    public Set<String> listChilds(String initialPath);
}
