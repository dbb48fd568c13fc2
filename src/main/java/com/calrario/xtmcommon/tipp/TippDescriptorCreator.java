/*
 * Builds a TippDescriptor for a TIPP, either from an unpacked directory on disk or from a newly
 * packed file plus the manifest already held in memory. Both entry points check their input,
 * create a new descriptor pointing at the TIPP, and then share readTippManifest. That method
 * copies the package ID, request or response type, languages, strictness and bilingual file list
 * into the descriptor. The instance keeps the manifest, resources directory and file list in
 * fields, so one of the two create methods must run before getResultDescriptor, and reusing an
 * instance overwrites the earlier result.
 */
package com.calrario.xtmcommon.tipp;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.text.ArrayUtils;
import com.calrario.xtmcommon.tipp.dto.TippDescriptor;
import com.calrario.xtmcommon.tipp.dto.TippFileDescriptor;
import com.calrario.xtmcommon.tipp.dto.TippType;
import com.calrario.xtmcommon.tipp.exceptions.TippException;
import com.calrario.xtmcommon.tipp.exceptions.TippUnsupportedVersionException;
import com.calrario.xtmcommon.tipp.v15.FileType;
import com.calrario.xtmcommon.tipp.v15.InResponseTo;
import com.calrario.xtmcommon.tipp.v15.ResourceSectionType;
import com.calrario.xtmcommon.tipp.v15.ResourceType;
import com.calrario.xtmcommon.tipp.v15.Response;
import com.calrario.xtmcommon.tipp.v15.TippManifest;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBElement;

/**
 * Creates full descriptors of a TIPP from a packed or unpacked TIPP.
 * <p/>
 */
class TippDescriptorCreator {

    private static XTMLogger logger = new XTMLogger(TippDescriptorCreator.class);
    private TippDescriptor resultDescriptor;
    /**
     * Set only by createUnpackedTippDescriptor; readBilingualFiles resolves manifest locations
     * under its bilingual subfolder.
     */
    private File resourcesDir;
    private TippManifest tippManifest;
    /**
     * Files handed to createPackedTippDescriptor; when not empty they go into the descriptor as
     * they are, instead of being found by scanning the manifest.
     */
    private List<TippFileDescriptor> files;

    /**
     * Creates the descriptor of an unpacked TIPP and stores it under resultDescriptor.
     *
     * @param   tippUnpackedDir     directory with the unpacked TIPP structure
     * @throws  TippException       thrown when the unpacked TIPP structure is missing or incorrect
     * @throws  TippUnsupportedVersionException     thrown when an unsupported version of the TIPP is detected
     */
    public void createUnpackedTippDescriptor(File tippUnpackedDir)
            throws TippException, TippUnsupportedVersionException {
        // A null, missing or non-directory argument fails before any field is changed, so
        // resultDescriptor keeps its earlier value.
        if (tippUnpackedDir == null
                || !tippUnpackedDir.exists() || !tippUnpackedDir.isDirectory()) {
            throw new TippException("No unpacked TIPP directory: " + tippUnpackedDir);
        }
        resourcesDir = new File(tippUnpackedDir, "resources");
        files = null;
        File manifestXML = new File(tippUnpackedDir, "manifest.xml");
        // The unpacked layout needs both a resources directory and a manifest.xml file; if either
        // is missing, or exists as the wrong kind of entry, the structure is rejected.
        if (!resourcesDir.exists() ||
                !resourcesDir.isDirectory() ||
                !manifestXML.exists() || !manifestXML.isFile()) {
            throw new TippException("Incorect unpacked TIPP structure: " + tippUnpackedDir);
        }
        resultDescriptor = new TippDescriptor();
        resultDescriptor.setTipp(tippUnpackedDir);
        // unmarshall returns null when the manifest cannot be parsed, and readTippManifest turns
        // that null into a TippException naming the TIPP.
        tippManifest = TippManifestMarshaller.unmarshall(manifestXML);
        readTippManifest();
    }

    /**
     * Creates the descriptor of a packed TIPP and stores it under resultDescriptor.
     *
     * @param   tippFile        packed TIPP file
     * @param   tippManifest    already created TippManifest
     * @param 	files  		current TIPP files
     * @throws  TippException   thrown if a problem occurred in the packed file
     * @throws  TippUnsupportedVersionException     thrown when an unsupported version of the TIPP is detected
     */
    public void createPackedTippDescriptor(File tippFile, TippManifest tippManifest, List<TippFileDescriptor> files)
            throws TippException, TippUnsupportedVersionException {
    	this.tippManifest = tippManifest;
        this.files = files;
    	// Only an existing regular file is accepted, but nothing is read from it; readTippManifest
    	// works on the manifest passed in.
    	if (tippFile == null || !tippFile.exists() || !tippFile.isFile()) {
            throw new TippException("Incorrect TIPP file: " + tippFile);
        }
        resultDescriptor = new TippDescriptor();
        resultDescriptor.setTipp(tippFile);
        readTippManifest();
    }

    /**
     * Reads the TIPP manifest into resultDescriptor.
     *
     * @throws TippException    thrown when the TIPP manifest cannot be read
     * @throws  TippUnsupportedVersionException     thrown when an unsupported version of the TIPP is detected
     */
    private void readTippManifest()
            throws TippException, TippUnsupportedVersionException {
        // A null manifest comes from a failed unmarshall or a null argument and is reported in the
        // else branch.
        if (tippManifest != null) {
            //read the UPID of the package
            String uuid = tippManifest.getGlobalDescriptor().getUniquePackageID();
            resultDescriptor.setUuid(uuid);

            //set the type of the package
            TippType tippType = null;
            // A manifest with a task request is a REQUEST package, and the response branch is
            // checked only when there is no request. With neither, the type stays null and no
            // languages or strictness are set.
            if (tippManifest.getTaskRequest() != null) {
                tippType = TippType.REQUEST;
                //set the source language of the package
                String sourceLanguage = tippManifest.getTaskRequest().getSourceLanguage();
                resultDescriptor.setSourceLanguage(sourceLanguage);
                //set the target language of the package
                String targetLanguage = tippManifest.getTaskRequest().getTargetLanguage();
                resultDescriptor.setTargetLanguage(targetLanguage);
                String taskType = tippManifest.getTaskRequest().getTaskType();
                // An exact, case-insensitive match of the v1.5 strict bitext task URI sets strict.
                // Any other task type ending in translate-strict-bitext, such as the same URI with
                // a different version segment, counts as an unsupported version and aborts the
                // read. Other task types leave strict unset.
                if ("http://schema.interoperability-now.org/tipp/v1.5/tasks/translate-strict-bitext"
                        .equalsIgnoreCase(taskType)) {
                    resultDescriptor.setStrict(true);
                } else if (taskType != null && taskType.toLowerCase().endsWith("translate-strict-bitext")) {
                    throw new TippUnsupportedVersionException("Wrong version of the tipp: " +
                            taskType);
                }
            } else if (tippManifest.getTaskResponse() != null) {
                tippType = TippType.RESPONSE;
                //read the UUID of the request package
                InResponseTo inResponseTo = tippManifest.getTaskResponse().getInResponseTo();
                // For a response, the package ID, languages and task type all come from
                // InResponseTo, which describes the request being answered, and not from the
                // response itself.
                String uuidResponse = inResponseTo.getUniquePackageID();
                resultDescriptor.setUuidResponse(uuidResponse);
                // Success is true only for Response.SUCCESS; any other value, null included, gives
                // false.
                boolean success = tippManifest.getTaskResponse().getResponse() == Response.SUCCESS;
                resultDescriptor.setSuccess(success);

                //set the source language of the package
                String sourceLanguage = tippManifest.getTaskResponse().getInResponseTo().getSourceLanguage();
                resultDescriptor.setSourceLanguage(sourceLanguage);
                //set the target language of the package
                String targetLanguage = tippManifest.getTaskResponse().getInResponseTo().getTargetLanguage();
                resultDescriptor.setTargetLanguage(targetLanguage);
                String taskType = tippManifest.getTaskResponse().getInResponseTo().getTaskType();
                // The strictness rule is the same as for requests, applied to the task type of the
                // answered request.
                if ("http://schema.interoperability-now.org/tipp/v1.5/tasks/translate-strict-bitext".equalsIgnoreCase(taskType)) {
                    resultDescriptor.setStrict(true);
                } else if (taskType != null && taskType.toLowerCase().endsWith("translate-strict-bitext")) {
                    throw new TippUnsupportedVersionException("Wrong version of the tipp: " +
                            taskType);
                }
            }
            resultDescriptor.setType(tippType);

            //read the xliff files
            if (!ArrayUtils.isEmpty(files)) {
                resultDescriptor.setFiles(files);
            } else {
                //read the filenames from the bilingual folder
                readBilingualFiles();
            }
        } else {
            throw new TippException("Cannot read TIPP Manifest: " + resultDescriptor.getTipp());
        }
    }

    /**
     * Reads the filenames of the bilingual xliff files from the manifest.xml.
     */
    private void readBilingualFiles() {
        // The list is always set on the descriptor, so a manifest with no usable bilingual entries
        // yields an empty list, not null.
        List<TippFileDescriptor> xliffDocFilesDescriptors = Lists.newArrayList();

        //read Java Objects that can be found in the manifest.xml
        List<FileType> bilingualFiles = getPackageObjectSectionByName(
                tippManifest, "bilingual");

        //read the local file names for the bilingual resources
        if (!ArrayUtils.isEmpty(bilingualFiles)) {
            for (FileType objectFile : bilingualFiles) {
                final File bilingualDirectory = new File(resourcesDir, "bilingual");
                final File xliffDoc = new File(bilingualDirectory, objectFile.getLocation());
                // An entry whose location resolves outside the bilingual folder, for example
                // ../../x.xlf, is logged and skipped, as is an entry whose file is absent. Neither
                // stops the rest of the read.
                if (!isInsideDirectory(bilingualDirectory, xliffDoc)) {
                    logger.warn("Xliff Doc location is outside of the bilingual folder: "
                            + objectFile.getLocation());
                } else if (xliffDoc.exists()) {
                    TippFileDescriptor fileDescriptor = new TippFileDescriptor();
                    fileDescriptor.setFile(xliffDoc);
                    fileDescriptor.setLocation(objectFile.getLocation());
                    fileDescriptor.setName(objectFile.getName());
                    xliffDocFilesDescriptors.add(fileDescriptor);
                } else {
                    logger.warn("Xliff Doc does not exist in TIPP: " + xliffDoc.getAbsolutePath());
                }
            }
        }
        resultDescriptor.setFiles(xliffDocFilesDescriptors);
    }

    /**
     * Checks whether the given file lies within the given directory.
     *
     * @param directory base directory
     * @param file      file to check
     * @return <code>true</code> if the file is located inside the directory
     */
    private static boolean isInsideDirectory(File directory, File file) {
        // Both paths are made canonical before the prefix test, so .. segments and symbolic links
        // are resolved first. Path.startsWith compares whole name elements, so bilingual2/a.xlf
        // does not count as inside bilingual, while the directory itself does.
        try {
            return file.getCanonicalFile().toPath().startsWith(directory.getCanonicalFile().toPath());
        } catch (IOException e) {
            // If either path cannot be made canonical, the file counts as outside, so the caller
            // skips it.
            return false;
        }
    }

    /**
     * Gets the file resources of the first resource section with the given name.
     * Section names are like "bilingual", "reference" etc.
     *
     * @param tippManifest  manifest to read the resource sections from
     * @param sectionName   name of the section, compared ignoring case
     * @return  file resources of the section, empty if no such section exists
     */
    private List<FileType> getPackageObjectSectionByName(TippManifest tippManifest, String sectionName) {
        // The result is never null; if the resources or section list are missing, it comes back
        // empty.
        List<FileType> result = Lists.newArrayList();
        if (tippManifest.getResources() != null && tippManifest.getResources().getResourceSection() != null) {
            // This is a raw iterator: each element is cast to a JAXBElement wrapper, whose
            // getValue holds the section.
            Iterator iterator = tippManifest.getResources().getResourceSection().iterator();

            while (iterator.hasNext()) {
                //Get JAXBElement<? extends ResourceSectionType> from TIPP Manifest
                JAXBElement<? extends ResourceSectionType> resourceSectionType = (JAXBElement<? extends ResourceSectionType>) iterator.next();

                // Only the first section with a matching name is used; the break keeps later
                // sections with the same name from being merged in.
                if (sectionName.equalsIgnoreCase(resourceSectionType.getValue().getName())) {
                    //Getting correct Section name - e.g. bilingual
                    for (Object o : resourceSectionType.getValue().getResource()) {
                        //Get resources from Section
                        JAXBElement<? extends ResourceType> resource = (JAXBElement<? extends ResourceType>) o;
                        // Other resource kinds in the section are ignored; only FileType entries
                        // carry a location to resolve.
                        if (resource.getValue() instanceof FileType) {
                            //Build list of FileTypes
                            result.add((FileType) resource.getValue());
                        }
                    }
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Gets the descriptor of the processed package.
     *
     * @return  descriptor of the processed package
     */
    public TippDescriptor getResultDescriptor() {
        // Null until a create method gets past its input checks; if a later step throws, the
        // descriptor may be only partly filled.
        return resultDescriptor;
    }

}
