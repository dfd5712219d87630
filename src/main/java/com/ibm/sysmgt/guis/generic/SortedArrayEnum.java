/*
 * Walks a SortedArray in its sorted key order, from index 0 up to its current size, returning its
 * keys or its values depending on isKeys; the array's keys() and elements() methods create these
 * enumerations.
 */
package com.ibm.sysmgt.guis.generic;

import java.util.Enumeration;
import java.util.NoSuchElementException;

class SortedArrayEnum extends SortedArray implements Enumeration{

    SortedArray arr;

    boolean isKeys;

    /**
     * Position of the next item; nextElement advances it only after a successful read.
     */
    int index = 0;

    SortedArrayEnum(SortedArray arr, boolean isKeys){

        this.arr = arr;
        this.isKeys = isKeys;
    }

    public boolean hasMoreElements(){

        if (index >= arr.size())
            return false;
        else
            return true;
    }

    public Object nextElement(){

        // The size is read again on each call, so items added while enumerating are still reached.
        if (index >= arr.size() ) {

            throw new NoSuchElementException();

        }else{

            if (isKeys)
                return arr.getKey(index++);
            else
                return arr.get(index++);
        }
    }
}
