/*
 * Supplies content in two ways: loadInto fills a reply object and may fail with XmlParseException,
 * and getItems returns an untyped list.
 */
package app.core;

import java.util.List;

public interface DataSource {
   void loadInto(ReplyBase reply) throws XmlParseException;

   List getItems();
}
