/*
 * Hands out TextFilesComparator's instance for XML files, so they are compared line by line as
 * text; this class's own compare always throws.
 */
package com.calrario.common.test;

import java.io.File;

public final class XmlFilesComparator implements IFilesComparator
{

private XmlFilesComparator(){}


public static IFilesComparator getInstance(){ return TextFilesComparator.INSTANCE ;}


@Override
public String compare( File origFile, File comparingFile )
{

    throw new UnsupportedOperationException(
            XmlFilesComparator.class.getSimpleName() + " currently " +
            "uses " + TextFilesComparator.class.getSimpleName() + " instance." ) ;
}

}
