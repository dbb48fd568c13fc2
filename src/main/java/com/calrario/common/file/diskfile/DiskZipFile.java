/*
 * Represents an uploaded zip archive as a java.io.File and lists its non-directory entries as
 * DiskZipFileEntry objects. It can also descend into nested .zip entries by extracting them to
 * disk. The ZipFile opened by getEntries stays open so that entries can stream their content
 * later. close must be called afterwards to release the archive and to delete the extracted nested
 * archives. The entry list, relative path and extension are each computed once and cached.
 */
package com.calrario.common.file.diskfile;

import com.google.common.collect.Lists;
import com.calrario.common.FileExtensionsUtils;
import com.calrario.common.file.FileUtils;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.text.TextUtils;
import com.calrario.common.zip.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class DiskZipFile extends File {

	private static final long serialVersionUID = 1L;

	private String originalFileName;

	private List<DiskZipFileEntry> entries;

	private String baseDir = null;
	
	private String relativePath = null;
	
	private String extension = null;
	
	private boolean translatable = false;
	
	/**
	 * Opened by getEntries and shared with every entry it creates; null until then.
	 */
	private ZipFile zipFile;
	
	/**
	 * Path of nested archive names prepended to entry names.
	 */
	private String prefix;
	
	//expandable zip files
	private ArrayList<DiskZipFile> recursiveObjects;

	public DiskZipFile(String pathname) {
		super(pathname);
		recursiveObjects = Lists.newArrayList();

	}
	public DiskZipFile(String pathName, String zipName) {
		super(pathName);
		this.prefix = zipName;
		recursiveObjects = Lists.newArrayList();
	}

	public List<DiskZipFileEntry> getEntries()  throws ZipException, IOException{
		// Normalised to "" because DiskZipFileEntry.obtainName calls isEmpty on the prefix.
		prefix = prefix == null ? "" : prefix;
		// Built once and cached: whichever getEntries overload runs first decides the content, and
		// later calls return the same list.
		if (this.entries == null) {
			this.entries = new ArrayList<DiskZipFileEntry>();
			this.zipFile = new ZipFile(this);
			Enumeration<? extends ZipEntry> en = zipFile.entries();
			while (en.hasMoreElements()) {
				ZipEntry zipEntry = en.nextElement();
				// Directory entries, whose names end in "/" or in a backslash, are skipped.
				if (zipEntry.getName().endsWith("/") || zipEntry.getName().endsWith("\\")) {
					continue;
				} else {
					DiskZipFileEntry diskZipFileEntry = new DiskZipFileEntry(this.zipFile, zipEntry, prefix);
					this.entries.add(diskZipFileEntry);
				}
			}
		}
		return entries;
	}
	public List<DiskZipFileEntry> getEntries(Boolean recursively)  throws ZipException, IOException{
		prefix = prefix == null ? "" : prefix;
		if (this.entries == null) {
			this.entries = new ArrayList<DiskZipFileEntry>();
			// Opens the archive with the charset ZipUtils reports for it, so entry names are
			// decoded in that encoding.
			String encoding = ZipUtils.obtainZipEncodingRequired(getAbsolutePath());
			Charset charset = Charset.forName(encoding);
			this.zipFile = new ZipFile(this, charset);
			Enumeration<? extends ZipEntry> en = zipFile.entries();
			while (en.hasMoreElements()) {
				ZipEntry zipEntry = en.nextElement();
				if (zipEntry.getName().endsWith("/") || zipEntry.getName().endsWith("\\")) {
					continue;
				} else {
					// A nested archive is not listed itself; its entries are listed instead.
					// Example: outer entry "b.zip" containing "x.txt" becomes a DiskZipFile with
					// prefix "b.zip", and its entry reports the name "b.zip/x.txt".
					if (zipEntry.getName().endsWith(".zip") && recursively) {
						File newZipFile = extractEntryAndAdEntires(zipEntry);
						String newPrefix = TextUtils.isEmpty(prefix) ? zipEntry.getName() : prefix + File.separator + zipEntry.getName();
						DiskZipFile diskZipFile = new DiskZipFile(newZipFile.getAbsolutePath(), newPrefix);
						this.recursiveObjects.add(diskZipFile);
						this.entries.addAll(diskZipFile.getEntries(true));
					}else{
						DiskZipFileEntry diskZipFileEntry = new DiskZipFileEntry(this.zipFile, zipEntry, prefix);
						this.entries.add(diskZipFileEntry);
					}
				}
			}
		}
		return entries;
	}
	
	private File extractEntryAndAdEntires(ZipEntry zipEntry) throws IOException {
		// Extracts into a directory whose path FileExtensionsUtils.removeOneExtension derives from
		// this archive's path.
		File newZipPath = new File(FileExtensionsUtils.removeOneExtension(getAbsolutePath()));
		newZipPath.mkdir();
		File newZipFile = new File(newZipPath.getAbsoluteFile() + File.separator + zipEntry.getName());
		// refuse entries whose name would place them outside the extraction directory
		if (!newZipFile.getCanonicalPath().startsWith(newZipPath.getCanonicalPath() + File.separator)) {
			throw new IOException("Zip entry outside target directory: " + zipEntry.getName());
		}
	
		DiskZipFileEntry diskZipFileEntry = new DiskZipFileEntry(this.zipFile, zipEntry, prefix);
		
		// Reads the entry through this.zipFile, so this must run inside getEntries after the
		// archive is open.
		FileUtils.writeIsToFile(diskZipFileEntry.obtainFileStream(), newZipFile);
		return newZipFile;
	}

	/**
	 * @return the relativePath
	 */
	public String getRelativePath() {
		if (this.relativePath == null) {
			String absolutePath = this.getAbsolutePath();
			// Compares case-insensitively against baseDir with its forward slashes turned into
			// the platform separator; the +1 skips the separator after baseDir unless baseDir ends
			// with one. Example: baseDir "C:/jobs" and path "C:\jobs\in.zip" give "in.zip". With no
			// baseDir or no match, the result is "".
			if (absolutePath != null && this.baseDir != null && absolutePath.length() > this.baseDir.length() && absolutePath.toLowerCase().startsWith(this.baseDir.toLowerCase().replace('/', File.separatorChar))) {
				this.relativePath = absolutePath.substring(this.baseDir.replace('/', File.separatorChar).endsWith(File.separator) ? this.baseDir.length() : this.baseDir.length()+1);
			} else {
				this.relativePath = "";
			}
		}
		return relativePath;
	}

	/**
	 * @return the extension
	 */
	public String getExtension() {
		if (this.extension == null) {
			String fileName = this.getName();
			// Takes the text after the last dot, so "a.txt" gives "txt" and "a.docx" gives "docx".
			if (fileName.matches(".+[.][a-zA-Z]{3,4}$")) { // 3 or 4 letters extension
				this.extension = fileName.substring(fileName.lastIndexOf('.') + 1);
			} else {
				this.extension = "";
			}
		}
		return extension;
	}

	/**
	 * @return the baseDir
	 */
	public String getBaseDir() {
		return baseDir;
	}

	/**
	 * @param baseDir the baseDir to set
	 */
	public void setBaseDir(String baseDir) {
		this.baseDir = baseDir;
		// Clears the cached relative path so the next getRelativePath recomputes it against the
		// new base.
		this.relativePath = null;
	}

	public InputStream getFileStream() {
	    InputStream stream = null;
	    // Returns null both when the file is missing and when opening fails, so callers must check
	    // the result.
	    if (this.exists()) {
	        try {
				stream = new XTMFileInputStream(this);
			} catch (IOException e) {
				stream = null;
			}
	        
	    }
	    return stream;
	}

	public void close() throws IOException {
		// Nothing to release until getEntries has opened the archive. Nested archives are closed
		// first, then their extracted files are deleted and their directories removed once empty.
		// This archive is closed last, after which entry streams can no longer be opened.
		if(this.zipFile != null){
			for(DiskZipFile diskZipFile : recursiveObjects){
				diskZipFile.close();
				diskZipFile.delete();
				File parent = diskZipFile.getParentFile();
				if(parent.list().length == 0){
					parent.delete();
				}
			}
			this.zipFile.close();
		}
	}

	/**
	 * @return the translatable
	 */
	public boolean isTranslatable() {
		return translatable;
	}

	/**
	 * @param translatable the translatable to set
	 */
	public void setTranslatable(boolean translatable) {
		this.translatable = translatable;
	}

	public String getOriginalFileName() {
		return this.originalFileName;
	}

	public void setOriginalFileName(String originalFileName) {
		this.originalFileName = originalFileName;
	}

}
