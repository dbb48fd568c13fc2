/*
 * Models a file structure as a tree of serializable nodes. Each node holds an optional level id,
 * topic name, file name, type, unavailability flag, merged file name and list of child nodes.
 * Static factories build merged-file, simple-file and directory nodes, and deepCopy clones a whole
 * subtree. checkChildrenUnavailable walks the tree depth-first against a set of available relative
 * paths and flags nodes that reach no available file. childrenWithFiles flattens every descendant
 * that names a file. Gson's default reflection uses the short @SerializedName keys, while this
 * package's serializer and deserializer use the field names themselves.
 */
package com.calrario.common.dtos.project.files;

import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import java.beans.Transient;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringEscapeUtils;

/**
 * <pre>
 * A DTO which contains structural information about files
 *
 * It can represent:
 *  * topic name of the element (optional)
 *  * file name (optional)
 *  * child elements (optional)
 *  * type of the element
 *
 * </pre>
 */
public class FileStructureEntry implements Serializable {

    private static final long serialVersionUID = 2549468727195882419L;

    /**
     * Level id of the element
     */
    @SerializedName(value = "eid")
    private Integer elementLevelId;

    /**
     * Name of the topic or topic group under which all related "children" objects follow
     */
    @SerializedName(value = "tn")
    private String topicName;

    /**
     * Name of the file
     */
    @SerializedName(value = "fn")
    private String fileName;

    /**
     * List of child entries
     */
    @SerializedName(value = "ch")
    private List<FileStructureEntry> children;

    /**
     * Entry type
     */
    @SerializedName(value = "t")
    private FileStructureEntryType type;

    /**
     * Flag of entry relevancy to the current project. True if the entry is not used in the project.
     */
    @SerializedName(value = "up")
    private Boolean unavailableInProject;

    /**
     * Name of the merged file (if this entry represents only particular topic from a merged file)
     */
    @SerializedName(value = "mfn")
    private String mergedFileName;

    /** Factory method for group file entry */
    public static FileStructureEntry createForGroupFile(
        String groupFileName, List<FileStructureEntry> childFileNames) {
        // A merged (group) file uses its name as both topic name and file name; the level id is
        // left null and the children list is stored as given.
        return new FileStructureEntry(
            null, groupFileName, groupFileName, childFileNames, FileStructureEntryType.MERGED_FILE);
    }

    /** Factory method for simple file entry */
    public static FileStructureEntry createForSimpleFile(String fileName) {
        // A simple file has no children, and its name also serves as its topic name, e.g. "a.xml"
        // gives topicName and fileName both "a.xml".
        return new FileStructureEntry(
            null, fileName, fileName, null, FileStructureEntryType.SIMPLE_FILE);
    }

    /** Factory method for directory entry */
    public static FileStructureEntry createForDirectory(
        String topicName, List<FileStructureEntry> childFileNames) {
        // A directory carries only a topic name and children, so its file name stays null and the
        // unavailability check judges it purely through its children.
        return new FileStructureEntry(
            null, topicName, null, childFileNames, FileStructureEntryType.DIRECTORY);
    }

    /**
     * Leaves every field null; deepCopy and the JSON deserializer start from this and fill fields
     * one at a time.
     */
    public FileStructureEntry() {}

    public FileStructureEntry(Integer elementLevelId,
                              String topicName,
                              String fileName,
                              List<FileStructureEntry> children,
                              FileStructureEntryType type) {
        this.elementLevelId = elementLevelId;
        // HTML entities in the topic name are decoded only here, e.g. "A &amp; B" becomes "A & B",
        // and a null name stays null; setTopicName and the deserializer store text unchanged.
        this.topicName = StringEscapeUtils.unescapeHtml4(topicName);
        this.fileName = fileName;
        this.children = children;
        this.type = type;
    }

    /**
     * Builds a copy of this node and, recursively, of every descendant, so changing the copy's
     * tree does not touch the original entries.
     */
    public FileStructureEntry deepCopy() {
        FileStructureEntry copy = new FileStructureEntry();
        copy.elementLevelId = elementLevelId;
        // Copies the topic name as stored, without the HTML unescaping the constructor applies.
        copy.topicName = topicName;
        copy.fileName = fileName;
        copy.type = type;
        copy.unavailableInProject = unavailableInProject;
        copy.mergedFileName = mergedFileName;
        // A null child list stays null in the copy, while an empty list becomes a new empty list.
        if (children != null) {
            copy.children = children.stream()
                .map(FileStructureEntry::deepCopy)
                .collect(Collectors.toList());
        }

        return copy;
    }

    /**
     * @return List of {@link FileStructureEntry} which are "children" of the current entry
     */
    public List<FileStructureEntry> getChildren() {
        return children;
    }

    /**
     * Sets List of {@link FileStructureEntry} which are "children" of the current entry
     */
    public void setChildren(List<FileStructureEntry> children) {
        // Stores the given list reference itself, so later changes to that list show up in this
        // entry.
        this.children = children;
    }

    @Override
    public String toString() {
        // Children print through their own toString, so the text covers the whole subtree.
        return "FileStructureEntry{" +
            "elementLevelId=" + elementLevelId +
            ", topicName='" + topicName + '\'' +
            ", fileName='" + fileName + '\'' +
            ", children=" + children +
            ", type=" + type +
            ", unavailableInProject=" + unavailableInProject +
            ", mergedFileName='" + mergedFileName + '\'' +
            '}';
    }

    /**
     * @return Name of the topic
     */
    public String getTopicName() {
        return topicName;
    }

    /**
     * Setter for the topic name
     */
    public void setTopicName(String topicName) {
        // Unlike the constructor, this stores the name as given without decoding HTML entities.
        this.topicName = topicName;
    }

    /**
     * @return Level id of the element (if available)
     */
    public Integer getElementLevelId() {
        return elementLevelId;
    }

    /**
     * Setter for the level id of the element
     */
    public void setElementLevelId(Integer elementLevelId) {
        this.elementLevelId = elementLevelId;
    }

    /**
     * @return Name of the file (if available)
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Setter for the file name
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @return Type of the entry
     */
    public FileStructureEntryType getType() {
        return type;
    }

    /**
     * Setter for the type of the entry
     */
    public void setType(FileStructureEntryType type) {
        this.type = type;
    }

    /**
     * @return Flag of unavailability of the entry in current project
     */
    public Boolean getUnavailableInProject() {
        return unavailableInProject;
    }

    /**
     * Setter for the flag of unavailability of the entry in current project
     */
    public void setUnavailableInProject(Boolean unavailableInProject) {
        this.unavailableInProject = unavailableInProject;
    }

    /**
     * Gets name of the file of merged topic (if such exists in the current entry)
     */
    public String getMergedFileName() {
        return mergedFileName;
    }

    /**
     * Sets name of the file of merged topic (if applicable to the current entry)
     */
    public void setMergedFileName(String mergedFileName) {
        this.mergedFileName = mergedFileName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FileStructureEntry that = (FileStructureEntry) o;
        // Children are compared with List.equals, which calls equals on each child in order, so
        // equality recurses through the subtree.
        return Objects.equals(elementLevelId, that.elementLevelId) &&
            Objects.equals(topicName, that.topicName) &&
            Objects.equals(fileName, that.fileName) &&
            Objects.equals(children, that.children) &&
            type == that.type &&
            Objects.equals(unavailableInProject, that.unavailableInProject) &&
            Objects.equals(mergedFileName, that.mergedFileName);
    }

    @Override
    public int hashCode() {
        // Hashing also recurses through every child in the list.
        return Objects.hash(elementLevelId, topicName, fileName, children, type, unavailableInProject, mergedFileName);
    }

    /**
     * Marks the unavailable entries in the tree rooted at entry and returns true if at least one
     * file in it is available. Each path starts as unclaimed (false). Collectors.toMap throws
     * IllegalStateException if the stream holds the same path twice, and this call consumes the
     * stream.
     */
    public static Boolean checkChildrenUnavailable(
        FileStructureEntry entry, Stream<String> availableFilesRelativePaths) {
        Map<String, Boolean> usedFiles = availableFilesRelativePaths
            .collect(Collectors.toMap(
                fileRelativePath -> fileRelativePath,
                fileRelativePath -> false));

        return checkChildrenUnavailable(entry, usedFiles);
    }

    /**
     * Works depth-first in child-list order. A node with children is available if any child is. A
     * leaf is available if its file name is among the paths and not yet claimed, and a leaf with
     * neither children nor a file name is unavailable.
     */
    private static Boolean checkChildrenUnavailable(
        FileStructureEntry entry, Map<String, Boolean> usedFiles) {
        Boolean anyChildrenAvailable = false;
        if (CollectionUtils.isNotEmpty(entry.getChildren())) {
            for (FileStructureEntry child : entry.getChildren()) {
                // The recursive call is the right operand of |= and so runs for every child, which
                // lets each child be flagged even after an earlier sibling was found available.
                anyChildrenAvailable |= checkChildrenUnavailable(child, usedFiles);
            }
        } else if (entry.getFileName() != null) {
            // A path can be claimed once: the first leaf naming it returns true and is marked TRUE
            // by the put below, so a later leaf with the same name counts as unavailable. Example:
            // two leaves both named "a.xml", with "a.xml" available, give true for the first and
            // false for the second.
            anyChildrenAvailable =
                usedFiles.containsKey(entry.getFileName()) && !usedFiles.get(entry.getFileName());
        }

        // Only the unavailable case writes the flag, always as true; an available entry keeps
        // whatever flag it already had, so a flag set by an earlier run is not cleared.
        if (!anyChildrenAvailable) {
            entry.setUnavailableInProject(!anyChildrenAvailable);
        } else {
            // Parent nodes also record their own file name here, after their children; for a
            // directory that name is null and for a merged file it is the group file name.
            usedFiles.put(entry.getFileName(), Boolean.TRUE);
        }

        return anyChildrenAvailable;
    }

    /**
     * java.beans.Transient hides this accessor from bean property introspection. The supplier
     * returns descendants, never this entry itself, in pre-order, with each child that names a
     * file placed before its own descendants. Example: a directory with children [file A,
     * directory E with child file B] yields [A, B].
     */
    @Transient
    public Supplier<List<FileStructureEntry>> childrenWithFiles() {
        // The list is rebuilt on every get(), so it reflects children changed after the supplier
        // was created.
        return () -> {
            List<FileStructureEntry> result = Lists.newArrayList();
            if (children != null) {
                for (FileStructureEntry child : children) {
                    // Children without a file name, such as directories, are left out but still
                    // searched below.
                    if (child.getFileName() != null) {
                        result.add(child);
                    }
                    result.addAll(child.childrenWithFiles().get());
                }
            }

            return result;
        };
    }

}
