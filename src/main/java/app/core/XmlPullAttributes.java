/*
 * Exposes the attributes of the parser's current tag through the SAX Attributes interface.
 * Index-based lookups read straight from the parser field, which must be set before any call.
 * Lookups by name always report absence with -1 or null, and every getType returns null.
 */
package app.core;

import org.xml.sax.Attributes;
import org.xmlpull.v1.XmlPullParser;

/**
 * SAX2 Attributes adapter for XmlPullParser.
 */
public final class XmlPullAttributes implements Attributes {

    /** XML Pull Parser **/
    public XmlPullParser parser;

    @Override
    public final int getIndex(String arg0, String arg1) {
        return -1;
    }

    @Override
    public final int getIndex(String arg0) {
        return -1;
    }

    @Override
    public final int getLength() {
        // XmlPullParser returns -1 here when it is not positioned on a start tag.
        return parser.getAttributeCount();
    }

    @Override
    public final String getLocalName(int arg0) {
        return parser.getAttributeName(arg0);
    }

    @Override
    public final String getQName(int arg0) {
        String name = parser.getAttributeName(arg0);
        // With prefix xml and name lang this gives xml:lang; without a prefix, the bare name is
        // returned.
        return parser.getAttributePrefix(arg0)!=null ? parser.getAttributePrefix(arg0)+":"+name : name;
    }

    @Override
    public final String getType(int arg0) {
        return null;
    }

    @Override
    public final String getType(String arg0, String arg1) {
        return null;
    }

    @Override
    public final String getType(String arg0) {
        return null;
    }

    @Override
    public final String getURI(int arg0) {
        return parser.getAttributeNamespace(arg0);
    }

    @Override
    public final String getValue(int arg0) {
        return parser.getAttributeValue(arg0);
    }

    @Override
    public final String getValue(String arg0, String arg1) {
        return null;
    }

    @Override
    public final String getValue(String arg0) {
        return null;
    }
}
