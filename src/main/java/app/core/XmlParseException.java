/*
 * SAXException subclass carrying a message and, optionally, the exception that caused the XML
 * parse failure.
 */
package app.core;

import org.xml.sax.SAXException;

/**
 * Thrown when parsing XML.
 */
public final class XmlParseException extends SAXException {
  public XmlParseException(String message) {
    super(message);
  }

  public XmlParseException(String message, Exception e) {
    super(message, e);
  }
}
