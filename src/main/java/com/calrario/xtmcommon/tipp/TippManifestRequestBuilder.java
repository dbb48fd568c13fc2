/*
 * Builds a TIPP v1.5 request manifest as a JAXB object tree from an ITippRequestDataProvider. The
 * static entry point makes a fresh builder for each call. The instance method creates the root
 * TippManifest in a field, then fills it by calling helpers in turn: the global descriptor
 * (package ID and creator), the task request (languages and task type), the resources (bilingual
 * and optional reference sections) and the version. Every helper writes into that shared field, so
 * the root must exist before any of them runs. Missing provider values are mostly replaced by
 * defaults or left null rather than rejected.
 */
package com.calrario.xtmcommon.tipp;

import com.calrario.common.XTMLogger;
import com.calrario.common.datetime.IDateFormatter;
import com.calrario.common.datetime.SimpleDataFormatter;
import com.calrario.common.locale.PMDateFormat;
import com.calrario.common.locale.PMTimeFormat;
import com.calrario.xtmcommon.tipp.dto.TippFileDescriptor;
import com.calrario.xtmcommon.tipp.exceptions.TippManifestException;
import com.calrario.xtmcommon.tipp.v15.Creator;
import com.calrario.xtmcommon.tipp.v15.FileType;
import com.calrario.xtmcommon.tipp.v15.GlobalDescriptor;
import com.calrario.xtmcommon.tipp.v15.ObjectFactory;
import com.calrario.xtmcommon.tipp.v15.ReferenceFileType;
import com.calrario.xtmcommon.tipp.v15.ReferenceSectionType;
import com.calrario.xtmcommon.tipp.v15.ResourceSectionType;
import com.calrario.xtmcommon.tipp.v15.Resources;
import com.calrario.xtmcommon.tipp.v15.TaskRequest;
import com.calrario.xtmcommon.tipp.v15.TippManifest;
import com.calrario.xtmcommon.tipp.v15.Tool;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

import javax.xml.bind.JAXBElement;

class TippManifestRequestBuilder {

	private static XTMLogger logger = new XTMLogger(TippManifestRequestBuilder.class); 
	
	/*
	 * Provider of all data required to create TIPP Manifest.
	 */
	private ITippRequestDataProvider manifestDataProvider;
	
	/**
	 * Root under construction, shared by all the add methods. It is replaced on each call to the
	 * instance buildRequestManifest(), so two builds running at once on one instance would
	 * overwrite each other's tree.
	 */
	private TippManifest tippManifest;
	
	TippManifestRequestBuilder(ITippRequestDataProvider manifestRequestDataProvider){
		this.manifestDataProvider = manifestRequestDataProvider;
	}
	
	/**
	 * Creates a new builder per call, so manifests built through this method never share the
	 * tippManifest field. Throws TippManifestException when the provider is null.
	 */
	public static TippManifest buildRequestManifest(ITippRequestDataProvider manifestRequestDataProvider) throws TippManifestException{
		TippManifest result = null;
		
		TippManifestRequestBuilder manifestBuilder = new TippManifestRequestBuilder(manifestRequestDataProvider);
		result = manifestBuilder.buildRequestManifest();
		
		return result;
	}
	
	/**
	 * Method build TIPPManifest (JAXB object for TIPPManifestType type) base on 
	 * ManifestRequestDataProvider passed as an input parameter of 
	 * TippManifestRequestBuilder constructor.
	 */
	public TippManifest buildRequestManifest() throws TippManifestException{
		TippManifest result = null;
		
		// A null provider is the only input rejected outright; null values returned by its getters
		// are handled inside the helpers.
		if(manifestDataProvider!=null){
			
			//create root XML node
			tippManifest = ObjectFactory.createTIPPManifest();
			
			//add global descriptor section
			addGlobalDescriptor();
			
			//add task request section
			addTaskRequest();
			
			//add resources section
			addResources();
			
			addVersion();
			
			result = tippManifest;
		}else{		
			throw new TippManifestException("Manifest data provider is not defined!");
		}
		
		return result;
	}

	/**
	 * Specify version of Manifest type
	 */
	private void addVersion(){
		// BigDecimal.valueOf(1.5) goes through Double.toString, so the value has scale 1 and
		// prints as "1.5", which testCreateRequestManifest3 checks.
		tippManifest.setVersion(BigDecimal.valueOf(1.5));
	}
	
	/**
	 * Add GlobalDescriptor section (package ID and creator) to the Manifest DOM.
	 */
	private void addGlobalDescriptor(){
		
		GlobalDescriptor globalDescriptor = ObjectFactory.createGlobalDescriptor();
		/* 
		 * If not specify unique ID then uniquePackageID will be generated 
		 * as a UUID URN
		 */
		String uniqueID = "";
		
		// Only null triggers generation; an empty string from the provider is used as the ID
		// unchanged. Generated IDs are "urn:uuid:" followed by a random UUID, so they differ on
		// every build.
		if(manifestDataProvider.getPackageId()!=null){
			
			uniqueID = manifestDataProvider.getPackageId();
			
		}else{
			
			uniqueID = "urn:uuid:" + UUID.randomUUID().toString();
			
		}

		globalDescriptor.setUniquePackageID(uniqueID);
		
		//adding package creator section
		addPackageCreator(globalDescriptor);
		
		tippManifest.setGlobalDescriptor(globalDescriptor);
	}
	
	/**
	 * Specify creator (user, date and tool) of the Manifest.
	 * @param globalDescriptor descriptor the creator is added to
	 */
	private void addPackageCreator(GlobalDescriptor globalDescriptor){
		
		Creator packageCreator = ObjectFactory.createCreator();
		// User ID and name are copied as given, null or empty values included.
		packageCreator.setID(manifestDataProvider.getUserId());
		packageCreator.setName(manifestDataProvider.getUserName());
		
		//if date is not specified then current date will be used
		Date date = manifestDataProvider.getDate()!=null 
				? manifestDataProvider.getDate() 
				: new Date();
		
		IDateFormatter dateFormatter = null;
		
		// Without a provider formatter, a default built for UTC date and time formats is used.
		if(manifestDataProvider.getDateFormatter()!=null){
			
			dateFormatter = manifestDataProvider.getDateFormatter(); 
			
		}else{
			
			dateFormatter = SimpleDataFormatter.buildDefault(PMDateFormat.UTC, PMTimeFormat.UTC); 
			
		}
		
		// The creator date is stored as a formatted string, so its exact text depends entirely on
		// the chosen formatter.
		String updateDate = dateFormatter.formatDateWithTime(date);
		packageCreator.setDate(updateDate);
		
		Tool tool = ObjectFactory.createTool();
		tool.setToolID(manifestDataProvider.getToolId());
		tool.setToolName(manifestDataProvider.getToolName());
		tool.setToolVersion(manifestDataProvider.getToolVersion());
		
		packageCreator.setTool(tool);
		
		globalDescriptor.setCreator(packageCreator);
	}
	
	/**
	 * Add TaskRequest section to the Manifest DOM.
	 */
	private void addTaskRequest(){
		TaskRequest taskRequest = ObjectFactory.createTaskRequest();
		// A null language leaves the field null; otherwise the language's dashed code is stored.
		taskRequest.setSourceLanguage(manifestDataProvider.getSourceLanguage()!=null 
				? manifestDataProvider.getSourceLanguage().getDashedCode() 
				: null);
		taskRequest.setTargetLanguage(manifestDataProvider.getTargetLanguage()!=null 
				? manifestDataProvider.getTargetLanguage().getDashedCode()
				: null);
		// isStrict() picks between the strict and the generic bitext task-type URI; no other task
		// type is ever produced.
		if(manifestDataProvider.isStrict()){
			taskRequest.setTaskType("http://schema.interoperability-now.org/tipp/v1.5/tasks/translate-strict-bitext");
		}else{
			taskRequest.setTaskType("http://schema.interoperability-now.org/tipp/v1.5/tasks/translate-generic-bitext");
		}
		tippManifest.setTaskRequest(taskRequest);
	}
	
	/**
	 * Add Resources section of manifest DOM.
	 */
	private void addResources(){
		 Resources resources = ObjectFactory.createResources();
		 
		 //create bilingual section
		 ResourceSectionType resourcesSectionType = ObjectFactory.createResourceSectionType();
		 resourcesSectionType.setName("bilingual");
		 
		 // A null file list still yields a bilingual section with no file entries, so the
		 // resources always hold this section at index 0.
		 if(manifestDataProvider.getFiles()!=null){
			 for(TippFileDescriptor file : manifestDataProvider.getFiles()){
				 FileType fileType = ObjectFactory.createFileType();
				 // Location and name are copied as-is; a descriptor without a name leaves the
				 // entry's name unset.
				 fileType.setLocation(file.getLocation());
				 fileType.setName(file.getName());
				 
				 // Each file is wrapped in a JAXBElement from the factory so it carries its
				 // element name in the section's resource list.
				 JAXBElement<FileType> fileElement = ObjectFactory.createFile(fileType);
				 resourcesSectionType.getResource().add(fileElement);
			 }
		 }
		 
		 //wrap bilingual section (ResourceSectionType) in JAXB Element 
		 JAXBElement<ResourceSectionType> bilingual = ObjectFactory.createBilingual(resourcesSectionType);
		 resources.getResourceSection().add(bilingual);
		 
		 //create reference section
		 if(manifestDataProvider.getReferenceFiles() != null){
			 ReferenceSectionType referenceSectionType = ObjectFactory.createReferenceSectionType();
			 referenceSectionType.setName("reference");
			 for(TippFileDescriptor file : manifestDataProvider.getReferenceFiles()){				 
				 ReferenceFileType reference = ObjectFactory.createReferenceFileType();
				 reference.setLocation(file.getLocation());
				 reference.setName(file.getName());
	
				 JAXBElement<ReferenceFileType> referenceFileElement = ObjectFactory.createReferenceFile(reference);
				 referenceSectionType.getResource().add(referenceFileElement);  
			 }
			 //wrap reference section (ReferenceSectionType) in JAXB Element 
			 JAXBElement<ReferenceSectionType> referenceElement = ObjectFactory.createReference(referenceSectionType);
			 //add reference wrapped section to Resources section.
			 resources.getResourceSection().add(referenceElement);
		 }
		 tippManifest.setResources(resources);
	}
}
