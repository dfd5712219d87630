/*
 * Replacement of the console's CimDataHelper, which is not available here:
 * reads a CIM-XML query result with the JDK's DOM. Only the members that
 * the plug-in calls.
 */
package com.ibm.sysmgt.guis.guitools;

import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Breaks a CIM-XML query result down by class: the instances of each
 * class, their property names, values and types.
 */
public class CimDataHelper {

    /**
     * The distinct class names, in order of first appearance.
     */
    Vector classNames = new Vector();

    /**
     * Class name to a <code>Vector</code> of instances, each a
     * <code>Hashtable</code> of property name to value text.
     */
    Hashtable instances = new Hashtable();

    /**
     * Class name to a <code>Vector</code> of its distinct property names.
     */
    Hashtable propertyNames = new Hashtable();

    /**
     * Class name to a <code>Hashtable</code> of property name to type.
     */
    Hashtable propertyTypes = new Hashtable();

    /**
     * Reads every <code>INSTANCE</code> element of the document, in
     * document order. A <code>null</code> document gives no classes.
     */
    public CimDataHelper(Object doc) {

        if ( doc == null ) {
            return;
        }

        NodeList list = ((Document) doc).getElementsByTagName("INSTANCE");

        for ( int i = 0; i < list.getLength(); i ++ ) {

            Element inst = (Element) list.item(i);
            String className = inst.getAttribute("CLASSNAME");

            if ( !classNames.contains(className) ) {
                classNames.addElement(className);
                instances.put(className, new Vector());
                propertyNames.put(className, new Vector());
                propertyTypes.put(className, new Hashtable());
            }

            Vector names = (Vector) propertyNames.get(className);
            Hashtable types = (Hashtable) propertyTypes.get(className);
            Hashtable values = new Hashtable();

            for ( Node n = inst.getFirstChild(); n != null; n = n.getNextSibling() ) {

                if ( !(n instanceof Element) ) {
                    continue;
                }

                Element prop = (Element) n;
                String value;

                if ( prop.getTagName().equals("PROPERTY") ) {
                    value = joinValues(prop, "VALUE", false);
                }else if ( prop.getTagName().equals("PROPERTY.ARRAY") ) {
                    value = joinValues(prop, "VALUE.ARRAY", true);
                }else {
                    continue;
                }

                String name = prop.getAttribute("NAME");

                if ( !names.contains(name) ) {
                    names.addElement(name);
                }
                types.put(name, prop.getAttribute("TYPE"));

                if ( value != null ) {
                    values.put(name, value);
                }
            }

            ((Vector) instances.get(className)).addElement(values);
        }
    }

    /**
     * Returns the text of the property's child <code>VALUE</code>, or for an
     * array the texts of the <code>VALUE</code> elements inside its
     * <code>VALUE.ARRAY</code> joined with ", "; <code>null</code> when there
     * is no such child.
     */
    private String joinValues(Element prop, String tag, boolean isArray) {

        for ( Node n = prop.getFirstChild(); n != null; n = n.getNextSibling() ) {

            if ( n instanceof Element && ((Element) n).getTagName().equals(tag) ) {

                if ( !isArray ) {
                    return n.getTextContent();
                }

                StringBuffer sb = new StringBuffer();
                NodeList vals = ((Element) n).getElementsByTagName("VALUE");

                for ( int i = 0; i < vals.getLength(); i ++ ) {
                    if ( i > 0 ) {
                        sb.append(", ");
                    }
                    sb.append(vals.item(i).getTextContent());
                }
                return sb.toString();
            }
        }

        return null;
    }

    /**
     * Returns the distinct class names, in order of first appearance.
     */
    public Vector getClassNames() {

        return classNames;
    }

    /**
     * Returns the number of instances of the class, 0 for an unknown class.
     */
    public int getNumInstances(String className) {

        Vector v = (Vector) instances.get(className);
        return v == null ? 0 : v.size();
    }

    /**
     * Returns the distinct property names of the class's instances, in
     * order of first appearance.
     */
    public Vector getPropertyNames(String className) {

        Vector v = (Vector) propertyNames.get(className);
        return v == null ? new Vector() : v;
    }

    /**
     * Returns the value text of the property of the given instance, or
     * <code>null</code> when it has no such property or no value.
     */
    public String getPropertyValue(String className, int instance, String property) {

        Hashtable values = (Hashtable) ((Vector) instances.get(className)).elementAt(instance);
        return (String) values.get(property);
    }

    /**
     * Returns the property's CIM type, or <code>null</code> when unknown.
     */
    public String getPropertyType(String className, String property) {

        Hashtable types = (Hashtable) propertyTypes.get(className);
        return types == null ? null : (String) types.get(property);
    }
}
