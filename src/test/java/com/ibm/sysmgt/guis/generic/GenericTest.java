/*
 * Tests Generic through the calls a console makes on it: createGUI, then loadData, plus
 * getGuiTitle and CleanUp. Each test builds a Loader from a CIM-XML string and name/value
 * parameters. The Loader answers every query by parsing that string, so tabs, titles and cells
 * depend only on the XML and the bundle named "GenericTest". The helpers load and tab do the call
 * sequence and read a tab's table through the package-visible tabbedPane and GenericPanel.table.
 */
package com.ibm.sysmgt.guis.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.sysmgt.guis.guitools.LoaderInterface;

import java.io.StringReader;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.RepaintManager;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

/**
 * Drives Generic as the console does: createGUI, getGuiTitle, loadData, CleanUp.
 */
public class GenericTest {

    /**
     * The first fan is f2, so row 0 shows document order. Note is empty in one fan and missing in
     * the other. InstallDate has a value only in f2, so a transposed table shows the converted
     * date in f2's column and "" in f1's.
     */
    static final String FAN =
        "<INSTANCE CLASSNAME='CIM_Fan'><PROPERTY NAME='DeviceID' TYPE='string'><VALUE>f2</VALUE></PROPERTY>"
        + "<PROPERTY NAME='Note' TYPE='string'><VALUE></VALUE></PROPERTY>"
        + "<PROPERTY NAME='InstallDate' TYPE='datetime'><VALUE>20030415000000.000000+000</VALUE></PROPERTY></INSTANCE>"
        + "<INSTANCE CLASSNAME='CIM_Fan'><PROPERTY NAME='DeviceID' TYPE='string'><VALUE>f1</VALUE></PROPERTY>"
        + "<PROPERTY NAME='Note' TYPE='string'/><PROPERTY NAME='InstallDate' TYPE='datetime'/></INSTANCE>";

    /**
     * The disks are put in with Size in reverse of DeviceID (d1=300, d3=100, d2=200), so a sort by
     * Size reads d3, d2, d1. The CPU's Note is a single space, which GenericPanel counts as blank
     * after trimming.
     */
    static final String ALL = "<CIM>" + FAN
        + disk("d1", "300") + disk("d3", "100") + disk("d2", "200")
        + "<INSTANCE CLASSNAME='CIM_Cpu'><PROPERTY NAME='DeviceID' TYPE='string'><VALUE>c1</VALUE></PROPERTY>"
        + "<PROPERTY NAME='Note' TYPE='string'><VALUE> </VALUE></PROPERTY></INSTANCE></CIM>";

    /**
     * Note is always written with no VALUE child, so every disk's Note is null and reads as "".
     */
    static String disk(String id, String size) {
        return "<INSTANCE CLASSNAME='CIM_Disk'><PROPERTY NAME='DeviceID' TYPE='string'><VALUE>" + id
            + "</VALUE></PROPERTY><PROPERTY NAME='Size' TYPE='uint64'><VALUE>" + size
            + "</VALUE></PROPERTY><PROPERTY NAME='Note' TYPE='string'/></INSTANCE>";
    }

    /**
     * A console whose query answers the given CIM-XML text.
     */
    static class Loader implements LoaderInterface {
        Hashtable params = new Hashtable();
        String xml;

        /**
         * nameValues is read in pairs, name then value; an array of odd length throws at
         * nameValues[i + 1]. The defaults go in first so that a pair can override them, as the
         * "resource" pair does in titleComesFromTheBundle.
         */
        Loader(String xml, String[] nameValues) {
            this.xml = xml;
            params.put("resource", "GenericTest");
            params.put("query", "SELECT * FROM CIM_LogicalDevice");
            for ( int i = 0; i < nameValues.length; i += 2 ) {
                params.put(nameValues[i], nameValues[i + 1]);
            }
        }

        public Object GetParameter(String name) {
            return params.get(name);
        }

        /**
         * The query is ignored, and each call parses xml again into a new document.
         */
        public Object CimGetDocument(String query) throws Exception {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                         .parse(new InputSource(new StringReader(xml)));
        }
    }

    /**
     * createGUI has to run before loadData, the same order the console uses.
     */
    static Generic load(Loader li) throws Exception {
        Generic g = new Generic();
        g.createGUI(li);
        g.loadData(li);
        return g;
    }

    /**
     * Only valid when the result had more than one class; otherwise tabbedPane is null.
     */
    static JTable tab(Generic g, int i) {
        return ((GenericPanel) g.tabbedPane.getComponentAt(i)).table;
    }

    @Test
    public void eachClassGetsItsOwnTab() throws Exception {
        // Tabs follow the order in which each class first appears (Fan, Disk, Cpu), with the title
        // padded by a space on each side. CIM_Cpu is shown under its class name.
        Generic g = load(new Loader(ALL, new String[0]));
        assertEquals(3, g.tabbedPane.getTabCount());
        assertEquals(" Fans ", g.tabbedPane.getTitleAt(0));
        assertEquals(" Disks ", g.tabbedPane.getTitleAt(1));
        assertEquals(" CIM_Cpu ", g.tabbedPane.getTitleAt(2));
        assertEquals("f2", tab(g, 0).getValueAt(0, 0));
        assertEquals("d1", tab(g, 1).getValueAt(0, 0));
        assertEquals("c1", tab(g, 2).getValueAt(0, 0));
    }

    @Test
    public void oneClassHasNoTabsAndNoClassShowsNoData() throws Exception {
        // A single class gets no tabs: its GenericPanel is the first child. A result with no
        // instances shows a disabled button instead.
        Generic g = load(new Loader("<CIM>" + FAN + "</CIM>", new String[0]));
        assertNull(g.tabbedPane);
        assertTrue(g.getComponent(0) instanceof GenericPanel);

        g = load(new Loader("<CIM/>", new String[0]));
        JButton b = (JButton) g.getComponent(0);
        assertEquals("No Data Available", b.getText());
        assertFalse(b.isEnabled());
    }

    @Test
    public void titleComesFromTheBundle() {
        assertEquals("Test Devices", new Generic().getGuiTitle(new Loader(ALL, new String[0])));
        // An unknown bundle name gives a null title rather than an exception.
        assertNull(new Generic().getGuiTitle(new Loader(ALL, new String[] {"resource", "NoSuchBundle"})));
    }

    @Test
    public void optionsChangeOnlyTheClassTheyNumber() throws Exception {
        // Each option names its tab by a 1-based number. EliminateBlankColsTab3 is " 1 ", padded
        // with spaces, and still takes effect on the CPU tab.
        Generic g = load(new Loader(ALL, new String[] {
            "TransposeTab1", "1", "SortTab2", "2", "EliminateBlankColsTab3", " 1 "}));

        // Transposed, the fan table has one row per property (DeviceID, Note, InstallDate) and
        // three columns: the title plus f2 and f1.
        JTable fans = tab(g, 0);
        assertEquals(3, fans.getRowCount());
        assertEquals(3, fans.getColumnCount());
        assertEquals("Device ID", fans.getValueAt(0, 0));
        assertEquals("f2", fans.getValueAt(0, 1));
        assertEquals("4/15/03", fans.getValueAt(2, 1));
        assertEquals("", fans.getValueAt(2, 2));
        assertTrue(fans.getColumnModel().getColumn(0).getCellRenderer() instanceof TransposedHeaderRenderer);
        assertTrue(fans.getTableHeader().getDefaultRenderer() instanceof EmptyHeaderRenderer);

        // SortTab2 "2" orders the disks d3, d2, d1, which is the Size order (100, 200, 300). The
        // all-blank Note column stays, because elimination is not set for tab 2.
        JTable disks = tab(g, 1);
        assertEquals("Device ID", disks.getColumnName(0));
        assertEquals(3, disks.getColumnCount());
        assertEquals("d3", disks.getValueAt(0, 0));
        assertEquals("d2", disks.getValueAt(1, 0));
        assertEquals("d1", disks.getValueAt(2, 0));
        assertFalse(disks.getTableHeader().getDefaultRenderer() instanceof EmptyHeaderRenderer);
        assertFalse(disks.getColumnModel().getColumn(0).getCellRenderer() instanceof TransposedHeaderRenderer);

        // Only DeviceID is left, since the CPU's Note is blank.
        assertEquals(1, tab(g, 2).getColumnCount());
    }

    @Test
    public void cleanUpEmptiesThePanelForTheNextLoad() throws Exception {
        // After CleanUp the panel is empty, and loadData can run again without a new createGUI.
        Generic g = load(new Loader(ALL, new String[0]));
        g.CleanUp();
        assertEquals(0, g.getComponentCount());
        assertNull(g.tabbedPane);

        g.loadData(new Loader("<CIM>" + FAN + "</CIM>", new String[0]));
        assertEquals(1, g.getComponentCount());
        assertTrue(g.getComponent(0) instanceof GenericPanel);
    }

    @Test
    public void changingTabsKeepsDoubleBuffering() throws Exception {
        // Double buffering is turned off on purpose, so the assertion shows that a tab change
        // turns it back on.
        Generic g = load(new Loader(ALL, new String[0]));
        RepaintManager rm = RepaintManager.currentManager(g);
        rm.setDoubleBufferingEnabled(false);
        g.tabbedPane.setSelectedIndex(1);
        assertTrue(rm.isDoubleBufferingEnabled());
    }
}
