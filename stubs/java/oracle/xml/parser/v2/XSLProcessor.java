/* Replacement for the outside XML parser's XSL processor: builds and applies stylesheets with the JDK's XSLT
   (javax.xml.transform), reporting errors (and warnings when asked) to an error stream. */
package oracle.xml.parser.v2;

import java.io.OutputStream;
import java.io.PrintStream;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public class XSLProcessor
{
  private boolean m_showWarnings;
  private PrintStream m_err = System.err;

  private final ErrorListener m_listener = new ErrorListener()
  {
    public void warning(TransformerException e)
    {
      if (m_showWarnings)
      {
        m_err.println("XSL warning: " + e.getMessageAndLocation());
      }
    }

    public void error(TransformerException e)
    {
      m_err.println("XSL error: " + e.getMessageAndLocation());
    }

    public void fatalError(TransformerException e) throws TransformerException
    {
      throw e;
    }
  };

  /** Compiles the stylesheet held in the given document. */
  public XSLStylesheet newXSLStylesheet(XMLDocument xsl) throws XSLException
  {
    try
    {
      TransformerFactory factory = TransformerFactory.newInstance();
      factory.setErrorListener(m_listener);
      return new XSLStylesheet(factory.newTemplates(new DOMSource(XMLNode.unwrap(xsl))));
    }
    catch (TransformerException e)
    {
      throw new XSLException("Cannot build the XSL stylesheet: " + e.getMessageAndLocation(), e);
    }
  }

  public void showWarnings(boolean show)
  {
    m_showWarnings = show;
  }

  public void setErrorStream(OutputStream out)
  {
    m_err = out instanceof PrintStream ? (PrintStream) out : new PrintStream(out, true);
  }

  /** Applies the stylesheet to the document and returns the result tree as a fragment. */
  public DocumentFragment processXSL(XSLStylesheet xsl, XMLDocument xml) throws XSLException
  {
    Document source = (Document) XMLNode.unwrap(xml);
    DocumentFragment result = source.createDocumentFragment();
    try
    {
      Transformer transformer = xsl.getTemplates().newTransformer();
      transformer.setErrorListener(m_listener);
      transformer.transform(new DOMSource(source), new DOMResult(result));
    }
    catch (TransformerException e)
    {
      throw new XSLException("Cannot apply the XSL stylesheet: " + e.getMessageAndLocation(), e);
    }
    return result;
  }
}
