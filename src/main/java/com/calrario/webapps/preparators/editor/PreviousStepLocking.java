package com.calrario.webapps.preparators.editor;

public enum PreviousStepLocking {
	NONE,
	INFO,
	FULL
}
