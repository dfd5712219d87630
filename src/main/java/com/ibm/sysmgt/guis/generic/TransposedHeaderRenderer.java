package com.ibm.sysmgt.guis.generic;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This class paints table header cells as left-aligned labels
 * in a bold font.
 */
class TransposedHeaderRenderer extends DefaultTableCellRenderer {

    /**
     * Create and configure the GUI component to be painted for
     * this table header cell.
     * 
     * @param table <code>JTable</code> containing the table
     * @param value <code>Object</code> containing the header text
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
        ){

        // A new label is built for every call, so each header cell keeps its own text. A null
        // header value throws NullPointerException.
        JLabel newLabel = new JLabel(value.toString(), JLabel.LEFT);
        
        /** 
         * Create the border for the table header cell
         * and apply it to the configured GUI component.
         */
        newLabel.setBorder(new EmptyBorder(0, 2, 0, 0));
        
        // The bold font is derived from the label's current font each time, so it follows the
        // font's name and size and changes only the style.
        Font f = newLabel.getFont();
        
        /**
         * Derive a bold font with the same name and size from the
         * label's current font.
         */                                                       
        newLabel.setFont(new Font(f.getName(), Font.BOLD, f.getSize()));

        /**
         * Return the configured GUI component as needed for the
         * <code>TableCellRenderer</code> interface.
         */        
        return newLabel;
    }
  
}
