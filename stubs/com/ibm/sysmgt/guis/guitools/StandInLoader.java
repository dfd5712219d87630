/*
 * Stand-in for the console that loads the plug-in and for its CIM server:
 * it answers "SELECT * FROM <class>" from a CIM-XML repository file and
 * shows Generic in a window. It does the console's part and no more.
 */
package com.ibm.sysmgt.guis.guitools;

import com.ibm.sysmgt.guis.generic.Generic;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Hands the plug-in the task's parameters and answers its queries
 * from a repository document.
 */
public class StandInLoader implements LoaderInterface {

    /**
     * The repository: <code>CLASS</code> and <code>INSTANCE</code> elements.
     */
    Document repository;

    /**
     * The task's parameters, name to value.
     */
    Hashtable params;

    /**
     * Class name to superclass name, from the repository's
     * <code>CLASS</code> elements.
     */
    Hashtable superclasses = new Hashtable();

    public StandInLoader(Document repository, Hashtable params) {

        this.repository = repository;
        this.params = params;

        NodeList classes = repository.getElementsByTagName("CLASS");

        for ( int i = 0; i < classes.getLength(); i ++ ) {
            Element c = (Element) classes.item(i);
            if ( c.hasAttribute("SUPERCLASS") ) {
                superclasses.put(c.getAttribute("NAME"), c.getAttribute("SUPERCLASS"));
            }
        }
    }

    public Object GetParameter(String name) {

        return params.get(name);
    }

    /**
     * Answers <code>SELECT * FROM &lt;class&gt;</code> with a new document
     * holding copies of the instances of the class and its subclasses, in
     * repository order.
     */
    public Object CimGetDocument(String query) throws Exception {

        Matcher m = Pattern.compile("\\s*SELECT\\s+\\*\\s+FROM\\s+(\\w+)\\s*",
                                    Pattern.CASE_INSENSITIVE).matcher(query == null ? "" : query);
        if ( !m.matches() ) {
            throw new Exception("Unsupported query: " + query);
        }

        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("CIM");
        doc.appendChild(root);

        NodeList list = repository.getElementsByTagName("INSTANCE");

        for ( int i = 0; i < list.getLength(); i ++ ) {

            // Walk up the superclass chain of the instance's class.
            String c = ((Element) list.item(i)).getAttribute("CLASSNAME");
            while ( c != null && !c.equals(m.group(1)) ) {
                c = (String) superclasses.get(c);
            }

            if ( c != null ) {
                root.appendChild(doc.importNode(list.item(i), true));
            }
        }

        return doc;
    }

    /**
     * Runs a task: <code>args[0]</code> is the repository file, each
     * further argument a <code>name=value</code> parameter.
     */
    public static void main(String[] args) throws Exception {

        Document repository = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                                    .parse(new File(args[0]));
        Hashtable params = new Hashtable();

        for ( int i = 1; i < args.length; i ++ ) {
            int eq = args[i].indexOf('=');
            params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }

        StandInLoader li = new StandInLoader(repository, params);
        final Generic gui = new Generic();

        JFrame frame = new JFrame(gui.getGuiTitle(li));
        frame.getContentPane().add(gui.createGUI(li));

        try {
            gui.loadData(li);
        }catch ( Exception ex ) {
            ex.printStackTrace();
            System.exit(1);
        }

        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                gui.CleanUp();
                System.exit(0);
            }
        });
        frame.setSize(800, 500);
        frame.setVisible(true);
    }
}
