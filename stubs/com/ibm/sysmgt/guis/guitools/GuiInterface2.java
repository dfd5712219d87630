/*
 * Replacement of the console's GuiInterface2, which is not available here:
 * only the members that the console calls on a plug-in.
 */
package com.ibm.sysmgt.guis.guitools;

import java.awt.Component;

/**
 * What the console calls on a plug-in.
 */
public interface GuiInterface2 {

    /**
     * Returns the component that the console shows.
     */
    Component createGUI(LoaderInterface li);

    /**
     * Fills the component with the task's data.
     */
    void loadData(LoaderInterface li) throws Exception;

    /**
     * Returns the window title.
     */
    String getGuiTitle(LoaderInterface li);

    /**
     * Frees what the plug-in holds, before shutting down or the next use.
     */
    void CleanUp();
}
