package com.ibm.sysmgt.guis.generic;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This class paints the table header (when not a transposed table) with
 * blank values. Every header cell is rendered as an empty label.
 */
class EmptyHeaderRenderer extends DefaultTableCellRenderer {

    /**
     * The actual GUI component (a <code>JLabel</code>) to be painted
     * for every header cell.
     */
    JLabel label;
    
    /**
     * Create and configure the GUI component to be painted for
     * this table header cell.
     * 
     * @param table <code>JTable</code> containing the table
     * @param value <code>Object</code> containing the cell value (ignored)
     * @param isSelected <code>boolean</code> if table cell is selected 
     * @param hasFocus <code>boolean</code> if cell has focus
     * @param row <code>int</code> containing the row
     * @param column <code>int</code> containing the column     
     * @return <code>Component</code> the component used for
     * the <code>JTable</code> cell rendering.  
     */    
    public Component getTableCellRendererComponent(
        JTable table, 
        Object value,
        boolean isSelected,
        boolean hasFocus,
        int row,
        int column
        ) {

        /**
         * If the configured GUI component is null,
         * then we need to instantiate a new component to use. This instantiation
         * is lazy and the label is shared by all header cells.
         */
        if ( label == null ) {
            // The label is created once and shared by every header cell. Its text is never set, so
            // each header cell paints blank whatever value is passed in. The border is applied
            // again on every call, so the shared label always carries the same two-pixel left
            // inset.
            label = new JLabel();
        }
        
        /** 
         * Create the border for the table header cell
         * and apply it to the configured GUI component.
         */
        label.setBorder(new EmptyBorder(0, 2, 0, 0));

        /**
         * Return the configured GUI component as needed for the
         * <code>TableCellRenderer</code> interface.
         */        
        return label;
    }
  
}
