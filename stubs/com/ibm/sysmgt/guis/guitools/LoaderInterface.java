/*
 * Replacement of the console's LoaderInterface, which is not available here:
 * only the members that the plug-in calls.
 */
package com.ibm.sysmgt.guis.guitools;

/**
 * What the console hands a plug-in: the task's parameters and
 * access to CIM queries.
 */
public interface LoaderInterface {

    /**
     * Returns the task parameter of the given name, or <code>null</code>
     * when it was not given.
     */
    Object GetParameter(String name);

    /**
     * Runs the query and returns its result document.
     */
    Object CimGetDocument(String query) throws Exception;
}
