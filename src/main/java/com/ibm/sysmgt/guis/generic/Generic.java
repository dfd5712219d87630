package com.ibm.sysmgt.guis.generic;

import com.ibm.sysmgt.guis.guitools.CimDataHelper;
import com.ibm.sysmgt.guis.guitools.GuiInterface2;
import com.ibm.sysmgt.guis.guitools.LoaderInterface;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.RepaintManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class represents the entry point in to the generic data table
 * processing utilities residing in the guis/generic package. It
 * presents the classes found in a CIM query result as tables,
 * one tab per class (or a single panel when only one class is found).
 * <p>
 * The following parameters are read from the loader:
 * <ul>
 * <li> <b>resource</b> - the resource bundle which declares the title
 *      (<code>Title</code>) and tab names (<code>TabName.&lt;class&gt;</code>)
 * <li> <b>query</b> - the query whose document is displayed
 * <li> <b>TransposeTab&lt;n&gt;</b> - 1 to transpose the table of the n-th class
 * <li> <b>SortTab&lt;n&gt;</b> - the 1-based column to sort the n-th class by
 * <li> <b>EliminateBlankColsTab&lt;n&gt;</b> - 1 to eliminate columns without data
 * </ul>
 */
public class Generic extends JPanel implements GuiInterface2{ 

    /**
     * The panel most recently created for a class.
     */
    public JPanel newPanel; 

    /**
     * The helper for extracting the instance information from the
     * query document.
    */          
    CimDataHelper helper;

    /**
     * The names of the classes included in the query document.
     */
    Vector tabNames;  
    
    /**
      * The resource bundle for this data processor.
      */
    ResourceBundle rc;

    /**
      * The name of the resource to locate for this program. This name is used
      * with <code>ResourceBundle</code> to obtain the resource bundle.
      */
    String resource_name;                        
    
    /**
     * The tabbed pane used when the query result contains more than
     * one class. Each class gets its own tab.
     */
    public JTabbedPane tabbedPane; 
    
    /**
     * Loads the resource bundle and returns this panel as the GUI component.
     */	
    public Component createGUI(LoaderInterface li){
        
        // The "resource" parameter names the bundle. getBundle throws MissingResourceException
        // when no bundle of that name can be found.
        resource_name = (String) li.GetParameter("resource");    
        rc = ResourceBundle.getBundle(resource_name);
        
        // This panel is itself the GUI component; loadData later fills it in place.
        return this;
    }    
        
    /**
     * Obtains the generic tables for a given query return.
     */
    public void loadData(LoaderInterface li) throws Exception {       
        
        /**
        * Load the resource bundle if createGUI was not called before.
        */
        if ( rc == null ) {
            // Same loading as in createGUI, so loadData also works when the loader calls it first.
            resource_name = (String) li.GetParameter("resource");
            rc = ResourceBundle.getBundle(resource_name);
        }
 
        /**
         * Retrieve the output from the query and break it down
         * by class.
         */ 
        Object cd = li.CimGetDocument((String) li.GetParameter("query"));
        
        // Every later per-class lookup (class names, instance counts, panels) goes through this
        // one helper built from the query document.
        helper = new CimDataHelper( cd );
        
         // obtain the set of classes in the document
        tabNames = helper.getClassNames(); 
        
        // The layout must be set before components are added with BorderLayout.CENTER.
        setLayout(new BorderLayout()); // set the layout of the panel
        
         // whether to transpose the table of each class
        boolean[] transposed = new boolean[tabNames.size()]; 
        
         // 1 ~ true, anything else ~ false; parameter names are 1-based
        getParamValues(li, tabNames.size(), transposed, "TransposeTab");    
              
         // the 0-based sort column for each class, or -1 when not sorted
        int[] sorted = checkSortedTabs(li,tabNames.size());
        
         // whether to eliminate columns full of blanks
        boolean[] suppressed = new boolean[tabNames.size()];
            
         // obtain the parameter value for suppressing columns                    
        getParamValues(li, tabNames.size(), suppressed, "EliminateBlankColsTab");
                
         // create the tab panel for the class data
        if ( tabNames == null || tabNames.size() == 0 ) {
            
            // With no classes, a disabled button shows a message in place of a table.
            JButton noDataButton = new JButton("No Data Available");
            noDataButton.setEnabled(false);
            add(noDataButton, BorderLayout.CENTER);
            
        }else if ( tabNames.size() == 1 ) { // only one class then one panel             
                        
            // With a single class no tabbed pane is created. tabbedPane stays null and no tab
            // listener is attached.
            newPanel = new GenericPanel(helper, (String) tabNames.elementAt(0), rc, 
                                        transposed[0], sorted[0], suppressed[0]);
            add(newPanel, BorderLayout.CENTER); // place into container 
            
         // multiple classes of data, one tab each
        }else {           
                        
            // The tabbed pane goes into the panel first; tabs are added to it afterwards.
            tabbedPane = new JTabbedPane();
            add(tabbedPane, BorderLayout.CENTER);
            
            for ( int i = 0; i < tabNames.size(); i ++ ) {
                
                /**
                 * Skip classes that have no instances.
                 */
                if ( helper.getNumInstances((String) tabNames.elementAt(i)) > 0) {
                                        
                    // newPanel is overwritten for each class, so afterwards it refers only to the
                    // last panel created.
                    newPanel = new GenericPanel(helper, (String) tabNames.elementAt(i), rc, 
                                                transposed[i], sorted[i], suppressed[i]);
                    
                    String tabName;
                    
                    // Tab titles come from keys of the form "TabName.<class>". getResource returns
                    // null when the key is missing.
                    tabName = getResource("TabName." + tabNames.elementAt(i));
                    
                    /**
                    * When no resource is found, fall back to the class name.
                    */
                    if ( tabName == null ) {                    
                        // The raw class name is used as the title when no resource is found.
                        tabName = (String) tabNames.elementAt(i);
                    }                    
                    
                    // add to tabbed panel
                    tabbedPane.addTab(" " + tabName + " ", null, newPanel);
                }
            }          
            
            // Selects the first tab that was added. Classes without instances have no tab, so
            // index 0 is the first class with data; when no class has data there is no tab.
            if ( tabbedPane.getTabCount() > 0 ) {
                tabbedPane.setSelectedIndex(0); 
            }
            
            // The listener is attached after the initial selection, so that selection does not
            // trigger it.
            createTabListener();           
        }
        
    }           

    /**
    * Returns the window or frame title to the caller.
    */
    public String getGuiTitle(LoaderInterface li) {

        // Only the bundle name is stored here. getResource loads the bundle if it is not yet
        // loaded; a bundle that is already loaded is kept.
        resource_name = (String) li.GetParameter("resource");
        return getResource("Title");
    }    
    
    /**
    * Returns a string resource to the user. If the resource is not found,
    * then a <code>null</code> value is returned to the caller.
    * The locale will always be the default in the JVM.
    */
    private String getResource(String name) {
        
        String resource;
        
        try {       
            
            /**
            * Load the resource bundle if it has not been loaded yet.
            */
            if ( rc == null ) {
                rc = ResourceBundle.getBundle(resource_name);
            }
            
            // A missing key makes getString throw MissingResourceException, which is caught below.
            // A null bundle name makes getBundle throw, which is caught the same way.
            resource = rc.getString(name);
                    
        }catch (Exception ex) {
            
            System.out.println("Unable to load resource: " + resource_name + "." + name);
            resource = null;
        }
        
        return resource;
    }     
       
    /**
     * Obtains the flag values from the loader parameters
     * for what the code must do with the instance values of the class
     * that were found in the query.
     */
    private void getParamValues(LoaderInterface li, int numTabs, boolean[] paramArr, 
                                String paramBaseName) {
        
        /**
         * Obtain the flag value (if any) for each class, the parameter
         * names being 1-based.
         */
        for ( int i = 0; i < numTabs; i ++ ) {
            
            // Class i is read from the parameter numbered i + 1, so the first class uses e.g.
            // "TransposeTab1".
            String cpValue = (String) li.GetParameter(paramBaseName + (i + 1));            
            
            /**
             * If the value does not exist in the parameter list, the default
             * is false.
             */
            if ( cpValue == null ) {                
                paramArr[i] = false;                
            }else {                 
                // Only a value of exactly 1 after trimming sets the flag, so "2" gives false. A
                // non-numeric value throws NumberFormatException, which is not caught here and
                // leaves loadData.
                if (Integer.parseInt(cpValue.trim()) == 1 ) {
                    paramArr[i] = true;           
                }else {
                    paramArr[i] = false;
                }
            }         
        }
    }
    
    /**
     * Determines which tabs are to have the sorted columns.
     */
    private int[] checkSortedTabs(LoaderInterface li, int numTabs) {
        
        /**
         * The sort indices array will contain the 0-based sort column
         * for each class found within the query results.
         */
        int[] sortIndices = new int[numTabs];
        
        for ( int i = 0; i < numTabs; i ++ ) {
                       
            // Parameter "SortTab1" applies to class index 0.
            String paramOption = (String) li.GetParameter("SortTab" + (i + 1));
            
            /**
             * -1 marks a class whose table is not sorted; otherwise the
             * 1-based parameter value is converted to a 0-based index.
             */
            if ( paramOption == null ) {
                sortIndices[i] = -1;
            }else {
                // The value is not trimmed, unlike the flag parameters. "3" gives column index 2,
                // and "0" gives -1, the same as no sorting. A non-numeric value throws
                // NumberFormatException.
                sortIndices[i] = Integer.parseInt(paramOption) - 1;
            }
        }
        
        return sortIndices;
    }
    
    /**
     * Attaches a change listener to the tabbed pane that enables
     * double buffering when the selected tab changes.
     */
    void createTabListener(){
        
        // Create a lightweight listener for the tabbed pane
        ChangeListener listener = new ChangeListener() {
            
            public void stateChanged(ChangeEvent e) {
                
                // Get the currently chosen tab
                JTabbedPane pane = (JTabbedPane)e.getSource();
                pane.getComponentAt(pane.getSelectedIndex());
                
                // Make sure double buffering is enabled
                RepaintManager currentManager = 
                    RepaintManager.currentManager(instance);
                // The repaint manager returned here is shared, so enabling double buffering
                // affects every component painted through it.
                if (!currentManager.isDoubleBufferingEnabled()) {
                    currentManager.setDoubleBufferingEnabled(true);
                }
            
            }

        };

        // Attach the change listener to the tabbed pane
        tabbedPane.addChangeListener(listener);
    }  
    
    /**
     * This field is static, so it is shared by all instances of this class. CleanUp resets it to
     * null.
     */
    static Generic instance; 
    
    /**
     * Clean up the memory used by this program before shutting down
     * or before the next use.
     */                
    public void CleanUp() {
                  
       // Each cleanup step ignores its own exceptions so the later steps still run. The finally
       // block always drops the reference.
       if ( tabNames != null ) {
            try {        
                tabNames.removeAllElements();       
            }catch ( Exception ex ) {                
            }finally {
                tabNames = null;
            }
        }
               
        // Only the last panel created is held here. The other tab panels are removed with the
        // tabbed pane below.
        if ( newPanel != null ) {
            try {
                newPanel.removeAll();                
            }catch ( Exception ex ){                
            }finally {
                newPanel = null;
            }
        }
        
        if ( tabbedPane != null ) {
            try {
                tabbedPane.removeAll();
            }catch ( Exception ex ) {            
            }finally {
                tabbedPane = null;
            }
        }

        // Clearing rc makes the next loadData reload the bundle.
        helper = null;
        rc = null;
        instance = null;
        resource_name = null;
        
        try {
            // loadData only adds components. Without this removeAll, a second load would stack a
            // new table on top of the old one.
            removeAll();
        }catch ( Exception ex ) {            
        }     
    }    
           
}
