/*
 * What selects an ITS configuration entry for a document: its file extension, root node name,
 * namespace and public id. Equal when all four are equal; used in cache keys.
 */
package com.calrario.common.its.chain;

import java.util.Objects;

/**
 * All four fields are final and set once, so a selector used as a cache key keeps its hash; any
 * field may be null.
 */
public class ItsSelectorTO {

    private final String fileExtension;
    private final String rootNodeName;
    private final String namespace;
    private final String publicId;

    public ItsSelectorTO(String fileExtension, String rootNodeName, String namespace, String publicId) {
        this.fileExtension = fileExtension;
        this.rootNodeName = rootNodeName;
        this.namespace = namespace;
        this.publicId = publicId;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getRootNodeName() {
        return rootNodeName;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPublicId() {
        return publicId;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the four fields that equals compares, so equal selectors always have
        // equal hashes; a null field adds 0 inside Objects.hash.
        return Objects.hash(fileExtension, rootNodeName, namespace, publicId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Comparing getClass instead of using instanceof means a subclass instance never equals an
        // ItsSelectorTO, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass())
            return false;
        ItsSelectorTO other = (ItsSelectorTO) obj;
        // Objects.equals counts two nulls as equal, so a selector without a namespace matches
        // another selector without one.
        return Objects.equals(fileExtension, other.fileExtension) && Objects.equals(rootNodeName, other.rootNodeName)
                && Objects.equals(namespace, other.namespace) && Objects.equals(publicId, other.publicId);
    }

    @Override
    public String toString() {
        return "ItsSelectorTO [fileExtension=" + fileExtension + ", rootNodeName=" + rootNodeName + ", namespace="
                + namespace + ", publicId=" + publicId + "]";
    }
}
