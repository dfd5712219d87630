package com.ibm.sysmgt.guis.generic;

import com.ibm.sysmgt.guis.guitools.CimDataHelper;

import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * This class presents the instances of one class of a CIM query
 * result as a table: one column per property and one row per instance,
 * or, when transposed, one row per property and one column per instance.
 */
class GenericPanel extends JPanel {

    /**
     * The table holding the class's data.
     */
    JTable table;

    /**
     * Builds the table of the class at once.
     *
     * @param helper <code>CimDataHelper</code> holding the query result
     * @param className <code>String</code> the class to show
     * @param rc <code>ResourceBundle</code> holding the column titles
     *        (<code>ColumnName.&lt;property&gt;</code>)
     * @param transposed <code>boolean</code> to show properties as rows
     * @param sortColumn <code>int</code> the 0-based property to sort the
     *        rows by, or any other value to keep the document order
     * @param eliminateBlankCols <code>boolean</code> to leave out properties
     *        without data
     */
    GenericPanel(CimDataHelper helper, String className, ResourceBundle rc,
                 boolean transposed, int sortColumn, boolean eliminateBlankCols) {

        StringValidator validator = new StringValidator();
        Vector props = helper.getPropertyNames(className);
        int numInst = helper.getNumInstances(className);

        /**
         * The instance numbers in the order they are shown.
         */
        Vector order = new Vector();

        if ( sortColumn >= 0 && sortColumn < props.size() ) {

            SortedArray sa = new SortedArray(numInst);

            for ( int i = 0; i < numInst; i ++ ) {
                String key = helper.getPropertyValue(className, i, (String) props.elementAt(sortColumn));
                sa.put(key == null ? "" : key, Integer.valueOf(i));
            }

            for ( Enumeration e = sa.elements(); e.hasMoreElements(); ) {
                order.addElement(e.nextElement());
            }
        }else {
            for ( int i = 0; i < numInst; i ++ ) {
                order.addElement(Integer.valueOf(i));
            }
        }

        /**
         * The titles and, for each property shown, its values in row order.
         */
        Vector titles = new Vector();
        Vector columns = new Vector();

        for ( int p = 0; p < props.size(); p ++ ) {

            String prop = (String) props.elementAt(p);
            boolean isDate = "datetime".equals(helper.getPropertyType(className, prop));
            boolean blank = true;
            Vector values = new Vector();

            for ( int r = 0; r < order.size(); r ++ ) {

                String value = helper.getPropertyValue(className, ((Integer) order.elementAt(r)).intValue(), prop);

                if ( value == null || value.trim().length() == 0 ) {
                    values.addElement(value == null ? "" : value);
                }else {
                    blank = false;
                    values.addElement(isDate ? validator.CimDatetoString(value) : value);
                }
            }

            if ( eliminateBlankCols && blank ) {
                continue;
            }

            titles.addElement(getTitle(rc, prop));
            columns.addElement(values);
        }

        Vector data = new Vector();
        Vector header = new Vector();

        if ( transposed ) {

            // One row per property, its title first, then one column per instance.
            for ( int c = 0; c <= order.size(); c ++ ) {
                header.addElement("");
            }

            for ( int p = 0; p < columns.size(); p ++ ) {
                Vector row = new Vector();
                row.addElement(titles.elementAt(p));
                row.addAll((Vector) columns.elementAt(p));
                data.addElement(row);
            }
        }else {

            header = titles;

            for ( int r = 0; r < order.size(); r ++ ) {
                Vector row = new Vector();
                for ( int p = 0; p < columns.size(); p ++ ) {
                    row.addElement(((Vector) columns.elementAt(p)).elementAt(r));
                }
                data.addElement(row);
            }
        }

        table = new JTable(new DefaultTableModel(data, header) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        if ( transposed ) {
            table.getTableHeader().setDefaultRenderer(new EmptyHeaderRenderer());
            table.getColumnModel().getColumn(0).setCellRenderer(new TransposedHeaderRenderer());
        }

        setLayout(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    /**
     * Returns the title of a property: the bundle's
     * <code>ColumnName.&lt;property&gt;</code>, else the property name.
     */
    private String getTitle(ResourceBundle rc, String prop) {

        try {
            return rc.getString("ColumnName." + prop);
        }catch ( MissingResourceException ex ) {
            return prop;
        }
    }
}
