/*
 * Collects configuration files into an ordered list for callers to read back.
 */
package com.calrario.common.cfg;

import com.google.common.collect.Lists;

import java.io.File;
import java.util.List;

/**
 * 多文件配置
 */
public class MultiFileConf {

    /**
     * 配置文件列表
     */
    private List<File> confFiles = Lists.newArrayList();

    /**
     * 默认构造器
     */
    public MultiFileConf() {
    }

    /**
     * 有参构造器，忽略为null的文件
     */
    public MultiFileConf(File... confFiles) {
        // Only this constructor skips null files; addConfFile and setConfFiles take their
        // arguments as given.
        for (File file : confFiles) {
            if (file != null) {
                this.confFiles.add(file);
            }
        }
    }

    /**
     * 添加配置文件
     *
     * @param file 配置文件
     */
    public void addConfFile(File file) {
        this.confFiles.add(file);
    }

    public List<File> getConfFiles() {
        return confFiles;
    }

    /**
     * Stores the caller's own list instance, and getConfFiles returns the live list, so changes
     * made through either one are shared.
     */
    public void setConfFiles(List<File> confFiles) {
        this.confFiles = confFiles;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MultiFileConf [confFiles=");
        builder.append(confFiles);
        builder.append("]");
        return builder.toString();
    }
}
