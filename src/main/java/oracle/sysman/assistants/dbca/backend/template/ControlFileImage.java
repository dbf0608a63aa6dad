/*
 * Copies one ControlFile's name and path into two tags and writes them as attributes of an image
 * element under the given parent, using the element name ControlFileHandler defines.
 */
package oracle.sysman.assistants.dbca.backend.template;

import oracle.sysman.assistants.util.storage.ControlFile;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ControlFileImage extends ElementHandler
{
	public final static String NAME = "name";
	public final static String FILEPATH = "filepath";
	Tag[] tagArray;
	
	public ControlFileImage(ControlFile ctrlImage)
	{
		tagArray = new Tag[2]; 
		tagArray[0] = new Tag(NAME, ctrlImage.getName());
		tagArray[1] = new Tag(FILEPATH, ctrlImage.getPath());
	}

	public void createElement(XMLDocument doc, XMLElement parent)
	{
		createAttrElement(doc, parent, tagArray, ControlFileHandler.CONTROLFILE_IMAGE);
	}
}
