/*
 * One file of a TIPP package: the file on disk, its location inside the package's resources and
 * its name as written in the manifest.
 */
package com.calrario.xtmcommon.tipp.dto;

import java.io.File;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TippFileDescriptor {

	private File file;

	private String location;

	private String name;
}
