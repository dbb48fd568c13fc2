/*
 * An ArrayList of memory documents that, through the two-argument add, also keeps a distinct list
 * of source languages, a sorted set of projects and a dependency index. The constructor flag picks
 * the full or the limited index, and in limited mode no projects are collected. Source languages
 * keep insertion order until sortSrcLangs is called. The index is exposed only as JSON or as its
 * type name.
 */
package com.calrario.webservices.mediators.tmmanager.objects;

import com.calrario.common.locale.LanguageCode;
import com.calrario.common.locale.LanguageCodeComparators;
import com.calrario.common.text.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/*************************************************************************
 * List of memory documents (memories) 
 * with their source languages, projects and dependencies
 *
 ************************************************************************/
public class MemoryDocuments extends ArrayList<MemoryDocument> {

	private static final long serialVersionUID = 1L;
	private ArrayList<LanguageCode> srcLangs;
	/**
	 * Neither constructor sets this, so getTgtLangs returns null until setTgtLangs is called.
	 */
	private List<LanguageCode> tgtLangs;
	private Set<Project> projects;
	private IMemoryDocumentDependencies dependencies;
	
	public MemoryDocuments(String locale) {
		this(locale,true);
	}
	
	public MemoryDocuments(String locale,boolean fullDependencies) {
		super();
		srcLangs = new ArrayList<LanguageCode>();
		// The TreeSet orders and deduplicates by the comparator, which compares project values, so
		// two projects whose values collate equal for this locale are kept only once.
		projects = new TreeSet<Project>(new ProjectsComparator(locale));
		dependencies = fullDependencies ? new MemoryDocumentFullDependencies() : new MemoryDocumentLimitedDependencies();
	}

	/**
	 * Adds source language code into list of source languages
	 * if the same language code does not exist in the list
	 * @param srcLang
	 * @param localeSrcLang
	 * @return always true
	 */	
	private boolean addSrcLang(String srcLang, String localeSrcLang) {
		boolean resp = true;
		Iterator<LanguageCode> it = srcLangs.iterator();
		boolean found = false;
		while(it.hasNext()){
			LanguageCode lang = it.next();
		  	// Matching is by code only. When the code is already present, the localeSrcLang passed
		  	// here is ignored and the first description stays.
		  	if (lang.getLanguageCode().equals(srcLang)){
		  		found = true;
		  		break;
		  	}
		}
		
		if(found==false){
			srcLangs.add(new LanguageCode(srcLang,localeSrcLang));
		}
		return resp;
	}

	/**
	 * Adds project with given name and value into set of projects
	 * if both are not null
	 * @param projectName
	 * @param value
	 * @return always false
	 */
	public boolean addProject( String projectName, String value) {
		boolean found = false;
		if(projectName!=null && value!=null){
			Project project = new Project(projectName, value);
			projects.add(project);
		}
		return found;
	}

	
	/**
	 * Adds memory document into list. 
	 * In addition adds source language 
	 * into list of source languages
	 * @param doc
	 * @param localeSrcLang
	 * @return
	 */
	public boolean add(MemoryDocument doc,String localeSrcLang) {
		// The inherited one-argument add only appends; the language, project and dependency
		// bookkeeping happens only through this overload. The project is stored with its name as
		// both name and value, and the value is what the comparator sorts on.
		boolean resp = super.add(doc);
		addSrcLang(doc.getSrcLang(),localeSrcLang);
		if(dependencies.getType()==IMemoryDocumentDependencies.MemoryDocumentDependenciesType.FULL){
			addProject(doc.getProjectName(),doc.getProjectName());
		}
		dependencies.add(doc);
		
		return resp;
	}
	
	public ArrayList<LanguageCode> getSrcLangs() {
		return srcLangs;
	}

	public void setSrcLangs(ArrayList<LanguageCode> srcLangs) {
		this.srcLangs = srcLangs;
	}

	public List<LanguageCode> getTgtLangs() {
		return tgtLangs;
	}
	
	public void setTgtLangs(List<LanguageCode> tgtLangs) {
		this.tgtLangs = tgtLangs;
	}

	public Set<Project> getProjects() {
		return projects;
	}

	public void setProjects(Set<Project> projects) {
		this.projects = projects;
	}

	
	public String getDependenciesJSON(){
		String json = JsonUtils.toGson(dependencies);
		return json;
	}

	public String getDependenciesType() {		
		return dependencies.getType().name();
	}

	public void sortSrcLangs() {
		if(srcLangs!=null){
			Collections.sort(srcLangs, LanguageCodeComparators.getDescriptionComparator());
		}		
	}
}
