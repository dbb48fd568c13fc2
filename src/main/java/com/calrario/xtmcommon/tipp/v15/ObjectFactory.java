/*
 * Central factory for the v15 binding classes: plain static methods build empty instances, and the
 * JAXBElement methods wrap a value in a named XML element. The @XmlElementDecl annotations declare
 * the global elements, including which ones may stand in for ResourceSection or for Resource. The
 * @XmlElementRef lists in Resources and ResourceSectionType rely on these declarations to accept
 * the different element names and tell them apart. Every method is static and keeps no state, so
 * calls need no order.
 */
package com.calrario.xtmcommon.tipp.v15;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName REFERENCE_QNAME = new QName("http://schema.interoperability-now.org/tipp/1_5/", "Reference");
    private static final QName TERMINOLOGY_QNAME = new QName("http://schema.interoperability-now.org/tipp/1_5/", "Terminology");
    private static final QName METRICS_QNAME = new QName("http://schema.interoperability-now.org/tipp/1_5/", "Metrics");
    private static final QName TM_QNAME = new QName("http://schema.interoperability-now.org/tipp/1_5/", "Tm");
    private static final QName PREVIEW_QNAME = new QName("http://schema.interoperability-now.org/tipp/1_5/", "Preview");
    private static final QName BILINGUAL_QNAME = new QName("http://schema.interoperability-now.org/tipp/1_5/", "Bilingual");
    private static final QName FILE_QNAME = new QName("http://schema.interoperability-now.org/tipp/1_5/", "File");
    private static final QName RESOURCESECTION_QNAME = new QName("http://schema.interoperability-now.org/tipp/1_5/", "ResourceSection");
    private static final QName INPUT_QNAME = new QName("http://schema.interoperability-now.org/tipp/1_5/", "Input");
    private static final QName RESOURCE_QNAME = new QName("http://schema.interoperability-now.org/tipp/1_5/", "Resource");
    private static final QName STS_QNAME = new QName("http://schema.interoperability-now.org/tipp/1_5/", "STS");
    private static final QName REFERENCEFILE_QNAME = new QName("http://schema.interoperability-now.org/tipp/1_5/", "ReferenceFile");
    private static final QName OUTPUT_QNAME = new QName("http://schema.interoperability-now.org/tipp/1_5/", "Output");
    private static final QName EXTRAS_QNAME = new QName("http://schema.interoperability-now.org/tipp/1_5/", "Extras");

    /**
     * The class has only static members, so the private constructor keeps other classes from
     * creating instances.
     */
    private ObjectFactory() {
    }

    /**
     * Each plain create method returns a new instance from the no-argument constructor and sets
     * nothing; list properties in the shown classes are created on their first getter call.
     */
    public static ReferenceSectionType createReferenceSectionType() {
        return new ReferenceSectionType();
    }

    public static Tool createTool() {
        return new Tool();
    }

    public static ReferenceFileType createReferenceFileType() {
        return new ReferenceFileType();
    }

    public static Resources createResources() {
        return new Resources();
    }

    public static TaskResponse createTaskResponse() {
        return new TaskResponse();
    }

    public static FileType createFileType() {
        return new FileType();
    }

    public static ResourceType createResourceType() {
        return new ResourceType();
    }

    public static ResourceSectionType createResourceSectionType() {
        return new ResourceSectionType();
    }

    public static Task createTask() {
        return new Task();
    }

    public static TippManifest createTIPPManifest() {
        return new TippManifest();
    }

    public static TaskRequest createTaskRequest() {
        return new TaskRequest();
    }

    public static InResponseTo createInResponseTo() {
        return new InResponseTo();
    }

    public static Creator createCreator() {
        return new Creator();
    }

    public static GlobalDescriptor createGlobalDescriptor() {
        return new GlobalDescriptor();
    }

    /**
     * Reference is the only section element typed as ReferenceSectionType; the nine other
     * substitutes for ResourceSection carry a plain ResourceSectionType, so only the element name
     * tells them apart.
     */
    @XmlElementDecl(namespace = "http://schema.interoperability-now.org/tipp/1_5/", name = "Reference", substitutionHeadNamespace = "http://schema.interoperability-now.org/tipp/1_5/", substitutionHeadName = "ResourceSection")
    public static JAXBElement<ReferenceSectionType> createReference(ReferenceSectionType value) {
        // The null scope marks a global element rather than one local to a class. Example: the
        // same ResourceSectionType object passed to createTm is written as Tm, and passed to
        // createInput is written as Input.
        return new JAXBElement<ReferenceSectionType>(REFERENCE_QNAME, ReferenceSectionType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schema.interoperability-now.org/tipp/1_5/", name = "Terminology", substitutionHeadNamespace = "http://schema.interoperability-now.org/tipp/1_5/", substitutionHeadName = "ResourceSection")
    public static JAXBElement<ResourceSectionType> createTerminology(ResourceSectionType value) {
        return new JAXBElement<ResourceSectionType>(TERMINOLOGY_QNAME, ResourceSectionType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schema.interoperability-now.org/tipp/1_5/", name = "Metrics", substitutionHeadNamespace = "http://schema.interoperability-now.org/tipp/1_5/", substitutionHeadName = "ResourceSection")
    public static JAXBElement<ResourceSectionType> createMetrics(ResourceSectionType value) {
        return new JAXBElement<ResourceSectionType>(METRICS_QNAME, ResourceSectionType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schema.interoperability-now.org/tipp/1_5/", name = "Tm", substitutionHeadNamespace = "http://schema.interoperability-now.org/tipp/1_5/", substitutionHeadName = "ResourceSection")
    public static JAXBElement<ResourceSectionType> createTm(ResourceSectionType value) {
        return new JAXBElement<ResourceSectionType>(TM_QNAME, ResourceSectionType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schema.interoperability-now.org/tipp/1_5/", name = "Preview", substitutionHeadNamespace = "http://schema.interoperability-now.org/tipp/1_5/", substitutionHeadName = "ResourceSection")
    public static JAXBElement<ResourceSectionType> createPreview(ResourceSectionType value) {
        return new JAXBElement<ResourceSectionType>(PREVIEW_QNAME, ResourceSectionType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schema.interoperability-now.org/tipp/1_5/", name = "Bilingual", substitutionHeadNamespace = "http://schema.interoperability-now.org/tipp/1_5/", substitutionHeadName = "ResourceSection")
    public static JAXBElement<ResourceSectionType> createBilingual(ResourceSectionType value) {
        return new JAXBElement<ResourceSectionType>(BILINGUAL_QNAME, ResourceSectionType.class, null, value);
    }

    /**
     * File is the single element declared as a substitute for Resource, so a ResourceSectionType
     * resource list can hold File entries as well as plain Resource entries.
     */
    @XmlElementDecl(namespace = "http://schema.interoperability-now.org/tipp/1_5/", name = "File", substitutionHeadNamespace = "http://schema.interoperability-now.org/tipp/1_5/", substitutionHeadName = "Resource")
    public static JAXBElement<FileType> createFile(FileType value) {
        return new JAXBElement<FileType>(FILE_QNAME, FileType.class, null, value);
    }

    /**
     * ResourceSection is the head of the group the ten section elements join; it has no
     * substitution head itself, and wrapping a value here writes the generic element name.
     */
    @XmlElementDecl(namespace = "http://schema.interoperability-now.org/tipp/1_5/", name = "ResourceSection")
    public static JAXBElement<ResourceSectionType> createResourceSection(ResourceSectionType value) {
        return new JAXBElement<ResourceSectionType>(RESOURCESECTION_QNAME, ResourceSectionType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schema.interoperability-now.org/tipp/1_5/", name = "Input", substitutionHeadNamespace = "http://schema.interoperability-now.org/tipp/1_5/", substitutionHeadName = "ResourceSection")
    public static JAXBElement<ResourceSectionType> createInput(ResourceSectionType value) {
        return new JAXBElement<ResourceSectionType>(INPUT_QNAME, ResourceSectionType.class, null, value);
    }

    /**
     * Resource heads the group that ResourceSectionType's resource list refers to; createFile
     * produces its only substitute.
     */
    @XmlElementDecl(namespace = "http://schema.interoperability-now.org/tipp/1_5/", name = "Resource")
    public static JAXBElement<ResourceType> createResource(ResourceType value) {
        return new JAXBElement<ResourceType>(RESOURCE_QNAME, ResourceType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schema.interoperability-now.org/tipp/1_5/", name = "STS", substitutionHeadNamespace = "http://schema.interoperability-now.org/tipp/1_5/", substitutionHeadName = "ResourceSection")
    public static JAXBElement<ResourceSectionType> createSTS(ResourceSectionType value) {
        return new JAXBElement<ResourceSectionType>(STS_QNAME, ResourceSectionType.class, null, value);
    }

    /**
     * ReferenceFile has no substitution head, so it is not in the Resource group;
     * ReferenceSectionType keeps reference files in its own typed list.
     */
    @XmlElementDecl(namespace = "http://schema.interoperability-now.org/tipp/1_5/", name = "ReferenceFile")
    public static JAXBElement<ReferenceFileType> createReferenceFile(ReferenceFileType value) {
        return new JAXBElement<ReferenceFileType>(REFERENCEFILE_QNAME, ReferenceFileType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schema.interoperability-now.org/tipp/1_5/", name = "Output", substitutionHeadNamespace = "http://schema.interoperability-now.org/tipp/1_5/", substitutionHeadName = "ResourceSection")
    public static JAXBElement<ResourceSectionType> createOutput(ResourceSectionType value) {
        return new JAXBElement<ResourceSectionType>(OUTPUT_QNAME, ResourceSectionType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schema.interoperability-now.org/tipp/1_5/", name = "Extras", substitutionHeadNamespace = "http://schema.interoperability-now.org/tipp/1_5/", substitutionHeadName = "ResourceSection")
    public static JAXBElement<ResourceSectionType> createExtras(ResourceSectionType value) {
        return new JAXBElement<ResourceSectionType>(EXTRAS_QNAME, ResourceSectionType.class, null, value);
    }

}
